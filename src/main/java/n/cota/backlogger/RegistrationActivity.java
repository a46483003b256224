/*
 * Collects one game's details in a form and saves them through BackLogConnector, either inserting
 * a new row or, when launched with an update request, updating the row whose id came with the
 * intent. onCreate fills the fields from intent extras and installs a focus listener that clamps
 * progress to 0..100. Register clears that field's focus so the clamp runs, requires a title,
 * stores the fields and returns to MainActivity. Picker buttons open AlertDialogHelper or
 * DatePickerFrag dialogs, and picked dates come back through onDateSet. The options menu opens an
 * info screen, a barcode scan whose result is looked up online to fill the title, or a game list
 * for the chosen console.
 */
package n.cota.backlogger;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class RegistrationActivity extends FragmentActivity implements DatePickerDialog.OnDateSetListener{
    /**
     * Id of the row being edited, read from the IDUpdate extra; it is 0 when that extra is absent
     * and is passed on only when update is true.
     */
    int updateID;
    /**
     * Set only in onCreate when an update request arrives; Register then updates the row whose id
     * is updateID instead of inserting a new one.
     */
    boolean update = false;
    /**
     * Fills the form from the launching intent: a list screen may pass just a title and console,
     * while an update request passes every field plus the row id. setContentView must run before
     * any findViewById call here.
     */
    @SuppressLint({"NewApi", "CutPasteId"})
    
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		Intent intent = getIntent(); 
		String message = intent.getStringExtra("UpdateRequest");	
		String consoleFromList = intent.getStringExtra("ConsoleRequest");	
		String titleFromList = intent.getStringExtra("TitleRequest");

		// A title from the list is shown even without an update request; the update block below
		// then replaces it with TitleUpdate.
		if(titleFromList != null){
	        EditText TitleText = (EditText) findViewById(R.id.editTextTitleRegistration);  		
	        TitleText.setText(titleFromList);
		}
		// The console text set here is what GoToGameList later checks before it opens the game
		// list.
		Button ConsoleText = (Button) findViewById(R.id.buttonConsoleRegistraton);		
		ConsoleText.setText(consoleFromList);
		// An UpdateRequest extra of any value switches the form to edit mode; its content is never
		// inspected.
		if(message != null){
	        String Title = intent.getStringExtra("TitleUpdate");
	        // Kept as the row's id for save time, so neither an edited title nor another game with
	        // the same title changes which row is updated.
	        this.updateID = intent.getIntExtra("IDUpdate", 0);
	        String Category = intent.getStringExtra("CategoryUpdate");
	        String Console = intent.getStringExtra("ConsoleUpdate");
	        String Ownership = intent.getStringExtra("OwnershipUpdate");
	        String Status = intent.getStringExtra("StatusUpdate");
	        String DateObtained = intent.getStringExtra("DateUpdate");
	        String LastTimePlayed = intent.getStringExtra("LastTimePlayedUpdate");
	        String Progress = intent.getStringExtra("ProgressUpdate");
	        String Description = intent.getStringExtra("DescriptionUpdate");
		    
	        // Only the label changes; Register picks insert or update from the update flag, not
	        // from this text.
	        Button tempB = (Button) findViewById(R.id.buttonRegistrationUpdate);
		    tempB.setText("Update");
		    
	        EditText TitleText = (EditText) findViewById(R.id.editTextTitleRegistration);
	        Button CategoryText = (Button) findViewById(R.id.buttonCategoryRegistration);
	        Button OwnershipText = (Button) findViewById(R.id.buttonOwnershipRegistration);
	        Button StatusText = (Button) findViewById(R.id.buttonStatusRegistration);
	        Button DateObtainedText = (Button) findViewById(R.id.buttonDateObtainedRegistration);
	        Button LastTimePlayedText = (Button) findViewById(R.id.buttonLastTimePlayedRegistration);
	       	EditText ProgressPercentage = (EditText) findViewById(R.id.editTextProgressRegistration);
	        EditText DescriptionText = (EditText) findViewById(R.id.editTextDescriptionRegistration);
	        
	        int posTitle = TitleText.getText().length();
	        TitleText.setSelection(posTitle);	
	        
	        int posProgress = ProgressPercentage.getText().length();
	        TitleText.setSelection(posProgress);	
	        
	        int posDescription = DescriptionText.getText().length();
	        TitleText.setSelection(posDescription);	
	        
	        TitleText.setText(Title);
	        CategoryText.setText(Category);
	        ConsoleText.setText(Console);
	        OwnershipText.setText(Ownership);
	        StatusText.setText(Status);
	        DateObtainedText.setText(DateObtained);
	        LastTimePlayedText.setText(LastTimePlayed);
	        ProgressPercentage.setText(Progress);
	        DescriptionText.setText(Description);
	        
	        // Set after every field is filled; Register reads it to call Update with updateID
	        // instead of Insert.
	        update = true;
	        
		}

        EditText tempText = (EditText) findViewById(R.id.editTextProgressRegistration);   
        
        // Clamp the progress value to 0..100 when the field loses focus
        tempText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        // The value just typed; text that does not parse counts as 0.
        int val = 0;
    	// Looks up the same progress field as tempText once, when the listener object is created.
    	EditText tempText2 = (EditText) findViewById(R.id.editTextProgressRegistration);
		public void onFocusChange(View v, boolean hasFocus) {
			// Only checked on focus loss; Register clears the focus so that this runs before saving.
			if(hasFocus == false){
		     try{
		      // For example "150" parses to 150 and is rewritten as "100", "-5" becomes "0", and
		      // "abc" or an empty field throws, so the field is set to "0"; a value from 0 to 100
		      // is left exactly as typed.
		      val = Integer.parseInt(tempText2.getText().toString());	     
		     }	 
		     catch(Exception e){
		    	 val = 0;
		    	 tempText2.setText("0");
		     }
		     if(val > 100){
		    	 tempText2.setText("100");
		     }
		     else if(val < 0){
		    	 tempText2.setText("0");
		     }	     
			}		
		}       
        });
    }

    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_registration_menu, menu);
        return true;
    }

    /**
     * Each handled item returns true to consume the selection; any other item goes to the default
     * handling.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_info:
        	{
                Intent intent = new Intent(this, InfoActivity.class);
                startActivity(intent);
                return true;
                }
            case R.id.menu_barcode_scan:
            {
                ScanBarcode();
                return true;
            }
            case R.id.menu_game_list:
            	GoToGameList();
            	return true;
            default:
                return super.onOptionsItemSelected(item);
            }                
        }
    
        public void LoadGameList(){ 
        }
        /**
         * getText returns a CharSequence, so the CharSequence overload of putExtra stores the
         * console under "console".
         */
        public void GoToGameList(){
    	Button ConsoleText = (Button) findViewById(R.id.buttonConsoleRegistraton);  
    	// Opens the list only when a console has been chosen.
    	if(!ConsoleText.getText().toString().equals("")){
        	Intent intent = new Intent(RegistrationActivity.this, GameListActivity.class);
        	intent.putExtra("console", ConsoleText.getText());
        	startActivity(intent);
    	}
    	else{
       	 	Toast toast = Toast.makeText(this, "Choose a console first!", Toast.LENGTH_SHORT);
       	 	toast.show();   		
    	}        	
        }
        /**
         * Asks the ZXing Barcode Scanner app for a scan with request code 0, which
         * onActivityResult matches. setPackage restricts the intent to that app, so when it is not
         * installed startActivityForResult throws and the user is offered its store page instead.
         */
        public void ScanBarcode(){    	
	    	try{
	            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
	            intent.setPackage("com.google.zxing.client.android");
	            startActivityForResult(intent, 0);
	        }    
	        catch(ActivityNotFoundException e){
	            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("No Barcode Scanner Found");
                builder.setMessage("Download it from Google Play Store?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int i) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    // A market: link needs a store app on the device; if none is installed,
                    // startActivity throws and nothing opens.
                    marketIntent.setData(Uri.parse("market://details?id=com.google.zxing.client.android"));
                    try{
                    startActivity(marketIntent);
                    }
                    catch(ActivityNotFoundException e){
                    	Log.d("Error",e.toString());
                    }
                }
                });
                // A null listener makes "No" just dismiss the dialog.
                builder.setNegativeButton("No", null);
                builder.create().show();
            }
	        
    	}
    	
    /**
     * Handles only request code 0 from ScanBarcode: on success the scanned code is looked up
     * online to fill the title, on cancel a toast is shown, and any other result code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Declared final so the background Runnable can capture it.
                final String contents = intent.getStringExtra("SCAN_RESULT");
                
        		final EditText TitleText = (EditText) findViewById(R.id.editTextTitleRegistration);
                // The page is fetched on its own thread, so the UI thread is not held meanwhile;
                // the title or the toast is then set on the UI thread.
                new Thread(new Runnable() { public void run() {
                try{
                // The scanned code is appended to the URL without encoding.
                Document doc = Jsoup.connect("http://upcdatabase.org/code/" + contents).get();
                // Takes the text of the second h3 element on the page as the title; a page with
                // fewer than two h3 elements throws, and like a failed request it ends in the
                // catch below with a "Not found" toast.
                final String result = doc.select("h3").get(1).text();
                // Views may only be changed on the UI thread, so the found title is posted back to
                // it.
                runOnUiThread(new Runnable() { public void run() {
                TitleText.setText(result);
                }});
                }              
                catch (Exception e){
	            	   Log.d("Error",e.toString());         	   
	            	   runOnUiThread(new Runnable() { public void run() {
	                   Toast toast = Toast.makeText(RegistrationActivity.this, "Not found", Toast.LENGTH_SHORT);
	                   toast.show();     
	            	   }});
                }                
                }}).start();
            } else if (resultCode == RESULT_CANCELED) {
         	   Toast toast = Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT);
               toast.show();    
            }
        }
    }
    /**
     * Saves the form when the save button is pressed. With a title present it inserts or updates
     * through a new BackLogConnector, shows a toast, starts MainActivity and finishes this
     * activity, so Back does not return to the filled form; with no title it only shows a dialog
     * and saves nothing.
     */
    public void Register(View view){
		EditText TitleText = (EditText) findViewById(R.id.editTextTitleRegistration);
        Button CategoryText = (Button) findViewById(R.id.buttonCategoryRegistration);
        
        Button ConsoleText = (Button) findViewById(R.id.buttonConsoleRegistraton);
        Button OwnershipText = (Button) findViewById(R.id.buttonOwnershipRegistration);
        Button StatusText = (Button) findViewById(R.id.buttonStatusRegistration);
        Button DateObtainedText = (Button) findViewById(R.id.buttonDateObtainedRegistration);
        Button LastTimePlayedText = (Button) findViewById(R.id.buttonLastTimePlayedRegistration);
       	EditText ProgressPercentage = (EditText) findViewById(R.id.editTextProgressRegistration);
        EditText DescriptionText = (EditText) findViewById(R.id.editTextDescriptionRegistration);		

       	// Leaving the field clamps it to a number in 0..100, even when it still had focus.
       	ProgressPercentage.clearFocus();
       	// An empty progress is stored as 0 so the parse below succeeds.
       	if(ProgressPercentage.getText().toString().equals(""))
       		ProgressPercentage.setText("0");
        
        
		// Only the title is required; every other field may be saved as an empty string.
		if(TitleText.getText().toString().equals(""))
		{	
	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	     
	        // set title
	        alertDialogBuilder.setTitle("Incomplete Information");
	 
	        // set dialog message
	        alertDialogBuilder
	            .setMessage("Title is missing!")
	            .setCancelable(false)
	            .setPositiveButton("OK",new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog,int id) {
	                    dialog.cancel();
	                }
	              });
	 
	            // create alert dialog
	            AlertDialog alertDialog = alertDialogBuilder.create();
	 
	            // show it
	            alertDialog.show();	
		}
		else	
		{
			BackLogConnector bConn = new BackLogConnector(this);
			// Insert and Update take the same fields in the same order, with Update adding
			// updateID to select the row to change.
			if(!update){
				bConn.Insert(
		        		TitleText.getText().toString(),
		        		ConsoleText.getText().toString(),
		        		OwnershipText.getText().toString(),
		        		DateObtainedText.getText().toString(),
		        		LastTimePlayedText.getText().toString(),
		        		DescriptionText.getText().toString(),
		        		CategoryText.getText().toString(),
		        		StatusText.getText().toString(),
		        		Integer.parseInt(ProgressPercentage.getText().toString())
		        		             );
		    	Toast.makeText(getApplicationContext(), "Registration Complete", Toast.LENGTH_SHORT).show();
			}	else{
				bConn.Update(
		        		TitleText.getText().toString(),
		        		ConsoleText.getText().toString(),
		        		OwnershipText.getText().toString(),
		        		DateObtainedText.getText().toString(),
		        		LastTimePlayedText.getText().toString(),
		        		DescriptionText.getText().toString(),
		        		CategoryText.getText().toString(),
		        		StatusText.getText().toString(),
		        		Integer.parseInt(ProgressPercentage.getText().toString()),
		        		this.updateID
		        		             );
		    	Toast.makeText(getApplicationContext(), "Update Complete", Toast.LENGTH_SHORT).show();
			}
	    	
	    	Intent intent = new Intent(this, MainActivity.class);
	    	startActivity(intent); 
	    	finish();
		}       	
	}

    /**
     * Each picker button opens an AlertDialogHelper whose Picker argument names the menu to show;
     * the four methods differ only in that argument and the fragment tag.
     */
    public void ConsoleButtonClick(View view){
        DialogFragment testDialog = new AlertDialogHelper();
        Bundle args = new Bundle();
        args.putString("Picker", "Console Menu");
        testDialog.setArguments(args);
        
        testDialog.show(getSupportFragmentManager(),"Console Picker"); 
    }
    
    public void CategoryButtonClick(View view){
        DialogFragment testDialog = new AlertDialogHelper();
        Bundle args = new Bundle();
        args.putString("Picker", "Category Menu");
        testDialog.setArguments(args);
        
        testDialog.show(getSupportFragmentManager(),"Category Picker"); 
    }
    
    public void OwnershipButtonClick(View view){
        DialogFragment testDialog = new AlertDialogHelper();
        Bundle args = new Bundle();
        args.putString("Picker", "Ownership Menu");
        testDialog.setArguments(args);
        
        testDialog.show(getSupportFragmentManager(),"Ownership Picker"); 
    }
   
    public void StatusButtonClick(View view){
        DialogFragment testDialog = new AlertDialogHelper();
        Bundle args = new Bundle();
        args.putString("Picker", "Status Menu");
        testDialog.setArguments(args);
        
        testDialog.show(getSupportFragmentManager(),"Status Picker"); 
    }
    
    /**
     * The fragment tag, not the fragment class, is what onDateSet uses to pick the button to fill.
     */
    public void LastTimePlayedButtonClick(View v) {        
        DialogFragment newFragment = new DatePickerFrag();
        newFragment.show(getSupportFragmentManager(), "LastTimePlayed");
    }
    
    public void DateObtainedButtonClick(View v) {        
        DialogFragment newFragment = new DatePickerFrag();
        newFragment.show(getSupportFragmentManager(), "DateObtained");
    }
    
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
    	String leftZeroMonth="";
    	String leftZeroDay="";
    	int displayMonth = month + 1;
    	
    	if(displayMonth < 10)
    		leftZeroMonth = "0";
    	if(day < 10)
    		leftZeroDay = "0";
    	FragmentManager fragmanager = getSupportFragmentManager(); 
    	// Both tags are checked independently, so a DatePickerFrag found under either tag sets its
    	// own button.
    	if(fragmanager.findFragmentByTag("DateObtained") != null){
	        Button tempButton = (Button) findViewById(R.id.buttonDateObtainedRegistration);
	        tempButton.setText(new StringBuilder().append(year).append("-").append(leftZeroMonth).append(displayMonth).append("-").append(leftZeroDay).append(day).toString());
    	}
    	if(fragmanager.findFragmentByTag("LastTimePlayed") != null){
	        Button tempButton = (Button) findViewById(R.id.buttonLastTimePlayedRegistration);
	        tempButton.setText(new StringBuilder().append(year).append("-").append(leftZeroMonth).append(displayMonth).append("-").append(leftZeroDay).append(day).toString());
    	}
    }
}
