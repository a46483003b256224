/*
 * Builds the app's pop-up dialogs in one DialogFragment, and the Picker argument selects what is
 * shown. The choices are a delete confirmation, an item menu that deletes or edits a game by its
 * row id, pickers that write a console, category, ownership or status into the registration form,
 * and list menus that set a view column or a filter. A handler either sets text on views of the
 * host activity, opens RegistrationActivity with a row's values, or writes the choice into static
 * fields of BackLogEntry and then puts a new MyListFragment in the listFragment container.
 * Database work goes through a BackLogConnector that is opened and closed inside each click
 * handler.
 */
package n.cota.backlogger;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

public class AlertDialogHelper extends DialogFragment
{
	/**
	 * Click handlers compare the picked entry by its text, so these labels and the strings in
	 * those checks must agree.
	 */
	private static final String[] item_menu_array = new String[] {"Delete", "Edit"};
	/**
	 * Shown in alphabetical order because onCreateDialog sorts it in place, and the index a click
	 * handler gets points into the sorted array.
	 */
	private static final String[] console_array = new String[] {"Magnavox Odyssey","Atari 2600", "Intellivision", "CreatiVision","Atari 5200", "ColecoVision","Commodore", "Amiga", "Atari 7200",
		"Sega Master System","Sega Genesis", "Sega Mega-CD", "TurboGrafx-CD", "Neo-Geo", "CD-i", "Atari Jaguar", "Sega Saturn", "3DO", "Dreamcast", "PC","Playstation",
		"Playstation 2","Playstation 3", "PSP", "PlayStation Vita", "Xbox", "Xbox 360","NES","Super Nintendo","Nintendo 64","Gamecube","Wii","Wii U","Game & Watch","GameBoy","Virtual Boy","GameBoy Color","GameBoy Advance","Nintendo DS","Nintendo 3DS"};
	private static final String[] category_array = new String[]{"Fighting","Platform","First-person Shooter","MMOFPS","SHMUP","Third-person Shooter","Action","Stealth","Survival Horror","Visual Novel","Adventure" ,"RPG","JRPG"
		,"Action RPG","Tactical RPG","MMORPG" ,"Simulation" ,"Strategy","4X","RTS","Tower Defense","Turn-based Strategy","Wargame","Party","Puzzle","Music","Sports","Boardgame / Cardgame","Casual",
		"Educational","Racing","Beat-em Up","Extreme Sports" };
	private static final String[] ownership_array = new String[]{"Bought", "Traded","Other", "Gift", "F2P" };
	private static final String[] status_array = new String[]{"Unplayed", "Playing","Finished","Conquered","Unfinished" };
	/**
	 * Never sorted, so its entries keep this order; the View By handler maps each label to one of
	 * the table column names that BackLogConnector uses.
	 */
	private static final String[] view_by_array = new String[]{"Title", "Console", "Category", "Ownership", "Status", "Date Obtained","Last Time Played"
		,"Progress Percentage","Description" };

	/**
	 * Row id of the game for the item menu. It stays 0 unless Picker is "Item Menu", and both the
	 * Delete and Edit handlers read it when they run.
	 */
	private int id = 0;
	/**
	 * Kept so the click handlers, which run after onCreateDialog returns, can find views in the
	 * host activity.
	 */
	Activity activity;
	
