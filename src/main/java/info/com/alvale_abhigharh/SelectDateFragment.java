/*
 * Opens a date picker set to today and writes the picked date into the EditText handed over by
 * setDatePickerFragment.
 */
package info.com.alvale_abhigharh;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that writes the picked date, as yyyy-MM-dd, into the field it was given.
 */
public class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    EditText editText;

    /**
     * Must be called before the user picks a date, since onDateSet writes straight into this
     * field.
     */
    public void setDatePickerFragment(EditText editText) {
        this.editText = editText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month counts from 0, so 1 is added: month 0 and day 7 become "01" and "07";
        // Locale.US keeps the digits ASCII whatever the device locale.
        editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
    }
}
