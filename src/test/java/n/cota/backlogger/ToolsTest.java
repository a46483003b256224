/*
 * Robolectric tests that reach the tools screen from the main screen and check its settings,
 * stats, and CSV export and import through what the user sees and what the table holds. Tests seed
 * rows with Screens.addGame, move between screens with Screens.follow, and assert on view text,
 * toasts or Screens.games(). Because the @Before hook runs AsyncTasks inline, a menu click
 * followed by Screens.idle() leaves the task finished and its toasts posted.
 */
package n.cota.backlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	/**
	 * The one file that export writes and import reads; importCapsTheProgress also writes it by
	 * hand.
	 */
	static File csv() {
		return new File(Environment.getExternalStorageDirectory(), "VideoGameLogger.csv");
	}

	@Before
	public void tasksRunAtOnce() {
		// Runnable::run makes each AsyncTask's background work run on the calling thread, so no
		// test has to wait for another thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static ToolActivity open() {
		MainActivity main = MainActivityTest.launch();
		main.findViewById(R.id.imageViewMainTools).performClick();
		// Clicking the tools image must start ToolActivity, or follow fails its class check.
		return Screens.follow(main, ToolActivity.class);
	}

	static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	@Test
	public void settingsSetTheEmailAndTheSecondColumn() {
		Screens.addGame("Halo", "Xbox", "Playing", "2013-01-01", "2013-01-01");
		ToolActivity tools = open();
		tools.findViewById(R.id.ImageToolSettings).performClick();
		Preferences settings = Screens.follow(tools, Preferences.class);
		((EditTextPreference) settings.findPreference("email")).setText("me@example.com");
		ListPreference column = (ListPreference) settings.findPreference("secondDescription");
		column.setValue("status");
		assertEquals("Current value is Status", column.getSummary().toString());
		assertEquals("me@example.com", BackLogEntry.email);
		// The view argument is passed as null; with the second column set to status, each list row
		// shows title/status.
		tools.sendToLists(null);
		assertEquals(Arrays.asList("Halo/Playing"), CollectionTest.rows(Screens.follow(tools, BackLogEdit.class)));
	}

	@Test
	public void statsShowTheCollection() {
		Screens.addGame("Halo", "Xbox", "Playing", "2013-01-05", "2013-03-01");
		Screens.addGame("Mario", "NES", "Finished", "2013-02-01", "2013-01-01");
		Screens.addGame("Fable", "Xbox", "Unplayed", "2012-01-01", "2012-01-01");
		ToolActivity tools = open();
		tools.findViewById(R.id.imageToolStats).performClick();
		StatsActivity stats = Screens.follow(tools, StatsActivity.class);
		// Halo was last played most recently (2013-03-01) and Mario has the latest date
		// (2013-02-01), but Fable, inserted last, counts as last added despite its older date.
		assertEquals("Halo", text(stats, R.id.textStatsTextLastGamePlayed));
		assertEquals("Mario", text(stats, R.id.textStatsTextLastGameBought));
		assertEquals("Fable", text(stats, R.id.textStatsTextLastGameAdded));
		// Xbox holds two of the three games.
		assertEquals("Xbox", text(stats, R.id.textStatsTextConsoleWithMostGames));
		assertEquals("3", text(stats, R.id.textStatsTextHowManyGames));
	}

	@Test
	public void statsOfNoGames() {
		StatsActivity stats = Screens.start(StatsActivity.class, null);
		assertEquals("0", text(stats, R.id.textStatsTextHowManyGames));
		assertEquals("", text(stats, R.id.textStatsTextLastGamePlayed));
	}

	@Test
	public void exportThenImportGivesTheSameGames() throws Exception {
		Screens.addGame("Halo", "Xbox", "Playing", "2013-01-05", "2013-03-01");
		// The comma in this title must survive the round trip, which the quoted fields in the
		// header line show the export handles.
		Screens.addGame("Mario, Jr", "NES", "Finished", "2013-02-01", "2013-01-01");
		List<String> games = Screens.games();
		ToolActivity tools = open();
		shadowOf(tools).clickMenuItem(R.id.csv_export);
		Screens.idle();
		assertTrue(ShadowToast.showedToast("Exporting..."));
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		List<String> lines = Files.readAllLines(csv().toPath());
		assertEquals("\"_id\",\"title\",\"console\",\"ownership\",\"date\",\"lasttimeplayed\",\"description\",\"category\",\"status\",\"pprogress\"", lines.get(0));
		// One header line plus one line per game.
		assertEquals(3, lines.size());
		BackLogConnector db = new BackLogConnector(tools);
		// Deleting both titles empties the table, so the import alone must rebuild the rows
		// snapshotted before the export.
		db.Delete("Halo");
		db.Delete("Mario, Jr");
		shadowOf(tools).clickMenuItem(R.id.csv_import);
		Screens.idle();
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		assertEquals(games, Screens.games());
	}

	@Test
	public void importCapsTheProgress() throws Exception {
		ToolActivity tools = open();
		shadowOf(tools).clickMenuItem(R.id.csv_import);
		Screens.idle();
		// No CSV has been written yet in this test, so the import reports failure and adds no
		// rows.
		assertEquals("Failed to connect", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Screens.games().size());
		try (FileWriter csv = new FileWriter(csv())) {
			csv.write("_id,title,console,ownership,date,lasttimeplayed,description,category,status,pprogress\n"
					+ "1,Doom,PC,Bought,2013-01-01,2013-01-01,,Action,Playing,abc\n"
					+ "2,Quake,PC,Bought,2013-01-01,2013-01-01,,Action,Playing,150\n"
					+ "3,Myst,PC,Bought,2013-01-01,2013-01-01,,Action,Playing,-5\n");
		}
		shadowOf(tools).clickMenuItem(R.id.csv_import);
		Screens.idle();
		assertEquals("Done", ShadowToast.getTextOfLatestToast());
		// A progress of "abc" becomes 100 and 150 is capped at 100, while -5 is kept as it is.
		assertEquals(Arrays.asList("Doom|PC|Bought|2013-01-01|2013-01-01||Action|Playing|100",
				"Quake|PC|Bought|2013-01-01|2013-01-01||Action|Playing|100",
				"Myst|PC|Bought|2013-01-01|2013-01-01||Action|Playing|-5"), Screens.games());
	}
}
