/*
 * A settings screen loaded from the preferences XML. It keeps the summary of the
 * "secondDescription" list preference set to a readable label for the stored value. It also copies
 * changes to "email" and "secondDescription" into static fields on BackLogEntry. The change
 * listener is registered in onResume and unregistered in onPause, so changes are only picked up
 * while this screen is in the foreground. When the screen resumes, the summary is rebuilt from the
 * stored value.
 */
package n.cota.backlogger;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Preferences extends PreferenceActivity 
	implements OnSharedPreferenceChangeListener {
	private ListPreference mListPreference; 
	private final String SECOND_TEXT_FOR_LIST_VIEW = "secondDescription";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.preferences);
		 
		// This stays null if the XML has no preference with this key, and then both onResume and
		// the listener would throw when they call setSummary.
		mListPreference = (ListPreference) getPreferenceScreen().findPreference(SECOND_TEXT_FOR_LIST_VIEW); 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		 
		// Register the listener whenever a key changes  
		PreferenceManager.getDefaultSharedPreferences(this)
			.registerOnSharedPreferenceChangeListener(this);  
		
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);    
    	// "Default" is shown when the value is missing or not in the list, while the listener
    	// below falls back to "Console" instead. For example, a stored "lasttimeplayed" becomes
    	// "Current value is Last Time Played".
    	String tempTxt = "Default"; 
    	if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("title"))
    		tempTxt = "Title";
    	else if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("console"))
    		tempTxt = "Console";
    	else if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("ownership"))
    		tempTxt = "Ownership";
    	else if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("date"))
    		tempTxt = "Date Obtained";
    	else if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("lasttimeplayed"))
    		tempTxt = "Last Time Played";
    	else if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("description"))
    		tempTxt = "Description";
    	else if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("category"))
    		tempTxt = "Category";
    	else if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("status"))
    		tempTxt = "Status";
    	else if(sharedPreferences.getString(SECOND_TEXT_FOR_LIST_VIEW, "").equals("pprogress"))
    		tempTxt = "Percentage Progress";
        
        mListPreference.setSummary("Current value is " + tempTxt); 
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		 
		// Unregister the listener while paused
		PreferenceManager.getDefaultSharedPreferences(this)
			.unregisterOnSharedPreferenceChangeListener(this);
	}
	 
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	    // The key is compared as the receiver, so a null key would throw. Email is copied as is,
	    // and a removed key becomes "".
	    if (key.equals("email")) {
	        BackLogEntry.email = sharedPreferences.getString(key, "");
	    } else if(key.equals(SECOND_TEXT_FOR_LIST_VIEW)) {
	    	// The preference has been changed, let's update the summary and column #
	    	String tempTxt = "Console";    	
	    	// Uses the same value-to-label table as onResume, so new options have to be added in
	    	// both places.
	    	if(sharedPreferences.getString(key, "").equals("title"))
	    		tempTxt = "Title";
	    	else if(sharedPreferences.getString(key, "").equals("console"))
	    		tempTxt = "Console";
	    	else if(sharedPreferences.getString(key, "").equals("ownership"))
	    		tempTxt = "Ownership";
	    	else if(sharedPreferences.getString(key, "").equals("date"))
	    		tempTxt = "Date Obtained";
	    	else if(sharedPreferences.getString(key, "").equals("lasttimeplayed"))
	    		tempTxt = "Last Time Played";
	    	else if(sharedPreferences.getString(key, "").equals("description"))
	    		tempTxt = "Description";
	    	else if(sharedPreferences.getString(key, "").equals("category"))
	    		tempTxt = "Category";
	    	else if(sharedPreferences.getString(key, "").equals("status"))
	    		tempTxt = "Status";
	    	else if(sharedPreferences.getString(key, "").equals("pprogress"))
	    		tempTxt = "Percentage Progress";
	        
	        mListPreference.setSummary("Current value is " + tempTxt);
	        // Stores the raw value, such as "date", not the label. The "title" default only
	        // applies when the key has been removed.
	        BackLogEntry.columns[1] = sharedPreferences.getString(key, "title");
	    }
	}
}
