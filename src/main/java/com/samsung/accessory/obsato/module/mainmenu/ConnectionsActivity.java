/*
 * Connections settings screen with call and media-audio switches backed by a Bluetooth support
 * content provider, plus rows for seamless connection, auto switch and reset. onCreate queries the
 * provider's "semGetPriority" method for the current device. On success it attaches the switch and
 * row listeners; on any failure or null answer it unchecks, disables and dims both rows.
 * updateConnectionsUi, run on each resume, repeats that query to refresh the switches, shows or
 * hides the auto-switch row from the seamless flag, and enables reset only while connected.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.Application;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;

import app.bluetooth.ServiceEventReceiver;

import app.mainmenu.ConnectionsItemClickListener;
import app.mainmenu.DialogCancelListener;
import app.mainmenu.PriorityCheckedListener;

import app.dashboard.DialogClickListener;

import app.home.HomeDialogShowListener;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.selloff.DeviceUtils;

import app.provider.DeviceBarState;

import earbud.info.EarBudsBatteryInfo;

import java.util.ArrayList;
import java.util.Iterator;

import common.CommonUtil;

import logging.AppLog;

public class ConnectionsActivity extends androidx.appcompat.app.AppCompatActivity {
    /** Read by the listeners only so that this class is initialised first (a class-init marker). */
    public static int $r8$clinit;

    public static final int NONE = 0;

    public final Handler handler = new Handler();
    public boolean awaitingResult;

    /**
     * Cancelled and cleared in onPause, so no dialog outlives the visible screen.
     */
    public ProgressDialog progressDialog;
    public SwitchCompat callsSwitch;
    public SwitchCompat audioSwitch;
    public EarBudsBatteryInfo settings;

    public Uri bluetoothProviderUri;
    /**
     * Registered in onCreate and released in onDestroy, so it stays active for the whole life of
     * the screen.
     */
    public final ServiceEventReceiver connectionObserver = new ServiceEventReceiver(6, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_ConnectionsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_connections);
        this.bluetoothProviderUri = Uri.parse("content://com.samsung.accessory.budsunitemgr.contentprovider.BluetoothSupportProvider");
        this.settings = Application.coreService.earBudsInfo;
        this.callsSwitch = (SwitchCompat) findViewById(ViewIds.switch_calls);
        this.audioSwitch = (SwitchCompat) findViewById(ViewIds.switch_audio);

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        // The call and audio rows work only when the Bluetooth support provider answers
        try {
            // A null Bundle is turned into an exception, so both kinds of failure take the same
            // fallback path below.
            Bundle result = getContentResolver().call(
                    this.bluetoothProviderUri, "semGetPriority", DeviceUtils.getDeviceAddress(), new Bundle()
            );
            if (result == null) {
                throw new Exception("content provider null");
            }

            // The switch and row listeners are attached only when the provider answers; after a
            // failure the call and audio rows have no handlers.
            this.callsSwitch.setOnCheckedChangeListener(new PriorityCheckedListener(this, 1));
            findViewById(ViewIds.layout_calls).setOnClickListener(
                    new ConnectionsItemClickListener(this, 4)
            );

            this.audioSwitch.setOnCheckedChangeListener(new PriorityCheckedListener(this, 0));
            findViewById(ViewIds.layout_audio).setOnClickListener(
                    new ConnectionsItemClickListener(this, 1)
            );

        } catch (Exception e) {
            // The disabled rows are dimmed to 0.4 alpha. Nothing in this class enables them again,
            // so they stay disabled for this screen's life even if a later query succeeds.
            AppLog.log("Piano_ConnectionsActivity", "Error: " + e);
            this.callsSwitch.setChecked(false);
            this.audioSwitch.setChecked(false);
            CommonUtil.setEnabledTree(findViewById(ViewIds.layout_calls), false);
            findViewById(ViewIds.layout_calls).setAlpha(0.4f);
            CommonUtil.setEnabledTree(findViewById(ViewIds.layout_audio), false);
            findViewById(ViewIds.layout_audio).setAlpha(0.4f);
        }

        // These rows do not depend on the provider and are always wired.
        findViewById(ViewIds.layout_seamless).setOnClickListener(
                new ConnectionsItemClickListener(this, 2)
        );
        findViewById(ViewIds.layout_autoswitch).setOnClickListener(
                new ConnectionsItemClickListener(this, 3)
        );
        findViewById(ViewIds.layout_reset).setOnClickListener(
                new ConnectionsItemClickListener(this, 0)
        );

        CommonUtil.registerReceiverSafely(this, this.connectionObserver, 2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommonUtil.unregisterReceiverSafely(this, this.connectionObserver);
    }

    @Override
    public final void onPause() {
        // Nulled after cancel so a later pause does not cancel the same dialog again.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
            this.progressDialog = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        updateConnectionsUi();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", null, null, null);
        finish();

        return super.onSupportNavigateUp();
    }

    public void batteryLowDialog(View view) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);

        String title = Application.instance.getString(StringIds.battery_low_dialog_title);
        AlertDialogParams params = builder.params;
        params.title = title;
        params.message = Application.instance.getString(StringIds.battery_low_dialog_message, 15);
        builder.setPositiveButton(Application.instance.getString(StringIds.ok), new DialogCancelListener(1));
        builder.show();
    }

    /**
     * The clicked view is passed into DialogClickListener for the reset action; the cancel button
     * uses DialogCancelListener(0).
     */
    public void resetDialog(View view) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);

        String title = Application.instance.getString(StringIds.reset_earbuds_dialog_title);
        AlertDialogParams params = builder.params;
        params.title = title;
        params.message = Application.instance.getString(StringIds.reset_earbuds_dialog_message);
        builder.setNegativeButton(Application.instance.getString(StringIds.cancel), new DialogCancelListener(0));
        builder.setPositiveButton(Application.instance.getString(StringIds.button_reset), new DialogClickListener(this, 1, view));

        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new HomeDialogShowListener(this, alertDialog, 1));
        alertDialog.show();

        // The message view is looked up only after show(), because an AlertDialog installs its
        // content when shown; an earlier lookup can return null.
        TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
        messageView.setTextSize(15.0f);
    }

    public final void updateConnectionsUi() {
        TextView seamlessDescView = (TextView) findViewById(ViewIds.seamless_desc);
        // The auto-switch row and its divider appear only while seamless connection is on; GONE
        // also removes the space they take up.
        if (this.settings.seamlessConnection) {
            seamlessDescView.setText(StringIds.connections_on);
            findViewById(ViewIds.divider_autoswitch).setVisibility(View.VISIBLE);
            findViewById(ViewIds.layout_autoswitch).setVisibility(View.VISIBLE);

        } else {
            seamlessDescView.setText(StringIds.connections_off);
            findViewById(ViewIds.divider_autoswitch).setVisibility(View.GONE);
            findViewById(ViewIds.layout_autoswitch).setVisibility(View.GONE);
        }

        try {
            Bundle result = getContentResolver().call(
                    this.bluetoothProviderUri, "semGetPriority", DeviceUtils.getDeviceAddress(), new Bundle()
            );
            if (result == null) {
                throw new Exception("content provider null");
            }
            // A switch is checked only when its priority is exactly 100. For example, headset 100
            // and A2DP 0 leaves calls on and audio off.
            this.callsSwitch.setChecked(result.getInt("semGetPriorityHeadset") == 100);
            this.audioSwitch.setChecked(result.getInt("semGetPriorityA2dp") == 100);

        } catch (Exception e) {
            AppLog.log("Piano_ConnectionsActivity", "Error: " + e);
            this.callsSwitch.setChecked(false);
            this.audioSwitch.setChecked(false);
            CommonUtil.setEnabledTree(findViewById(ViewIds.layout_calls), false);
            findViewById(ViewIds.layout_calls).setAlpha(0.4f);
            CommonUtil.setEnabledTree(findViewById(ViewIds.layout_audio), false);
            findViewById(ViewIds.layout_audio).setAlpha(0.4f);
        }

        // Reset is usable only while the core service reports a connection; when disconnected it
        // is disabled and dimmed to 0.4.
        CommonUtil.setEnabledTree(findViewById(ViewIds.layout_corner_reset), Application.coreService.isConnected());
        findViewById(ViewIds.layout_corner_reset).setAlpha(Application.coreService.isConnected() ? 1.0f : 0.4f);
    }

    /**
     * Returns the first connected device whose profile equals the argument, or null when the list
     * is empty or nothing matches.
     */
    public static DeviceBarState findDeviceById(ConnectionsActivity activity, int profile) {
        // Throws NullPointerException for a null activity; the returned class itself is not used.
        activity.getClass();
        ArrayList connected = Application.settingsManager.getConnectedDevices();

        if (connected.isEmpty()) return null;

        Iterator iterator = connected.iterator();
        while (iterator.hasNext()) {
            DeviceBarState state = (DeviceBarState) iterator.next();
            if (state.profile.intValue() == profile) {
                return state;
            }
        }

        return null;
    }
}
