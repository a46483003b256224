/*
 * Shows backlog statistics: onCreate fills five text views, each from its own BackLogConnector
 * query that is opened and closed within one method. Title lists are joined with "  -  " into one
 * string, and a query with no rows leaves its view's text as the layout set it.
 */
package n.cota.backlogger;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

public class StatsActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stats);
		setLatestGamesPlayed();
		setLatestGamesBought();
		setLastGameAdded();
		setMostCommonConsole();
		setGamesOwned();
	}
	/**
	 * Joins every returned title in cursor order, so rows A, B and C give "A  -  B  -  C".
	 */
	public void setLatestGamesPlayed(){
		BackLogConnector db = new BackLogConnector(this);
      	Cursor c = db.getMostRecentGamePlayed();
      	if (c.moveToFirst()) {
      		TextView marquee = (TextView) findViewById(R.id.textStatsTextLastGamePlayed);
	    	String temp = "";
	    	String NewestGames = c.getString(c.getColumnIndex("title"));
	    	while(c.moveToNext()){
               	temp = c.getString(c.getColumnIndex("title"));
	       		NewestGames = NewestGames + "  -  " + temp;
	    	}
	    	marquee.setText(NewestGames);	    	
      	}
      	c.close();
      	db.close();
	}
	public void setLastGameAdded(){
		BackLogConnector db = new BackLogConnector(this);
      	// Every row in the order they were added; the last one is the last game added.
      	Cursor c = db.getLastGameAdded();
      	if (c.moveToLast()) {
      		TextView marquee = (TextView) findViewById(R.id.textStatsTextLastGameAdded);
	    	String NewestGames = c.getString(c.getColumnIndex("title"));
	    	marquee.setText(NewestGames);	    	
      	}
      	c.close();
      	db.close();
	}
	
	/**
	 * Shows the console column of the first row only.
	 */
	public void setMostCommonConsole(){
		BackLogConnector db = new BackLogConnector(this);
      	Cursor c = db.getMostCommonConsole();
      	if (c.moveToFirst()) {
      		TextView marquee = (TextView) findViewById(R.id.textStatsTextConsoleWithMostGames);
	    	String NewestGames = c.getString(c.getColumnIndex("console"));
	    	marquee.setText(NewestGames);	    	
      	}
      	c.close();
      	db.close();
	}
	
	/**
	 * The count is always written, so an empty backlog shows "0".
	 */
	public void setGamesOwned(){
		BackLogConnector db = new BackLogConnector(this);
      	long games = db.getGameCount();
  		TextView marquee = (TextView) findViewById(R.id.textStatsTextHowManyGames);    	
		marquee.setText(Long.toString(games));	    	
      	db.close();
	}
	
	/**
	 * Uses the same joining as setLatestGamesPlayed, over the most-recently-bought query.
	 */
	public void setLatestGamesBought(){
		BackLogConnector db = new BackLogConnector(this);
      	Cursor c = db.getMostRecentGameBought();
      	if (c.moveToFirst()) {
      		TextView marquee = (TextView) findViewById(R.id.textStatsTextLastGameBought);
	    	String temp = "";
	    	String NewestGames = c.getString(c.getColumnIndex("title"));
	    	while(c.moveToNext()){
               	temp = c.getString(c.getColumnIndex("title"));
	       		NewestGames = NewestGames + "  -  " + temp;
	    	}
	    	marquee.setText(NewestGames);	    	
      	}
      	c.close();
      	db.close();
	}
	
}
