/*
 * Sets the activity_info layout when created; it keeps no state and reads no intent extras.
 */
package n.cota.backlogger;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the info text.
 */
public class InfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
	}
}
