/*
 * Finishes the setup wizard. On creation it asks the core service to connect to the device, stores
 * the setup-done and consent state, reports completion outside the emulator, starts the completion
 * animation and builds a location-lost dialog without showing it. finishSetupWizard2 later clears
 * pending handler work, returns RESULT_OK, broadcasts that setup is done, and then either shows
 * that dialog or finishes. The two receivers registered in onCreate are unregistered in onDestroy.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.obsato.Application;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;

import app.support.SupportUtils;

import common.CommonUtil;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.elsanor.PianoHelper;

import app.setup.AnimationStartRunnable;
import setup.CheckBoxSelection;

import device.DeviceSettings;

import app.setup.base.PermissionCheckActivity;

import app.landelor.DialogButtonListener;

import app.util2.AppUtils;

import logging.AppLog;

import log.FotaLog;

import fota.FotaDeviceState;

public class YouAreAllSetActivity extends PermissionCheckActivity {
    /** Read by FinishSetupRunnable only so that this class is initialised first (a class-init marker). */
    public static int UNUSED_STATIC_INT;

    public LottieAnimationView lottieCompleteView;

    /**
     * Bound to the looper of the thread that creates the activity. Both onDestroy and
     * finishSetupWizard2 clear its queued work, so posts made through it never outlive this
     * screen.
     */
    public final Handler handler = new Handler();
    /**
     * Built in onCreate but shown only by finishSetupWizard2, and only when the lost-device
     * feature is enabled.
     */
    public androidx.appcompat.app.AlertDialog locationLostDialog;
    public TextView completeText;

    public boolean isDoneRequested = false;
    /**
     * Both receivers take this activity and a selector of 0 or 1. Each is registered in onCreate
     * and unregistered in onDestroy.
     */
    public final CheckBoxSelection deviceEventReceiver = new CheckBoxSelection(this, 0);
    public final CheckBoxSelection setupEventReceiver = new CheckBoxSelection(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_YouAreAllSetActivity", "onCreate()");

        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_you_are_all_set);

        lottieCompleteView = findViewById(ViewIds.lottie_complete);
        completeText = findViewById(ViewIds.text_complete);

        CommonUtil.registerReceiverSafely(this, deviceEventReceiver, 4);
        CommonUtil.registerReceiverSafely(this, setupEventReceiver, 2);

        Log.i("Piano_YouAreAllSetActivity", "requestConnectToDevice()");
        // A connection is requested when direct connection is set or when Bluetooth is on;
        // otherwise no request is made here.
        if (DeviceSettings.shouldConnectDirectly()) {
            Application.coreService.connect();
        } else if (Application.bluetoothManager.isBluetoothOn()) {
            Application.coreService.connect();
        }

        Log.i("Piano_YouAreAllSetActivity", "doneSetupWizard()");
        AppUtils.putBoolean("preference_setup_wizard.done", Boolean.TRUE);
        AppUtils.putPreference("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.deviceInfo.address, false);
        DeviceSettings.setTermsState(TermsAndConditionsActivity.isAccepted());
        DeviceSettings.setPrivacyState(TermsAndConditionsActivity.getPrivacyState());
        // The device address is saved only when the core service has device info.
        if (Application.coreService.hasDeviceInfo()) {
            DeviceSettings.setDeviceAddress(Application.coreService.deviceInfo.address);
        }

        AppLog.log("Piano_YouAreAllSetActivityModel", "finishSetupWizard()");
        Application.getReceiverManager().setAomEnabled(true);
        if (!Application.isEmulator) {
            Log.i("Piano_YouAreAllSetActivity", "send setupwizard complete broadcast");
            Application application = Application.instance;
            FotaLog.debug("");
            FotaDeviceState.reportEvent(application, "setupWizardComplete", null, null);
        }

        // The variant-0 start runs after 500 ms on the field handler, so clearing that handler
        // cancels it. The variant-1 runnable goes on a new Handler, so those clears never remove
        // it.
        handler.postDelayed(new AnimationStartRunnable(this, 0), 500);
        new Handler().post(new AnimationStartRunnable(this, 1));

        // The dialog is not cancelable, so only its OK button, whose listener receives this
        // activity, dismisses it.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        String text = getString(StringIds.alert_location_earbuds_lost);
        AlertDialogParams params = builder.params;
        params.message = text;
        builder.setPositiveButton(StringIds.ok, new DialogButtonListener(4, this));
        params.cancelable = false;
        locationLostDialog = builder.create();
    }

    @Override
    public final void onDestroy() {
        Log.i("Piano_YouAreAllSetActivity", "onDestroy()");

        CommonUtil.unregisterReceiverSafely(this, deviceEventReceiver);
        CommonUtil.unregisterReceiverSafely(this, setupEventReceiver);

        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        Log.i("Piano_YouAreAllSetActivity", "onBackPressed()");
    }

    /**
     * Sends the result and the done broadcast before any UI step. When the lost-device feature is
     * enabled and the dialog exists, it shows the dialog and returns without calling finish();
     * otherwise it finishes at once.
     */
    public final void finishSetupWizard2() {
        Log.i("Piano_YouAreAllSetActivity", "finishSetupWizard()");
        handler.removeCallbacksAndMessages(null);
        setResult(RESULT_OK);
        SupportUtils.sendBroadcastInternal2(Application.instance, new Intent("com.samsung.accessory.obsato.core.service.ACTION_SETUP_WIZARD_DONE"));
        if (PianoHelper.isLostDeviceEnabled()) {
            Dialog dialog = locationLostDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
        }

        finish();
    }

}
