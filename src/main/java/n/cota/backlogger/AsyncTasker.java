package n.cota.backlogger;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Runs one of four jobs off the UI thread, chosen by action: BackLogEntry.UPLOAD sends a backup,
 * DOWNLOAD downloads one, EXPORT_CSV exports to CSV, IMPORT_CSV imports from CSV. The email string
 * names the backup that is sent or downloaded.
 */
public class AsyncTasker extends AsyncTask<Void, Void, Void>
{
	//Information needed for the Database
	public static final String DATABASE_NAME = "BackLog.db";
	public static final String PACKAGE_NAME = "n.cota.backlogger";
	//Path of the database file
	private static final File DATA_DIRECTORY_DATABASE = new File(Environment.getDataDirectory() + "/data/" + PACKAGE_NAME + "/databases/" + DATABASE_NAME);
	//Temporary variables
	Context tempContext;
	int duration;
	String tempEmail;
	int tempAction;
	/**
	 * 1 means success. Any other value, including the default 0 left when a job fails, shows
	 * "Failed to connect".
	 */
	int con_result;
	
	//Sets up the constructor to get needed variables to this method
	AsyncTasker(Context context, String email, int action)
	{
		tempContext = context;
		duration = Toast.LENGTH_LONG;
		tempEmail = email;
		tempAction = action;
		
	}
	
	//After the method is completely executed, this code is run, to display if the program was successful
	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		String text;
		if(con_result == 1)
		{
			text = "Done";
		}
		else
		{
			text = "Failed to connect";
		}
		Toast toast = Toast.makeText(tempContext, text, duration);
		toast.show();
	}

    //This displays that the method is in progress
	@Override
    protected void onPreExecute() 
    {
        super.onPreExecute();
        String text = "In Progress...";
        // Only export gets its own progress text. The other actions show the generic message.
        if(tempAction == BackLogEntry.EXPORT_CSV)
        {
        	text = "Exporting...";
        }
        Toast toast = Toast.makeText(tempContext, text, duration);
		toast.show();
    }

    //Code that actually executes
	@Override
	protected Void doInBackground(Void... params) 
	{
		switch(tempAction)
		{
		
			//Sends the backup with BackupHandler
			case BackLogEntry.UPLOAD : 
			{
				con_result = BackupHandler.send(tempEmail);
				break;
			}
			//Downloads the backup stored under the user's email
			case BackLogEntry.DOWNLOAD:
			{
				con_result = Downloader.DownloadFromUrl(tempEmail);
				// The downloaded backup replaces the database only once it has arrived.
				if(con_result == 1)
				{
					DbExport.restoreDb();
				}
				break;
			}
			//Export to CSV code
			case BackLogEntry.EXPORT_CSV:
			{
				System.out.println(DATA_DIRECTORY_DATABASE);
				// The CSV file is written straight into the external storage root.
				File exportDir = new File(Environment.getExternalStorageDirectory(), "");
				if (!exportDir.exists())
				{
					exportDir.mkdirs();
				}
				File file = new File(exportDir, "VideoGameLogger.csv");
				try
				{
					file.createNewFile();
					BackLogConnector backLogConnector = new BackLogConnector(tempContext);
					CSVWriter csvWrite = new CSVWriter(new FileWriter(file));
					Cursor curCSV = backLogConnector.ReadAll();
					// The first CSV row holds the column names. Each later row has ten fields in
					// the order of the ReadAll projection, starting with _id.
					csvWrite.writeNext(curCSV.getColumnNames());
					while(curCSV.moveToNext())
					{
						//Which column we want to export
						String arrStr[] ={curCSV.getString(0),curCSV.getString(1), curCSV.getString(2), curCSV.getString(3), curCSV.getString(4), curCSV.getString(5), curCSV.getString(6), curCSV.getString(7), curCSV.getString(8), curCSV.getString(9) };
						csvWrite.writeNext(arrStr);
					}
					csvWrite.close();
					curCSV.close();
					backLogConnector.close();
				}
				catch(SQLException sqlEx)
				{
					Log.e("MainActivity", sqlEx.getMessage(), sqlEx);
					// On failure, con_result stays 0, so the toast reports failure.
					break;
				}
				catch (IOException e)
				{
					Log.e("MainActivity", e.getMessage(), e);
					break;
				}
				con_result = 1;
				break;
			}
			//Import CSV code
		case BackLogEntry.IMPORT_CSV:
			{
				File exportDir = new File(Environment.getExternalStorageDirectory(), "");
				File CSVFile = new File(exportDir, "VideoGameLogger.csv");
				// Indices follow the export layout. Field 0 (_id) is skipped on import, so rows
				// get new ids and are added alongside any existing data rather than replacing it.
				String[] nextLine = new String[10];
				BackLogConnector bConn = new BackLogConnector(tempContext);
				int tempProgress = 0;
				// The reader closes its file however the import ends.
				try (CSVReader reader = new CSVReader(new FileReader(CSVFile))) {
					// Skips the header row of column names that the export writes first.
					reader.readNext();
					while ((nextLine = reader.readNext()) != null)
					{
						// A blank line or a row short of the ten export fields is passed over.
						if(nextLine.length < 10)
							continue;
						tempProgress = 0;
						try
						{
							// Progress above 100 is capped at 100, and a non-numeric value becomes
							// 100. Negative numbers are kept as they are.
							tempProgress = (Integer.parseInt(nextLine[9]));
							if(tempProgress > 100)
							{
								tempProgress = 100;
							}
						}
						catch(NumberFormatException e)
						{
							tempProgress = 100;	
						}
						// The argument order matches the export columns 1 to 8: title, console,
						// ownership, date, lasttimeplayed, description, category, status.
						bConn.Insert(nextLine[1], nextLine[2], nextLine[3], nextLine[4], nextLine[5], nextLine[6], nextLine[7], nextLine[8], tempProgress);
					}
					con_result = 1;
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
					Log.d("No pedo", "PUF");

			}
				catch (IOException e)
				{
					e.printStackTrace();

				}
				System.out.print("No pasa nada morro");
				Log.d("No pedo2", "PUF2");
				bConn.close();
			break;
		}
	}
		return null;
	}
}