	/**
	 * Builds one of several list or confirm dialogs, chosen by the "Picker" argument. The argument
	 * is compared by its text, so it still matches when the dialog is rebuilt from saved state.
	 * When two blocks both call setItems, the block that runs last decides the list.
	 */
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Sorts the shared static arrays in place on every call. For example, ownership becomes
		// Bought, F2P, Gift, Other, Traded, so which = 1 picks F2P, and status becomes Conquered,
		// Finished, Playing, Unfinished, Unplayed.
		Arrays.sort(category_array);
		Arrays.sort(ownership_array);
		Arrays.sort(status_array);
		Arrays.sort(console_array);
		// A null or unknown Picker matches no branch below, which leaves a dialog with only a
		// title.
		String value = getArguments().getString("Picker");
		// None of the filter branches at the end match this default, so only a "Filter By" dialog
		// with a Filter argument builds a filter list.
		String filter = "None";
		//Check if this is a filter or not 
		if("Filter By".equals(value))
		{
			filter = getArguments().getString("Filter");
		}
		//Check if this is an item menu to get its id
		if("Item Menu".equals(value))
		{
			// Read into the field so the item menu's handlers, which run later, know which row to
			// act on.
			id = getArguments().getInt("ID");	
		}
		//Get the current activity
		activity = getActivity();
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    //Set the dialog title
	    builder.setTitle(value);
	    if("Delete Confirmation".equals(value)) // check if this is a delete confirmation
	    {
	    	TextView tv = (TextView) activity.findViewById(R.id.textViewTitle);//confirms if the user has selected a game or not
	    	// While the title view still shows the placeholder, no game is chosen, and the dialog
	    	// gets no message or buttons, only its title.
	    	if(!tv.getText().toString().equals("Please select a title"))
	    	{
	    		builder.setTitle("Delete Confirmation");
	    		// Not cancelable, so the back key or an outside touch does not close it; the user
	    		// must press one of the two buttons.
	    		builder.setMessage("Are you sure?")
	    		.setCancelable(false)
	    		.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	    		{
	    			public void onClick(DialogInterface dialog, int id) 
	    			{
	    				BackLogConnector backLogConnector = new BackLogConnector(getActivity());//start connection to the database
						MyListFragment fragment = (MyListFragment) getFragmentManager().findFragmentById(R.id.listFragment);//getting the current ListFragment
						MyListFragment list = new MyListFragment();
						TextView tv = (TextView) activity.findViewById(R.id.textViewTitle);//getting the current game name
	    				// The title view carries the id of the game on screen, so only that row is
	    				// removed, not others with the same title.
	    				backLogConnector.Delete((Long) tv.getTag());//deletes game
	    				backLogConnector.close();
	    				FragmentTransaction ft = getFragmentManager().beginTransaction();
	    				// The list fragment is replaced by a fresh instance only after the row has
	    				// been deleted and the connector closed.
	    				ft.replace(R.id.listFragment, list);//changing fragment back to List
	 					ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	    				ft.commit();
	    			}
	    		})
	    		.setNegativeButton("No", new DialogInterface.OnClickListener() 
	    		{
	    			public void onClick(DialogInterface dialog, int id) 
	    			{
	    				dialog.cancel();//cancels 
	                }
	    		});
	    	}
	    }
	    if ("Item Menu".equals(value))
	    {
	    	builder.setItems(item_menu_array, new DialogInterface.OnClickListener() 
	    	{//Checking the array item and assigning corresponding values
	    		public void onClick(DialogInterface dialog, int which) 
	    		{
	    			if(item_menu_array[which].equals("Delete"))
	    			{
	    				BackLogConnector datab = new BackLogConnector(getActivity());
						// Deleted by the stored id, so other games with the same title stay.
						MyListFragment fragment = (MyListFragment) getFragmentManager().findFragmentById(R.id.listFragment);
						MyListFragment list = new MyListFragment();
						datab.Delete(id);
						datab.close();
						FragmentTransaction ft = getFragmentManager().beginTransaction();
	 					ft.replace(R.id.listFragment, list);
	 					ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	 					ft.commit();

	    			}
	    			if(item_menu_array[which].equals("Edit"))
	    			{
	    				BackLogConnector datab = new BackLogConnector(getActivity());
						// The id becomes the single argument for the _id=? selection that Read
						// builds.
						String[] values = {String.valueOf(id)};
						Cursor c = datab.Read("_id", values);
						// If no row has that id, moveToFirst returns false and no activity starts;
						// the cursor and the connector are still closed below.
						if(c.moveToFirst())
						{
							// The row's columns go into matching extras, with UpdateRequest set to
							// "Update" and the id passed as an int under IDUpdate.
							Intent intent = new Intent(activity, RegistrationActivity.class);
							String message = "Update";
				        	intent.putExtra("UpdateRequest", message);
				        	intent.putExtra("IDUpdate", id);
				        	intent.putExtra("TitleUpdate", c.getString(c.getColumnIndex("title")));
				        	intent.putExtra("CategoryUpdate", c.getString(c.getColumnIndex("category")));
				        	intent.putExtra("ConsoleUpdate", c.getString(c.getColumnIndex("console")));
				        	intent.putExtra("OwnershipUpdate", c.getString(c.getColumnIndex("ownership")));
				        	intent.putExtra("StatusUpdate", c.getString(c.getColumnIndex("status")));
				        	intent.putExtra("DateUpdate", c.getString(c.getColumnIndex("date")));
							intent.putExtra("LastTimePlayedUpdate", c.getString(c.getColumnIndex("lasttimeplayed")));
							intent.putExtra("ProgressUpdate", c.getString(c.getColumnIndex("pprogress")));
							intent.putExtra("DescriptionUpdate", c.getString(c.getColumnIndex("description")));
							startActivity(intent);
						}
						c.close();
						datab.close();
	    			}
	    		}
	    	});
	    }
	    // Console and Category form one if/else pair, and Ownership and Status form another. Each
	    // branch sets the list for one form button of the host activity.
	    if ("Console Menu".equals(value))
	    {
	    	builder.setItems(console_array, new DialogInterface.OnClickListener() 
		    { //Checking user selection for what option to check
		    	public void onClick(DialogInterface dialog, int which) 
		    	{
		    		// The button is looked up in the host activity at click time, and its text
		    		// becomes the picked console.
		    		Button tempButton = (Button) activity.findViewById(R.id.buttonConsoleRegistraton);
		    		tempButton.setText(console_array[which].toString());
		 		}
		 	});
	    }
	    else if ("Category Menu".equals(value))
	    {
	    	builder.setItems(category_array, new DialogInterface.OnClickListener() 
		    { //Checking user selection for what option to check
		    	public void onClick(DialogInterface dialog, int which) 
		    	{
		    		Button tempButton = (Button) activity.findViewById(R.id.buttonCategoryRegistration);
		    		tempButton.setText(category_array[which].toString());
		 		}
		 	});
	    }
	    if ("Ownership Menu".equals(value))
	    {
	    	builder.setItems(ownership_array, new DialogInterface.OnClickListener() 
		    { //Checking user selection for what option to check
		    	public void onClick(DialogInterface dialog, int which) 
		    	{
		    		Button tempButton = (Button) activity.findViewById(R.id.buttonOwnershipRegistration);
		    		tempButton.setText(ownership_array[which].toString());
		 		}
		 	});
	    }
	    else if ("Status Menu".equals(value))
	    {
	    	builder.setItems(status_array, new DialogInterface.OnClickListener() 
		    { //Checking user selection for what option to check
		    	public void onClick(DialogInterface dialog, int which) 
		    	{
		    		Button tempButton = (Button) activity.findViewById(R.id.buttonStatusRegistration);
		    		tempButton.setText(status_array[which].toString());
		    		// Choosing Conquered also fills the progress field with 100; any other status
		    		// leaves the field as typed.
		    		if(status_array[which].toString().equals("Conquered"))
		    		{
		    			EditText editProgress = (EditText) activity.findViewById(R.id.editTextProgressRegistration);
		    			editProgress.setText("100");
		    		}
		 		}
		 	});
	    }
	    if("View By".equals(value))
	    {
	    	builder.setItems(view_by_array, new DialogInterface.OnClickListener() 
	    	{
	    		public void onClick(DialogInterface dialog, int which) 
	    		{
	    			MyListFragment fragment = (MyListFragment) getFragmentManager().findFragmentById(R.id.listFragment);
	    			MyListFragment list = new MyListFragment();
	    			// Marks that a new view was chosen, before the column name is set and the
	    			// fragment is swapped.
	    			BackLogEntry.newView = true;
	    			// Each label maps to one column name stored in columns[1]. For example, which
	    			// = 6 is Last Time Played and stores lasttimeplayed.
	    			if(view_by_array[which] == "Title")
	    			{
	    				BackLogEntry.columns[1]= "title";
	    			}
	    			if(view_by_array[which] == "Console")
	    			{
	    				BackLogEntry.columns[1]= "console";
	    			}
	    			if(view_by_array[which] == "Category")
	    			{
	    				BackLogEntry.columns[1]= "category";
	    			}
	    			if(view_by_array[which] == "Ownership")
	    			{
	    				BackLogEntry.columns[1]= "ownership";
	    			}
	    			if(view_by_array[which] == "Status")
	    			{
	    				BackLogEntry.columns[1]= "status";
	    			}
	    			if(view_by_array[which] == "Date Obtained")
	    			{
	    				BackLogEntry.columns[1]= "date";
	    			}
	    			if(view_by_array[which] == "Last Time Played")
	    			{
	    				BackLogEntry.columns[1]= "lasttimeplayed";
	    			}
	    			if(view_by_array[which] == "Progress Percentage")
	    			{
	    				BackLogEntry.columns[1]= "pprogress";
	    			}
	    			if(view_by_array[which] == "Description")
	    			{
	    				BackLogEntry.columns[1]= "description";
	    			}
	    			// All the static fields are written before the commit puts a new
	    			// MyListFragment in the listFragment container.
	    			FragmentTransaction ft = getFragmentManager().beginTransaction();
	    			ft.replace(R.id.listFragment, list);
	    			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	    			ft.commit();
				}
			});
	    }
	    // matches takes a regular expression, and a plain word like this one matches only the
	    // whole string, so here it acts like equals. The default "None" matches no branch.
	    if(filter.matches("Status"))
	    {
	    	builder.setItems(status_array, new DialogInterface.OnClickListener() 
	    	{
	    		public void onClick(DialogInterface dialog, int which) 
	    		{
	    			MyListFragment fragment = (MyListFragment) getFragmentManager().findFragmentById(R.id.listFragment);
	    			MyListFragment list = new MyListFragment();
	    			// The filter keeps one value in values[0] and the column name in selection,
	    			// and selectionCriteria marks that a filter is set.
	    			BackLogEntry.values[0] = status_array[which].toString();
	    			BackLogEntry.selection = "status";
	    			BackLogEntry.selectionCriteria = true;
	    			FragmentTransaction ft = getFragmentManager().beginTransaction();
	    			ft.replace(R.id.listFragment, list);
	    			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	    			ft.commit();
				}
			});
	    }
	    if(filter.matches("Console"))
	    {
	    	builder.setItems(console_array, new DialogInterface.OnClickListener() 
	    	{
		    	public void onClick(DialogInterface dialog, int which) 
		    	{
		    		MyListFragment fragment = (MyListFragment) getFragmentManager().findFragmentById(R.id.listFragment);
		    		MyListFragment list = new MyListFragment();
		    		// Same steps as the status filter, but with the console column and the sorted
		    		// console list.
		    		BackLogEntry.values[0] = console_array[which].toString();
		    		BackLogEntry.selection = "console";
		    		BackLogEntry.selectionCriteria = true;
		    		FragmentTransaction ft = getFragmentManager().beginTransaction();
		    		ft.replace(R.id.listFragment, list);
		    		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		    		ft.commit();
		 		}
		 	});
	    }
	    if(filter.matches("Ownership"))
	    {
	    	builder.setItems(ownership_array, new DialogInterface.OnClickListener() 
	    	{
	    		public void onClick(DialogInterface dialog, int which) 
	    		{
	    			MyListFragment fragment = (MyListFragment) getFragmentManager().findFragmentById(R.id.listFragment);
	    			MyListFragment list = new MyListFragment();
	    			BackLogEntry.values[0] = ownership_array[which].toString();
	    			BackLogEntry.selection = "ownership";
	    			BackLogEntry.selectionCriteria = true;
	    			FragmentTransaction ft = getFragmentManager().beginTransaction();
	    			ft.replace(R.id.listFragment, list);
	    			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	    			ft.commit();
		 		}
		 	});
	    }
	    // Same steps again for the category column; the index refers to the sorted category array.
	    if(filter.matches("Category"))
	    {
	    	builder.setItems(category_array, new DialogInterface.OnClickListener() 
	    	{
	    		public void onClick(DialogInterface dialog, int which) 
	    		{
		    		MyListFragment fragment = (MyListFragment) getFragmentManager().findFragmentById(R.id.listFragment);
		    		MyListFragment list = new MyListFragment();
		    		BackLogEntry.values[0] = category_array[which].toString();
		    		BackLogEntry.selection = "category";
		    		BackLogEntry.selectionCriteria = true;
		    		FragmentTransaction ft = getFragmentManager().beginTransaction();
		    		ft.replace(R.id.listFragment, list);
		    		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		    		ft.commit();
		 		}
			});
	    }
	    // create builds the dialog from whatever title, message, buttons or list the branches
	    // above have set.
	    return builder.create();
	}
}
