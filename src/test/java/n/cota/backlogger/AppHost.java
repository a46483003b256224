package n.cota.backlogger;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, and no more: launches the app through its launcher intent under Robolectric
 * and prints what the main screen shows. Started by the README's start command
 * (mvn -q test -Dtest=AppHost); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	@Test
	public void start() {
		// Null if the manifest declares no launcher activity for the package.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("n.cota.backlogger");
		Activity main = Screens.start(MainActivity.class, launch);
		System.out.println("== " + main.getTitle());
		print(main.findViewById(android.R.id.content));
		// A PopupMenu's Menu gives the options menu something to inflate into when no action bar
		// is drawn.
		Menu menu = new PopupMenu(main, null).getMenu();
		main.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("menu: " + menu.getItem(i).getTitle());
	}

	/**
	 * Prints each TextView's text depth first, in layout order. Other leaf views print nothing.
	 */
	static void print(View view) {
		if (view instanceof TextView)
			System.out.println("[" + ((TextView) view).getText() + "]");
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
