/*
 * Keeps a setup screen open only while the core service reports a connection. onResume finishes
 * the activity if the service is not connected. Between onStart and onStop, disconnectReceiver is
 * registered for the two device-disconnected broadcasts.
 */
package app.setup.base;

import android.content.IntentFilter;
import android.util.Log;
import app.receiver.ActionReceiver;

import com.samsung.accessory.obsato.Application;

import compat.PreviewFlags;

public abstract class ConnectionActivity extends PermissionCheckActivity {
    public final ActionReceiver disconnectReceiver = new ActionReceiver(21, this);

    public ConnectionActivity() {
    }

    public void onResume() {
        super.onResume();
        if (!Application.coreService.isConnected()) {
            Log.w("Piano_ConnectionActivity", "isConnected() == false -> finish()");
            this.finish();
        }

    }

    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        // Registration here is paired with the unregister call in onStop. Moving either call to
        // another lifecycle method would unbalance them.
        PreviewFlags.registerReceiver(this, this.disconnectReceiver, filter, null, 4);
    }

    public void onStop() {
        super.onStop();
        this.unregisterReceiver(this.disconnectReceiver);
    }
}
