/*
 * Receives the date chosen in a date picker and writes it as an eight-digit year, month, day
 * string into the MutableLiveData held as the second element of the pair given at construction.
 */
package app.zallavik;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Arrays;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Only getSecond is read, and it must be a MutableLiveData.
     */
    public final Pair dateHolder;

    public DateSetListener(Pair pair) {
        this.dateHolder = pair;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Pair pair = this.dateHolder;
        // Each part is zero-padded, so year 7, month index 2 and day 9 give "00070309".
        String yearText = String.format("%04d", Arrays.copyOf(new Object[]{Integer.valueOf(year)}, 1));
        // DatePicker months are zero-based
        String monthText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(month + 1)}, 1));
        String dayText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(dayOfMonth)}, 1));
        ((MutableLiveData) pair.getSecond()).setValue(yearText + monthText + dayText);
    }
}
