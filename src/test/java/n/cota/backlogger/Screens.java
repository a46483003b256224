package n.cota.backlogger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: driving the screens as a user would, the table, and the stub server. */
class Screens {
	/**
	 * setup() takes the screen through create, start and resume, so it is visible and takes
	 * clicks.
	 */
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen that from has just started, which must be of the given class. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// If from started nothing, intent is null and this line throws before the class check.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	static void idle() {
		// Runs what is queued on the main looper, so posted dialogs, toasts and task results
		// appear.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the item with that text in the list dialog on screen. */
	static void pick(String item) {
		// Idles first so a dialog posted by the last click is the latest one.
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = dialog.getListView().getAdapter();
		// Every item with equal text is clicked; if none matches, nothing happens and no error is
		// raised.
		for (int i = 0; i < items.getCount(); i++)
			if (items.getItem(i).equals(item))
				shadowOf(dialog).clickOnItem(i);
		idle();
	}

	static void addGame(String title, String console, String status, String date, String lastPlayed) {
		BackLogConnector db = new BackLogConnector(RuntimeEnvironment.getApplication());
		// Ownership, description, category and progress are fixed, so only title, console, status
		// and dates differ between test games.
		db.Insert(title, console, "Bought", date, lastPlayed, "", "Action", status, 10);
		db.close();
	}

	/** Each row of the table as "title|console|...|pprogress", in _id order, without the _id. */
	static List<String> games() {
		BackLogConnector db = new BackLogConnector(RuntimeEnvironment.getApplication());
		Cursor c = db.ReadAll();
		List<String> rows = new ArrayList<>();
		while (c.moveToNext()) {
			StringBuilder row = new StringBuilder(c.getString(1));
			// Columns 1 to 9 are title through pprogress; column 0, the _id, is left out.
			for (int i = 2; i < 10; i++)
				row.append('|').append(c.getString(i));
			rows.add(row.toString());
		}
		c.close();
		db.close();
		return rows;
	}

	/** Starts stubs/StubServer.java on a free port and returns it once it listens. */
	static Process startStub() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/StubServer.java",
				String.valueOf(port)).redirectErrorStream(true).start();
		// Blocks until the stub prints its startup line, which it does only once it listens.
		new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
		System.setProperty("backlogger.server", "http://127.0.0.1:" + port);
		// The product page is asked for at its fixed outside address, so the proxy is also pointed
		// at the stub.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return stub;
	}
}
