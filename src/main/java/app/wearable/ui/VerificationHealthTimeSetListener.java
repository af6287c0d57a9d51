package app.wearable.ui;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationHealthActivity;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Second step after the date: the chosen date and time become the start (index 0) or end (any
 * other index) of the health data range, shown under its button.
 */
public final class VerificationHealthTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final VerificationHealthActivity activity;
    public final int year;
    public final int month;
    public final int day;
    public final int index;
    public final byte commandType;

    public VerificationHealthTimeSetListener(VerificationHealthActivity activity, int year, int month, int day, int index, byte commandType) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
        this.index = index;
        this.commandType = commandType;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based, as the date picker gave it.
        calendar.set(year, month, day, hourOfDay, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        String text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(time));
        if (index == 0) {
            activity.epochStart = time;
            activity.startDateHrText.setText(text);
            activity.startDateHrText.setVisibility(View.VISIBLE);
        } else {
            activity.epochEnd = time;
            activity.endDateHrText.setText(text);
            activity.endDateHrText.setVisibility(View.VISIBLE);
        }
    }
}
