package com.samsung.accessory.obsato.module.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapter.CardAdapter;

import app.bluetooth.BluetoothEnabler;
import app.dashboard.DeviceRecord;
import app.dashboard.TimestampComparator;
import app.drawer.DrawerNameUtils;
import app.elsanor.PianoHelper;
import app.home.HomeBroadcastReceiver;
import app.home.HomeDialogClickListener;
import app.receiver.AlertDialogBuilder;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.base.PermissionCheckActivity;
import app.velribex.tips.HomeSwipeHolder;
import app.util2.AppUtils;
import app.velribex.tips.DeviceViewPagerAdapter;
import app.velribex.tips.ViewPagerIndicator;

import card.holder.CardActionListener;
import card.holder.CardFactory;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.card.CardAccessibility;
import com.samsung.accessory.obsato.module.home.card.CardAmbientSoundDuringCalls;
import com.samsung.accessory.obsato.module.home.card.CardMenuControl;
import com.samsung.accessory.obsato.module.home.card.CardMenuEarbuds;
import com.samsung.accessory.obsato.module.home.card.CardMenuFeatures;
import com.samsung.accessory.obsato.module.home.card.CardMenuOtherApps;
import com.samsung.accessory.obsato.module.home.card.CardNew;
import com.samsung.accessory.obsato.module.home.card.CardNoiseControls;
import com.samsung.accessory.obsato.module.home.card.CardTips;

import app.provider.DeviceBarState;

import java.util.ArrayList;

/**
 * Home screen of the multi-device layout: a pager with one page for each connected device and
 * its dots at the top, and the cards of the selected earbuds below. Letting the pager rest on
 * another device's page opens that device (ViewPagerIndicator). Two HomeBroadcastReceivers,
 * registered in onCreate and unregistered in onDestroy, keep it up to date: mode 0 for FOTA,
 * plugin-update and alias broadcasts, mode 1 for dashboard, connection and device-state ones.
 */
public class HomeActivity extends PermissionCheckActivity implements CardActionListener {
    /** The tab this screen opens on; the home screen has a single tab. */
    public static final int HOME_TAB = 0;

    public final Activity hostActivity = this;
    public final Activity parentActivity = this;

    public BluetoothEnabler bluetoothEnabler;
    public AlertDialog emergencyDialog;
    public AlertDialog lostDeviceDialog;

    /** The connected devices, in page order. The pager adapter and the dots hold copies of it. */
    public ArrayList deviceList = new ArrayList();
    public ViewPager2 viewPager;
    public DeviceViewPagerAdapter pagerAdapter;
    public ViewPagerIndicator indicator;

    public View contentView;
    public View swipeLayout;
    public View swipeStartView;
    public View swipeEndView;
    public boolean swipeAnimationStarted;

    public RecyclerView recyclerView;
    public ArrayList cards;
    public CardAdapter cardAdapter;

    public final HomeBroadcastReceiver systemReceiver = new HomeBroadcastReceiver(this, 0);
    public final HomeBroadcastReceiver coreServiceReceiver = new HomeBroadcastReceiver(this, 1);

