/*
 * The earbuds settings screen: onCreate builds the layout, hands a MainMenuFragment to a fragment
 * transaction, wires the fixed rows and registers a receiver for equalizer broadcasts, plus
 * profile-change broadcasts where profiles are supported. Each onResume registers two more
 * receivers and refreshes which rows are visible and enabled from diagnostics support and
 * connection state. It also schedules a search highlight at most once per instance, then refreshes
 * the account row. That row's name comes either from a profile-service session held in a static
 * field shared across instances, or from stored preferences. onDestroy unregisters the receivers
 * and releases the static session and disposable.
 */
package com.samsung.accessory.obsato.module.settings;

import app.search4.HighlightRunnable;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDeviceInfoUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionFactory;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

import app.receiver.AlertDialogParams;
import app.receiver.AlertDialogBuilder;

import app.mainmenu.ActionReceiver;
import app.mainmenu.MainMenuFragment;

import app.contract.LaunchContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import common.CommonUtil;

import app.resources2.ColorIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.elsanor.AccountLog;
import app.elsanor.NameFormatUtil;
import app.elsanor.NamePair;
import app.elsanor.PianoHelper;
import app.elsanor.ProfileServiceUtil;
import app.elsanor.ProfileSessionCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import settings.DialogDismissListener;
import settings.SettingsBroadcastReceiver;
import settings.SettingsButtonClickListener;
import settings.SettingsMenuClickListener;

import app.setup.base.PermissionCheckActivity;

import app.dashboard.DialogClickListener;

import app.search4.SearchUtil;

import app.selloff.DeviceUtils;

import app.provider.DeviceBarState;

import compat.PreviewFlags;

import logging.AppLog;

import app.elsanor.ProfileNameFormatter;

import app.home.HomeDialogShowListener;

import accessory.core.CoreService2;

