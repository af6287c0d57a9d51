/*
 * Settings screen for call-related earbud features: ambient sound during calls and in-ear
 * detection, plus entry rows for notifications and labs. onCreate takes the core service's shared
 * earbud info, hides rows for unsupported features and wires rows and switches to listeners chosen
 * by an integer code. It also registers a receiver for call, SCO, sidetone, call-path and
 * multipoint broadcasts. onResume re-reads the same shared object, applies the touch-block state,
 * and greys out the switches while a call is active. The receiver is unregistered in onDestroy.
 */
package com.samsung.accessory.obsato.module.advancedfeature;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import advanced.FeatureClickListener;
import advanced.FeatureSwitchListener;
import app.setup.base.ConnectionActivity;
import com.samsung.accessory.obsato.Application;
import common.CommonUtil;
import app.selloff.DeviceUtils;
import earbud.info.EarBudsBatteryInfo;
import app.receiver.c0_2;
import labs.LabsFeature;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

public class AdvancedFeatureActivity extends ConnectionActivity
{
    public static final int STATE_NONE;

    public boolean initialized;
    public AdvancedFeatureActivity activity;
    /**
     * The core service's earbud info object itself; each update method reads its flags afresh
     * rather than a value captured in onCreate.
     */
    public EarBudsBatteryInfo settings;

    public SwitchCompat ambientSoundSwitch;
    public View ambientSoundLayout;

    public TextView inEarDetectionDesc;
    public SwitchCompat inEarDetectionSwitch;
    public View inEarDetectionLayout;

    public final c0_2 stateReceiver;

    static {
        STATE_NONE = 0;
    }

    public AdvancedFeatureActivity()
    {
        this.initialized = false;
        // Final and created once, so the same instance registered in onCreate is the one
        // unregistered in onDestroy.
        this.stateReceiver = new c0_2(20, this);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.setContentView(Layout2.activity_advanced_features);
        super.setSupportActionBar((Toolbar)super.findViewById(ViewIds.toolbar));
        this.activity = this;
        this.settings = Application.coreService.earBudsInfo;

        View v = super.findViewById(ViewIds.layout_visible_notification);
        v.setVisibility(View.VISIBLE);
        v = super.findViewById(ViewIds.layout_item_notification);
        // Click codes used on this screen: labs 0, in-ear detection 1, notification 2, ambient
        // sound 3. Switch listeners use their own numbering: in-ear 0, ambient 1.
        v.setOnClickListener(new FeatureClickListener(this, 2));

        this.ambientSoundLayout = super.findViewById(ViewIds.visible_layout_ambient_sound);
        this.ambientSoundLayout.setVisibility(
                FeatureChecker.isSupported(AudioFeature.AMBIENT_DURING_CALLS) ? View.VISIBLE : View.GONE);
        this.ambientSoundSwitch = super.findViewById(ViewIds.switch_ambient_sound);
        // The initial state is set before the change listener is attached, so this sync does not
        // trigger FeatureSwitchListener.
        this.ambientSoundSwitch.setChecked(this.settings.ambientDuringCalls);
        this.ambientSoundLayout.setOnClickListener(new FeatureClickListener(this, 3));
        this.ambientSoundSwitch.setOnCheckedChangeListener(new FeatureSwitchListener(this, 1));

        this.inEarDetectionSwitch = (SwitchCompat) super.findViewById(ViewIds.switch_in_ear_detection);
        this.inEarDetectionLayout = super.findViewById(ViewIds.visible_layout_in_ear_detection);
        this.inEarDetectionLayout.setVisibility(
                FeatureChecker.isSupported(AudioFeature.IN_EAR_DETECTION) ? View.VISIBLE : View.GONE);
        this.inEarDetectionDesc = (TextView) super.findViewById(ViewIds.text_in_ear_detection_desc);
        // Tablets get their own description text; onResume sets it again.
        this.inEarDetectionDesc.setText(
                DeviceUtils.isTablet() ?
                        StringIds.settings_in_ear_detection_desc_tablet : StringIds.settings_in_ear_detection_desc);
        this.inEarDetectionLayout.setOnClickListener(new FeatureClickListener(this, 1));
        // As with ambient sound, setChecked comes before the listener so startup does not fire it.
        this.inEarDetectionSwitch.setChecked(this.settings.inEarDetectionForCalls);
        this.inEarDetectionSwitch.setOnCheckedChangeListener(new FeatureSwitchListener(this, 0));

        // The labs entry is shown only when at least one labs feature is available
        v = super.findViewById(ViewIds.layout_visible_item_labs);
        // For example, with labs unavailable and pass-through supported, the labs row is still
        // shown; it is hidden only when all three checks are false.
        final boolean visibility = LabsFeature.isAvailable()
                || FeatureChecker.isSupported(AudioFeature.DOUBLE_TAP_SIDE)
                || FeatureChecker.isSupported(AudioFeature.PASS_THROUGH);
        v.setVisibility((visibility ? View.VISIBLE : View.GONE));
        v = super.findViewById(ViewIds.layout_item_labs);
        v.setOnClickListener(new FeatureClickListener(this, 0));

        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SIDETONE_UPDATE");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_PATH_CONTROL_UPDATE");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_MULTYPOINT_INFO");