    /**
     * Brings the existing home screen to the front, closing whatever was opened above it.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Leaves the given screen for a fresh home screen in a new task and finishes it.
     */
    public static void startHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Log.i("Piano_HomeActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(Layout2.activity_home);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        contentView = findViewById(ViewIds.main_content_frame);
        swipeLayout = findViewById(ViewIds.layoutFrame);
        swipeStartView = findViewById(ViewIds.swipeIndicator);
        swipeEndView = findViewById(ViewIds.swipeIndicatorTips);

        viewPager = findViewById(ViewIds.main_header_preview_pager);
        pagerAdapter = new DeviceViewPagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
        indicator = new ViewPagerIndicator(this, (LinearLayout) findViewById(ViewIds.indicatorFrame), DrawableIds.home_indicator_ring);
        indicator.wrapper = new HomeSwipeHolder(this);
        viewPager.registerOnPageChangeCallback(indicator);

        recyclerView = findViewById(ViewIds.recycler_view);
        cards = new ArrayList();
        cards.add(new CardNoiseControls(this));
        cards.add(new CardMenuControl(this));
        cards.add(new CardMenuFeatures(this));
        cards.add(new CardMenuOtherApps(this));
        cards.add(new CardAccessibility(this));
        cards.add(new CardMenuEarbuds(this));
        cardAdapter = new CardAdapter(0, cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cardAdapter);

        IntentFilter systemFilter = new IntentFilter();
        systemFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
        systemFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY");
        systemFilter.addAction("com.samsung.uhm.action.UPDATE_AVAILABLE");
        systemFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        registerReceiver(systemReceiver, systemFilter);

        // Every action HomeBroadcastReceiver mode 1 handles.
        IntentFilter coreFilter = new IntentFilter();
        for (String action : new String[] {"ACTION_DEVICE_EXTENDED_STATUS_READY", "ACTION_SPATIAL_AUDIO_UPDATE",
                "ACTION_DEVICE_CONNECTING", "ACTION_MSG_ID_DEBUG_GET_ALL_DATA", "ACTION_MSG_ID_STATUS_UPDATED",
                "ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED", "ACTION_MSG_ID_NOISE_CONTROLS_UPDATE", "ACTION_MSG_ID_CALL_STATE",
                "ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE", "ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED",
                "ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED", "ACTION_MSG_ID_NOISE_REDUCTION_UPDATED",
                "ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED", "ACTION_MSG_ID_AMBIENT_SOUND_UPDATED",
                "ACTION_MSG_ID_SCO_STATE_UPDATED", "ACTION_DEVICE_CONNECTED", "ACTION_DEVICE_DISCONNECTING",
                "ACTION_MSG_ID_EXTENDED_STATUS_UPDATED", "ACTION_MSG_ID_GET_FMM_CONFIG_RESP",
                "ACTION_MSG_ID_SET_FMM_CONFIG_RESULT", "ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA",
                "ACTION_DEVICE_DISCONNECTED", "ACTION_MSG_FOTA_CHECK_UPDATE"}) {
            coreFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService." + action);
        }
        coreFilter.addAction("com.samsung.android.wearable.dashboard.action.ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS");
        coreFilter.addAction("com.samsung.android.wearable.dashboard.action.CONNECTION_STATE_CHANGED");
        coreFilter.addAction("HomeActivity.ACTION_UPDATE_UI");
        coreFilter.addAction("HomeActivity.ACTION_UPDATE_UI_TIPS");
        coreFilter.addAction("com.samsung.accessory.pianomgr.ACTION_BT_OPERATION_MODE_CHANGED");
        coreFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
        registerReceiver(coreServiceReceiver, coreFilter);

        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetSwipeState();
        refreshTips();
        refreshView();
        updateFmmConfig();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(systemReceiver);
        unregisterReceiver(coreServiceReceiver);
        if (bluetoothEnabler != null) {
            bluetoothEnabler.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads the device list again and redraws the whole screen.
     */
    public final void reload() {
        Log.i("Piano_HomeActivity", "reload()");
        updateDashboard();
        refreshAlias();
        refreshTips();
        refreshView();
    }

    /**
     * Fills deviceList with the connected devices of the dashboard, oldest pairing first, and
     * shows the page of the connected earbuds.
     */
    public final void updateDashboard() {
        deviceList.clear();
        for (DeviceBarState state : Application.settingsManager.getDevices()) {
            DeviceRecord record = new DeviceRecord(state);
            // Without the wearable manager there is no dashboard: the earbuds in use are connected
            // while the core service is, as PianoHelper.getSingleDevice gives them to the dashboard sheet.
            int connectionState = DeviceUtils.isAppNameUsed()
                    ? (DeviceUtils.isSameAddress(record.deviceId, DeviceUtils.getDeviceAddress()) && Application.coreService.isConnected() ? 2 : 0)
                    : PianoHelper.getConnectionState(this, record.deviceId);
            if (connectionState == 2 && !deviceList.contains(record)) {
                deviceList.add(record);
            }
        }
        deviceList.sort(new TimestampComparator(0));
        Log.i("Piano_HomeActivity", "updateDashboard() : size = " + deviceList.size());
        pagerAdapter.devices.clear();
        pagerAdapter.devices.addAll(deviceList);
        updateViewPager();
        int index = PianoHelper.indexOfDevice(Application.coreService.budInfo.deviceId, deviceList);
        if (index >= 0) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Rebuilds the dots from deviceList and marks the selected device's one. The dots show only
     * while connected with more than one device listed.
     */
    public final void updateViewPager() {
        pagerAdapter.notifyDataSetChanged();
        indicator.mList.clear();
        indicator.mList.addAll(deviceList);
        indicator.selectedId = Application.coreService.budInfo.deviceId;
        indicator.dotContainer.removeAllViews();
        for (int i = 0; i < deviceList.size(); i++) {
            indicator.addDot(i);
        }
        View selectedDot = indicator.dotContainer.getChildAt(indicator.indexOfSelected());
        if (selectedDot != null) {
            selectedDot.setSelected(true);
        }
        indicator.dotContainer.setVisibility(Application.coreService.isConnected() && deviceList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The title is the drawer name of the device when it has one, the device name otherwise.
     */
    public final void refreshAlias() {
        String title = getString(StringIds.device_name);
        try {
            String drawer = DrawerNameUtils.getDrawerNameByAddress(DeviceUtils.getDeviceAddress());
            if (!TextUtils.isEmpty(drawer)) {
                title = drawer;
            }
        } catch (Throwable e) {
            Log.e("Piano_HomeActivity", "refreshAlias() : Exception : " + e);
        }
        TextView titleView = findViewById(ViewIds.text_app_name_large);
        if (titleView != null) {
            titleView.setText(title);
        }
        setTitle(title);
    }

    /**
     * Re-binds the device pages and every card to the current state of the earbuds.
     */
    public final void refreshView() {
        Log.i("Piano_HomeActivity", "refreshView()");
        pagerAdapter.notifyDataSetChanged();
        cardAdapter.refresh();
    }

    /**
     * Shows the tips card at the head of the list while CardTips.shouldShow allows it, and takes
     * it away otherwise; then the ambient sound during calls card.
     */
    public final void refreshTips() {
        boolean headIsTips = !cards.isEmpty() && cards.get(0) instanceof CardTips;
        boolean show = CardTips.shouldShow(this);
        if (show && !headIsTips) {
            cards.add(0, new CardTips(this));
            cardAdapter.notifyItemInserted(0);
        } else if (!show && headIsTips) {
            cardAdapter.removeTipCard();
        }
        refreshAmbientCallCard();
    }

    /**
     * Shows the ambient sound during calls card below the tips card after a call that used
     * ambient sound (AmbientCallNotiHandler sets show_again) until the user dismisses it for good
     * (do_not_show); takes it away otherwise.
     */
    public final void refreshAmbientCallCard() {
        int at = !cards.isEmpty() && cards.get(0) instanceof CardTips ? 1 : 0;
        boolean shown = cards.size() > at && cards.get(at) instanceof CardAmbientSoundDuringCalls;
        boolean show = AppUtils.getBoolean("preference_tipcards.ambient_sound_during_call_show_again", false)
                && !AppUtils.getBoolean("preference_tipcards.ambient_sound_during_call_do_not_show", false);
        if (show && !shown) {
            cards.add(at, new CardAmbientSoundDuringCalls(this));
            cardAdapter.notifyItemInserted(at);
        } else if (!show && shown) {
            cards.remove(at);
            cardAdapter.notifyItemRemoved(at);
        }
    }

    /** Called when a tip card was acted on: its stored state changed, so the tips are read again. */
    public final void refreshCards() {
        refreshTips();
        refreshView();
    }

    /** The first-start tips card was used: it goes away. */
    public final void dismissOobeTipsCard() {
        hideTipsCard();
    }

    /** Takes the tips card away from the head of the list. */
    public final void hideTipsCard() {
        if (!cards.isEmpty() && cards.get(0) instanceof CardTips) {
            cardAdapter.removeTipCard();
        }
    }

    /** Takes the "new" card away. */
    public final void dismissNewCard() {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i) instanceof CardNew) {
                cards.remove(i);
                cardAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * The earbuds ask for an update the app must make: at most one dialog is up, Update requests
     * it (HomeDialogClickListener mode 3), Later closes the dialog (mode 4).
     */
    public final void showEmergencyFota() {
        Dialog dialog = emergencyDialog;
        if (dialog != null && dialog.isShowing()) {
            emergencyDialog.dismiss();
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(StringIds.fota_miss_match_version_title);
        builder.setMessage(StringIds.fota_miss_match_version_content);
        builder.setPositiveButton(StringIds.update, new HomeDialogClickListener(this, 3));
        builder.setNegativeButton(StringIds.later, new HomeDialogClickListener(this, 4));
        emergencyDialog = builder.create();
        emergencyDialog.show();
    }

    /**
     * In lost mode, a connected device shows the lost-device notice once (its flag is cleared by
     * HomeDialogClickListener's default mode); out of lost mode the notice is taken down.
     */
    public final void updateFmmConfig() {
        boolean lost = PianoHelper.isLostDeviceEnabled();
        if (lost && Application.coreService.isConnected()
                && AppUtils.getBooleanPref("fmm_check_notice_lost_device", Application.coreService.budInfo.deviceId, false)) {
            if (lostDeviceDialog == null) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.params.message = getString(StringIds.alert_location_earbuds_lost);
                builder.params.cancelable = false;
                builder.setPositiveButton(StringIds.ok, new HomeDialogClickListener(this, 6));
                lostDeviceDialog = builder.create();
            }
            if (!lostDeviceDialog.isShowing()) {
                lostDeviceDialog.show();
            }
        } else if (!lost && lostDeviceDialog != null && lostDeviceDialog.isShowing()) {
            lostDeviceDialog.dismiss();
        }
    }

    /**
     * The earbuds went away: the swipe is reset and the connected-device list read again.
     */
    public final void onDeviceDisconnected() {
        Log.i("Piano_HomeActivity", "onDeviceDisconnected()");
        resetSwipeState();
        updateDashboard();
    }

    /** Ends a swipe to another device: the cards show again and the swipe views hide. */
    public final void resetSwipeState() {
        swipeAnimationStarted = false;
        contentView.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        swipeStartView.setVisibility(View.GONE);
        swipeEndView.setVisibility(View.GONE);
    }

    @Override
    public final void onCardDismiss() {
        hideTipsCard();
        refreshAmbientCallCard();
    }

    /**
     * A card asked to connect: Bluetooth off asks the user first (mode 0 turns it on).
     */
    @Override
    public final void onCardAction() {
        if (!Application.bluetoothManager.isReady()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setMessage(StringIds.turn_on_bluetooth_q);
            builder.setPositiveButton(android.R.string.ok, new HomeDialogClickListener(this, 0));
            builder.setNegativeButton(android.R.string.cancel, new HomeDialogClickListener(this, 1));
            builder.show();
            return;
        }
        Application.coreService.connect();
    }
}
