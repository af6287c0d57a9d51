/*
 * Dispatches taps on a health verification screen's debug controls by a type fixed at
 * construction. Some branches flip a boolean stored in the activity's preferences and then act on
 * the new value. Others broadcast a plugin debug command intent through the core service context,
 * or send a raw byte command through the activity's static sendDebugCommand. The rest delegate to
 * activity methods such as sendDebugData, sendHealthCommand and showDatePicker. Because toggle
 * state lives in preferences, each tap flips it and the button labels follow the stored value.
 */
package app.wearable.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationHealthActivity;

import debug.DebugLog;
import logging.AppLog;
import app.selloff.DeviceUtils;
import intents.IntentFilterUtil;

public final class VerificationHealthClickListener implements View.OnClickListener {
    /**
     * Values 0 through 18 each have their own branch; anything else falls to the default, which
     * sends debug data 3.
     */
    public final int type;
    public final VerificationHealthActivity activity;

    public VerificationHealthClickListener(VerificationHealthActivity verificationHealthActivity, int i) {
        this.type = i;
        this.activity = verificationHealthActivity;
    }

    @Override
    public final void onClick(View view) {
        VerificationHealthActivity verificationHealthActivity = this.activity;
        switch (this.type) {
            case 0: {
                // Reads the stored flag and flips it. commit writes synchronously, so the new
                // value is stored before the broadcast carries it; for example, stored false
                // becomes true and true is sent with command 1.
                boolean z2 = verificationHealthActivity.preferences.getBoolean("KEY_HEALTH_DATA_LOG_DUMP_ON_OFF", false);
                DebugLog.logValue("Health Data LogDump enable status before: ", z2, "Piano_VerificationHealthActivity");
                boolean z = !z2;
                verificationHealthActivity.preferences.edit().putBoolean("KEY_HEALTH_DATA_LOG_DUMP_ON_OFF", z).commit();
                Intent intent = new Intent("com.samsung.accessory.obsato.module.aboutgalaxywearable.ACTION_PLUGIN_DEBUG_CMD");
                intent.putExtra("KEY_PLUGIN_DEBUG_CMD", 1);
                intent.putExtra("KEY_HEALTH_DATA_LOG_DUMP_ON_OFF", z);
                DeviceUtils.sendBroadcast(Application.coreService.context, intent);
                return;
            }
            case 1:
                verificationHealthActivity.sendDebugData(10);
                return;
            case 2:
                verificationHealthActivity.sendDebugData(5);
                return;
            case 3:
                verificationHealthActivity.sendDebugData(9);
                return;
            case 4: {
                AppLog.info("Piano_VerificationHealthActivity", "handleSpinnerSensorRegisterItem");
                // Position 0 counts as no selection and only shows a prompt toast; positions above
                // 0 send a command.
                int selectedItemPosition = verificationHealthActivity.sensorRegisterSpinner.getSelectedItemPosition();
                if (selectedItemPosition > 0) {
                    String valueOf = (String) verificationHealthActivity.sensorRegisterSpinner.getItemAtPosition(selectedItemPosition);
                    // The last byte is the spinner position, and the second byte becomes 7 when
                    // the sensor is already registered. For example, position 3 unregistered sends
                    // {54, 6, 2, 3}, while registered sends {54, 7, 2, 3}.
                    byte[] bArr = {54, 6, 2, (byte) selectedItemPosition};
                    String str = IntentFilterUtil.concat("keyRegisterSensor_", selectedItemPosition);
                    boolean z = verificationHealthActivity.preferences.getBoolean(str, false);
                    if (z) {
                        bArr[1] = 7;
                    }
                    VerificationHealthActivity.sendDebugCommand(bArr);
                    // apply updates the in-memory preferences at once, so the read just below sees
                    // the flipped value and sets the button to Unregister when the sensor is now
                    // registered.
                    verificationHealthActivity.preferences.edit().putBoolean("keyRegisterSensor_" + selectedItemPosition, !z).apply();
                    if (verificationHealthActivity.preferences.getBoolean("keyRegisterSensor_" + selectedItemPosition, false)) {
                        verificationHealthActivity.readSensorRegisterButton.setText("Unregister");
                    } else {
                        verificationHealthActivity.readSensorRegisterButton.setText("Register");
                    }
                    // Uses the value from before the flip, so a sensor that was registered reports
                    // "unregistered".
                    if (z) {
                        VerificationHealthActivity.showToast(valueOf + " unregistered");
                        return;
                    }
                    VerificationHealthActivity.showToast(valueOf + " registered");
                    return;
                }
                VerificationHealthActivity.showToast("Selected an item");
                return;
            }
            case 5:
                verificationHealthActivity.sendHealthCommand(0);
                return;
            case 6:
                verificationHealthActivity.sendHealthCommand(1);
                return;
            // Date picker requests pair a first argument of 1 or 9 with a second of 0 or 1, giving
            // four distinct combinations across cases 7 to 10.
            case 7:
                verificationHealthActivity.showDatePicker((byte) 1, 0);
                return;
            case 8:
                verificationHealthActivity.showDatePicker((byte) 1, 1);
                return;
            case 9:
                verificationHealthActivity.showDatePicker((byte) 9, 0);
                return;
            case 10:
                verificationHealthActivity.showDatePicker((byte) 9, 1);
                return;
            case 11: {
                // Broadcasts debug command 2 and confirms with debug message 36.
                Intent intent = new Intent("com.samsung.accessory.obsato.module.aboutgalaxywearable.ACTION_PLUGIN_DEBUG_CMD");
                intent.putExtra("KEY_PLUGIN_DEBUG_CMD", 2);
                DeviceUtils.sendBroadcast(Application.coreService.context, intent);
                VerificationHealthActivity.showToast(VerificationHealthActivity.getDebugMessage(36));
                return;
            }
            case 12: {
                boolean z2 = verificationHealthActivity.preferences.getBoolean("KEY_WEAR_ON_OFF_EVENT", false);
                boolean z = !z2;
                verificationHealthActivity.preferences.edit().putBoolean("KEY_WEAR_ON_OFF_EVENT", z).apply();
                // The last byte follows the old value: old true sends 0 and labels the button Wear
                // Off, while old false sends 1 and labels it Wear On, and the stored value is the
                // opposite of the old one.
                byte[] bArr = {54, 4, 2, 0};
                if (z2) {
                    bArr[3] = 0;
                    verificationHealthActivity.wearOnOffButton.setText("Wear Off");
                } else {
                    bArr[3] = 1;
                    verificationHealthActivity.wearOnOffButton.setText("Wear On");
                }
                VerificationHealthActivity.sendDebugCommand(bArr);
                Log.i("Piano_VerificationHealthActivity", "isWearOnUpdated: " + z);
                return;
            }
            case 13: {
                // Maps the radio selection to 0 for right, 1 for left and 2 when neither is
                // checked; the result goes into byte 2 of the start command and is stored for
                // later.
                int i;
                if (verificationHealthActivity.rightBudsRadio.isChecked()) {
                    i = 0;
                } else if (verificationHealthActivity.leftBudsRadio.isChecked()) {
                    i = 1;
                } else {
                    i = 2;
                }
                VerificationHealthActivity.sendDebugCommand(new byte[]{53, 1, (byte) i});
                verificationHealthActivity.preferences.edit().putInt("KEY_HRM_RAW_SELECTED_BUDS", i).commit();
                // Sets the raw event flag to true and logs whether commit succeeded.
                // updateHrmRawButtons runs only after both writes.
                Log.i("Piano_VerificationHealthActivity", "HrmRawEvent after start: " + verificationHealthActivity.preferences.edit().putBoolean("KEY_HRM_RAW_EVENT", true).commit());
                verificationHealthActivity.updateHrmRawButtons();
                VerificationHealthActivity.showToast(VerificationHealthActivity.getDebugMessage(32));
                return;
            }
            case 14: {
                // Same selection mapping as the start branch, but with second byte 2 and the raw
                // event flag set to false.
                int i;
                if (verificationHealthActivity.rightBudsRadio.isChecked()) {
                    i = 0;
                } else if (verificationHealthActivity.leftBudsRadio.isChecked()) {
                    i = 1;
                } else {
                    i = 2;
                }
                VerificationHealthActivity.sendDebugCommand(new byte[]{53, 2, (byte) i});
                verificationHealthActivity.preferences.edit().putInt("KEY_HRM_RAW_SELECTED_BUDS", i).commit();
                Log.i("Piano_VerificationHealthActivity", "HrmRawEvent after end: " + verificationHealthActivity.preferences.edit().putBoolean("KEY_HRM_RAW_EVENT", false).commit());
                verificationHealthActivity.updateHrmRawButtons();
                VerificationHealthActivity.showToast(VerificationHealthActivity.getDebugMessage(33));
                return;
            }
            case 15: {
                // Broadcasts debug command 3 with message 34; the next branch does the same with
                // command 4 and message 35.
                Intent intent = new Intent("com.samsung.accessory.obsato.module.aboutgalaxywearable.ACTION_PLUGIN_DEBUG_CMD");
                intent.putExtra("KEY_PLUGIN_DEBUG_CMD", 3);
                DeviceUtils.sendBroadcast(Application.coreService.context, intent);
                VerificationHealthActivity.showToast(VerificationHealthActivity.getDebugMessage(34));
                return;
            }
            case 16: {
                Intent intent = new Intent("com.samsung.accessory.obsato.module.aboutgalaxywearable.ACTION_PLUGIN_DEBUG_CMD");
                intent.putExtra("KEY_PLUGIN_DEBUG_CMD", 4);
                DeviceUtils.sendBroadcast(Application.coreService.context, intent);
                VerificationHealthActivity.showToast(VerificationHealthActivity.getDebugMessage(35));
                return;
            }
            case 17:
                verificationHealthActivity.sendDebugData(1);
                return;
            case 18:
                verificationHealthActivity.sendDebugData(2);
                return;
            default:
                verificationHealthActivity.sendDebugData(3);
                return;
        }
    }
}
