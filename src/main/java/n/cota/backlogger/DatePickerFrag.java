package n.cota.backlogger;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker opened on today's date; the chosen date goes to the activity, which implements
 * OnDateSetListener and tells the pickers apart by this fragment's tag.
 */
public class DatePickerFrag extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar c = Calendar.getInstance();
		// The cast throws ClassCastException unless the host activity implements
		// OnDateSetListener. Calendar months are zero-based, as the dialog expects.
		return new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(),
				c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}
}
