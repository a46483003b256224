/*
 * Stand-in for the two outside servers that the app talks to; it is not the app's code.
 * - The backup server: PUT /backup/<email> stores the body under that email (in memory, for as
 *   long as the stub runs), GET /backup/<email> serves it back, 404 for an email with no backup.
 * - The barcode product page: GET /code/<code> answers a page whose second h3 is the product's
 *   name from products.txt beside this file, 404 for a code not on that list. The app asks for
 *   the page at its fixed outside address, so the stub is reached as the HTTP proxy
 *   (http.proxyHost and http.proxyPort).
 * Start: java stubs/StubServer.java [port]   (port 8089 by default; loopback only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		Properties products = new Properties();
		try (FileReader in = new FileReader("stubs/products.txt", StandardCharsets.UTF_8)) {
			products.load(in);
		}
		Map<String, byte[]> backups = new ConcurrentHashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/backup/", exchange -> {
			String email = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/backup/".length()), StandardCharsets.UTF_8);
			if (exchange.getRequestMethod().equals("PUT")) {
				backups.put(email, exchange.getRequestBody().readAllBytes());
				answer(exchange, 200, new byte[0]);
			} else {
				byte[] backup = backups.get(email);
				answer(exchange, backup == null ? 404 : 200, backup == null ? new byte[0] : backup);
			}
		});
		server.createContext("/code/", exchange -> {
			String name = products.getProperty(exchange.getRequestURI().getPath().substring("/code/".length()));
			String page = "<html><body><h3>Product</h3><h3>" + name + "</h3></body></html>";
			answer(exchange, name == null ? 404 : 200, name == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
		});
		server.start();
		System.out.println("StubServer on port " + port);
	}

	static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
