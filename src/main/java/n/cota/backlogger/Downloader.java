package n.cota.backlogger;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Fetches the backup stored under the user's email on the backup server into the backup file
 * (DbExport).
 */
public class Downloader {
	/**
	 * Returns 1 when the backup was fetched, 0 otherwise; the backup file is left alone then.
	 */
	public static int DownloadFromUrl(String email) {
		try {
			HttpURLConnection con = (HttpURLConnection) BackupHandler.backupUrl(email).openConnection();
			// Checked before the file is opened, so a missing backup or any other non-200 status
			// leaves the old backup file untouched.
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				return 0;
			DbExport.copy(con.getInputStream(), new FileOutputStream(DbExport.backupFile()));
			return 1;
		} catch (IOException e) {
			Log.e("Downloader", e.toString());
			return 0;
		}
	}
}
