package scheduleinstall;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import log.FotaLog;

import schedule.ScheduleType;

import common.CommonUtil;

import torritix.resources.StringRes;

/**
 * Picks the time of a scheduled install: the next such time of day from now (today, or tomorrow
 * when it has passed). The install confirm screen closes once it is set.
 */
public final class ScheduleInstallDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(requireContext(), this, now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
        dialog.setTitle(StringRes.STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED_TIMEPICKER_TITLE);
        return dialog;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        long time = nextTime(System.currentTimeMillis(), hourOfDay, minute);
        FotaLog.info("schedule install at " + time);
        CommonUtil.saveNextAllowedTime(ScheduleType.SCHEDULE_INSTALL, time);
        Toast.makeText(requireContext(), StringRes.STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED_TIMEPICKER_SET_TIME_TOAST_TEXT, Toast.LENGTH_SHORT).show();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The first moment after now at the given time of day. */
    public static long nextTime(long now, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }
}
