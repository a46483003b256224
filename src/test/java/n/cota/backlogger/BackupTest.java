/*
 * Drives the tools screen's upload and download buttons against the process from
 * Screens.startStub, which is started before each test and ended after it. Each test stores an
 * email, clicks, waits for the background task and then checks the latest toast or dialog and
 * Screens.games.
 */
package n.cota.backlogger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
	Process stub;

	@Before
	public void startStub() throws Exception {
		stub = Screens.startStub();
	}

	@After
	public void stopStub() throws Exception {
		stub.destroy();
		stub.waitFor();
		// System properties outlive a single test in the same JVM, so http.proxyHost is cleared
		// here.
		System.clearProperty("http.proxyHost");
	}

	static ToolActivity openWithEmail(String email) {
		// commit writes synchronously, unlike apply, so the email is stored before the screen
		// opens.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("email", email).commit();
		return ToolsTest.open();
	}

	/** Clicks the button and waits for the task it starts, which runs in the background. */
	static void click(ToolActivity tools, int button) throws InterruptedException {
		ExecutorService background = Executors.newSingleThreadExecutor();
		ShadowPausedAsyncTask.overrideExecutor(background);
		tools.findViewById(button).performClick();
		// Shutting down lets awaitTermination return as soon as the task on the single thread
		// ends; a timeout after 20 seconds is ignored and left to the asserts.
		background.shutdown();
		background.awaitTermination(20, TimeUnit.SECONDS);
		// Runs the UI thread so that the task's posted result, such as its toast, is shown.
		Screens.idle();
	}

	@Test
	public void noEmailLeadsToTheSettings() throws Exception {
		ToolActivity tools = openWithEmail("");
		// With an empty email both buttons stop at the Need Email dialog, whose positive button
		// opens Preferences.
		for (int button : new int[] {R.id.imageToolUpload, R.id.imageToolDownload}) {
			click(tools, button);
			AlertDialog needEmail = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Need Email", shadowOf(needEmail).getTitle());
			needEmail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Screens.idle();
			Screens.follow(tools, Preferences.class);
		}
	}

	@Test
	public void restoreBringsBackTheGamesOfTheBackup() throws Exception {
		Screens.addGame("Halo", "Xbox", "Playing", "2013-01-05", "2013-03-01");
		Screens.addGame("Mario", "NES", "Finished", "2013-02-01", "2013-01-01");
		List<String> backedUp = Screens.games();
		ToolActivity tools = openWithEmail("me@example.com");
		click(tools, R.id.imageToolUpload);
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		BackLogConnector db = new BackLogConnector(tools);
		db.Delete("Halo");
		db.Delete("Mario");
		db.close();
		Screens.addGame("Doom", "PC", "Unplayed", "2013-01-01", "2013-01-01");
		// Only the server keeps the backup now
		DbExport.backupFile().delete();
		click(tools, R.id.imageToolDownload);
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		// The download also restored the database: Halo and Mario are back, and Doom, added after
		// the upload, is gone.
		assertEquals(backedUp, Screens.games());
	}

	@Test
	public void restoreWithoutABackupKeepsTheGames() throws Exception {
		Screens.addGame("Doom", "PC", "Unplayed", "2013-01-01", "2013-01-01");
		List<String> games = Screens.games();
		// No backup is stored for this email, so the download fails and the games stay unchanged.
		click(openWithEmail("nobody@example.com"), R.id.imageToolDownload);
		assertEquals("Failed to connect", ShadowToast.getTextOfLatestToast());
		assertEquals(games, Screens.games());
	}

	@Test
	public void backupWithTheServerDown() throws Exception {
		// With the process gone the upload cannot connect, which the screen reports as Failed to
		// connect.
		stub.destroy();
		stub.waitFor();
		click(openWithEmail("me@example.com"), R.id.imageToolUpload);
		assertEquals("Failed to connect", ShadowToast.getTextOfLatestToast());
	}
}
