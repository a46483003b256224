package n.cota.backlogger;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The game list of BackLogEdit. Its cursor follows BackLogEntry: a search query when the activity
 * was started by a search, else the filter while it is on, else every game; its rows show
 * BackLogEntry.columns.
 */
public class MyListFragment extends ListFragment {
	// The detail views and the column each one shows
	private static final int[] detailViews = {R.id.textViewTitle, R.id.textViewConsoleDetail, R.id.textViewOwnershipDetail,
		R.id.textViewDateObtainedDetail, R.id.textViewLastTimePlayedDetail, R.id.textViewDescriptionDetail,
		R.id.textViewCategoryDetail, R.id.textViewStatusDetail, R.id.textViewProgressDetail};
	private static final String[] detailColumns = {"title", "console", "ownership", "date", "lasttimeplayed",
		"description", "category", "status", "pprogress"};
	BackLogConnector db;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		db = new BackLogConnector(getActivity());
		Intent intent = getActivity().getIntent();
		Cursor c;
		// The order matters: a search intent wins over an active filter, which wins over the full
		// list.
		if (Intent.ACTION_SEARCH.equals(intent.getAction()))
			c = db.Search("title", intent.getStringExtra(SearchManager.QUERY));
		else if (BackLogEntry.selectionCriteria)
			c = db.Read(BackLogEntry.selection, BackLogEntry.values);
		else
			c = db.ReadAll();
		// The two columns map in order onto the row's upper and lower text views.
		setListAdapter(new ListViewHelper(getActivity(), R.layout.text_on_list, c, BackLogEntry.columns,
				new int[] {R.id.name_entry, R.id.console_entry}, 0));
		// A long press opens the item menu for that row's game
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				DialogFragment itemMenu = new AlertDialogHelper();
				Bundle args = new Bundle();
				args.putString("Picker", "Item Menu");
				// id is the row's _id from the cursor, narrowed to int for the bundle. The item
				// menu acts on that row alone.
				args.putInt("ID", (int) id);
				itemMenu.setArguments(args);
				itemMenu.show(getFragmentManager(), "Item Menu");
				return true;
			}
		});
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		BackLogEntry.SelectedPosition = position + 1;
		Cursor c = (Cursor) getListAdapter().getItem(position);
		Activity activity = getActivity();
		// detailViews and detailColumns pair up by index, so both arrays must keep the same length
		// and order.
		for (int i = 0; i < detailViews.length; i++)
			((TextView) activity.findViewById(detailViews[i])).setText(c.getString(c.getColumnIndex(detailColumns[i])));
		// The detail view's delete removes the game with this id
		activity.findViewById(R.id.textViewTitle).setTag(id);
		// Redraws the rows so the arrow moves to the chosen one
		l.invalidateViews();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the connection behind the adapter's cursor.
		db.close();
	}
}
