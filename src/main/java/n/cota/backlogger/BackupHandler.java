package n.cota.backlogger;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads the backup file (DbExport) to the backup server under the user's email.
 */
public class BackupHandler {
	/**
	 * The backup's address on the backup server. The server is set by the system property
	 * "backlogger.server", and is this machine's loopback by default.
	 */
	static URL backupUrl(String email) throws IOException {
		String server = System.getProperty("backlogger.server", "http://127.0.0.1:8089");
		return new URL(server + "/backup/" + URLEncoder.encode(email, "UTF-8"));
	}
	
	/**
	 * Returns 1 when the server has stored the backup, 0 otherwise.
	 */
	public static int send(String email) {
		try {
			HttpURLConnection con = (HttpURLConnection) backupUrl(email).openConnection();
			// Needed before getOutputStream can be used for the PUT body.
			con.setDoOutput(true);
			con.setRequestMethod("PUT");
			DbExport.copy(new FileInputStream(DbExport.backupFile()), con.getOutputStream());
			// Any status other than 200 counts as failure. The response body is not read.
			return con.getResponseCode() == HttpURLConnection.HTTP_OK ? 1 : 0;
		} catch (IOException e) {
			Log.e("BackupHandler", e.toString());
			return 0;
		}
	}
}
