/*
 * Shows the connected earbuds' name, serial numbers, software versions and case details, and
 * offers a rename button when the connection and the device registry allow it. onCreate binds the
 * views, registers two broadcast receivers (core-service messages and Bluetooth alias changes),
 * wires the two menu rows and stores the case views in static fields of c_2. onResume then calls
 * updateUI2, which rebuilds each section from Application.coreService.earBudsInfo, the device
 * registry and stored preferences. The receivers registered in onCreate are unregistered in
 * onDestroy, so the two methods must stay paired.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.c_2;

import com.samsung.accessory.obsato.Application;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.selloff.DeviceUtils;

import registry.DeviceRegistry;

import app.legal.AboutEarbudsReceiver;
import app.legal.AboutMenuClickListener;
import app.legal.EditTextLengthFilter;
import app.legal.EditTextMaxLengthFilter;
import app.legal.InvalidCharacterFilter;

import app.setup.base.PermissionCheckActivity;

import app.util2.AppUtils;

import common.CommonUtil;

import logging.AppLog;

import piano.AddressUtil;

import app.search4.SearchUtil;

import intents.IntentFilterUtil;

import compat.PreviewFlags;

import earbud.info.EarBudsBatteryInfo;

public class AboutEarbudsActivity extends PermissionCheckActivity {

    private static final String TAG = "Piano_AboutEarbudsActivity";
    public String messageText = "message";
    public TextView deviceNameView;
    public TextView unusedTextView;

    public Button editButton;
    public Button secondaryButton;
    public EditText nameInput;
    public TextView leftSerialNumberView;
    public TextView rightSerialNumberView;
    public View leftLabelView;
    public View rightLabelView;
    public View leftSerialLayout;
    public View rightSerialLayout;
    public TextView versionView;
    public int state;
    public boolean pending;
    /**
     * Set the first time updateEditButton sees a search intent, so the programmatic edit click
     * happens once per instance and not on every resume.
     */
    public boolean fromSearch = false;
    public boolean searchHandled = false;

    /**
     * Field initialisers run at construction, before onCreate, so DeviceRegistry.find must already
     * return an entry for the current address here; a null result would throw on getInfo.
     */
    public final EditTextMaxLengthFilter statusListener = new EditTextMaxLengthFilter(
            this, DeviceRegistry.find(DeviceUtils.getDeviceAddress()).getInfo(), 0);

    public final EditTextLengthFilter serialListener = new EditTextLengthFilter(
            this, DeviceRegistry.find(DeviceUtils.getDeviceAddress()).getInfo(), 0);

    public final InvalidCharacterFilter aliasListener = new InvalidCharacterFilter(this, 0);

    /**
     * The two receivers differ only in their second argument: 0 is registered in onCreate for the
     * core-service actions, 1 for the alias-change action.
     */
    public final AboutEarbudsReceiver statusReceiver = new AboutEarbudsReceiver(this, 0);

    public final AboutEarbudsReceiver aliasChangedReceiver = new AboutEarbudsReceiver(this, 1);

    public static final int initialValue = 0;
    /**
     * Reassigned in updateEditButton: 400 when the edit button is clicked on behalf of a search
     * intent, 100 otherwise.
     */
    public long clickDelay = 100L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppLog.log(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_about_earbuds);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        CommonUtil.hideToolbarTextViews(toolbar);
        deviceNameView = findViewById(ViewIds.device_name);
        editButton = findViewById(ViewIds.edit_button);
        leftSerialNumberView = findViewById(ViewIds.left_serial_number);
        rightSerialNumberView = findViewById(ViewIds.right_serial_number);
        leftLabelView = findViewById(ViewIds.label_left);
        rightLabelView = findViewById(ViewIds.label_right);
        leftSerialLayout = findViewById(ViewIds.layout_left_serial_number);
        rightSerialLayout = findViewById(ViewIds.layout_right_serial_number);
        versionView = findViewById(ViewIds.menu_sw_version);
        ((TextView) findViewById(ViewIds.text_model_name)).setText("SM-R410");
        ((TextView) findViewById(ViewIds.text_product_name)).setText(getString(StringIds.device_name));

        // Seven core-service actions go to statusReceiver; four of them are added in the single
        // IntentFilterUtil.addActions call.
        IntentFilter stateFilter = new IntentFilter();
        stateFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        stateFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER");
        IntentFilterUtil.addActions(stateFilter, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        stateFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");

        // Both receivers registered here are released in onDestroy.
        PreviewFlags.registerReceiver(this, statusReceiver, stateFilter, null, 0x4);

        IntentFilter aliasFilter = new IntentFilter();
        aliasFilter.addAction(BluetoothDevice.ACTION_ALIAS_CHANGED);

        PreviewFlags.registerReceiver(this, aliasChangedReceiver, aliasFilter, null, 0x2);
        // Listener ids 0 and 1 belong to the two menu rows; id 2 is used for the edit button in
        // updateEditButton.
        findViewById(ViewIds.menu_legal_information).setOnClickListener(new AboutMenuClickListener(this, 0));
        findViewById(ViewIds.menu_battery_information).setOnClickListener(new AboutMenuClickListener(this, 1));
        // Run here as well as from updateUI2, so a search launch can trigger the edit click
        // already during creation; fromSearch stops it from firing again on resume.
        updateEditButton();

        // The case views are looked up from the root view and kept in static fields of c_2, which
        // updateUI2 reads later; each new instance overwrites them.
        View rootView = getWindow().getDecorView().getRootView();
        c_2.q = rootView.findViewById(ViewIds.label_cradle);
        // The label text is set only here; updateUI2 just toggles its visibility.
        c_2.q.setText(Application.instance.getString(StringIds.case_version) + " : ");
        c_2.o = rootView.findViewById(ViewIds.layout_case_serial_number);
        c_2.p = rootView.findViewById(ViewIds.case_serial_number);
        c_2.r = rootView.findViewById(ViewIds.case_sw_version);
    }

    /**
     * The edit button is shown only when the core service is connected and the registry entry for
     * the current address is editable; otherwise it becomes INVISIBLE, keeping its layout space.
     * Enabled state and alpha (1.0 or 0.4) follow a fresh isConnected call, and the click listener
     * is reattached on every call.
     */
    public final void updateEditButton() {
        editButton = findViewById(ViewIds.edit_button);

        if (Application.coreService.isConnected() && DeviceRegistry.find(DeviceUtils.getDeviceAddress()).isEditable()) {
            editButton.setVisibility(View.VISIBLE);
            editButton.setEnabled(Application.coreService.isConnected());
            editButton.setAlpha(Application.coreService.isConnected() ? 1.0f : 0.4f);
        } else {
            editButton.setVisibility(View.INVISIBLE);
        }
        editButton.setOnClickListener(new AboutMenuClickListener(this, 2));
        // Example: the first call with a search intent sets fromSearch, sets the delay to 400 and
        // clicks; any later call takes the else branch and restores 100.
        if (!fromSearch && SearchUtil.isSearchIntent(getIntent())) {
            AppLog.log(TAG, "onResume : Intent is from the search Activity");
            fromSearch = true;
            clickDelay = 400L;
            editButton.performClick();
        } else {
            clickDelay = 100L;
            AppLog.log(TAG, "onResume : Intent is not from the search Activity");
        }
    }

    /**
     * Resolves the shown name in three steps: the registry entry's toString, then the settings
     * name when that text is "null", then the device_name resource when the result is empty. A
     * non-empty name also records status "a" if it equals AddressUtil.getAddress of the current
     * address, "b" otherwise; e.g. registry "null" and settings "" show the resource name and
     * record nothing.
     */
    public final void updateDeviceName2() {

        String address = DeviceUtils.getDeviceAddress();
        String deviceNameRegistry = DeviceRegistry.find(address).toString();

        // Compares against the text "null", not a null reference; a null from find would already
        // have thrown on toString.
        if (deviceNameRegistry.equals("null")) {
            deviceNameRegistry = Application.settingsManager.getDeviceName(address);
        }

        if (!TextUtils.isEmpty(deviceNameRegistry)) {
            String config = deviceNameRegistry.equals(AddressUtil.getAddress(
                    DeviceUtils.getDeviceAddress())) ? "a" : "b";
            CommonUtil.setStatusString2("2214", config);
        }
        AppLog.log(TAG, "updateDeviceName() : name = " + deviceNameRegistry);
        if (TextUtils.isEmpty(deviceNameRegistry)) {
            deviceNameRegistry = getString(StringIds.device_name);
        }
        deviceNameView.setText(deviceNameRegistry);
    }

    // 0 selects the left earbud, any other value the right one
    public final void updateSerialNumber(int earbud) {

        TextView serialNumberView = earbud == 0 ?
                leftSerialNumberView : rightSerialNumberView;
        View labelView = earbud == 0 ?
                leftLabelView : rightLabelView;
        View serialLayout = earbud == 0 ?
                leftSerialLayout : rightSerialLayout;
        EarBudsBatteryInfo info = Application.coreService.earBudsInfo;

        // The live value in earBudsInfo wins; only when it is null is the per-device preference
        // read, keyed by the last Bluetooth address.
        String serialNumberString = earbud == 0 ?
                (info.serialNumberLeft != null ? info.serialNumberLeft : AppUtils
                        .getStringPref("preference_device_info_left.serial_number", null, AppUtils.getLastBtAddress()))
                : (info.serialNumberRight != null ? info.serialNumberRight : AppUtils
                    .getStringPref("preference_device_info_right.serial_number", null,
                        AppUtils.getLastBtAddress()));
        // When neither source has a serial, label and layout both become GONE; the text view is
        // not cleared and keeps its previous text.
        int visibility = View.GONE;
        if (serialNumberString != null) {
            serialNumberView.setText(serialNumberString);
            visibility = View.VISIBLE;
        }

        serialLayout.setVisibility(visibility);
        labelView.setVisibility(visibility);
    }

    /**
     * Called on every resume, so values that changed while the screen was in the background appear
     * when it returns.
     */
    public final void updateUI2() {
        AppLog.log(TAG, "updateUI()");
        updateEditButton();
        updateDeviceName2();
        updateSerialNumber(0);
        updateSerialNumber(1);

        TextView textView = versionView;
        EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
        // Example: swVersion "X" with a nonzero dmMode shows "<earbuds_version> : X.DM"; a null
        // swVersion with dmMode 0 shows the label, " : " and nothing after it.
        String version = info.swVersion != null ? info.swVersion : "";
        if(Application.coreService.modelInfo.dmMode != 0) {
            version += ".DM";
        }
        textView.setText(
                String.format("%s : %s",
                        new Object[]{Application.instance.getString(StringIds.earbuds_version), version}));

        // Case serial and case version control their own views: a null serial hides q and o and
        // leaves p's old text, a null version hides r.
        String serial = Application.coreService.earBudsInfo.caseSerialNumber;
        if (serial != null) {
            c_2.p.setText(serial);
        }
        c_2.q.setVisibility(serial != null ? View.VISIBLE : View.GONE);
        c_2.o.setVisibility(serial != null ? View.VISIBLE : View.GONE);
        String version2 = Application.coreService.earBudsInfo.caseSwVersion;
        if (version2 != null) {
            c_2.r.setText(String.format("%s : %s", new Object[]{Application.instance.getString(StringIds.case_version), version2}));
        }
        c_2.r.setVisibility(version2 != null ? View.VISIBLE : View.GONE);

        // Both menu rows follow the current connection state through CommonUtil.setEnabledTree.
        CommonUtil.setEnabledTree(findViewById(ViewIds.menu_legal_information), Application.coreService.isConnected());
        CommonUtil.setEnabledTree(findViewById(ViewIds.menu_battery_information), Application.coreService.isConnected());
    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonUtil.sendPage2("239");
        updateUI2();
    }

    @Override
    public final void onPause() {
        AppLog.log(TAG, "onPause()");
        super.onPause();
    }

    @Override
    public final void onStop() {
        AppLog.log(TAG, "onStop()");
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        AppLog.log(TAG, "onDestroy()");
        // Releases the two receivers registered in onCreate before the superclass teardown.
        unregisterReceiver(statusReceiver);
        unregisterReceiver(aliasChangedReceiver);
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true marks up navigation as handled, so the superclass handling is not run
        // after finish.
        CommonUtil.sendEvent2("1000", "239", null, null);
        finish();
        return true;
    }
}
