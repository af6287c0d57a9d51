package com.samsung.accessory.obsato.module.touchcontrols;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galteto.message.BooleanFlagsMsg;
import app.galteto.message.TouchpadOptionMsg;
import app.legal.SwitchChangeListener;
import app.receiver.AlertDialog2;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.base.ConnectionActivity;
import app.util2.AppUtils;
import compat.PreviewFlags;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;
import renbelio.ui.ActivityHolder;
import renbelio.ui.RenbeLioReceiver;
import renbelio.ui.TouchControlAdapter;
import renbelio.ui.TouchOptionItem;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;

/**
 * The touch-and-hold screen: what holding the left and the right earbud does, chosen from one list
 * per earbud (voice command, noise controls, volume, mindfulness). A choice is sent to the earbuds
 * at once; noise controls asks which two modes the hold switches between.
 */
public class RenbeLioActivity extends ConnectionActivity implements ActivityHolder {
    private static final String TAG = "Piano_RenbeLioActivity";

    public static final int OPTION_VOICE_COMMAND = 1;
    public static final int OPTION_NOISE_CONTROLS = 2;
    public static final int OPTION_VOLUME = 3;
    public static final int OPTION_MINDFULNESS = 5;
    /** Mindfulness opens in Samsung Health; without it the option is not offered. */
    public static final String HEALTH_PACKAGE = "com.sec.android.app.shealth";

    /** The option ids the lists offer, in list order. */
    public static final ArrayList touchOptions = new ArrayList();

    static {
        touchOptions.add(OPTION_VOICE_COMMAND);
        touchOptions.add(OPTION_NOISE_CONTROLS);
        touchOptions.add(OPTION_VOLUME);
        touchOptions.add(OPTION_MINDFULNESS);
    }

    public EarBudsBatteryInfo earBudsInfo;
    public SeslSwitchBar renbeLioSwitch;
    public ArrayList leftOptions;
    public ArrayList rightOptions;
    public TouchControlAdapter leftAdapter;
    public TouchControlAdapter rightAdapter;
    /** The battery levels at the last status update; 0 means the earbud is not connected. */
    public int lastLeftBattery;
    public int lastRightBattery;
    /** The noise-controls dialog's three pairs: ANC and ambient, ANC and off, ambient and off. */
    public RadioButton ancAmbientRadioButton;
    public RadioButton ancOffRadioButton;
    public RadioButton ambientOffRadioButton;
    /** The dialog on screen, dismissed with the activity. */
    public AlertDialog2 alertDialog;

