package n.cota.backlogger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//sets second list column from the settings (also sets last game played from db)
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The key defaults to "console" when the user has never chosen a second column in the
		// settings.
		String secondDescription = settings.getString("secondDescription", "console");
		BackLogEntry.email = settings.getString("email", "");
		// Sets the second list column globally before any list adapter reads BackLogEntry.columns.
		BackLogEntry.columns[1] = secondDescription;
		// Needs the layout from setContentView, since it looks up the marquee text view.
		setLatestGamesObtained();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only unhandled items fall through to the framework result; the handled ones report true.
		boolean result = true;
		
		switch (item.getItemId()) {
			// if the settings item has been selected
			case R.id.menu_settings:
				// create a new intent
				Intent intent = new Intent(this, Preferences.class);
				
				startActivity(intent);
				break;
			// if the tools item has been selected
			case R.id.menu_tools:
				//create a new intent
				Intent toolIntent = new Intent(this, ToolActivity.class);
							
				startActivity(toolIntent);
				break;
			// if the info item has been selected
			case R.id.menu_info:
				//create a new intent
				Intent infoIntent = new Intent(this, InfoActivity.class);
							
				startActivity(infoIntent);
				break;
			// if none of the items have been selected
			default:
				result = super.onOptionsItemSelected(item);
		}
		
		// return
		return result;
	}
	
	/**
	 * Joins every returned title with "  -  " into the marquee, giving "A  -  B" for two rows. An
	 * empty result leaves the text unchanged.
	 */
	public void setLatestGamesObtained() {
		BackLogConnector db = new BackLogConnector(this);
		Cursor c = db.getMostRecentGamePlayed();
		
		if (c.moveToFirst()) {
			TextView marquee = (TextView) findViewById(R.id.textViewMainLastGamePlayedText);
			String NewestGames = c.getString(c.getColumnIndex("title"));
			while(c.moveToNext()){
				NewestGames = NewestGames + "  -  " + c.getString(c.getColumnIndex("title"));
			}
			marquee.setText(NewestGames);
		}
		
		c.close();
		db.close();
	}
	
	public void sendToLists(View view) {
	    Intent sendToList = new Intent(this, BackLogEdit.class);
	    startActivity(sendToList);
	}
	
	public void sendToRegistration(View view) {
	    Intent sendToReg = new Intent(this, RegistrationActivity.class);
	    startActivity(sendToReg);
	}
	
	public void sendToTools(View view) {
	    Intent sendToTools = new Intent(this, ToolActivity.class);
	    startActivity(sendToTools);
	}
}
