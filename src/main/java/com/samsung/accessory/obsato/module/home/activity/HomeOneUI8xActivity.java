/*
 * Runs the home screen for one paired earbud set: it shows battery levels, a device image,
 * connect, rename and unpair buttons, a list of cards, and dialogs for updates, lost mode,
 * moisture and terms re-agreement. onCreate binds the views, builds the cards, registers two
 * broadcast receivers and handles the launch intent. onResume redraws everything through Q (tip
 * card), R (battery, buttons, image) and O (title), then checks the dialogs in a fixed order. All
 * of them read shared state from Application.coreService (connection state, extendedStatusReady,
 * batteryInfo). onDestroy undoes the registrations made in onCreate and by the OnResumeLauncher.
 */
package com.samsung.accessory.obsato.module.home.activity;

import debug.DebugLog;

import adapter.CardAdapter;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import actions.ContextAction;

import agreement.ReAgreeManager;

import strings.ArrayUtils;

import app.setup.base.PermissionCheckActivity;

import app.bluetooth.BluetoothEnabler;
import app.bluetooth.Constants;

import app.selloff.DeviceUtils;

import compat.PreviewFlags;

import piano.BluetoothUtil;
import app.companion.CompanionUtil;

import earbud.info.EarBudsBatteryInfo;

import app.receiver.AlertDialogBuilder;

import app.drawer.DrawerNameUtils;

import app.legal.EditTextLengthFilter;
import app.legal.EditTextMaxLengthFilter;
import app.legal.InvalidCharacterFilter;

import fota.FotaDeviceState;

import hashing.HashUtils;

import app.home.HomeActionClickListener;
import app.home.HomeBroadcastReceiver2;
import app.home.HomeDialogClickListener2;
import app.home.SpacingItemDecoration;
import app.home.ToggleScrollLayoutManager;

import intents.IntentFilterUtil;

import log.FotaLog;

import accessory.core.CoreService2;

import registry.DeviceRegistry;

import app.obsato.handlers.PluginInfoClient;

import app.util2.AppUtils;

import reagree.ReAgreeDialog;

import app.resources2.Dimens;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.elsanor.PianoHelper;

import app.search4.SearchUtil;

import status.AppLog;

import app.support.SupportUtils;

import app.dashboard.DelayedTaskRunnable;
import app.dashboard.ResponseHandler;

import common.CommonUtil;

import version.VersionInfo;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import common.LogUtil;

import card.holder.CardActionListener;
import card.holder.CardFactory;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.common.ui.BatteryProgressBar;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.obsato.core.service.RemoveTaskMonitor;
import com.samsung.accessory.obsato.module.home.AppSettingsActivity;
import com.samsung.accessory.obsato.module.home.card.CardAccessibility;
import com.samsung.accessory.obsato.module.home.card.CardAutoUpdateFota;
import com.samsung.accessory.obsato.module.home.card.CardFitTest;
import com.samsung.accessory.obsato.module.home.card.CardMenuControl;
import com.samsung.accessory.obsato.module.home.card.CardMenuEarbuds;
import com.samsung.accessory.obsato.module.home.card.CardMenuFeatures;
import com.samsung.accessory.obsato.module.home.card.CardMenuOtherApps;
import com.samsung.accessory.obsato.module.home.card.CardNoiseControls;
import com.samsung.accessory.obsato.module.home.card.CardTips;
import com.samsung.accessory.obsato.module.home.customView.OnResumeLauncher;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

import database.DeviceFilter;
import database.LastLaunchUpdateTask;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;


/**
 * Serves as its own CardActionListener: cards call onCardAction to request a connection and
 * onCardDismiss to drop the tip card at the front of the list.
 */
