/*
 * Reacts to a dialog button in one of three contexts, chosen by kind; owner and target are cast to
 * the types that kind expects. Kind 0 starts a Bluetooth enable request for a dashboard row and
 * replaces any pending one; its ResponseHandler later reads this listener's target as the device
 * address. Kind 1 and any other kind close the dialog and send a flag message to the core service.
 * They then show a non-cancelable reset spinner on the connections or settings activity and post a
 * follow-up task 30 seconds later to that activity's handler.
 */
package app.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.bluetooth.BluetoothEnabler;
import app.galteto.message.SimpleFlagMessage;
import app.resources2.StringIds;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;

import logging.AppLog;

final public class DialogClickListener implements DialogInterface.OnClickListener {
    final public int kind;
    public final Object owner;
    public final Object target;

    public DialogClickListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Object owner = this.owner;
        switch (kind) {
            case 0:
                DashboardItemClickListener dashboardItemClickListener = (DashboardItemClickListener) owner;
                // Cancelling first keeps at most one enable request per row. The new one is stored
                // before execute, so the response can clear it.
                BluetoothEnabler bluetoothEnabler = dashboardItemClickListener.holder.pendingTask;
                if (bluetoothEnabler != null) {
                    bluetoothEnabler.cancel();
                }
                dashboardItemClickListener.holder.pendingTask = new BluetoothEnabler(new ResponseHandler(0, this));
                dashboardItemClickListener.holder.pendingTask.execute();
                return;
            case 1:
                // The confirm dialog closes before the message goes out and the progress dialog
                // appears.
                dialog.cancel();
                Application.coreService.sendMessage(new SimpleFlagMessage());
                ConnectionsActivity connectionsActivity = (ConnectionsActivity) owner;
                ((View) this.target).getContext();
                connectionsActivity.getClass();
                AppLog.info("Piano_ConnectionsActivity", "resetProgressDialog");
                // awaitingResult is set before the spinner shows. The kind 5 task is posted on the
                // activity's own handler 30 000 ms later, whatever the reset outcome.
                connectionsActivity.awaitingResult = true;
                connectionsActivity.progressDialog = new ProgressDialog(connectionsActivity);
                Context context = Application.instance;
                connectionsActivity.progressDialog.setMessage(context.getString(StringIds.reset_progress_dialog_message));
                connectionsActivity.progressDialog.setCancelable(false);
                connectionsActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                connectionsActivity.progressDialog.show();
                connectionsActivity.handler.postDelayed(new DelayedTaskRunnable(5, connectionsActivity), 30000L);
                return;
            default:
                dialog.cancel();
                Application.coreService.sendMessage(new SimpleFlagMessage());
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                ((View) this.target).getContext();
                settingsActivity.getClass();
                AppLog.info("Piano_SettingsActivity", "resetProgressDialog");
                // Same steps as kind 1 for the settings screen, setting dialogShowing and posting
                // kind 8 after 30 seconds.
                settingsActivity.dialogShowing = true;
                settingsActivity.progressDialog = new ProgressDialog(settingsActivity);
                Context context2 = Application.instance;
                settingsActivity.progressDialog.setMessage(context2.getString(StringIds.reset_progress_dialog_message));
                settingsActivity.progressDialog.setCancelable(false);
                settingsActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                settingsActivity.progressDialog.show();
                settingsActivity.handler.postDelayed(new DelayedTaskRunnable(8, settingsActivity), 30000L);
                return;
        }
    }
}
