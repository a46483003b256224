/*
 * Exercises the collection screen, reached from the main screen's My Collection image, over four
 * games added before each test in the order Halo, Mario, Doom, Quake. Helpers read the rows the
 * adapter builds, call the long-press listener directly and pick from dialogs through Screens; the
 * tests cover the detail view, the item menu, detail delete, View By, the filter, search and a
 * picker surviving recreation.
 */
package n.cota.backlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
	@Before
	public void fourGames() {
		Screens.addGame("Halo", "Xbox", "Playing", "2013-01-01", "2013-01-01");
		Screens.addGame("Mario", "NES", "Finished", "2013-01-01", "2013-01-01");
		Screens.addGame("Doom", "PC", "Unplayed", "2013-01-01", "2013-01-01");
		Screens.addGame("Quake", "PC", "Conquered", "2013-01-01", "2013-01-01");
	}

	static BackLogEdit open() {
		MainActivity main = MainActivityTest.launch();
		main.findViewById(R.id.imageViewMainMyCollection).performClick();
		return Screens.follow(main, BackLogEdit.class);
	}

	static ListView list(BackLogEdit screen) {
		// BackLogEdit adds MyListFragment into R.id.listFragment, so its list is looked up there.
		return ((MyListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.listFragment)).getListView();
	}

	static String text(View parent, int view) {
		return ((TextView) parent.findViewById(view)).getText().toString();
	}

	/** Each row as the list draws it: "upper line/lower line". */
	static List<String> rows(BackLogEdit screen) {
		ListView list = list(screen);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// getView with no view to reuse builds each row fresh; the lower line shows
			// BackLogEntry.columns[1], which is console at first and the View By pick later.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.name_entry) + "/" + text(row, R.id.console_entry));
		}
		return rows;
	}

	static void longPress(BackLogEdit screen, int position) {
		ListView list = list(screen);
		// Calls the listener as a real long press would, with the adapter's row id, which
		// MyListFragment passes to the item menu as its ID.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getAdapter().getItemId(position));
	}

	@Test
	public void listShowsTheGamesAndATapShowsOne() {
		BackLogEdit screen = open();
		assertEquals(Arrays.asList("Halo/Xbox", "Mario/NES", "Doom/PC", "Quake/PC"), rows(screen));
		assertEquals("Please select a title", text(screen.getWindow().getDecorView(), R.id.textViewTitle));
		ListView list = list(screen);
		// Tapping position 2 fills the detail view from Doom's row and sets SelectedPosition to 3,
		// so only that row draws the right arrow; every row keeps its list image.
		shadowOf(list).performItemClick(2);
		assertEquals("Doom", text(screen.getWindow().getDecorView(), R.id.textViewTitle));
		assertEquals("PC", text(screen.getWindow().getDecorView(), R.id.textViewConsoleDetail));
		assertEquals("Unplayed", text(screen.getWindow().getDecorView(), R.id.textViewStatusDetail));
		ListAdapter rows = list.getAdapter();
		assertNotNull(((ImageView) rows.getView(2, null, list).findViewById(R.id.right_arrow)).getDrawable());
		assertNull(((ImageView) rows.getView(1, null, list).findViewById(R.id.right_arrow)).getDrawable());
		assertNotNull(((ImageView) rows.getView(1, null, list).findViewById(R.id.list_image)).getDrawable());
	}

	@Test
	public void itemMenuDeletesAndEdits() {
		// The same titles on other consoles: each menu acts on its own row alone
		Screens.addGame("Halo", "PC", "Playing", "2013-01-01", "2013-01-01");
		Screens.addGame("Mario", "Wii", "Finished", "2013-01-01", "2013-01-01");
		BackLogEdit screen = open();
		// Position 0 is Halo on Xbox; the item menu deletes by row id, so Halo on PC stays and the
		// other rows move up one.
		longPress(screen, 0);
		Screens.pick("Delete");
		assertEquals(Arrays.asList("Mario/NES", "Doom/PC", "Quake/PC", "Halo/PC", "Mario/Wii"), rows(screen));
		// After the shift, position 4 is Mario on Wii, and the edit form opens filled from that
		// row.
		longPress(screen, 4);
		Screens.pick("Edit");
		RegistrationActivity edit = Screens.follow(screen, RegistrationActivity.class);
		EditText title = edit.findViewById(R.id.editTextTitleRegistration);
		assertEquals("Mario", title.getText().toString());
		assertEquals("Wii", text(edit.getWindow().getDecorView(), R.id.buttonConsoleRegistraton));
		title.setText("Super Mario");
		edit.findViewById(R.id.buttonRegistrationUpdate).performClick();
		assertEquals("Update Complete", ShadowToast.getTextOfLatestToast());
		// Fields run in column order from title to pprogress; only the Wii row is renamed, so the
		// update, like the delete, acts by id.
		assertEquals(Arrays.asList("Mario|NES|Bought|2013-01-01|2013-01-01||Action|Finished|10",
				"Doom|PC|Bought|2013-01-01|2013-01-01||Action|Unplayed|10",
				"Quake|PC|Bought|2013-01-01|2013-01-01||Action|Conquered|10",
				"Halo|PC|Bought|2013-01-01|2013-01-01||Action|Playing|10",
				"Super Mario|Wii|Bought|2013-01-01|2013-01-01||Action|Finished|10"), Screens.games());
	}

	@Test
	public void detailDeleteAsksFirst() {
		Screens.addGame("Doom", "Xbox", "Playing", "2013-01-01", "2013-01-01");
		BackLogEdit screen = open();
		screen.findViewById(R.id.buttonDeleteEdit).performClick();
		Screens.idle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete Confirmation", shadowOf(confirm).getTitle());
		// Before any tap SelectedPosition is 0, and the confirmation then shows no positive
		// button, as no game is chosen.
		assertEquals(View.GONE, confirm.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		confirm.dismiss();
		shadowOf(list(screen)).performItemClick(2);
		screen.findViewById(R.id.buttonDeleteEdit).performClick();
		Screens.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		// Position 2 is Doom on PC; the delete removes the id tagged on the title view, so Doom on
		// Xbox stays.
		assertEquals(Arrays.asList("Halo/Xbox", "Mario/NES", "Quake/PC", "Doom/Xbox"), rows(screen));
	}

	@Test
	public void viewByChangesTheSecondLine() {
		BackLogEdit screen = open();
		shadowOf(screen).clickMenuItem(R.id.ViewMenu);
		// Status replaces console as the lower line of every row, in the same order.
		Screens.pick("Status");
		assertEquals(Arrays.asList("Halo/Playing", "Mario/Finished", "Doom/Unplayed", "Quake/Conquered"), rows(screen));
	}

	@Test
	public void pickerWorksAgainAfterTheScreenIsRecreated() {
		BackLogEdit screen = open();
		shadowOf(screen).clickMenuItem(R.id.ViewMenu);
		Screens.idle();
		Bundle saved = new Bundle();
		new Instrumentation().callActivityOnSaveInstanceState(screen, saved);
		// The saved state comes back from the bytes of a parcel, so the picker's name is a new string
		Parcel parcel = Parcel.obtain();
		saved.writeToParcel(parcel, 0);
		byte[] bytes = parcel.marshall();
		parcel.recycle();
		parcel = Parcel.obtain();
		parcel.unmarshall(bytes, 0, bytes.length);
		// unmarshall leaves the position at the end of the data, so it is reset to 0 before the
		// bundle is read.
		parcel.setDataPosition(0);
		Bundle restored = parcel.readBundle(BackLogEdit.class.getClassLoader());
		// setup creates, starts and resumes the new screen with the restored bundle; because the
		// bundle is not null, BackLogEdit adds no second list fragment, and the fragment manager
		// restores the list and the open picker.
		BackLogEdit again = Robolectric.buildActivity(BackLogEdit.class, screen.getIntent()).setup(restored).get();
		Screens.pick("Status");
		assertEquals(Arrays.asList("Halo/Playing", "Mario/Finished", "Doom/Unplayed", "Quake/Conquered"), rows(again));
	}

	@Test
	public void filterShowsOnlyThePickedValue() {
		BackLogEdit screen = open();
		shadowOf(screen).clickMenuItem(R.id.FilterByConsole);
		Screens.pick("PC");
		assertEquals(Arrays.asList("Doom/PC", "Quake/PC"), rows(screen));
		shadowOf(screen).clickMenuItem(R.id.FilterByStatus);
		// The second filter replaces the first rather than adding to it: Mario is on NES, yet it
		// is the one Finished game shown.
		Screens.pick("Finished");
		assertEquals(Arrays.asList("Mario/NES"), rows(screen));
	}

	@Test
	public void searchShowsTheTitlesThatHoldTheQuery() {
		BackLogEdit screen = open();
		shadowOf(screen).clickMenuItem(R.id.SearchMenu);
		// What the system hands the searchable activity once the user has typed the query
		Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "o");
		// Only titles holding the letter o match, so Quake is left out; a fresh BackLogEdit
		// started with the search intent is what lists them.
		assertEquals(Arrays.asList("Halo/Xbox", "Mario/NES", "Doom/PC"), rows(Screens.start(BackLogEdit.class, search)));
	}
}
