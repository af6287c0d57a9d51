/*
 * Drives the in-ear detection screen. A switch bar controls in-ear detection for calls, and a
 * second switch row for media appears only when the device supports AUTO_PAUSE_RESUME. Both start
 * from the shared earbud info object, and their listeners are attached after the stored values are
 * applied. A receiver for the core service's call-state and SCO-state broadcasts is registered in
 * onCreate and unregistered in onDestroy. Each onResume disables the call switch and its
 * description while a call is active, and makes the controls unfocusable and unclickable when
 * touch is blocked.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bluetooth.ServiceEventReceiver;
import app.legal.SwitchChangeListener;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.base.ConnectionActivity;
import com.samsung.accessory.obsato.Application;
import compat.PreviewFlags;
import earbud.info.EarBudsBatteryInfo;
import common.CommonUtil;

public class InEarDetectionActivity extends ConnectionActivity {
    public static final int DEFAULT_INDEX = 0;
    public SwitchCompat inEarMediaSwitch;
    public boolean registered = false;
    public ConstraintLayout inEarMediaLayout;
    public SeslSwitchBar inEarSwitchBar;
    public TextView descriptionView;
    public EarBudsBatteryInfo settings;
    /**
     * Registered in onCreate and on each resume, and unregistered once in onDestroy.
     */
    public final ServiceEventReceiver stateReceiver = new ServiceEventReceiver(7, this);

    @Override
    public final boolean onSupportNavigateUp() {
        // Reports the exit event with only the first code filled in.
        CommonUtil.sendEvent2("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        Log.i("Piano_InEarDetectionActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_in_ear_detection);
        settings = Application.coreService.earBudsInfo;
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        Log.i("Piano_InEarDetectionActivity", "initInEarForCalls()");
        inEarSwitchBar = findViewById(ViewIds.switch_bar);
        inEarSwitchBar.setChecked(settings.inEarDetectionForCalls);
        boolean isChecked = settings.inEarDetectionForCalls;
        // Keep the switch bar's internal state in sync with the stored setting
        if (inEarSwitchBar.b() != isChecked) {
            inEarSwitchBar.setCheckedInternal(isChecked);
        }
        // Attached only after the stored value is applied, so the initial state does not go
        // through this listener.
        inEarSwitchBar.a(new SwitchChangeListener(this, 4));
        descriptionView = findViewById(ViewIds.text_description);
        // Tablets get their own wording of the description. onResume sets this text again.
        descriptionView.setText(DeviceUtils.isTablet() ? StringIds.settings_in_ear_detection_desc_tablet : StringIds.settings_in_ear_detection_desc);
        // When the feature is absent, inEarMediaSwitch stays null, so onResume guards every use of
        // it with this same check.
        if (FeatureChecker.isSupported(AudioFeature.AUTO_PAUSE_RESUME)) {
            toolbar.setTitle(StringIds.in_ear_detection);
            Log.i("Piano_InEarDetectionActivity", "initInEarForMedia()");
            ConstraintLayout constraintLayout = findViewById(ViewIds.layout_in_ear_for_media);
            inEarMediaLayout = constraintLayout;
            // The value 0 is View.VISIBLE; the media row is shown only in this branch.
            constraintLayout.setVisibility(0);
            inEarMediaSwitch = findViewById(ViewIds.switch_in_ear_for_media);
            inEarMediaSwitch.setChecked(settings.inEarMedia);
            inEarMediaSwitch.setOnCheckedChangeListener(new InEarMediaSwitchListener(this));
            inEarMediaLayout.setOnClickListener(new o3_2(15, this));
        }
        IntentFilter intentFilter = new IntentFilter();
        // Broadcasts about call state and SCO state from the core service.
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        // Registered for the whole life of the activity and paired with the unregister call in
        // onDestroy.
        PreviewFlags.registerReceiver(this, stateReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that was registered in onCreate.
        unregisterReceiver(stateReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonUtil.registerReceiverSafely(Application.instance, stateReceiver, 4);
        // The call switch and its description are re-checked against the call state on each resume
        // and are disabled while a call is in progress.
        CommonUtil.setEnabledTree(inEarSwitchBar, !DeviceUtils.isInCall());
        CommonUtil.setEnabledTree(findViewById(ViewIds.layout_in_ear_desc), !DeviceUtils.isInCall());
        // When touch is blocked, the switches still show their state but cannot take focus or
        // clicks. The media switch is touched only if it was created.
        if (DeviceUtils.isTouchBlocked()) {
            inEarSwitchBar.setFocusable(false);
            inEarSwitchBar.setClickable(false);
            if (FeatureChecker.isSupported(AudioFeature.AUTO_PAUSE_RESUME)) {
                inEarMediaSwitch.setFocusable(false);
                inEarMediaSwitch.setClickable(false);
            }
        } else {
            inEarSwitchBar.setFocusable(true);
            inEarSwitchBar.setClickable(true);
            if (FeatureChecker.isSupported(AudioFeature.AUTO_PAUSE_RESUME)) {
                inEarMediaSwitch.setFocusable(true);
                inEarMediaSwitch.setClickable(true);
            }
        }
        descriptionView.setText(DeviceUtils.isTablet() ? StringIds.settings_in_ear_detection_desc_tablet : StringIds.settings_in_ear_detection_desc);
    }
}
