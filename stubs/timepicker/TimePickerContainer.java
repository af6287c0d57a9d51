package timepicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.picker.widget.SeslTimePicker;

/**
 * Stand-in for the time picker dialog of the maker's AndroidX fork: an AlertDialog showing a
 * SeslTimePicker.
 */
public class TimePickerContainer extends AlertDialog {
    public final SeslTimePicker timePicker;

    public TimePickerContainer(Context context) {
        super(context);
        timePicker = new SeslTimePicker(context, null);
        setView(timePicker);
    }
}
