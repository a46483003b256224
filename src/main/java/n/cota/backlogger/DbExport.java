package n.cota.backlogger;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the database file to the backup file in external storage, which BackupHandler sends and
 * Downloader fills, and back. Each returns 1 on success.
 */
public class DbExport {
	static File backupFile() {
		// One path serves as both the export target and the download target, so each export or
		// download replaces the file left by the last one.
		return new File(Environment.getExternalStorageDirectory(), "VideoGameLogger.db");
	}
	
	public static int exportDb() {
		return copy(BackLogDbHelper.databaseFile, backupFile());
	}
	
	public static int restoreDb() {
		// Overwrites the live database file with the backup. databaseFile is null until a
		// BackLogDbHelper has been constructed.
		return copy(backupFile(), BackLogDbHelper.databaseFile);
	}
	
	static int copy(File from, File to) {
		try {
			InputStream in = new FileInputStream(from);
			OutputStream out = new FileOutputStream(to);
			copy(in, out);
			return 1;
		} catch (IOException e) {
			Log.e("DbExport", e.toString());
			return 0;
		}
	}
	
	// Copies the stream and closes both ends
	static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
		} finally {
			in.close();
			out.close();
		}
	}
}