public class HomeOneUI8xActivity extends PermissionCheckActivity implements CardActionListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set to this in onCreate and used by Q when it builds a tip card, so it is null until
     * onCreate has run.
     */
    public HomeOneUI8xActivity activityInstance;
    public TextView appNameLargeText;
    public ImageView deviceImage;
    public ImageView deviceImageDisconnected;
    public View disconnectedFrame;
    public TextView disconnectedText;
    public View batteryInfoLayout;
    public View batteryPrimaryLayout;
    public View batterySecondaryLayout;
    public View batteryCaseLayout;
    public ImageView iconBatteryPrimary;
    public ImageView iconBatterySecondary;
    public ImageView iconBatteryCase;
    public TextView textBatteryPrimary;
    public TextView textBatteryPrimaryExtended;
    public TextView textBatterySecondary;
    public TextView textBatteryCase;
    public ImageView iconChargingPrimary;
    public ImageView iconChargingPrimaryExtended;
    public ImageView iconChargingSecondary;
    public ImageView iconChargingCase;
    public TextView infoBatteryPrimary;
    public TextView infoBatterySecondary;
    public TextView infoBatteryCase;
    public BatteryProgressBar primaryBatteryProgress;
    public BatteryProgressBar secondaryBatteryProgress;
    public BatteryProgressBar caseBatteryProgress;
    public boolean isRenamePending;
    /**
     * Cached connection state, rewritten by each R() call and read later in the same call to set
     * up the buttons and the device image.
     */
    public boolean isConnected;
    /**
     * Created lazily in onResume when a re-agreement is required, and kept so that a dialog that
     * is still open is not opened a second time.
     */
    public ReAgreeDialog reAgreeDialog;
    /**
     * Built once in onCreate. N shows it only when it exists and is not already showing.
     */
    public androidx.appcompat.app.AlertDialog dryWarningDialog;
    /**
     * Created on first need by P and reused afterwards. onDeviceDisconnected and P may dismiss it,
     * but the reference is kept.
     */
    public androidx.appcompat.app.AlertDialog lostDeviceDialog;
    public BluetoothEnabler bluetoothEnabler;
    /**
     * Its lifecycle observers are removed in onDestroy; onResume asks it whether a plugin launch
     * is pending.
     */
    public final OnResumeLauncher onResumeLauncher = new OnResumeLauncher(this);
    /**
     * Replaced on every M() call; a previous instance that is still showing is dismissed first.
     */
    public androidx.appcompat.app.AlertDialog emergencyDialog;
    public String defaultKey = "message";
    public RecyclerView recyclerView;

    /**
     * Raw list of CardFactory items, filled with six cards in onCreate and given to the
     * CardAdapter. Q and onCardDismiss check index 0 of this list for a CardTips, and R releases
     * every entry.
     */
    public ArrayList cardList;
    public CardAdapter cardAdapter;
    public boolean initialized = false;

    /**
     * Removes the bond with the stored device address through the default adapter, then
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity.
     */
    public static void L(HomeOneUI8xActivity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.getRemoteDevice(DeviceUtils.getDeviceAddress()).removeBond();
        activity.finishAffinity();
    }

    /**
     * Returning true tells the support library that the up action is handled, so once the event is
     * sent and finish() is called, nothing else navigates.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        CommonUtil.sendEvent2("1000", "102", null, null);
        finish();
        return true;
    }

    /**
     * Shows the version-mismatch update prompt, which onResume opens when AppLog reports an
     * emergency update.
     */
    public final void M() {
        Log.i("Piano_HomeOneUI8xActivity", "emergencyFotaDialog");
        Dialog dialog = emergencyDialog;
        // Only a dialog that is showing is dismissed and cleared; one that exists but is hidden is
        // simply overwritten below, so no more than one prompt from here is on screen.
        if (dialog != null && dialog.isShowing()) {
            emergencyDialog.dismiss();
            emergencyDialog = null;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(StringIds.fota_miss_match_version_title);
        builder.setMessage(StringIds.fota_miss_match_version_content);
        // The integer passed to HomeDialogClickListener2 selects its action: 6 for the update
        // button and 7 for later.
        builder.setPositiveButton(StringIds.update, new HomeDialogClickListener2(this, 6));
        builder.setNegativeButton(StringIds.later, new HomeDialogClickListener2(this, 7));
        emergencyDialog = builder.create();
        emergencyDialog.show();
    }

    /**
     * Handles the launch intent (from onCreate) and any later intent (from onNewIntent). A null
     * intent is logged and ignored.
     */
    public final void N(Intent intent) {
        if (intent == null) {
            Log.e("Piano_HomeOneUI8xActivity", "handleIntent() : intent == null");
            return;
        }
        String action = intent.getAction();
        LogUtil.logValue("handleIntent() ", action, "Piano_HomeOneUI8xActivity");
        // A status alert only shows the dry warning and returns early, so such an intent never
        // triggers auto-connect or the search launch below.
        if (action != null && action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_ALERT")) {
            Dialog dialog = dryWarningDialog;
            if (dialog != null && !dialog.isShowing()) {
                dryWarningDialog.show();
            }
            return;
        }

        // A connect is posted when the intent asks for it explicitly, or when the user has not
        // disconnected by hand. For example, with the extra false and "disconnected_by_user" true,
        // nothing is posted. A device that is already connected is never reconnected.
        boolean targetTenK1 = intent.getBooleanExtra("HomeActivity.extra.AUTO_CONNECT", false);
        if (targetTenK1 || !AppUtils.getBoolean("home_activity.disconnected_by_user", false)) {
            if (!Application.coreService.isConnected()) {
                Log.i("Piano_HomeOneUI8xActivity", "handleIntent() : AUTO_CONNECT");
                // Posting on a new Handler runs the task after the current lifecycle callback
                // returns, not inside onCreate or onNewIntent.
                new Handler().post(new DelayedTaskRunnable(4, this));
            }
        }

        if (SearchUtil.isSearchIntent(intent)) {
            // Intents recognised as coming from search are forwarded one second (1000 ms) later
            // through DelayedLaunchTask.
            new Handler().postDelayed(new DelayedLaunchTask(this, intent), 1000);
        } else {
            Log.i("Piano_HomeOneUI8xActivity", "onResume : Intent is not from the search Activity");
        }
    }

    /**
     * Builds the large title text. The lost-mode suffix is appended with no space, so a
     * device_name of "X" becomes "X(" + lost_mode + ")".
     */
    public final void O() {
        String str = getString(StringIds.device_name);
        if (PianoHelper.isLostDeviceEnabled()) {
            str = LogUtil.builderWith(str, "(").append(getString(StringIds.lost_mode)).append(")").toString();
        }
        try {
            // A non-empty drawer name for the address replaces the whole title, lost-mode suffix
            // included. If the lookup throws, the error is logged and the string built above is
            // kept.
            String drawer = DrawerNameUtils.getDrawerNameByAddress(DeviceUtils.getDeviceAddress());
            if (!TextUtils.isEmpty(drawer)) {
                str = drawer;
            }
        } catch (Throwable e) {
            DebugLog.logError("setTitle() : Exception : ", e, "Piano_HomeOneUI8xActivity");
        }
        ((TextView)findViewById(ViewIds.text_app_name_large)).setText(str);
    }

    /**
     * Keeps the lost-device notice in step with lost mode. It shows the notice when the device is
     * connected, lost mode is on and the notice preference under the battery label is true. It
     * dismisses the notice when lost mode is off. In any other case, such as a device that is
     * connected but whose flag is false, a notice that is already showing is left as it is.
     */
    public final void P() {
        if (Application.coreService.isConnected() && PianoHelper.isLostDeviceEnabled() && AppUtils.getBooleanPref("fmm_check_notice_lost_device", Application.coreService.batteryInfo.label, false)) {
            if (lostDeviceDialog == null) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                String fmm_alert = getString(StringIds.alert_location_earbuds_lost);
                builder.params.message = fmm_alert;
                builder.setPositiveButton(StringIds.ok, new HomeDialogClickListener2(this, 8));
                // Not cancelable, so the notice closes only through its OK button (listener action
                // 8) or through the dismiss calls in this class.
                builder.params.cancelable = false;
                lostDeviceDialog = builder.create();
            }
            if (!lostDeviceDialog.isShowing()) {
                lostDeviceDialog.show();
            }
        } else if (!PianoHelper.isLostDeviceEnabled()) {
            // The preference is written back only when a showing notice is actually dismissed. A
            // notice that is already hidden leaves the preference unchanged.
            Dialog dialog = lostDeviceDialog;
            if (dialog != null && dialog.isShowing()) {
                lostDeviceDialog.dismiss();
                AppUtils.putPreference("fmm_check_notice_lost_device",false,Application.coreService.batteryInfo.label, false);
            }
        }
    }

    /**
     * Keeps the tip card current. An existing tip card at the front of cardList is released so it
     * can redraw; otherwise a new one is inserted at position 0 when CardTips.shouldShow allows
     * it.
     */
    public final void Q() {
        Log.i("Piano_HomeOneUI8xActivity", "updateTipCard()");
        CardFactory card = (CardFactory) cardList.get(0);
        if (card instanceof CardTips) {
            card.release();
        } else if (CardTips.shouldShow(activityInstance)) {
            CardAdapter cardAdapter = this.cardAdapter;
            CardTips tips = new CardTips(activityInstance);
            ArrayList cardList = (ArrayList) cardAdapter.items;
            // The contains check skips the insert when the adapter's items already hold an equal
            // card. notifyDataSetChanged then rebinds the whole list, not just the new row.
            if (!cardList.contains(tips)) {
                cardList.add(0, tips);
                cardAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Redraws all state that depends on the connection. It covers the battery rows, the device
     * image, the cards, the rename, connect and unpair buttons and the connecting spinner, and it
     * can finish the activity. onResume calls it, and it reads only Application.coreService, so it
     * can be called again at any time.
     */
    public final void R() {
        Log.i("Piano_HomeOneUI8xActivity", "updateUI()");
        CoreService2 deviceManager = Application.coreService;
        EarBudsBatteryInfo battery = deviceManager.batteryInfo;
        Log.i("Piano_HomeOneUI8xActivity", "updateBatteryInfo() :");
        Log.i("Piano_HomeOneUI8xActivity", " - isConnected = " + deviceManager.isConnected());
        Log.i("Piano_HomeOneUI8xActivity", " - isExtendedStatusReady = " + deviceManager.extendedStatusReady);
        Log.i("Piano_HomeOneUI8xActivity", " - batteryL = " + battery.leftBattery);
        Log.i("Piano_HomeOneUI8xActivity", " - batteryR = " + battery.rightBattery);
        Log.i("Piano_HomeOneUI8xActivity", " - batteryI = " + battery.integratedBattery);
        Log.i("Piano_HomeOneUI8xActivity", " - batteryCase = " + battery.caseBattery);
        Log.i("Piano_HomeOneUI8xActivity", " - isCoupled = " + battery.coupled);
        Log.i("Piano_HomeOneUI8xActivity", " - placementL = " + battery.leftLevel);
        Log.i("Piano_HomeOneUI8xActivity", " - placementR = " + battery.rightLevel);
        Log.i("Piano_HomeOneUI8xActivity", " - deviceColor = " + battery.deviceColor);
        Locale locale = DeviceUtils.getLocale();
        iconBatteryCase.setImageResource(DrawableIds.ic_battery_case);
        // Real levels are shown only once the device is connected and its extended status has
        // arrived. Before that, the else branch at the bottom draws dimmed placeholders.
        if (deviceManager.isConnected() && deviceManager.extendedStatusReady) {
            batteryInfoLayout.setAlpha(1.0F);
            // Four exclusive layouts are chosen here. A positive integrated level gives one row
            // labelled left and right. Two positive sides give two rows, and a single positive
            // side gives one row. When neither side reports a positive level, none of these rows
            // is touched and they keep their previous state.
            if (battery.integratedBattery > 0) {
                batteryPrimaryLayout.setVisibility(0);
                iconBatteryPrimary.setImageResource(DrawableIds.ic_battery_left_right);
                primaryBatteryProgress.setProgress(battery.integratedBattery);
                // 0 is View.VISIBLE and 8 is View.GONE, so each charging icon appears only while
                // its side is charging.
                iconChargingPrimary.setVisibility(battery.isLeftCharging ? 0 : 8);
                textBatteryPrimary.setVisibility(0);
                textBatteryPrimary.setText(getString(StringIds.tips_device_left) + " · ");
                iconChargingPrimaryExtended.setVisibility(battery.isRightCharging ? 0 : 8);
                textBatteryPrimaryExtended.setVisibility(0);
                textBatteryPrimaryExtended.setText(getString(StringIds.tips_device_right));
                infoBatteryPrimary.setVisibility(0);
                // "%d%%" prints the number followed by a literal percent sign, so a level of 75
                // reads "75%" using the digits of the device locale.
                infoBatteryPrimary.setText(String.format(locale, "%d%%", battery.integratedBattery));
                batterySecondaryLayout.setVisibility(8);
                DebugLog.logValue(new StringBuilder("updateBatteryInfo() : batteryI = "), battery.integratedBattery, "Piano_HomeOneUI8xActivity");
            } else {
                int leftBattery = battery.leftBattery;
                if (leftBattery > 0 && battery.rightBattery > 0) {
                    batteryPrimaryLayout.setVisibility(0);
                    iconBatteryPrimary.setImageResource(DrawableIds.ic_battery_left);
                    primaryBatteryProgress.setProgress(battery.leftBattery);
                    iconChargingPrimary.setVisibility(battery.isLeftCharging ? 0 : 8);
                    textBatteryPrimary.setVisibility(0);
                    textBatteryPrimary.setText(getString(StringIds.tips_device_left));
                    infoBatteryPrimary.setVisibility(0);
                    infoBatteryPrimary.setText(String.format(locale, "%d%%", battery.leftBattery));
                    iconChargingPrimaryExtended.setVisibility(8);
                    textBatteryPrimaryExtended.setVisibility(8);
                    secondaryBatteryProgress.setProgress(battery.rightBattery);
                    batterySecondaryLayout.setVisibility(0);
                    iconBatterySecondary.setImageResource(DrawableIds.ic_battery_right);
                    iconChargingSecondary.setVisibility(battery.isRightCharging ? 0 : 8);
                    textBatterySecondary.setVisibility(0);
                    textBatterySecondary.setText(getString(StringIds.tips_device_right));
                    infoBatterySecondary.setVisibility(0);
                    infoBatterySecondary.setText(String.format(locale, "%d%%", battery.rightBattery));
                    DebugLog.logValue(new StringBuilder("updateBatteryInfo() : batteryL = ").append(battery.leftBattery).append(", batteryR = "), battery.rightBattery, "Piano_HomeOneUI8xActivity");
                } else if (leftBattery > 0) {
                    batteryPrimaryLayout.setVisibility(0);
                    iconBatteryPrimary.setImageResource(DrawableIds.ic_battery_left);
                    primaryBatteryProgress.setProgress(battery.leftBattery);
                    iconChargingPrimary.setVisibility(battery.isLeftCharging ? 0 : 8);
                    textBatteryPrimary.setVisibility(0);
                    textBatteryPrimary.setText(getString(StringIds.tips_device_left));
                    infoBatteryPrimary.setVisibility(0);
                    infoBatteryPrimary.setText(String.format(locale, "%d%%", battery.leftBattery));
                    iconChargingPrimaryExtended.setVisibility(8);
                    textBatteryPrimaryExtended.setVisibility(8);
                    batterySecondaryLayout.setVisibility(8);
                    DebugLog.logValue(new StringBuilder("updateBatteryInfo() : batteryL = "), battery.leftBattery, "Piano_HomeOneUI8xActivity");
                } else if (battery.rightBattery > 0) {
                    batteryPrimaryLayout.setVisibility(0);
                    iconBatteryPrimary.setImageResource(DrawableIds.ic_battery_right);
                    primaryBatteryProgress.setProgress(battery.rightBattery);
                    iconChargingPrimary.setVisibility(battery.isRightCharging ? 0 : 8);
                    textBatteryPrimary.setVisibility(0);
                    textBatteryPrimary.setText(getString(StringIds.tips_device_right));
                    infoBatteryPrimary.setVisibility(0);
                    infoBatteryPrimary.setText(String.format(locale, "%d%%", battery.rightBattery));
                    iconChargingPrimaryExtended.setVisibility(8);
                    textBatteryPrimaryExtended.setVisibility(8);
                    batterySecondaryLayout.setVisibility(8);
                    DebugLog.logValue(new StringBuilder("updateBatteryInfo() : batteryR = "), battery.rightBattery, "Piano_HomeOneUI8xActivity");
                }
            }
            // The case row appears when either bud reports a placement level of 3 or more. For
            // example, left 3 and right 1 shows it, while 2 and 2 hides it.
            if (battery.leftLevel >= 3 || battery.rightLevel >= 3) {
                batteryCaseLayout.setVisibility(0);
                caseBatteryProgress.setProgress(battery.caseBattery);
                iconChargingCase.setVisibility(battery.isCaseCharging ? 0 : 8);
                infoBatteryCase.setVisibility(0);
                textBatteryCase.setText(getString(StringIds.widget_cradle));
                infoBatteryCase.setText(String.format(locale, "%d%%", battery.caseBattery));
                DebugLog.logValue(new StringBuilder("updateBatteryInfo() : batteryCase = "), battery.caseBattery, "Piano_HomeOneUI8xActivity");
            } else {
                batteryCaseLayout.setVisibility(8);
            }
        } else {
            // Placeholder state: both bud rows and the case row are visible with zero progress,
            // their percentages and charging icons are hidden, and the whole block is dimmed to
            // 40% opacity.
            batteryPrimaryLayout.setVisibility(0);
            iconBatteryPrimary.setImageResource(DrawableIds.ic_battery_left);
            primaryBatteryProgress.setProgress(0.0F);
            textBatteryPrimary.setVisibility(0);
            textBatteryPrimary.setText(getString(StringIds.tips_device_left));
            iconChargingPrimary.setVisibility(8);
            textBatteryPrimaryExtended.setVisibility(8);
            iconChargingPrimaryExtended.setVisibility(8);
            infoBatteryPrimary.setVisibility(8);
            secondaryBatteryProgress.setProgress(0.0F);
            batterySecondaryLayout.setVisibility(0);
            iconBatterySecondary.setImageResource(DrawableIds.ic_battery_right);
            infoBatterySecondary.setVisibility(8);
            textBatterySecondary.setText(getString(StringIds.tips_device_right));
            iconChargingSecondary.setVisibility(8);
            caseBatteryProgress.setProgress(0.0F);
            batteryCaseLayout.setVisibility(0);
            iconChargingCase.setVisibility(8);
            infoBatteryCase.setVisibility(8);
            textBatteryCase.setText(getString(StringIds.widget_cradle));
            batteryInfoLayout.setAlpha(0.4F);
        }
        ImageView imageView = deviceImage;
        Integer deviceColor = Application.coreService.batteryInfo.deviceColor;
        // A missing color falls back to the default device color. A value of 323 selects the white
        // image, while 322 or any other value selects the onyx image.
        int color = deviceColor == null ? FotaDeviceState.getDefaultDeviceColor() : deviceColor;
        imageView.setImageResource(color != 322 ? color != 323 ? DrawableIds.home_image_onyx : DrawableIds.home_image_white
                : DrawableIds.home_image_onyx);
        deviceImageDisconnected.setImageResource(DrawableIds.ic_battery_left_right);
        // Iterating a copy means that any change a card's release makes to cardList cannot break
        // this loop.
        for (Object item : new ArrayList<>(cardList)) {
            CardFactory card = (CardFactory) item;
            card.release();
        }
        isConnected = Application.coreService.isConnected();
        Log.i("Piano_HomeOneUI8xActivity", "updateLayoutBTFunction()");
        boolean isLayoutVisible = isConnected;
        Log.i("Piano_HomeOneUI8xActivity", "updateRenameInLayoutBT()");
        // The rename control is enabled and fully opaque only while connected. The listener is
        // cleared first and then reattached only when connected, so a disconnected rename control
        // has no click handler.
        CommonUtil.setEnabledTree(findViewById(ViewIds.layout_rename_in_bt_function), isLayoutVisible);
        renameImage.setAlpha((isLayoutVisible) ? 1.0F : 0.4F);
        findViewById(ViewIds.layout_rename_in_bt_function).setOnClickListener(null);
        if (isLayoutVisible) {
            findViewById(ViewIds.layout_rename_in_bt_function).setOnClickListener(new HomeActionClickListener(this, 4));
        }
        isLayoutVisible = isConnected;
        Log.i("Piano_HomeOneUI8xActivity", "updateIsConnectInLayoutBT()");
        // The icon and label show the action the button will take: disconnect while connected
        // (listener action 2), connect otherwise (listener action 3).
        connectImage.setImageResource((isLayoutVisible) ? DrawableIds.bluetooth_disconnect : DrawableIds.bluetooth_connect);
        connectText.setText(getString((isLayoutVisible) ? StringIds.disconnect : StringIds.connect));
        if (isLayoutVisible) {
            findViewById(ViewIds.layout_connect_in_bt_function).setOnClickListener(new HomeActionClickListener(this, 2));
        } else {
            findViewById(ViewIds.layout_connect_in_bt_function).setOnClickListener(new HomeActionClickListener(this, 3));
        }
        Log.i("Piano_HomeOneUI8xActivity", "updateUnpairInLayoutBT()");
        // Unpair keeps a click handler (listener action 0) whatever the connection state is.
        findViewById(ViewIds.layout_unpair_in_bt_function).setOnClickListener(new HomeActionClickListener(this, 0));
        if (isConnected) {
            this.deviceImage.setVisibility(View.VISIBLE);
            disconnectedFrame.setVisibility(View.GONE);
            disconnectedText.setVisibility(View.GONE);
        } else {
            this.deviceImage.setVisibility(View.GONE);
            disconnectedFrame.setVisibility(View.VISIBLE);
            disconnectedText.setVisibility(View.VISIBLE);
        }
        Log.i("Piano_HomeOneUI8xActivity", "updateDrawerBadge()");
        AppUtils.getBooleanPref("preference_about_galaxy_wearable.existed_new_version_plugin", DeviceUtils.getDeviceAddress(), false);
        Log.i("Piano_HomeOneUI8xActivity", "updateLayoutButton()");
        int nConnectState = Application.coreService.getConnectionState();
        // State 2 goes through the connected path. There the spinner is hidden and the connect
        // button is restored only after the extended status is ready; until then the spinner keeps
        // whatever visibility it had.
        if (nConnectState == 2) {
            Log.i("Piano_HomeOneUI8xActivity", "updateLayoutButton(): State connected");
            if (Application.coreService.extendedStatusReady) {
                Log.i("Piano_HomeOneUI8xActivity", "updateLayoutButton(): Extended status ready");
                findViewById(ViewIds.progress_connect).setVisibility(8);
                connectText.setVisibility(0);
                connectImage.setVisibility(0);
            }
            if (AppLog.isFotaInProgress()) {
                Log.i("Piano_HomeOneUI8xActivity", "updateLayoutButton(): Fota update");
            } else if (Application.coreService.extendedStatusReady) {
                Log.i("Piano_HomeOneUI8xActivity", "updateLayoutButton(): set ViewPager");
                appNameLargeText.setVisibility(View.VISIBLE);
            }
        } else {
            Log.i("Piano_HomeOneUI8xActivity", "updateLayoutButton(): Disconnect");
            // States 1 and 3 swap the connect button for the progress spinner. Every other state
            // shows the button and hides the spinner.
            if (Application.coreService.getConnectionState() == 1 || Application.coreService.getConnectionState() == 3) {
                Log.i("Piano_HomeOneUI8xActivity", "updateLayoutButton(): State: " + Application.coreService.getConnectionState());
                findViewById(ViewIds.progress_connect).setVisibility(View.VISIBLE);
                connectText.setVisibility(8);
                connectImage.setVisibility(8);
                Log.i("Piano_HomeOneUI8xActivity", "updateAppBarLayout - mAppBarSeslbar loading");
            } else {
                findViewById(ViewIds.progress_connect).setVisibility(8);
                connectText.setVisibility(0);
                connectImage.setVisibility(0);
            }
        }

        // Unless the screen was opened from Bluetooth settings, a disconnected device closes it.
        // Because R runs in onResume, returning to this screen while disconnected finishes it at
        // once.
        boolean launchFromBluetoothSettings = AppUtils.getBoolean("preference_launch_from_bluetooth_settings", false);
        if (!launchFromBluetoothSettings && !isConnected) {
            finish();
        }
    }

    /**
     * Starts a connection, or first gets Bluetooth ready. Test mode connects directly, and a
     * device with no Bluetooth adapter only logs and returns.
     */
    @Override
    public final void onCardAction() {
        Log.i("Piano_HomeOneUI8xActivity", "requestConnectToDevice()");
        if (DeviceUtils.isTestMode()) {
            Application.coreService.connect();
            return;
        }
        Pattern addressPattern = BluetoothUtil.ADDRESS_PATTERN;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Log.e("Piano_HomeOneUI8xActivity", "requestConnectToDevice() : BluetoothUtil.getAdapter() == null");
            return;
        }
        // If the manager is not ready, this call never connects. When Bluetooth is off, the user
        // is asked to turn it on (listener actions 2 and 3); when it is on, the manager is only
        // prepared. In both cases a later call has to make the connection.
        if (!Application.bluetoothManager.isReady()) {
            if (!BluetoothUtil.isEnabled()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.setMessage(StringIds.turn_on_bluetooth_q);
                builder.setPositiveButton(17039370, new HomeDialogClickListener2(this, 2));
                builder.setNegativeButton(17039360, new HomeDialogClickListener2(this, 3));
                builder.show();
                return;
            }
            Log.e("Piano_HomeOneUI8xActivity", "requestConnectToDevice() : BluetoothManager is NOT ready");
            Application.bluetoothManager.prepare();
            return;
        }
        Application.coreService.connect();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        Log.i("Piano_HomeOneUI8xActivity", "onActivityResult() : " + i + ", " + i2);
        // Request code 1 repeats the connection attempt whatever result code came back, for
        // example after the user answers a Bluetooth prompt.
        if (i == 1) {
            onCardAction();
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onBackPressed() {
        Log.i("Piano_HomeOneUI8xActivity", "onBackPressed()");
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Log.i("Piano_HomeOneUI8xActivity", "onConfigurationChanged()");
        // Asks the adapter to refresh so the cards redraw for the new configuration, since this
        // activity handles the change itself and is not recreated.
        this.cardAdapter.refresh();
    }

    /**
     * Sets up the screen once per instance. The content view has to be set before any findViewById
     * call, and the title (O) and the tip card (Q) run only after the views and the adapter they
     * use exist.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Piano_HomeOneUI8xActivity", "onCreate() : versionCode=2025051551");
        super.onCreate(bundle);
        setContentView(Layout2.activity_home_one_ui_8);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        activityInstance = this;

        appNameLargeText = findViewById(ViewIds.text_app_name_large);
        deviceImage = findViewById(ViewIds.device_image);
        deviceImageDisconnected = findViewById(ViewIds.device_image_disconnected);
        disconnectedFrame = findViewById(ViewIds.device_image_disconnected_frame);
        disconnectedText = findViewById(ViewIds.text_disconnected);
        batteryInfoLayout = findViewById(ViewIds.layout_battery_info);
        batteryPrimaryLayout = findViewById(ViewIds.layout_battery_primary);
        batterySecondaryLayout = findViewById(ViewIds.layout_battery_secondary);
        batteryCaseLayout = findViewById(ViewIds.layout_battery_case);
        iconBatteryPrimary = findViewById(ViewIds.icon_battery_primary);
        iconBatterySecondary = findViewById(ViewIds.icon_battery_secondary);
        iconBatteryCase = findViewById(ViewIds.icon_battery_case);
        textBatteryPrimary = findViewById(ViewIds.text_battery_primary);
        textBatteryPrimaryExtended = findViewById(ViewIds.text_battery_primary_extended);
        textBatterySecondary = findViewById(ViewIds.text_battery_secondary);
        textBatteryCase = findViewById(ViewIds.text_battery_case);
        infoBatteryPrimary = findViewById(ViewIds.info_battery_primary);
        infoBatterySecondary = findViewById(ViewIds.info_battery_secondary);
        infoBatteryCase = findViewById(ViewIds.info_battery_case);

        iconChargingPrimary = findViewById(ViewIds.icon_battery_charging_primary);
        iconChargingPrimaryExtended = findViewById(ViewIds.icon_battery_charging_primary_extended);
        iconChargingSecondary = findViewById(ViewIds.icon_battery_charging_secondary);
        iconChargingCase = findViewById(ViewIds.icon_battery_charging_case);

        primaryBatteryProgress = findViewById(ViewIds.progress_battery_primary);
        secondaryBatteryProgress = findViewById(ViewIds.progress_battery_secondary);
        caseBatteryProgress = findViewById(ViewIds.progress_battery_case);

        btFunctionLayout = findViewById(ViewIds.layout_bt_function);
        renameImage = findViewById(ViewIds.rename_image_view);
        connectImage = findViewById(ViewIds.connect_image_view);
        connectText = findViewById(ViewIds.connect_text_view);

        ImageView bt_search_button = findViewById(ViewIds.search_button);
        bt_search_button.setOnClickListener(new HomeActionClickListener(this, 1));

        boolean launchFromBluetoothSettings = AppUtils.getBoolean("preference_launch_from_bluetooth_settings", false);
        DebugLog.logValue("onCreate() : launchFromBluetoothSettings = ", launchFromBluetoothSettings, "Piano_HomeOneUI8xActivity");
        // The Bluetooth function row (rename, connect, unpair) is shown only when the app was
        // launched from Bluetooth settings.
        btFunctionLayout.setVisibility(launchFromBluetoothSettings ? View.VISIBLE : View.GONE);

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.params.title = Application.instance.getString(StringIds.popup_keep_your_buds_and_case_dry_title);
        StringBuilder sb = new StringBuilder();
        // The dry warning message is the first content string, a blank line, then the second
        // content string appended through IntentFilterUtil.appendString.
        sb.append(Application.instance.getString(StringIds.popup_keep_your_buds_and_case_dry_content_1)).append("\n \n");
        builder.params.message = IntentFilterUtil.appendString(Application.instance, StringIds.popup_keep_your_buds_and_case_dry_content_2, sb);
        builder.params.cancelable = false;
        builder.setPositiveButton(StringIds.ok, new HomeDialogClickListener2(this, 4));
        dryWarningDialog = builder.create();

        O();

        recyclerView = findViewById(ViewIds.recycler_view);

        // Fixed card order: noise controls, control menu, features, other apps, accessibility,
        // earbuds. A tip card can be inserted later in front of them by Q.
        cardList = new ArrayList();
        cardList.add(new CardNoiseControls(this));
        cardList.add(new CardMenuControl(this));
        cardList.add(new CardMenuFeatures(this));
        cardList.add(new CardMenuOtherApps(this));
        cardList.add(new CardAccessibility(this));
        cardList.add(new CardMenuEarbuds(this));

        cardAdapter = new CardAdapter(1, cardList);
        ToggleScrollLayoutManager lm;
        // A single-column list with a fixed gap of card_between_space pixels between cards.
        recyclerView.setLayoutManager(lm = new ToggleScrollLayoutManager(1));
        recyclerView.setAdapter(cardAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this.getResources().getDimensionPixelSize(Dimens.card_between_space), 1));

        // The system receiver listens for copy results, emergency-update and update-available
        // messages, device alias changes and LE audio connection changes. It is unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY");
        intentFilter.addAction("com.samsung.accessory.obsato.action.UPDATE_AVAILABLE");
        intentFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        intentFilter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
        PreviewFlags.registerReceiver(this, systemReceiver, intentFilter, null, 2);

        // The intent is handled after the dry warning dialog is built, so a status alert carried
        // by the launch intent can show it.
        N(getIntent());

        androidx.recyclerview.widget.DefaultItemAnimator itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        Q();

        // check autoUpdateFota state
        int autoUpdateState = 1;
        // A stored value of -1 means no value yet, so the default state is used. The mapping is
        // 0→1, 1→2 and 2→3, and any other value leaves the initial 1. For example, a stored 1
        // becomes state 2, which is saved under TORRITIX_AUTO_UPDATE as its ordinal.
        int value = AppUtils.getInt(-1, "preference_fota_process.auto_update_state");
        DebugLog.logValue("checkFotaStatus(Background Fota) : ", value, "Piano_HomeActivityModel");
        if (value == -1) {
            value = AppLog.getDefaultAutoUpdateState();
        }
        switch (value) {
            case 0:
                autoUpdateState = 1;
                break;
            case 1:
                autoUpdateState = 2;
                break;
            case 2:
                autoUpdateState = 3;
                break;
        }
        FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(autoUpdateState)));
        SharedPreferences sharedPreferences = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove("TORRITIX_AUTO_UPDATE");
            edit.putInt("TORRITIX_AUTO_UPDATE", ArrayUtils.ordinal(autoUpdateState));
            edit.apply();
        }
        // The value as resolved before mapping (the default substituted for -1) is saved back, so
        // later launches find a stored value and skip the default lookup.
        AppUtils.putInt("preference_fota_process.auto_update_state", value);

        FotaDeviceState.initState();
        CardFitTest.Companion.initShowTime();
        CardAutoUpdateFota.initShowTime();

        PluginInfoClient.bindPluginInfoService();

        // A failure to update the diagnostics database is logged and swallowed, so it does not
        // stop onCreate.
        try { // self-diagnostics
            SDDatabaseUpdater.updateDatabase(Application.instance);
        } catch (Exception e) {
            SDLog.logError("Piano_HomeOneUI8xActivity", "updateSelfDiagnosticsDatabase:: ", "Exception occurred: " + e.getMessage());
            e.printStackTrace();
        }

        Log.i("Piano_HomeOneUI8xActivity", "onCreate() done : versionCode=2025051551");

        startService(new Intent(this, RemoveTaskMonitor.class));

        // The core-service receiver covers connection, status, sound, update, FMM and database
        // messages, plus this screen's own UI and tip refresh actions. It is unregistered in
        // onDestroy.
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        intentFilter2.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED");
        intentFilter2.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY");
        IntentFilterUtil.addActions(intentFilter2, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTING",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTING");
        IntentFilterUtil.addActions(intentFilter2, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
        IntentFilterUtil.addActions(intentFilter2, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED",
                "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
        IntentFilterUtil.addActions(intentFilter2, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED");
        IntentFilterUtil.addActions(intentFilter2, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE",
                "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED");
        IntentFilterUtil.addActions(intentFilter2, "HomeActivity.ACTION_UPDATE_UI", "HomeActivity.ACTION_UPDATE_UI_TIPS",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
        intentFilter2.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP");
        intentFilter2.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE");

        PreviewFlags.registerReceiver(this, coreServiceReceiver, intentFilter2, null, 4);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu when the settings menu is disabled. Otherwise a
        // single item with id 1 is added, which onOptionsItemSelected handles.
        if (!DeviceUtils.isSettingsMenuEnabled()) {
            return false;
        }
        menu.add(0, 1, 0, StringIds.menu_settings);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Unregisters the two receivers registered in onCreate.
        unregisterReceiver(systemReceiver);
        unregisterReceiver(coreServiceReceiver);

        OnResumeLauncher onResumeLauncher = this.onResumeLauncher;
        // Removes the activity and process lifecycle observers that OnResumeLauncher holds, so
        // nothing calls back into a destroyed activity.
        onResumeLauncher.activity.getLifecycle().removeObserver(onResumeLauncher.resumeObserver);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(onResumeLauncher.stopObserver);

        // The plugin info service is unbound only while a request is pending. Clearing the flag
        // afterwards keeps a later unbind from running for a connection that is already released.
        if (PluginInfoClient.requestPending) {
            Application.instance.unbindService(PluginInfoClient.serviceConnection);
            PluginInfoClient.requestPending = false;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onNavigateUp() {
        CommonUtil.sendEvent2("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents delivered to this running activity get the same handling as the launch
        // intent.
        N(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Item id 1 is the settings entry added in onCreateOptionsMenu.
        if (menuItem.getItemId() == 1) {
            startActivity(new Intent(this, AppSettingsActivity.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Refreshes the screen each time it comes to the front. Q, R and O redraw the cards, the
     * battery and buttons, and the title, and R may already have called finish() when the device
     * is disconnected. The rest of onResume then refreshes the device list, the dialogs and the
     * plugin launch.
     */
    @Override
    public final void onResume() {
        Log.i("Piano_HomeOneUI8xActivity", "onResume() start");
        super.onResume();

        CommonUtil.sendPage2("102");

        PluginInfoClient.requestPluginInfo(null);
        Q();
        R();
        O();

        DeviceFilter deviceFilter = Application.settingsManager;
        Log.i("Piano_UhmDatabase", "postUpdateDeviceList()");
        deviceFilter.updateDeviceList(false);

        DeviceFilter deviceFilter2 = Application.settingsManager;
        Log.i("Piano_UhmDatabase", "postCleanUpUnpairedDevices()");
        // Unpaired-device cleanup is posted to the settings manager's handler, so it runs after
        // this callback and not inside it.
        deviceFilter2.handler.post(new LastLaunchUpdateTask(deviceFilter2, 1));

        Application.settingsManager.refresh();
        Application.settingsManager.update();
        Application.settingsManager.sync();

        int mSelectedItemId = Constants.DEFAULT;
        Log.i("Piano_HomeOneUI8xActivity", "closeDrawerDirectly()");
        // The emergency update prompt is shown again on every resume while AppLog still reports an
        // emergency update; M replaces any copy that is showing.
        if (AppLog.isEmergencyFota()) {
            M();
        }

        SupportUtils.isFmeServiceReady();

        OnResumeLauncher onResumeLauncher = this.onResumeLauncher;
        // Launches the pending plugin only when OnResumeLauncher reports that one is due.
        if (onResumeLauncher.needToLaunch2()) {
            onResumeLauncher.launchPlugin2();
        }

        // A re-agreement requested here skips the dialog checks until the next resume
        termsCheck:
        {
            if (!ReAgreeManager.isRequired()) {
                String current = TermsAndConditionsActivity.getCurrentTermsVersion();
                String agreed = (String) FotaDeviceState.getAgreedTerms().version;
                if (VersionInfo.parse(agreed).code > VersionInfo.parse(current).code) {
                    ReAgreeManager.request();
                    break termsCheck;
                }
            }
            // When a re-agreement is already required, the version comparison above is skipped and
            // the dialog opens, or is left alone if one is still open.
            if (ReAgreeManager.isRequired()) {
                Log.i("Piano_HomeOneUI8xActivity", "showReAgreeingDialog() : " + DeviceUtils.describe(reAgreeDialog) + (reAgreeDialog != null ? ", " + reAgreeDialog.isOpen() : ""));
                if (reAgreeDialog == null || !reAgreeDialog.isOpen()) {
                    Log.i("Piano_HomeOneUI8xActivity", "showReAgreeingDialog show");
                    reAgreeDialog = ReAgreeManager.createDialog(this);
                    reAgreeDialog.open();
                }
            } else {
                String p = DeviceUtils.getDeviceAddress();
                // Companion association is requested only when no re-agreement is needed and
                // CompanionUtil reports that the address still needs it; ResponseHandler action 4
                // receives the answer.
                if (CompanionUtil.needsAssociation(p)) {
                    CompanionUtil.associate(this, new ResponseHandler(4, this), p);
                }
            }
        }

        Log.i("Piano_HomeOneUI8xActivity", "checkBackGroundFotaAgreeDialog()");
        Application.coreService.isConnected();

        // The lost-device notice is checked after the terms and association steps, so it reflects
        // the state drawn by R above.
        P();

        ContextAction action = new ContextAction(17);
        action.run(getApplicationContext());

        Log.i("Piano_HomeOneUI8xActivity", "onResume() done");
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onCardDismiss() {
        // Only a CardTips at the front of cardList is removed; otherwise the dismissal is ignored.
        CardFactory card = (CardFactory) cardList.get(0);
        if (card instanceof CardTips) {
            cardAdapter.removeTipCard();
        }
    }

    /** The first-start tips card was used: it goes away, as a dismissed tip card does. */
    public final void dismissOobeTipsCard() {
        onCardDismiss();
    }

    /**
     * The earbuds went away: the dialogs that act on them (the update request and the lost-device
     * notice) are closed; the caller then redraws the screen.
     */
    public final void onDeviceDisconnected() {
        Log.i("Piano_HomeOneUI8xActivity", "onDeviceDisconnected()");
        // The dialogs are only dismissed and their fields keep their references, so P can show the
        // same lost-device notice again and M replaces the update prompt.
        if (emergencyDialog != null && emergencyDialog.isShowing()) {
            emergencyDialog.dismiss();
        }
        if (lostDeviceDialog != null && lostDeviceDialog.isShowing()) {
            lostDeviceDialog.dismiss();
        }
    }

    public final long keyboardDelay = 100L;

    /**
     * These filters are created by field initializers, so they run during construction, before
     * onCreate, and use whatever device address DeviceUtils holds at that moment.
     */
    public final InvalidCharacterFilter nameFilter = new InvalidCharacterFilter(this, 1);

    public final EditTextMaxLengthFilter metadataNameFilter = new EditTextMaxLengthFilter(this, DeviceRegistry.find(DeviceUtils.getDeviceAddress()).getInfo(), 1);

    public final EditTextLengthFilter defaultNameFilter = new EditTextLengthFilter(this, DeviceRegistry.find(DeviceUtils.getDeviceAddress()).getInfo(), 1);


    /**
     * The second argument selects the receiver's role: 0 for the system actions registered first
     * in onCreate, 1 for the core-service actions registered at its end.
     */
    public final HomeBroadcastReceiver2 systemReceiver = new HomeBroadcastReceiver2(this, 0);

    public final HomeBroadcastReceiver2 coreServiceReceiver = new HomeBroadcastReceiver2(this, 1);

    public int pendingCount;

    /**
     * Bound in onCreate and dimmed by R to 40% opacity while disconnected.
     */
    public ImageView renameImage;

    public EditText deviceNameEdit;

    /**
     * Shown only when the app was launched from Bluetooth settings. It holds the rename, connect
     * and unpair controls that R updates.
     */
    public View btFunctionLayout;

    /**
     * Bound in onCreate. R sets their icon, label and visibility from the connection state and
     * hides them while the spinner is shown.
     */
    public ImageView connectImage;
    public TextView connectText;

    public Button renameButton;

    public TextView invalidReasonText;

    // State of the rename dialog (HomeActionClickListener, HomeDialogClickListener2, the name filters).
    public String deviceName;
    public String originalName;
    public boolean isNameValid;
    public boolean invalidCharacterEntered;
}
