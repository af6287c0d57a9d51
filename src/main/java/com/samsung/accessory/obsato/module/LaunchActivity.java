/*
 * Routes each app launch to its first screen. It applies the night mode, records where the launch
 * came from, logs intent extras with device addresses masked, starts the cloud helper and a
 * privacy notice request, saves the address from the intent and updates tip-version preferences.
 * It then picks one target in order: device selection when no address is saved, the setup wizard
 * when setup is not done, the tips list when asked for, and otherwise a home screen or a splash
 * layout. The static launchMode is taken from the intent only after setup, and getLaunchMode maps
 * it so that onCreate and onResume can choose between a direct home launch and the two splash
 * layouts.
 */
package com.samsung.accessory.obsato.module;

import debug.DebugLog;

import android.content.pm.ActivityInfo;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.home.customView.DeviceBar;
import com.samsung.accessory.obsato.module.setupwizard.AdultVerifyWebViewActivity;
import com.samsung.accessory.obsato.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsListActivity;
import com.samsung.android.app.SemActivity;
import com.samsung.wearable.cloudhelper.CloudHelper;
import com.samsung.wearable.cloudhelper.privacynotice.PrivacyNoticeRequest;

import androidx.appcompat.app.AppCompatDelegate;

import app.setup.TermsAndConditionsFragment;

import app.util2.AppUtils;
import app.selloff.DeviceUtils;
import app.drawer.DrawerNameUtils;
import app.elsanor.AccountLog;
import app.elsanor.PianoHelper;
import app.oobe.PrivacyNoticeCallback;
import app.oobe.PrivacyNoticeStore;

import common.AccountHelper;
import piano.AddressUtil;
import piano.ClientIdProvider;
import piano.SendLmsHelper;

import theme.UiModeHelper;

import java.util.ArrayList;


import app.resources2.AnimRes;
import app.resources2.Dimens;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.resources2.Layout2;
import app.resources2.StringIds;

import logging.AppLog;

import age.AgeUtils;

/**
 * Almost all the work happens in onCreate, and most routes finish this activity right after
 * starting another one, so it stays on screen only in the two splash modes.
 */
