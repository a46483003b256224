/*
 * Launches the main screen through the package's launcher intent, as the home screen would, and
 * checks the last-played marquee and the menu entries. The other screen tests reuse launch to
 * reach their screens.
 */
package n.cota.backlogger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static MainActivity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("n.cota.backlogger");
		return (MainActivity) Screens.start(MainActivity.class, launch);
	}

	@Test
	public void startShowsEveryGamePlayedLast() {
		Screens.addGame("Halo", "Xbox", "Playing", "2013-01-01", "2013-02-02");
		Screens.addGame("Zelda", "Wii", "Playing", "2013-01-03", "2013-02-02");
		Screens.addGame("Mario", "NES", "Finished", "2013-01-04", "2012-12-12");
		TextView marquee = launch().findViewById(R.id.textViewMainLastGamePlayedText);
		// Halo and Zelda share the latest last-played date, 2013-02-02, so both are shown joined
		// by a spaced dash; Mario, last played 2012-12-12, is left out.
		assertEquals("Halo  -  Zelda", marquee.getText().toString());
	}

	@Test
	public void menuOpensSettingsToolsAndInfo() {
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.menu_settings);
		Screens.follow(main, Preferences.class);
		shadowOf(main).clickMenuItem(R.id.menu_tools);
		Screens.follow(main, ToolActivity.class);
		shadowOf(main).clickMenuItem(R.id.menu_info);
		InfoActivity info = Screens.follow(main, InfoActivity.class);
		ViewGroup content = info.findViewById(android.R.id.content);
		// The info screen's first content view shows the info_text string.
		assertEquals(info.getString(R.string.info_text), ((TextView) content.getChildAt(0)).getText().toString());
	}
}
