/*
 * Tool screen: buttons open the list editor, settings and stats screens, the options menu starts
 * CSV export or import, and two buttons back up to or restore from a remote copy tied to
 * BackLogEntry.email. Each of these jobs runs in an AsyncTasker built from the application
 * context, the email and an operation constant from BackLogEntry. Backup and restore first require
 * a non-empty email; otherwise a dialog sends the user to Preferences to enter one.
 */
package n.cota.backlogger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class ToolActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
    }
    
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_tools, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.csv_export:
            {
                exportToCSV();
                return true;
                }
            case R.id.csv_import:
            	{
                	importToCSV();
                    return true;
                }
            default:
                return super.onOptionsItemSelected(item);
            }                
        }
    
    public void sendToLists(View view){
        Intent intent = new Intent(this, BackLogEdit.class);
        startActivity(intent);
    }  
    
    public void sendToSettings(View view){
        Intent intent = new Intent(this, Preferences.class);
        startActivity(intent);
    }  
    
    public void sendToStats(View view){
        Intent intent = new Intent(this, StatsActivity.class);
        startActivity(intent);
    }  
    
	/**
	 * No email check is made before CSV export or import; the task gets whatever
	 * BackLogEntry.email holds.
	 */
	public void exportToCSV(){
		Context context = getApplicationContext();
		// The application context outlives this activity, so the task can keep using it after the
		// screen closes.
		AsyncTasker tempAsyncTasker = new AsyncTasker(context, BackLogEntry.email, BackLogEntry.EXPORT_CSV );	
		tempAsyncTasker.execute();
	}
		
	public void importToCSV(){
		Context context = getApplicationContext();
		AsyncTasker tempAsyncTasker = new AsyncTasker(context, BackLogEntry.email, BackLogEntry.IMPORT_CSV );	
		tempAsyncTasker.execute();
	}
    public void sendToBackup(View v){
    	 // With an empty email a non-cancelable dialog is shown whose OK opens Preferences, and no
    	 // upload is started.
    	 if(BackLogEntry.email.equals("")){
      		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      		 
      		 // set title
      		 alertDialogBuilder.setTitle("Need Email");
      		 alertDialogBuilder
      			.setMessage("You have to enter an email")
      			.setCancelable(false)
      			.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
      				public void onClick(DialogInterface dialog,int id) {
      					
      					Intent intent = new Intent(ToolActivity.this, Preferences.class);
      					startActivity(intent);
      				}
      			  });
      		
      			// create alert dialog
      			AlertDialog alertDialog = alertDialogBuilder.create();
      		
      			// show it
      			alertDialog.show();	
      	}
    	 else{
    		     // exportDb runs synchronously on the UI thread and has returned before the upload
    		     // task is created.
    		     DbExport.exportDb();
    		     // Rereads the "email" preference, empty if unset, and stores it back in the
    		     // static field before passing it to the task.
    		     BackLogEntry.email = PreferenceManager.getDefaultSharedPreferences(this).getString("email", "");
    			
    			Context context = getApplicationContext();
    			AsyncTasker tempAsyncTasker = new AsyncTasker(context, BackLogEntry.email, BackLogEntry.UPLOAD);
    			
    			tempAsyncTasker.execute();
    		
    	 }
    }
    

    
    /**
     * Same email check and preference reload as sendToBackup, but with no local export step before
     * the task starts.
     */
    public void downloadFromBackup(View v){
    	 if(BackLogEntry.email.equals("")){
      		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      		 
      		 // set title
      		 alertDialogBuilder.setTitle("Need Email");
      		 alertDialogBuilder
      			.setMessage("You have to enter an email")
      			.setCancelable(false)
      			.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
      				public void onClick(DialogInterface dialog,int id) {
      					
      					Intent intent = new Intent(ToolActivity.this, Preferences.class);
      					startActivity(intent);
      				}
      			  });
      		
      			// create alert dialog
      			AlertDialog alertDialog = alertDialogBuilder.create();
      		
      			// show it
      			alertDialog.show();	
      	}
    	 else{
    		     BackLogEntry.email = PreferenceManager.getDefaultSharedPreferences(this).getString("email", "");
    			
    			Context context = getApplicationContext();
    			AsyncTasker tempAsyncTasker = new AsyncTasker(context, BackLogEntry.email, BackLogEntry.DOWNLOAD);
    			
    			// The task restores the database once the download has succeeded.
    			tempAsyncTasker.execute();
    		
    	 }
    }
    

}
