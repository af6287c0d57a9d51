package setup;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity;

import app.setup.FinishSetupRunnable;

import piano.FilterReceiver;

/**
 * The two receivers of the last setup screen. Kind 0 (the app's own broadcasts) hears the earbuds
 * become ready or drop the connection; kind 1 (system broadcasts) hears Bluetooth switch off. Once
 * the completion animation has asked to finish (isDoneRequested), any of these finishes the setup
 * wizard (FinishSetupRunnable, step 4) instead of waiting for the timeout.
 */
public final class CheckBoxSelection extends FilterReceiver {
    /** Read by FinishSetupRunnable only so that this class is initialised first (a class-init marker). */
    public static int selectedIndex;

    public final YouAreAllSetActivity activity;
    public final int kind;

    public CheckBoxSelection(YouAreAllSetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void addActions(IntentFilter filter) {
        switch (kind) {
            case 0:
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY");
                filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
                break;
            default:
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("Piano_YouAreAllSetActivity", "onReceive() : " + action);
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) != BluetoothAdapter.STATE_OFF) {
            return;
        }
        // Before the animation has asked to finish, the finish step waits for it.
        if (activity.isDoneRequested) {
            activity.handler.post(new FinishSetupRunnable(activity, 4));
        }
    }
}
