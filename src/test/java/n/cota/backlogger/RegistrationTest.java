/*
 * Fills the registration form through its buttons, pickers and date dialogs, and checks what the
 * form stores as one |-joined row per game from Screens.games. It also covers a missing title, the
 * progress field held within 0 to 100, and the game list that fills the form for the chosen
 * console.
 */
package n.cota.backlogger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	static RegistrationActivity open() {
		MainActivity main = MainActivityTest.launch();
		main.findViewById(R.id.imageViewMainAddGame).performClick();
		return Screens.follow(main, RegistrationActivity.class);
	}

	static void click(Activity screen, int button) {
		screen.findViewById(button).performClick();
	}

	static void setDate(Activity screen, int button, int year, int month, int day) {
		click(screen, button);
		// Screens.idle lets the click's dialog appear before it is fetched.
		Screens.idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months start at 0, so 2013, 0, 5 is stored as 2013-01-05 and 2014, 10,
		// 23 as 2014-11-23.
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
	}

	@Test
	public void registerStoresTheFormAndReturnsToMain() {
		RegistrationActivity reg = open();
		((EditText) reg.findViewById(R.id.editTextTitleRegistration)).setText("Halo");
		click(reg, R.id.buttonConsoleRegistraton);
		Screens.pick("Xbox");
		click(reg, R.id.buttonCategoryRegistration);
		Screens.pick("Action");
		click(reg, R.id.buttonOwnershipRegistration);
		Screens.pick("Gift");
		click(reg, R.id.buttonStatusRegistration);
		Screens.pick("Conquered");
		setDate(reg, R.id.buttonDateObtainedRegistration, 2013, 0, 5);
		setDate(reg, R.id.buttonLastTimePlayedRegistration, 2014, 10, 23);
		((EditText) reg.findViewById(R.id.editTextDescriptionRegistration)).setText("Legendary");
		click(reg, R.id.buttonRegistrationUpdate);
		// Progress was never typed, yet the row ends with 100; the other fields follow column
		// order from title to status.
		assertEquals(Collections.singletonList("Halo|Xbox|Gift|2013-01-05|2014-11-23|Legendary|Action|Conquered|100"), Screens.games());
		assertEquals("Registration Complete", ShadowToast.getTextOfLatestToast());
		// After registering, the form goes back to the main screen.
		assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyTitleSavesNothing() {
		RegistrationActivity reg = open();
		click(reg, R.id.buttonRegistrationUpdate);
		assertEquals("Incomplete Information", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The dialog stops the save, so no row is stored.
		assertEquals(0, Screens.games().size());
	}

	@Test
	public void progressIsClampedWhenTheFieldLosesFocus() {
		RegistrationActivity reg = open();
		EditText progress = reg.findViewById(R.id.editTextProgressRegistration);
		// Pairs of typed and kept text: 150 drops to 100, -5 rises to 0, text that is not a number
		// becomes 0, and 42 stays.
		for (String[] typedAndKept : new String[][] {{"150", "100"}, {"-5", "0"}, {"abc", "0"}, {"42", "42"}}) {
			progress.requestFocus();
			progress.setText(typedAndKept[0]);
			// Losing focus is what applies the clamp.
			progress.clearFocus();
			assertEquals(typedAndKept[1], progress.getText().toString());
		}
	}

	@Test
	public void registerWhileTheProgressHasFocusSavesItInRange() {
		RegistrationActivity reg = open();
		((EditText) reg.findViewById(R.id.editTextTitleRegistration)).setText("Halo");
		EditText progress = reg.findViewById(R.id.editTextProgressRegistration);
		progress.requestFocus();
		progress.setText("abc");
		// Register is clicked while the field still has focus, and the stored progress is still 0
		// rather than the typed text.
		click(reg, R.id.buttonRegistrationUpdate);
		String game = Screens.games().get(0);
		// The progress is the last field of the row, after the final bar.
		assertEquals("0", game.substring(game.lastIndexOf('|') + 1));
	}

	@Test
	public void gameListShowsTheConsolesTitlesAndFillsTheForm() {
		Screens.addGame("Halo", "Xbox", "Playing", "2013-01-01", "2013-01-01");
		Screens.addGame("Mario", "NES", "Playing", "2013-01-01", "2013-01-01");
		Screens.addGame("Fable", "Xbox", "Playing", "2013-01-01", "2013-01-01");
		RegistrationActivity reg = open();
		click(reg, R.id.buttonConsoleRegistraton);
		Screens.pick("Xbox");
		shadowOf(reg).clickMenuItem(R.id.menu_game_list);
		GameListActivity list = Screens.follow(reg, GameListActivity.class);
		ListView titles = list.getListView();
		// Of the three games only Halo and Fable are on Xbox, so the list holds two titles.
		assertEquals(2, titles.getCount());
		// Position 1 is Fable; the pick reopens the form with its title and console.
		shadowOf(titles).performItemClick(1);
		RegistrationActivity filled = Screens.follow(list, RegistrationActivity.class);
		assertEquals("Fable", ((EditText) filled.findViewById(R.id.editTextTitleRegistration)).getText().toString());
		assertEquals("Xbox", ((Button) filled.findViewById(R.id.buttonConsoleRegistraton)).getText().toString());
	}

	@Test
	public void gameListWantsAConsole() {
		RegistrationActivity reg = open();
		shadowOf(reg).clickMenuItem(R.id.menu_game_list);
		// Without a chosen console the menu answers with this toast.
		assertEquals("Choose a console first!", ShadowToast.getTextOfLatestToast());
	}
}
