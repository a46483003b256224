package n.cota.backlogger;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the titles held for the console in the "console" extra; a pick goes back to
 * RegistrationActivity with that console and title.
 */
public class GameListActivity extends ListActivity {
	BackLogConnector db;
	String console;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_list);
		// RegistrationActivity passes the console as a CharSequence.
		console = getIntent().getCharSequenceExtra("console").toString();
		db = new BackLogConnector(this);
		// Titles whose console column equals this console. The cursor stays open for the adapter
		// until onDestroy closes db.
		Cursor c = db.Read("console", new String[] {console});
		setListAdapter(new SimpleCursorAdapter(this, R.layout.text_on_game_list, c,
				new String[] {"title"}, new int[] {R.id.label}, 0));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Cursor c = (Cursor) getListAdapter().getItem(position);
		Intent intent = new Intent(this, RegistrationActivity.class);
		intent.putExtra("ConsoleRequest", console);
		// The picked title and its console go as extras to a new RegistrationActivity. finish
		// drops this list from the back stack.
		intent.putExtra("TitleRequest", c.getString(c.getColumnIndex("title")));
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
}