        compat.PreviewFlags.registerReceiver(this, this.stateReceiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        super.unregisterReceiver(this.stateReceiver);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // While touch is blocked, only the switches become non-focusable and non-clickable; the
        // row click listeners stay attached.
        if (DeviceUtils.isTouchBlocked()) {
            this.ambientSoundSwitch.setFocusable(false);
            this.ambientSoundSwitch.setClickable(false);
            this.inEarDetectionSwitch.setFocusable(false);
            this.inEarDetectionSwitch.setClickable(false);
        } else {
            this.ambientSoundSwitch.setFocusable(true);
            this.ambientSoundSwitch.setClickable(true);
            this.inEarDetectionSwitch.setFocusable(true);
            this.inEarDetectionSwitch.setClickable(true);
        }
        // Runs on each resume, so values changed elsewhere while the screen was hidden show up
        // here.
        updateAmbientSoundSwitch();
        updateInEarDetectionSwitch();
        this.inEarDetectionDesc.setText(DeviceUtils.isTablet() ?
                StringIds.settings_in_ear_detection_desc_tablet :
                StringIds.settings_in_ear_detection_desc);
    }

    @Override
    public final boolean onSupportNavigateUp()
    {
        // An event with id "1000" is sent before the activity closes.
        CommonUtil.sendEvent2("1000", null, null, null);
        super.finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Copies the shared flag into the switch, then disables the switch and its description tree
     * during a call. The listener is attached by now, so setChecked fires it only when the value
     * differs from the switch's current state.
     */
    public final void updateAmbientSoundSwitch()
    {
        final boolean setChecked = this.settings.ambientDuringCalls;
        this.ambientSoundSwitch.setChecked(setChecked);
        CommonUtil.setEnabledTree(this.ambientSoundSwitch, !DeviceUtils.isInCall());
        CommonUtil.setEnabledTree(super.findViewById(ViewIds.layout_ambient_during_calls_desc), !DeviceUtils.isInCall());
    }

    /**
     * Same pattern as updateAmbientSoundSwitch, but here the description being enabled or disabled
     * is the in-ear detection text view.
     */
    public final void updateInEarDetectionSwitch()
    {
        final boolean setChecked = this.settings.inEarDetectionForCalls;
        this.inEarDetectionSwitch.setChecked(setChecked);
        CommonUtil.setEnabledTree(this.inEarDetectionSwitch, !DeviceUtils.isInCall());
        CommonUtil.setEnabledTree(super.findViewById(ViewIds.text_in_ear_detection_desc), !DeviceUtils.isInCall());
    }
}