public class SettingsActivity extends PermissionCheckActivity {
    public static final int DEFAULT_FLAGS;
    private static final String LOG_SCREEN = "Piano_SettingsActivity";
    public View aboutEarbudsItem;
    public View diagnosticsDivider;
    public View diagnosticsItem;
    public boolean dialogShowing;
    public ImageView searchButton;
    public View softwareUpdateItem;
    public MainMenuFragment settingsFragment;
    /**
     * Reset in onCreate and set in onResume, so a search intent triggers the highlight once per
     * activity instance rather than on every resume.
     */
    public boolean searchIntentHandled = false;
    public final Handler handler = new Handler();
    public ProgressDialog progressDialog;
    /**
     * Registered once in onCreate and unregistered directly in onDestroy, which pairs it with
     * exactly one registration.
     */
    public final ActionReceiver profileChangeReceiver = new ActionReceiver(4, this);
    /**
     * The three row listeners share one class and differ only in their int argument, which is
     * passed along with this activity.
     */
    public final SettingsMenuClickListener softwareUpdateClickListener = new SettingsMenuClickListener(this, 0);
    public final SettingsMenuClickListener aboutEarbudsClickListener = new SettingsMenuClickListener(this, 1);
    public final SettingsMenuClickListener diagnosticsClickListener = new SettingsMenuClickListener(this, 2);
    /**
     * This receiver and equalizerReceiver are registered through the safe helper on every onResume
     * and removed only in onDestroy.
     */
    public final SettingsBroadcastReceiver satelliteReceiver = new SettingsBroadcastReceiver(this, 0);
    /**
     * Registering in a field initializer runs during construction, before the activity is started,
     * which registerForActivityResult requires.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LaunchContract());
    public final SettingsBroadcastReceiver equalizerReceiver = new SettingsBroadcastReceiver(this, 1);

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Linear scan of the device states held by the settings manager that returns the first entry
     * whose id unboxes to i. The result is null when nothing matches, so callers must check for
     * it. The activity argument is not read.
     */
    public static DeviceBarState findMenuItemById(SettingsActivity settingsActivity, int i) {
        Iterator it = Application.settingsManager.getDeviceStates().iterator();
        while (it.hasNext()) {
            DeviceBarState deviceBarState = (DeviceBarState) it.next();
            if (deviceBarState.id.intValue() == i) {
                return deviceBarState;
            }
        }
        return null;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The navigation event is sent before finish so it is recorded for this screen; returning
        // true tells the support library the up action was handled.
        CommonUtil.sendEvent2("1000", com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
        finish();
        return true;
    }

    /**
     * Refreshes the account row in two stages: the sub-text is set at once from local state, and
     * the display name and picture are then delivered to ProfileNameConsumer either asynchronously
     * through a profile session or synchronously from preferences.
     */
    public final void updateElsaNorItem() {
        CustomSaSettingsMenuItem customSaSettingsMenuItem = (CustomSaSettingsMenuItem) findViewById(ViewIds.samsung_account_frame);
        AccountLog.logInfo("CustomSaSettingsMenuItem", "setSubTexts");
        Handler itemHandler = customSaSettingsMenuItem.mainHandler;
        SeMobileServiceSessionImpl session = null;
        // A null token removes every pending callback, so a sub-text cycle started by an earlier
        // resume cannot keep running on top of the new state.
        itemHandler.removeCallbacksAndMessages(null);
        Context context = customSaSettingsMenuItem.context;
        boolean showAccountSubText = PianoHelper.shouldShowAccountSubText(context);
        TextView subText = customSaSettingsMenuItem.subText;
        // Exactly one of three states is applied: a fixed account description in its own color, no
        // sub-text (8 is GONE) when profiles are unsupported, or cycling text.
        if (showAccountSubText) {
            subText.setVisibility(0);
            subText.setText(context.getString(StringIds.samsung_account));
            subText.setTextColor(context.getColor(ColorIds.settings_sa_desc_text));
        } else if (!DeviceUtils.isProfileSupported()) {
            subText.setVisibility(8);
        } else {
            // The cycle task starts after 2 seconds, so the lost-earbuds text set next is what the
            // user sees first.
            customSaSettingsMenuItem.cycleSubTexts();
            subText.setText(context.getString(StringIds.sa_find_lost_earbuds));
            subText.setTextColor(context.getColor(ColorIds.selector_list_setting_value_color));
        }
        // The same consumer serves both branches below, so the row is filled the same way
        // whichever source supplies the name.
        ProfileNameConsumer consumer = new ProfileNameConsumer(this, customSaSettingsMenuItem);
        ArrayList arrayList = NameFormatUtil.HANGUL_BLOCKS;
        AccountLog.logInfo("SaUiUtils", "getFormattedDisplayName");
        getSharedPreferences("samsung_account_prefs", 0);
        SharedPreferences sharedPreferences = getSharedPreferences("samsung_account_prefs", 0);
        // With profile support the name arrives later through the session callback chain,
        // ProfileSessionCallback to ProfileNameFormatter to the consumer.
        if (DeviceUtils.isProfileSupported()) {
            Application application = Application.instance;
            ProfileNameFormatter dispatcher = new ProfileNameFormatter(consumer);
            // Only one profile session is opened at a time; it is released in onDestroy
            if (ProfileServiceUtil.session == null) {
                AccountLog.logInfo("SaProfileServiceUtil", "creating new session to get profile data");
                SeMobileServiceSessionFactory factory = new SeMobileServiceSessionFactory(application, new ProfileSessionCallback(dispatcher));
                SdkLog.b("SeMobileServiceSessionFactory", "add ProfileService in factory");
                // The set taken from the factory is the same one handed to the session constructor
                // below, so adding the service name here puts it into that session.
                HashSet services = factory.b;
                services.add("ProfileService");
                String appName = PianoHelper.getSessionAppName(application);
                SdkLog.b("SeMobileServiceSessionFactory", "set " + appName + " in factory");
                Context factoryContext = factory.a;
                // With no context in the factory no session is built, and the local session value
                // stays at its initial null.
                if (factoryContext == null) {
                    SdkLog.b("SeMobileServiceSessionFactory", "context is null");
                } else {
                    session = new SeMobileServiceSessionImpl(factoryContext, services, appName, factory.c);
                    SdkLog.b("SeMobileServiceSessionFactory", "build " + SdkLog.d(session));
                }
                ProfileServiceUtil.session = session;
                session.b();
            } else {
                // A second resume while a session exists starts nothing new; the name then arrives
                // only through the callback of the session already in progress.
                AccountLog.logInfo("SaProfileServiceUtil", "A session to get profile data is already in progress");
            }
        } else {
            // Without profile support the name is built from stored given and family names, and
            // missing keys fall back to the empty default.
            consumer.accept(new NamePair(NameFormatUtil.getFormattedName(sharedPreferences.getString("given_name", ""), sharedPreferences.getString("family_name", "")), sharedPreferences.getString("picture", "")));
        }
    }

    /**
     * Must run after settingsFragment has built its rootView, since its parent and child icons are
     * read directly. The method syncs row visibility, the update badge, and the enabled state and
     * icon alpha of every row with the connection state.
     */
    public final void updateSelfDiagnosticsView() {
        boolean z;
        AppLog.log(LOG_SCREEN, "updateUI()");
        SDLog.logEnter(LOG_SCREEN, "updateSelfDiagnosticsView");
        boolean supported = SDDatabaseUpdater.getDbValue(Application.instance, SDDeviceInfoUtil.getBudsBtAddress()).equals("SUPPORTED");
        boolean installed = SDUtil.isPackageInstalled(Application.instance);
        // Diagnostics appears only when all four checks pass: profile support, a stored
        // "SUPPORTED" value for the buds' Bluetooth address, the package installed, and a usable
        // version of it.
        if (DeviceUtils.isProfileSupported() && supported && installed && SDUtil.isSamsungMemberAvailableVersion(Application.instance)) {
            z = true;
        } else {
            z = false;
        }
        // The divider and the item are toggled together, so the divider never shows without its
        // row.
        if (z) {
            this.diagnosticsDivider.setVisibility(0);
            this.diagnosticsItem.setVisibility(0);
        } else {
            this.diagnosticsDivider.setVisibility(8);
            this.diagnosticsItem.setVisibility(8);
        }
        CoreService2 fotaHelper = Application.coreService;
        // 4 is INVISIBLE, so the badge keeps its space in the layout when hidden, unlike the GONE
        // rows.
        findViewById(ViewIds.badge_fota_notification).setVisibility(status.AppLog.hasUpdateBadge() ? 0 : 4);
        MainMenuFragment fragment = this.settingsFragment;
        CoreService2 fragmentFotaHelper = Application.coreService;
        // Enabling the tree from the root's parent covers the whole fragment area. The icon alphas
        // below are set separately: 1.0 when connected, 0.4 otherwise.
        CommonUtil.setEnabledTree((ViewGroup) fragment.rootView.getParent(), fragmentFotaHelper.isConnected());
        fragment.rootView.findViewById(ViewIds.image_icon_equalizer).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_notification).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_bixby_wake_up).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_seamless_connection).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_in_ear_detection).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_360_audio).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_fit_test).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_during_calls).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_labs).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_reset).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        fragment.rootView.findViewById(ViewIds.image_icon_hearing_enhancement).setAlpha(fragmentFotaHelper.isConnected() ? 1.0f : 0.4f);
        // The two activity-level rows follow the same connection rule as the fragment rows, both
        // in enabled state and in icon alpha.
        CommonUtil.setEnabledTree(this.softwareUpdateItem, fotaHelper.isConnected());
        findViewById(ViewIds.image_icon_software_update).setAlpha(fotaHelper.isConnected() ? 1.0f : 0.4f);
        CommonUtil.setEnabledTree(this.diagnosticsItem, fotaHelper.isConnected());
        findViewById(ViewIds.image_icon_diagnostics).setAlpha(fotaHelper.isConnected() ? 1.0f : 0.4f);
        // When lost-device mode is enabled the about-earbuds row is removed with GONE; otherwise
        // it is shown again on each resume.
        if (PianoHelper.isLostDeviceEnabled()) {
            this.aboutEarbudsItem.setVisibility(8);
        } else {
            this.aboutEarbudsItem.setVisibility(0);
        }
    }

    public void batteryLowDialog(View anchor) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        String title = Application.instance.getString(StringIds.battery_low_dialog_title);
        AlertDialogParams params = alertDialogBuilder.params;
        params.title = title;
        // 15 is passed as the single format argument of the message resource.
        params.message = Application.instance.getString(StringIds.battery_low_dialog_message, new Object[]{15});
        // The only button is OK, which uses DialogDismissListener; the anchor view is not read.
        alertDialogBuilder.setPositiveButton(Application.instance.getString(StringIds.ok), new DialogDismissListener(1));
        alertDialogBuilder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppLog.log(LOG_SCREEN, "onCreate()");
        // super.onCreate runs first, so the content view and fragment manager are set up on an
        // initialized activity.
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_settings);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        this.settingsFragment = new MainMenuFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction is built on the support fragment manager and targets main_content_frame
        // with the new settingsFragment.
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.e(ViewIds.main_content_frame, this.settingsFragment, null, 1);
        transaction.d(false);
        // These lookups come after setContentView because the views belong to activity_settings.
        this.softwareUpdateItem = findViewById(ViewIds.layout_item_software_update);
        this.aboutEarbudsItem = findViewById(ViewIds.layout_item_about_earbuds);
        this.diagnosticsItem = findViewById(ViewIds.layout_item_diagnostics);
        this.diagnosticsDivider = findViewById(ViewIds.view_divider_above_item_diagnostics);
        ImageView iconView = (ImageView) findViewById(ViewIds.image_icon_software_update);
        this.softwareUpdateItem.setOnClickListener(this.softwareUpdateClickListener);
        this.aboutEarbudsItem.setOnClickListener(this.aboutEarbudsClickListener);
        this.diagnosticsItem.setOnClickListener(this.diagnosticsClickListener);
        TextView aboutEarbudsTextView = (TextView) findViewById(ViewIds.text_description_about_earbuds);
        // The three strings are joined with " • ", so texts A, B and C appear as "A • B • C".
        aboutEarbudsTextView.setText(Application.instance.getString(StringIds.status) + " • " + ((Object) getText(StringIds.about_earbuds_legal_information)) + " • " + ((Object) getText(StringIds.about_earbuds_edit_title)));
        this.searchButton = (ImageView) findViewById(ViewIds.search_button);
        this.searchButton.setOnClickListener(new SettingsButtonClickListener(this, 0));
        this.searchButton.setVisibility(0);
        findViewById(ViewIds.samsung_account_frame).setOnClickListener(new SettingsButtonClickListener(this, 1));
        // The equalizer action is always added, but the profile-change action only with profile
        // support, matching the session path in updateElsaNorItem.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
        if (DeviceUtils.isProfileSupported()) {
            AccountLog.logInfo(LOG_SCREEN, "registerReceiver - added SA profile change receiver");
            intentFilter.addAction("com.samsung.android.mobileservice.profile.ACTION_PROFILE_CHANGED");
        }
        PreviewFlags.registerReceiver(this, this.profileChangeReceiver, intentFilter, null, 4);
        // Resetting here lets a newly created instance handle its search intent once.
        this.searchIntentHandled = false;
    }

    @Override
    public final void onDestroy() {
        Log.i(LOG_SCREEN, "Receivers unregistered!");
        // The receiver registered in onCreate is unregistered directly, while the two registered
        // in onResume go through the safe helper.
        unregisterReceiver(this.profileChangeReceiver);
        CommonUtil.unregisterReceiverSafely(this, this.satelliteReceiver);
        CommonUtil.unregisterReceiverSafely(this, this.equalizerReceiver);
        AccountLog.logInfo("SaProfileServiceUtil", "destroyService");
        // Closing and clearing the static session lets the next updateElsaNorItem open a
        // new one.
        SeMobileServiceSessionImpl session = ProfileServiceUtil.session;
        if (session != null) {
            session.c();
            ProfileServiceUtil.session = null;
        }
        // The disposable is disposed and cleared like the session, so no profile subscription
        // outlives the screen.
        Disposable profileDisposable = ProfileServiceUtil.disposable;
        if (profileDisposable != null) {
            profileDisposable.dispose();
            ProfileServiceUtil.disposable = null;
        }
        // super.onDestroy runs last, after all cleanup that uses this activity as a context.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        ProgressDialog progressDialog = this.progressDialog;
        // A dialog that is showing is cancelled and the reference dropped, so it is not left
        // attached to a paused screen and the null check skips it later.
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.cancel();
            this.progressDialog = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        AppLog.log(LOG_SCREEN, "onResume()");
        CommonUtil.sendPage2(com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS);
        // Registration happens on every resume, before the UI refresh, so updates that arrive
        // during the refresh reach the receivers.
        CommonUtil.registerReceiverSafely(this, this.satelliteReceiver, 4);
        CommonUtil.registerReceiverSafely(this, this.equalizerReceiver, 2);
        // The row state is refreshed before super.onResume, so the screen comes back showing the
        // current connection and support state.
        updateSelfDiagnosticsView();
        super.onResume();
        // The flag is checked first so a search intent still attached after a later resume does
        // not trigger a second highlight; the highlight waits 1000 ms.
        if (!this.searchIntentHandled && SearchUtil.isSearchIntent(getIntent())) {
            this.searchIntentHandled = true;
            new Handler().postDelayed(new HighlightRunnable(this), 1000L);
        } else {
            AppLog.log(LOG_SCREEN, "onResume : Intent is not from the search Activity");
        }
        // Runs last, after any highlight has been scheduled, and clears and rebuilds the account
        // row's sub-text and name on every resume.
        updateElsaNorItem();
    }

    public void resetDialog(View anchor) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        String title = Application.instance.getString(StringIds.reset_earbuds_dialog_title);
        AlertDialogParams params = alertDialogBuilder.params;
        params.title = title;
        params.message = Application.instance.getString(StringIds.reset_earbuds_dialog_message);
        alertDialogBuilder.setNegativeButton(Application.instance.getString(StringIds.cancel), new DialogDismissListener(0));
        // The positive button's listener receives this activity, the int 2 and the anchor view.
        alertDialogBuilder.setPositiveButton(Application.instance.getString(StringIds.button_reset), new DialogClickListener(this, 2, anchor));
        // The show listener is attached between create and show so that it fires for this showing.
        androidx.appcompat.app.AlertDialog create = alertDialogBuilder.create();
        create.setOnShowListener(new HomeDialogShowListener(this, create, 2));
        create.show();
        ((TextView) create.findViewById(android.R.id.message)).setTextSize(15.0f);
    }
}