public class LaunchActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Raw launch code, shared by all instances because it is static; -1 means none. onCreate sets
     * it, resets it to -1 on every route that does not lead home, and getLaunchMode maps it.
     */
    public static int launchMode = -1;
    /**
     * Both views are bound only in the swipe splash mode and stay null otherwise.
     */
    public ImageView previewImage;
    public LinearLayout indicatorLayout;
    /**
     * Address from the deviceid extra; when non-empty it is saved and handed to the core service.
     */
    public String deviceId = null;

    /**
     * Before API 34, or when DeviceUtils.isSamsungDevice() is false, the standard platform
     * transition calls are used; otherwise the extension call sets only an enter animation.
     */
    public static void applyTransitionAnimation(LaunchActivity launchActivity) {
        if (Build.VERSION.SDK_INT < 34 || !DeviceUtils.isSamsungDevice()) {
            AppLog.info("Piano_LaunchActivity", "TransitionAnimation(): overridePendingTransition");
            int i10 = Build.VERSION.SDK_INT;
            // overrideActivityTransition exists from API 34, where type 0 is the open transition;
            // older releases only offer overridePendingTransition.
            if (i10 >= 34) {
                launchActivity.overrideActivityTransition(0, AnimRes.activity_fade_in, AnimRes.activity_fake_fade_out);
            } else {
                launchActivity.overridePendingTransition(AnimRes.activity_fade_in, AnimRes.activity_fake_fade_out);
            }
        } else {
            AppLog.info("Piano_LaunchActivity", "TransitionAnimation(): semOverridePendingTransition");
            SemActivity.semOverridePendingTransition(launchActivity, AnimRes.activity_fade_in, 0);
        }
    }

    /**
     * Maps the raw code to a splash kind: 1012 gives 0 (swipe), 1006 gives 1 (switch), and
     * anything else gives -1 (no splash). Every call logs, so the checks in onCreate may log up to
     * three times.
     */
    public static int getLaunchMode() {
        DebugLog.logValue(new StringBuilder("checkLaunchMode: "), launchMode, "Piano_LaunchActivity");
        int i10 = launchMode;
        if (i10 == 1012) {
            return 0;
        }
        return i10 == 1006 ? 1 : -1;
    }

    @Override
    public final void onActivityResult(int i10, int i11, Intent intent) {
        super.onActivityResult(i10, i11, intent);
        Log.i("Piano_LaunchActivity", "onActivityResult() : requestCode=" + i10 + ", resultCode=" + i11);
        // Request 0 with RESULT_OK (-1) passes OK back to this activity's caller and opens
        // HomeOneUI8xActivity, whatever the UI version, flagged for auto-connect and as coming
        // from setup.
        if (i10 == 0 && i11 == -1) {
            setResult(-1);
            Log.i("Piano_LaunchActivity", "startHomeActivity()");
            Intent intent2 = new Intent(this, HomeOneUI8xActivity.class);
            intent2.putExtra("HomeActivity.extra.AUTO_CONNECT", true);
            intent2.putExtra("HomeActivity.extra.FROM_SETUPWIZARD", true);
            startActivity(intent2);
            finish();
            finish();
        } else if (i10 == AdultVerifyWebViewActivity.activityId) {
            DebugLog.logValue("REQUEST_CODE : Adult verify : ", i11, "Piano_LaunchActivity");
            if (i11 == -1) {
                throw null;
            }
            AgeUtils.handleAgeVerifyFailed(this);
            throw null;
        } else if (i10 == ClientIdProvider.requestCode) {
            DebugLog.logValue("REQUEST_CODE : Samsung Account Kids : ", i11, "Piano_LaunchActivity");
            if (i11 == -1) {
                throw null;
            }
            AgeUtils.handleAgeVerifyFailed(this);
            throw null;
        } else if (i10 == 0) {
            throw null;
        } else if (i10 == 1000) {
            Log.i("Piano_LaunchActivity", "onActivityResult() REQUEST_CODE_SA_CHILD, resultCode : " + i11);
            if (-1 == i11) {
                Log.i("Piano_LaunchActivity", "result OK");
                SendLmsHelper.appContext = Application.instance;
                SendLmsHelper.retryCount = 0;
                AccountHelper.instance.refresh();
                throw null;
            }
        } else if (i10 == 1001) {
            Log.i("Piano_LaunchActivity", "onActivityResult() REQUEST_ID_GET_ACCESSTOKEN, resultCode : " + i11);
            if (-1 == i11) {
                Log.i("Piano_LaunchActivity", "result OK");
                throw null;
            }
            // A non-OK access-token result is only logged.
            Log.i("Piano_LaunchActivity", "result FAIL");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Piano_LaunchActivity", "onCreate() : versionCode=2025051551");
        // Orientation, night mode and the launch-source flag are all set before super.onCreate, so
        // AppCompat's delegate already sees the chosen default night mode when the activity is
        // created.
        int i10 = Build.VERSION.SDK_INT;
        // The lock is applied only when the device is not
        // isOneUI8x(), not a tablet and not a foldable, so those keep rotating despite the log
        // line.
        Log.i("Piano_LaunchActivity", "setRequestedOrientation SCREEN_ORIENTATION_LOCKED");
        if (!DeviceUtils.isOneUI8x() && !DeviceUtils.isTablet() && !DeviceUtils.isFoldable()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        DebugLog.logValue("set dark mode version ", i10, "Piano_LaunchActivity");
        // API 31 and later go through UiModeHelper with the system UiModeManager; older releases
        // fall back to AppCompat's follow-system mode (-1).
        if (i10 >= 31) {
            UiModeHelper.applyNightMode((UiModeManager) Application.instance.getSystemService("uimode"));
        } else {
            // AppCompatDelegate holds the delegate list under its lock while every live delegate
            // re-applies day/night; nothing happens when the mode is already -1.
            AppCompatDelegate.setDefaultNightMode(-1);
        }
        String stringExtra = getIntent().getStringExtra("target_page");
        Log.i("Piano_LaunchActivity", "onCreate() : : Intent " + stringExtra);
        String stringExtra2 = getIntent().getStringExtra("FROM");
        Log.i("Piano_LaunchActivity", "onCreate() : : launchFrom " + stringExtra2);
        // The flag is rewritten on every launch, so a later launch from anywhere else clears it.
        if ("BLUETOOTH_SETTING".equals(stringExtra2)) {
            AppUtils.putBoolean("preference_launch_from_bluetooth_settings", Boolean.TRUE);
        } else {
            AppUtils.putBoolean("preference_launch_from_bluetooth_settings", Boolean.FALSE);
        }
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.i("Piano_LaunchActivity", "printIntentExtras() : bundle == null");
        } else {
            Log.i("Piano_LaunchActivity", "printIntentExtras() :");
            for (String str : extras.keySet()) {
                int hashCode = str.hashCode();
                int i11;
                // The hash only narrows the key and equals decides. The three address keys get 0,
                // 1 or 2 and every other key gets -1, so a hash match on a different key still
                // takes the plain logging branch.
                if (hashCode != 192752574) {
                    if (hashCode != 831630091) {
                        if (hashCode == 1109192177 && str.equals("deviceid")) {
                            i11 = 2;
                        } else {
                            i11 = -1;
                        }
                    } else if (str.equals("device_address")) {
                        i11 = 1;
                    } else {
                        i11 = -1;
                    }
                } else if (str.equals("bt_addr")) {
                    i11 = 0;
                } else {
                    i11 = -1;
                }
                if (i11 != 0 && i11 != 1 && i11 != 2) {
                    StringBuilder p = DebugLog.builder("    ", str, " = ");
                    p.append(extras.get(str));
                    Log.i("Piano_LaunchActivity", p.toString());
                } else {
                    // Device addresses are masked before logging
                    StringBuilder p10 = DebugLog.builder("    ", str, " = ");
                    // A missing value reaches formatAddress as null instead of being converted
                    // with toString.
                    p10.append(AddressUtil.formatAddress(extras.get(str) != null ? extras.get(str).toString() : null));
                    Log.i("Piano_LaunchActivity", p10.toString());
                }
            }
        }
        // The intent's launch code counts only once setup is done; before that it is -1, so
        // neither a splash mode nor auto-connect can apply.
        launchMode = app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false) ? getIntent().getIntExtra("launch_mode", -1) : -1;
        this.deviceId = getIntent().getStringExtra("deviceid");
        String string = getApplicationContext().getString(StringIds.samsung_account_app_id);
        // Initialisation and the privacy notice request share one try block. Any exception is
        // logged and launch goes on, and a failing initialize skips the request.
        try {
            CloudHelper.initialize(getApplicationContext(), string, true);
            Log.i("Piano_LaunchActivity", "XXX  CloudHelper.initialize done");
            Log.i(PrivacyNoticeStore.TAG, "XXX updatePrivacyNotice");
            PrivacyNoticeRequest request = new PrivacyNoticeRequest("YOUR_PRIVACY_NOTICE_ID");
            request.setRequestIgnoreTime(2);
            request.setCallback(new PrivacyNoticeCallback());
            CloudHelper.executeRequest(request);
            Log.i("Piano_LaunchActivity", "XXX  updatePrivacyNotice done");
        } catch (Exception e) {
            Log.e("Piano_LaunchActivity", "Exception e = " + e);
        }
        if (DeviceUtils.isTestMode()) {
            this.deviceId = "00:00:00:00:00:00";
        }
        // With no deviceid extra nothing is saved, and the routing below relies on whatever
        // address DeviceUtils already holds.
        if (TextUtils.isEmpty(this.deviceId)) {
            Log.e("Piano_LaunchActivity", "mDeviceId == null");
        } else {
            DeviceUtils.saveDeviceAddress(this.deviceId);
            Application.coreService.setDevice(this.deviceId);
        }
        DeviceUtils.isOneUI8x();
        if (DeviceUtils.isSamsungDevice()) {
            // Marker read before the branch. It holds the app version without dots, then ':' and
            // the ro.build.version.oneui property, so 7.0.25051551 becomes 7025051551 followed by
            // ':' and the property value.
            String s02 = AppUtils.getStringPref("preference_tips_new_sw_version", "", "manager");
            // Before setup the marker is written fresh, and on isOneUI8x devices both new-tip
            // flags start out false.
            if (!app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false)) {
                Log.i("Piano_LaunchActivity", "first device connected");
                AppUtils.putPreference("preference_tips_new_sw_version",
                        "7.0.25051551".replace(".", "") + ":" + DeviceUtils.getSystemProperty("ro.build.version.oneui"), "manager", false);
                if (DeviceUtils.isOneUI8x()) {
                    Log.i("Piano_LaunchActivity", "checkUpdateAppOrOneUI oneUI8x true");
                    Boolean bool = Boolean.FALSE;
                    AppUtils.putPreference("preference_tip_new_quick_control_for_earbuds", bool, "manager", false);
                    AppUtils.putPreference("preference_tip_new_customized_listening_different_app", bool, "manager", false);
                }
            } else if (DeviceUtils.checkUpdateAppOrOneUI(s02)) {
                Log.i("Piano_LaunchActivity", "checkUpdateAppOrOneUI true");
                int i12;
                if (DeviceUtils.isOneUI8x()) {
                    Log.i("Piano_LaunchActivity", "checkUpdateAppOrOneUI oneUI8x true");
                    Boolean bool2 = Boolean.TRUE;
                    AppUtils.putPreference("preference_tip_new_quick_control_for_earbuds", bool2, "manager", false);
                    AppUtils.putPreference("preference_tip_new_customized_listening_different_app", bool2, "manager", false);
                    i12 = 1;
                } else {
                    i12 = 0;
                }
                AppUtils.putPreference("preference_tips_new_sw_version",
                        "7.0.25051551".replace(".", "") + ":" + DeviceUtils.getSystemProperty("ro.build.version.oneui"), "manager", false);
                if (i12 != 0) {
                    DeviceUtils.refreshNewTips();
                }
            }
        }
        // The saved-address check comes first, so a missing device leads to device selection even
        // before setup. Each of these early routes resets launchMode to -1 and finishes.
        if (TextUtils.isEmpty(DeviceUtils.getDeviceAddress())) {
            launchMode = -1;
            DeviceUtils.startDeviceSelection(this, false);
            finish();
        } else if (!app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false)) {
            launchMode = -1;
            if (!PianoHelper.isSignedIn2(this)) {
                AccountLog.logDebug("Piano_LaunchActivity", "showSetupWizardFirstScreen: moving to Samsung Account.");
                startActivity(new Intent(this, ElsaNorActivity.class));
            } else {
                AccountLog.logDebug("Piano_LaunchActivity", "showSetupWizardFirstScreen: moving to Terms and Conditions.");
                startActivity(new Intent(this, TermsAndConditionsActivity.class));
            }
            finish();
        } else if (!TextUtils.isEmpty(stringExtra) && stringExtra.equals("tips")) {
            launchMode = -1;
            startActivity(new Intent(this, TipsListActivity.class));
            finish();
        } else {
            Intent intent4;
            // The home intent is built for every remaining case, but this method starts it only
            // when getLaunchMode returns -1.
            if (DeviceUtils.isOneUI8x()) {
                intent4 = new Intent(this, HomeOneUI8xActivity.class);
            } else {
                intent4 = new Intent(this, HomeActivity.class);
                // Added only on the HomeActivity path.
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            int i13 = launchMode;
            // Auto-connect is requested for codes 1002, 1003, 1006 and 1009. For example, 1006
            // also selects the switch splash, while 1012 gives the swipe splash without
            // auto-connect.
            if (i13 > -1 && (i13 == 1002 || i13 == 1003 || i13 == 1006 || i13 == 1009)) {
                intent4.putExtra("HomeActivity.extra.AUTO_CONNECT", true);
            }
            // For example, code 1002 maps to -1, so home opens at once with auto-connect; 1012
            // maps to 0 and shows the swipe splash instead.
            if (getLaunchMode() == -1) {
                startActivity(intent4);
                finish();
            } else if (getLaunchMode() == 0) {
                Log.i("Piano_LaunchActivity", "initViewSplash mode Swipe");
                setContentView(Layout2.activity_swipe_splash);
                this.indicatorLayout = (LinearLayout) findViewById(ViewIds.splashSwipeIndicator);
                this.previewImage = (ImageView) findViewById(ViewIds.devicePreviewImage);
                ArrayList arrayList = new ArrayList();
                arrayList.clear();
                // The dots follow the device list for the saved address, and M is that address's
                // position in the list.
                arrayList.addAll(PianoHelper.getDeviceList(this, DeviceUtils.getDeviceAddress()));
                int M = PianoHelper.indexOfDevice(DeviceUtils.getDeviceAddress(), arrayList);
                DebugLog.logValue("setIndicator indexBudsInList: ", M, "Piano_LaunchActivity");
                // Each device gets one square dot with equal left and right margins. Only the dot
                // at index M is selected, so none is when M matches no position.
                for (int i14 = 0; i14 < arrayList.size(); i14++) {
                    ImageView imageView = new ImageView(this);
                    Resources resources = getResources();
                    int dimensionPixelSize = resources.getDimensionPixelSize(Dimens.main_viewpager_indicator_dot_size);
                    int dimensionPixelSize2 = resources.getDimensionPixelSize(Dimens.main_viewpager_indicator_dot_lr_margin);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
                    layoutParams.setMargins(dimensionPixelSize2, 0, dimensionPixelSize2, 0);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setBackgroundResource(DrawableIds.main_indicator_circle);
                    this.indicatorLayout.addView(imageView, i14);
                    Log.i("Piano_LaunchActivity", "addDotImageView: " + i14);
                    if (i14 == M) {
                        imageView.setSelected(true);
                    } else {
                        imageView.setSelected(false);
                    }
                }
                new DeviceBar(this, (ViewGroup) findViewById(ViewIds.frame_device_bar));
                this.previewImage.setImageResource(AgeUtils.getDeviceImage(null));
            } else if (getLaunchMode() == 1) {
                Log.i("Piano_LaunchActivity", "initViewSplash mode Switch");
                // The switch splash shows only the drawer name looked up for the saved address.
                setContentView(Layout2.activity_switch_splash);
                ((TextView) findViewById(ViewIds.device_name_text)).setText(DrawerNameUtils.getDrawerNameByAddress(DeviceUtils.getDeviceAddress()));
            }
        }
    }

    @Override
    public final void onDestroy() {
        Log.i("Piano_LaunchActivity", "onDestroy()");
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i10, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i10, strArr, iArr);
        Log.i("Piano_LaunchActivity", "onRequestPermissionsResult()");
        // Results go to the static helper on TermsAndConditionsFragment, so that field has to hold
        // a helper when they arrive.
        TermsAndConditionsFragment.permissionHelper.onRequestPermissionsResult(strArr, iArr);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("Piano_LaunchActivity", "onResume() sLaunchMode: " + launchMode);
        DeviceUtils.isOneUI8x();
        // In either splash mode, a runnable built around this activity runs on the main thread
        // after 200 ms; with no splash nothing is posted.
        if (getLaunchMode() != -1) {
            new Handler().postDelayed(new androidx.activity.j_2(29, this), 200L);
        }
    }
}
