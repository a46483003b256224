/*
 * Adapts a cursor into list rows built from the text_on_list layout, reusing recycled row views
 * through a cached ViewHolder. For each position, getView moves the stored cursor to that row and
 * fills the two text views from the first two column names in from. It picks a status icon from
 * the "status" column and shows the arrow only on the row that matches
 * BackLogEntry.SelectedPosition.
 */
package n.cota.backlogger;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ListViewHelper extends SimpleCursorAdapter {
	
	Activity activity;
	Context context;
	/**
	 * getView reads from this field, not from the cursor held by the base class.
	 */
	Cursor c;
	/**
	 * Must hold at least two column names, because getView reads from[0] and from[1].
	 */
	String[] from;
	
	public ListViewHelper(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
		this.c = c;
		this.context = context;
		// The cast needs an Activity context; any other Context throws ClassCastException here.
		activity = (Activity) context;
		this.from = from;
	}
	
	/**
	 * Holds the child views found once for each inflated row and is stored as the row's tag, so
	 * recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {
		TextView UpperText;
		TextView DownText;
		ImageView LeftImage, RightArrow;
		RelativeLayout Layout;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder vHold;
		 
	    if(row == null){
	        row = View.inflate(context, R.layout.text_on_list, null);
	        vHold = new ViewHolder();
	        
	        vHold.UpperText = (TextView)row.findViewById(R.id.name_entry);
	        vHold.DownText = (TextView)row.findViewById(R.id.console_entry);
	        vHold.LeftImage = (ImageView)row.findViewById(R.id.list_image);
	        vHold.RightArrow = (ImageView)row.findViewById(R.id.right_arrow);
	        vHold.Layout = (RelativeLayout)row.findViewById(R.id.listItemLayout);
	        
	        row.setTag(vHold);
	        
	    } else
	        vHold = (ViewHolder)row.getTag();
	    
	    // Every column read below depends on this move to the matching row.
	    c.moveToPosition(position);
	    // BackLogEntry.SelectedPosition is one-based: selection 3 marks the row at
	    // position 2. Other rows clear the arrow so recycled views do not keep it.
	    if(BackLogEntry.SelectedPosition == position+1)
	    	vHold.RightArrow.setImageResource(R.drawable.right_arrow);
	    else
	    	vHold.RightArrow.setImageDrawable(null);
	    vHold.UpperText.setText(c.getString(c.getColumnIndex(from[0])));
	    vHold.DownText.setText(c.getString(c.getColumnIndex(from[1])));
	    // Matches exact, case-sensitive strings; an unknown or null status clears the icon so a
	    // recycled row drops its old one.
	    if ("Unplayed".equals(c.getString(c.getColumnIndex("status"))))
	    	vHold.LeftImage.setImageResource(R.drawable.unplayed);
	    else if ("Playing".equals(c.getString(c.getColumnIndex("status"))))
	    	vHold.LeftImage.setImageResource(R.drawable.playing);
	    else if ("Finished".equals(c.getString(c.getColumnIndex("status"))))
	    	vHold.LeftImage.setImageResource(R.drawable.finishied);
	    else if ("Conquered".equals(c.getString(c.getColumnIndex("status"))))
	    	vHold.LeftImage.setImageResource(R.drawable.conquered);
	    else if ("Unfinished".equals(c.getString(c.getColumnIndex("status"))))
	    	vHold.LeftImage.setImageResource(R.drawable.unfinishied);
	    else
	    	vHold.LeftImage.setImageDrawable(null);
	    
	    return row;
	}
}
