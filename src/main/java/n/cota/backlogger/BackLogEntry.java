package n.cota.backlogger;

/**
 * The app's shared state: the email for backups, the two columns the list shows, the selected
 * row, the active filter and the action codes that AsyncTasker switches on.
 */
public class BackLogEntry {
	/**
	 * Action codes that AsyncTasker switches on. They must stay distinct.
	 */
	public static final int UPLOAD = 0;
	public static final int DOWNLOAD = 1;
	public static final int EXPORT_CSV = 2;
	public static final int IMPORT_CSV = 3;
	
	public static String email = "";
	// [0] fills the upper line of a list row and [1] the lower one.
	public static String[] columns = {"title", "console"};
	// One-based: row position + 1, 0 while no row is selected.
	public static int SelectedPosition = 0;
	public static boolean newView = false;
	// The filter: the list shows only the rows whose selection column equals values[0], while
	// selectionCriteria is on.
	public static String[] values = new String[1];
	/**
	 * The column compared with values[0]. It is read only while selectionCriteria is true, when
	 * the list is built.
	 */
	public static String selection;
	public static boolean selectionCriteria = false;
}