    public final RenbeLioReceiver statusReceiver = new RenbeLioReceiver(this, 0);
    public final RenbeLioReceiver packageReceiver = new RenbeLioReceiver(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_touch_and_hold);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));

        earBudsInfo = Application.coreService.earBudsInfo;
        lastLeftBattery = earBudsInfo.leftBattery;
        lastRightBattery = earBudsInfo.rightBattery;

        renbeLioSwitch = findViewById(ViewIds.switch_bar);
        renbeLioSwitch.setCheckedInternal(earBudsInfo.renbeLioEnabled);
        renbeLioSwitch.a(new SwitchChangeListener(this, 11));

        leftOptions = buildOptions(this, 0, currentOption(0));
        rightOptions = buildOptions(this, 1, currentOption(1));
        refreshOptionList(this, lastLeftBattery, lastLeftBattery, leftOptions);
        refreshOptionList(this, lastRightBattery, lastRightBattery, rightOptions);
        leftAdapter = new TouchControlAdapter(leftOptions, this);
        rightAdapter = new TouchControlAdapter(rightOptions, this);
        RecyclerView leftList = findViewById(ViewIds.left_menu_list);
        leftList.setLayoutManager(new LinearLayoutManager(this));
        leftList.setAdapter(leftAdapter);
        RecyclerView rightList = findViewById(ViewIds.right_menu_list);
        rightList.setLayoutManager(new LinearLayoutManager(this));
        rightList.setAdapter(rightAdapter);

        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        PreviewFlags.registerReceiver(this, statusReceiver, statusFilter, null, 4);
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        packageFilter.addDataScheme("package");
        PreviewFlags.registerReceiver(this, packageReceiver, packageFilter, null, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(statusReceiver);
        unregisterReceiver(packageReceiver);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /** The option set for a side (0 left, 1 right); 0 from the earbuds falls back to the stored one. */
    public final int currentOption(int side) {
        int option = side == 0 ? earBudsInfo.touchpadOptionLeft : earBudsInfo.touchpadOptionRight;
        if (option == 0) {
            option = AppUtils.getInt(OPTION_NOISE_CONTROLS, side == 0 ? "preference_touchpad.touchpad_option_left" : "preference_touchpad.touchpad_option_right");
        }
        return option;
    }

    /** Reads the earbuds' settings again and marks their options in both lists. */
    public final void updateStatus() {
        earBudsInfo = Application.coreService.earBudsInfo;
        renbeLioSwitch.setCheckedInternal(earBudsInfo.renbeLioEnabled);
        selectOption(leftOptions, leftAdapter, currentOption(0));
        selectOption(rightOptions, rightAdapter, currentOption(1));
    }

    @Override
    public final void onLeftOptionSelected(int option) {
        AppLog.log(TAG, "onLeftOptionSelected : " + option);
        earBudsInfo.touchpadOptionLeft = option;
        sendOptions();
    }

    @Override
    public final void onRightOptionSelected(int option) {
        AppLog.log(TAG, "onRightOptionSelected : " + option);
        earBudsInfo.touchpadOptionRight = option;
        sendOptions();
    }

    private void sendOptions() {
        Application.coreService.sendMessage(new TouchpadOptionMsg((byte) currentOption(0), (byte) currentOption(1)));
    }

    /** The name of an option for a side: volume lowers on the left and raises on the right. */
    public static String getOptionName(Context context, int side, int option) {
        switch (option) {
            case OPTION_VOICE_COMMAND:
                return context.getString(StringIds.voice_commands_title);
            case OPTION_VOLUME:
                return context.getString(side == 0 ? StringIds.volume_down : StringIds.volume_up);
            case OPTION_MINDFULNESS:
                return context.getString(StringIds.mindfulness);
            default:
                // Noise controls, which is also what an unknown value falls back to.
                return context.getString(StringIds.noise_controls);
        }
    }

    /** The rows of one side's list, the given option selected; mindfulness only with Samsung Health. */
    public static ArrayList buildOptions(Context context, int side, int selected) {
        ArrayList options = new ArrayList();
        boolean healthInstalled = DeviceUtils.isPackageInstalled(HEALTH_PACKAGE);
        for (Object entry : touchOptions) {
            int id = (Integer) entry;
            if (id == OPTION_MINDFULNESS && !healthInstalled) {
                continue;
            }
            TouchOptionItem item = new TouchOptionItem(id, getOptionName(context, side, id), side, true, null);
            item.selected = id == selected;
            options.add(item);
        }
        return options;
    }

    /** Marks the option with that id selected in the list and the adapter, the others not. */
    public static void selectOption(ArrayList options, TouchControlAdapter adapter, int option) {
        for (int i = 0; i < options.size(); i++) {
            TouchOptionItem item = (TouchOptionItem) options.get(i);
            item.selected = item.id == option;
            if (item.selected) {
                adapter.selectedId = option;
                adapter.selectedPosition = i;
            }
        }
        adapter.d();
    }

    /**
     * An earbud's options can be chosen only while it is connected (a battery level above 0); the
     * rows follow it when the level changes from or to 0.
     */
    public static void refreshOptionList(RenbeLioActivity activity, int lastBattery, int battery, ArrayList options) {
        boolean connected = battery > 0;
        if ((lastBattery > 0) != connected) {
            AppLog.log(TAG, "refreshOptionList : battery " + lastBattery + " -> " + battery);
        }
        for (Object entry : options) {
            ((TouchOptionItem) entry).enabled = connected;
        }
    }

    /**
     * The two noise-control modes a hold switches between on a side (0 left): the earbuds keep the
     * left earbud's set apart from the right's, and are sent both.
     */
    public static void applyCycleOptions(RenbeLioActivity activity, int side, boolean anc, boolean ambient, boolean off) {
        AppLog.log(TAG, "applyCycleOptions side : " + side + ", anc : " + anc + ", ambient : " + ambient + ", off : " + off);
        EarBudsBatteryInfo info = activity.earBudsInfo;
        if (side == 0) {
            info.leftAncOption = anc;
            info.leftAmbientOption = ambient;
            info.leftOffOption = off;
        } else {
            info.ancOption = anc;
            info.ambientOption = ambient;
            info.offOption = off;
        }
        // Both sides' sets go together, the left earbud's first.
        Application.coreService.sendMessage(new BooleanFlagsMsg(info.leftAncOption, info.leftAmbientOption, info.leftOffOption, info.ancOption, info.ambientOption, info.offOption));
    }

    /** Checks one of the dialog's three pairs and clears the other two. */
    public static void updateCheckBoxes(RenbeLioActivity activity, int side, boolean ancAmbient, boolean ancOff, boolean ambientOff) {
        AppLog.log(TAG, "updateCheckBoxes side : " + side);
        activity.ancAmbientRadioButton.setChecked(ancAmbient);
        activity.ancOffRadioButton.setChecked(ancOff);
        activity.ambientOffRadioButton.setChecked(ambientOff);
    }

    /**
     * An option that can't be used any more (mindfulness once Samsung Health is gone) falls back to
     * noise controls on that side, and the earbuds are told.
     */
    public static void refreshTouchpadOptions(Context context) {
        if (DeviceUtils.isPackageInstalled(HEALTH_PACKAGE)) {
            return;
        }
        EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
        boolean changed = false;
        if (info.touchpadOptionLeft == OPTION_MINDFULNESS) {
            info.touchpadOptionLeft = OPTION_NOISE_CONTROLS;
            changed = true;
        }
        if (info.touchpadOptionRight == OPTION_MINDFULNESS) {
            info.touchpadOptionRight = OPTION_NOISE_CONTROLS;
            changed = true;
        }
        if (changed) {
            AppLog.log(TAG, "refreshTouchpadOptions : mindfulness not available");
            Application.coreService.sendMessage(new TouchpadOptionMsg((byte) info.touchpadOptionLeft, (byte) info.touchpadOptionRight));
        }
    }

    /** An app was added or removed: the options that depend on it are checked again. */
    public static void handlePackageChanged(Context context) {
        refreshTouchpadOptions(context);
    }
}
