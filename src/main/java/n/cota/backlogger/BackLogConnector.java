package n.cota.backlogger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Thin wrapper over the "videologger" table. Every query projects the same ten columns in a fixed
 * order, and callers such as the CSV export read them by position.
 */
public class BackLogConnector 
{
	
	private BackLogDbHelper dbOpenHelper;
	
	public BackLogConnector(Context context)
	{
		dbOpenHelper = new BackLogDbHelper(context);
	}
	//Closes Connections
	public void close()
	{
		dbOpenHelper.close();
	}
	//Insert data in table
	public void Insert(String title, String console, String ownership,String date,String lasttimeplayed, String description, String category, String status, int pprogress)
	{
		//Call to the Database
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		//Values to insert
		ContentValues values = new ContentValues();
		//Pulling data into variables
		values.put("title", title);
		values.put("console", console);
		values.put("ownership", ownership);
		values.put("date", date);
		values.put("lasttimeplayed", lasttimeplayed);
		values.put("description", description);
		values.put("category", category);
		values.put("status", status);
		values.put("pprogress", pprogress);
		//Insert to the database
		db.insert("videologger", null, values);
		db.close();

	}
	
	//select all data from table sorted by id
	public Cursor ReadAll()
	{
		//Call to the Database
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		//Defining Columns
		String[] projection =
			{
				"_id",
				"title",
				"console",
				"ownership",
				"date",
				"lasttimeplayed",
				"description",
				"category",
				"status",
				"pprogress"
			};
		//Sorting criteria
		String sortOrder = "_id" + " ASC";
		//Establish a cursor
		Cursor c = db.query("videologger", projection, null, null, null, null, sortOrder);
		return c;
	}
	//select all data from table sorted by id
	public Cursor ReadAllSorted()
	{
		//Call to the Database
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		//Defining Columns
		String[] projection =
			{
				"_id",
				"title",
				"console",
				"ownership",
				"date",
				"lasttimeplayed",
				"description",
				"category",
				"status",
				"pprogress"
			};
		//Sorting criteria
		String sortOrder = "_id" + " ASC";
		//Establish a cursor
		Cursor c = db.query("videologger", projection, null, null, null, null, sortOrder);
		return c;
	}
	//Select data that matches the search criteria
	public Cursor Read(String where, String[] values)
	{
		//Call to the database
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		//Defining columns
		String[] projection =
			{
				"_id",
				"title",
				"console",
				"ownership",
				"date",
				"lasttimeplayed",
				"description",
				"category",
				"status",
				"pprogress"
			};

		// Only the value is bound as an argument. The column name is pasted into the SQL, so
		// callers must pass a real column name.
		String where2 = where+"=?";
		return db.query("videologger", projection, where2, values, null, null, null, null);
	}
	//Searches according to criteria
	public Cursor Search(String where, String value)
	{
		//Call to the database
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		//Defining the columns in the database
		String[] projection =
			{
				"_id",
				"title",
				"console",
				"ownership",
				"date",
				"lasttimeplayed",
				"description",
				"category",
				"status",
				"pprogress"
			};
		//Search Criteria, the searched text is passed as an argument
		String where2 = where+" LIKE ?";
		// Wrapping the value in % makes this a substring match anywhere in the column.
		String[] searchArgs = {"%"+value+"%"};
		return db.query("videologger", projection, where2, searchArgs, null, null, null,null);
	}
	//Returns the most recent game bought from the database
	public Cursor getMostRecentGameBought()
	{
		// Dates are compared as stored values, so "max" follows their text order. Ties return
		// several rows.
		return dbOpenHelper.getReadableDatabase().rawQuery("SELECT * from videologger where date= (SELECT max(date) FROM videologger)", null);
	}
	//Returns all rows of the table
	public Cursor getLastGameAdded()
	{
		return dbOpenHelper.getReadableDatabase().rawQuery("SELECT * from videologger", null);
	}
	//Returns the most common console to be used in the database
	public Cursor getMostCommonConsole()
	{
		// The first row holds the console with the most games. An empty table gives no rows.
		return dbOpenHelper.getReadableDatabase().rawQuery("SELECT console from videologger group by console order by count(*) desc", null);
	}
	//Returns the most recently played game to be displayed 
	public Cursor getMostRecentGamePlayed()
	{	
		return dbOpenHelper.getReadableDatabase().rawQuery("SELECT * from videologger where lasttimeplayed= (SELECT max(lasttimeplayed) FROM videologger)", null);
		
	}
	
	public long getGameCount()
	{
		Cursor c = dbOpenHelper.getReadableDatabase().rawQuery("SELECT * from videologger", null);
		// Counts by loading every row.
		long count = c.getCount();
		c.close();
		return count;
		
	}
	public String getTitle(String[] values)
	{
		//Call to the Database
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		//Defining Columns
		String[] projection =
			{
				"_id",
				"title",
				"console",
				"ownership",
				"date",
				"lasttimeplayed",
				"description",
				"category",
				"status",
				"pprogress"
			};
		String where = "_id" + "=?";
		Cursor c = db.query("videologger", projection, where, values, null, null, null, null);
		// Index 1 is "title" in the projection. If no row has this id, the read fails.
		c.moveToFirst();
		String title = c.getString(1);
		c.close();
		return title;
	}
	public int getID(String[] values)
	{
		//Call to the Database
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		//Defining Columns
		String[] projection =
			{
				"_id",
				"title",
				"console",
				"ownership",
				"date",
				"lasttimeplayed",
				"description",
				"category",
				"status",
				"pprogress"
			};
		//Condition for Where Clause
		String where = "title" + "=?";
		Cursor c = db.query("videologger", projection, where, values, null, null, null, null);
		c.moveToFirst();
		// Index 0 is "_id". With duplicate titles, the first row returned wins.
		int id = c.getInt(0);
		c.close();
		return id;
	}
	//Deletes the games with the given title
	public boolean Delete(String title)
	{
		//Call to the Database
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		//Where Clause
		String where = "title" + "=?";
		//Delete Item from the selected title
		String[] Title = {title};
		//Execute Deletion
		return db.delete("videologger", where, Title)>0;
	}
	//Deletes the game with the given id
	public boolean Delete(long id)
	{
		String[] idString = {Long.toString(id)};
		return dbOpenHelper.getWritableDatabase().delete("videologger", "_id" + "=?", idString)>0;
	}
	//Updates values with the input of user
	public void Update(String title, String console, String ownership,String date,String lasttimeplayed, String description, String category, String status, int pprogress, int id)
	{
		//Call to the Database
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		//Values to update
		ContentValues values = new ContentValues();
		//Pulling data to the variables
		values.put("title", title);
		values.put("console", console);
		values.put("ownership", ownership);
		values.put("date", date);
		values.put("lasttimeplayed", lasttimeplayed);
		values.put("description", description);
		values.put("category", category);
		values.put("status", status);
		values.put("pprogress", pprogress);
		//condition for Where Clause
		String[] idString = {Integer.toString(id)};
		String condition = "_id" + "=?";
		// Rewrites all nine data columns of the row whose _id matches. An unknown id changes
		// nothing.
		db.update("videologger", values, condition, idString);
		
		
		
	}
}
