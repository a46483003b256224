package n.cota.backlogger;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The collection screen: the list (MyListFragment at R.id.listFragment) above the detail view of
 * the chosen game. Its menu opens the View By, Search and Filter By pickers.
 */
public class BackLogEdit extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout holds the R.id.listFragment container and the detail views that
		// MyListFragment fills.
		setContentView(R.layout.fragment_list);
		// The screen opens unfiltered, with no game chosen.
		BackLogEntry.selectionCriteria = false;
		BackLogEntry.SelectedPosition = 0;
		// Only on first creation. After a recreation the fragment manager restores MyListFragment
		// itself, and adding it again would stack a second list.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(R.id.listFragment, new MyListFragment()).commit();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_settings_list, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.ViewMenu:
				ShowPicker("View By", null);
				return true;
			case R.id.SearchMenu:
				// The search arrives as a new BackLogEdit with ACTION_SEARCH (xml/search).
				return onSearchRequested();
			case R.id.FilterByStatus:
				ShowPicker("Filter By", "Status");
				return true;
			case R.id.FilterByConsole:
				ShowPicker("Filter By", "Console");
				return true;
			case R.id.FilterByOwnership:
				ShowPicker("Filter By", "Ownership");
				return true;
			case R.id.FilterByCategory:
				ShowPicker("Filter By", "Category");
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	// The detail view's delete button
	public void DeleteButtonClick(View view) {
		ShowPicker("Delete Confirmation", null);
	}
	
	/**
	 * The dialog's kind goes in "Picker" and the column for Filter By goes in "Filter", which is
	 * null for the other pickers. The picker name is also the fragment tag.
	 */
	void ShowPicker(String picker, String filter) {
		DialogFragment dialog = new AlertDialogHelper();
		Bundle args = new Bundle();
		args.putString("Picker", picker);
		args.putString("Filter", filter);
		dialog.setArguments(args);
		dialog.show(getSupportFragmentManager(), picker);
	}
}
