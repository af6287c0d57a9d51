package androidx.appcompat.widget;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

import app.util2.AppUtils;

/**
 * A spinner's item-selected listener under the short name the screens create it by; the kind
 * says whose spinner it is. Kind 3: the notification screen's app filter (most recent, most
 * frequent, all apps): the chosen filter is kept (in the screen, its adapter and the
 * "current_selected_spinner_position" preference that onResume reads back) and the app list is
 * rebuilt for it, scrolled to the top.
 */
public final class x1_2 implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "Piano_SpinnerListener";

    public final int kind;
    public final Object target;

    public x1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 3: {
                NewNotificationActivity activity = (NewNotificationActivity) target;
                Log.i(TAG, "notification filter selected : " + position);
                activity.selectedSpinnerPosition = position;
                if (activity.spinnerAdapter != null) {
                    activity.spinnerAdapter.selectedPosition = position;
                }
                AppUtils.putInt("current_selected_spinner_position", position);
                activity.updateAppList(position, true);
                return;
            }
            default:
                Log.w(TAG, "onItemSelected : no handler for kind " + kind + ", position " + position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
