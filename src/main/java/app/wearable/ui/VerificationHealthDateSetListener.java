/*
 * Chains a time picker after a date picker. When a date is chosen, onDateSet opens a
 * TimePickerDialog in 12-hour mode, preset to the stored hour and minute. It hands the chosen
 * year, month and day, together with the stored index and command byte, to a
 * VerificationHealthTimeSetListener, which receives the picked time.
 */
package app.wearable.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationHealthActivity;

public final class VerificationHealthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final VerificationHealthActivity activity;
    public final byte commandType;
    /**
     * Hour and minute only seed the time picker's initial value and are not passed on to the next
     * listener.
     */
    public final int hour;
    public final int index;
    public final int minute;

    public VerificationHealthDateSetListener(VerificationHealthActivity verificationHealthActivity, int i, byte b, int i2, int i3) {
        this.activity = verificationHealthActivity;
        this.index = i;
        this.commandType = b;
        this.hour = i2;
        this.minute = i3;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        VerificationHealthActivity verificationHealthActivity = this.activity;
        int i4 = i2;
        new TimePickerDialog(verificationHealthActivity, new VerificationHealthTimeSetListener(verificationHealthActivity, i, i4, i3, this.index, this.commandType), this.hour, this.minute, false).show();
    }
}
