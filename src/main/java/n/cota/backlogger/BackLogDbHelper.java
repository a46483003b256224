package n.cota.backlogger;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Opens BackLog.db, whose table "videologger" holds one row a game.
 */
public class BackLogDbHelper extends SQLiteOpenHelper {
	// The file this helper opens, for DbExport, which has no context of its own.
	static File databaseFile;
	
	public BackLogDbHelper(Context context) {
		// Version 1. onUpgrade does nothing, so raising the version would keep the existing table
		// as it is.
		super(context, AsyncTasker.DATABASE_NAME, null, 1);
		databaseFile = context.getDatabasePath(AsyncTasker.DATABASE_NAME);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the file is first created. CursorAdapter requires the column named _id.
		db.execSQL("CREATE TABLE videologger (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, console TEXT, ownership TEXT, date TEXT, lasttimeplayed TEXT, description TEXT, category TEXT, status TEXT, pprogress INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
