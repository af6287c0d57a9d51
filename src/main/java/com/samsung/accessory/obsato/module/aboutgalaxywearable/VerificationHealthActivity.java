/*
 * Debug screen that turns heart-rate and stress controls into byte packets for the wearable and
 * sends them out as a broadcast. onCreate inflates the layout, opens the HRM_RAW_FILE preferences
 * and calls initViews. initViews binds the widgets, gives each control a listener with a numeric
 * code, and restores labels, radio choices and enabled states from the saved flags. sendDebugData
 * reads a value, checks it against the optional range in epochStart and epochEnd, and builds a
 * 4-byte or 14-byte packet through fillDebugBytes and writeTimestampBytes before broadcasting it.
 * The range counts as unset only when both bounds are zero, and a successful send resets both to
 * zero.
 */
package com.samsung.accessory.obsato.module.aboutgalaxywearable;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x1_2;

import com.samsung.accessory.obsato.Application;

import java.util.Calendar;

import app.setup.base.ConnectionActivity;
import logging.AppLog;
import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.wearable.ui.VerificationHealthClickListener;
import app.wearable.ui.VerificationHealthDateSetListener;

public class VerificationHealthActivity extends ConnectionActivity {
    private static final String TAG = "Piano_VerificationHealthActivity";

    public static final int DEFAULT_MODE = 0;

    public Button chrStartButton, stressAlertButton, continuousStressButton,
            wearOnOffButton, copyHealthProviderLogButton,
            readSensorRegisterButton, hrFeatureButton, stressFeatureButton;
    public Button startHrmRawButton, endHrmRawButton, hrmRawCopyButton, hrmRawDeleteButton;
    public Button hrHighButton, hrLowButton, dhrButton;
    public ImageButton startDateHrButton, endDateHrButton, startDateStressButton, endDateStressButton;

    public RadioButton leftBudsRadio, rightBudsRadio, bothBudsRadio, hrLeftBudsRadio, hrRightBudsRadio, chrBothBudsRadio;
    public RadioButton stressLeftBudsRadio, stressRightBudsRadio, stressBothBudsRadio;
    public RadioGroup budsRadioGroup;
    public Spinner sensorRegisterSpinner;
    public EditText continuousStressInput, hrInput;
    public SwitchCompat healthLogDumpSwitch;
    public TextView startDateHrText, endDateHrText, startDateHrLabel, endDateHrLabel, startDateStressLabel, endDateStressLabel;
    /**
     * Opened in onCreate on the HRM_RAW_FILE file; holds the wear, HRM raw, bud choice, feature
     * and log dump flags that this screen reads to restore its state.
     */
    public SharedPreferences preferences;

    /**
     * Range bound in epoch milliseconds, as writeTimestampBytes expects. Both bounds at zero means
     * no range; otherwise sendDebugData requires epochEnd to be strictly greater than epochStart.
     */
    public long epochStart = 0;
    public long epochEnd = 0;

    /**
     * Wraps the packet in an intent with the ACTION_DEVICE_DEBUG_CMD action and the bytes under
     * KEY_DEVICE_DEBUG_CMD, then sends it through DeviceUtils with the core service's context. The
     * array is passed exactly as built, with no length check.
     */
    public static void sendDebugCommand(byte[] debugBytes) {
        Intent deviceDebugCmdIntent = new Intent("com.samsung.accessory.obsato.module.aboutgalaxywearable.ACTION_DEVICE_DEBUG_CMD");
        deviceDebugCmdIntent.putExtra("KEY_DEVICE_DEBUG_CMD", debugBytes);
        // Uses Application.coreService rather than an activity context, which is why this method
        // can be static.
        DeviceUtils.sendBroadcast(Application.coreService.context, deviceDebugCmdIntent);
    }

    /**
     * Maps one hex digit to 0..15, upper or lower case; for example 'B' gives 66 - 65 + 10 = 11
     * and 'c' gives 99 - 97 + 10 = 12. Any other character throws a RuntimeException.
     */
    public static int hexCharToValue(char hexChar) {
        if (hexChar >= '0' && hexChar <= '9')
            return hexChar - '0';
        if (hexChar >= 'A' && hexChar <= 'F')
            return hexChar - 65 + 10;
        if (hexChar >= 'a' && hexChar <= 'f')
            return hexChar - 97 + 10;
        throw new RuntimeException("invalid hex char '" + hexChar + '\'');
    }

    // Writes the seconds since 1990-01-01 UTC as four bytes, last hex byte first.
    public static void writeTimestampBytes(byte[] data, Long timestampMillis) {
        // Starts as eight zeros, so a zero timestamp yields four zero bytes.
        String timestamp = "00000000";
        if (timestampMillis != 0L) {
            // Moves the time onto the 1990 base before dividing by 1000 to get seconds. A time at
            // or before that base gives a non-positive result and falls back to eight zeros.
            timestampMillis -= 631152000000L;
            String hexSeconds = timestampMillis > 0 ? Long.toHexString((timestampMillis / 1000)) : "00000000";
            // Left-pads to eight hex digits so the string always decodes to four bytes; for
            // example hex 1a2b3c becomes 001a2b3c.
            if (hexSeconds.length() < 8) {
                timestamp = hexSeconds;
                for (int i = hexSeconds.length(); i < 8; i++) {
                    timestamp = "0" + timestamp;
                }
            } else if (hexSeconds.length() > 8) {
                // More than eight digits means the seconds need more than 32 bits; only a log line
                // is written and timestamp stays at eight zeros.
                Log.e(TAG, "add4ByteFromTime  size !!!!!");
            } else {
                timestamp = hexSeconds;
            }
        }

        byte[] tempBytes = null;
        // Each pair of hex digits becomes one byte, high nibble first, so 001a2b3c gives tempBytes
        // {0x00, 0x1a, 0x2b, 0x3c}.
        if (timestamp != null && timestamp.length() % 2 != 1) {
            int timeSize = timestamp.length();
            tempBytes = new byte[timeSize / 2];

            for (int i = 0; i < timeSize; i += 2) {
                tempBytes[i / 2] = (byte) (hexCharToValue(timestamp.charAt(i)) << 4 | hexCharToValue(timestamp.charAt(i + 1)));
            }
        }

        // Copies the four bytes in reverse into data[0..3], so the example above ends up as {0x3c,
        // 0x2b, 0x1a, 0x00}. data must hold at least four bytes.
        int index = 0;
        for (int i = 3; i >= 0; i--) {
            data[index++] = tempBytes[i];
        }
    }

    /**
     * Maps a command code to the toast shown after a send. Every code that sendDebugData accepts
     * (1, 2, 3, 5, 9, 10) has its own text. Any unlisted code, such as the 65 used for errors,
     * falls to the default "Invalid Input".
     */
    public static String getDebugMessage(int mode) {
        String toastMessage;
        switch (mode) {
            case 1:
                toastMessage = "High HR Clicked";
                break;

            case 2:
                toastMessage = "Low HR Clicked";
                break;

            case 3:
                toastMessage = "Daily HR Clicked";
                break;

            case 10:
                toastMessage = "Continuous Heart Rate Button Clicked";
                break;

            case 5:
                toastMessage = "Stress-Alert Button Clicked";
                break;

            case 9:
                toastMessage = "Continuous Stress Button Clicked";
                break;

            case 34:
                toastMessage = "Copied HRM Raw File";
                break;

            case 35:
                toastMessage = "Deleted HRM Raw File";
                break;

            case 32:
                toastMessage = "HRM Raw Started";
                break;

            case 33:
                toastMessage = "HRM Raw Ended";
                break;

            case 36:
                toastMessage = "Copy Health Provider Log to SDCard";
                break;

            case 37:
                toastMessage = "Health data log dump updated.";
                break;

            case 64:
                toastMessage = "Input Value between 1 to 255";
                break;

            default:
                toastMessage = "Invalid Input";
        }

        return toastMessage;
    }

    /**
     * Takes its context from Application.instance, so it needs no activity reference and can be
     * called from the static helpers.
     */
    public static void showToast(String message) {
        Context context = Application.instance.getApplicationContext();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_verification_health);

        Toolbar toolbar = findViewById(ViewIds.toolbar_health);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Debug Health");
        // Must be opened before initViews, which reads the wear, bud choice, feature and log dump
        // flags from it.
        preferences = getSharedPreferences("HRM_RAW_FILE", Context.MODE_PRIVATE);
        initViews();
    }

    /**
     * Binds every widget, attaches the listeners, then restores state from preferences. The
     * restore step comes last because updateHrFeatureViews and updateStressFeatureViews use the
     * fields bound above, including startDateHrText and endDateHrText.
     */
    private void initViews() {
        AppLog.info(TAG, "initViews");
        startHrmRawButton = findViewById(ViewIds.button_health_start);
        endHrmRawButton = findViewById(ViewIds.button_health_end);
        hrmRawCopyButton = findViewById(ViewIds.button_health_hrm_raw_copy);
        hrmRawDeleteButton = findViewById(ViewIds.button_health_hrm_raw_delete);
        hrInput = findViewById(ViewIds.text_hr);
        startDateHrButton = findViewById(ViewIds.start_date_hr_button);
        endDateHrButton = findViewById(ViewIds.end_date_hr_button);
        startDateStressButton = findViewById(ViewIds.start_date_stress_button);
        endDateStressButton = findViewById(ViewIds.end_date_stress_button);
        hrHighButton = findViewById(ViewIds.button_hr_high);
        hrLowButton = findViewById(ViewIds.button_hr_low);
        chrStartButton = findViewById(ViewIds.button_chr_health_start);
        dhrButton = findViewById(ViewIds.button_dhr);
        stressAlertButton = findViewById(ViewIds.button_stress_alert);
        continuousStressInput = findViewById(ViewIds.text_continuous_stress);
        continuousStressButton = findViewById(ViewIds.button_continuous_stress);
        wearOnOffButton = findViewById(ViewIds.button_wear_on_off);
        copyHealthProviderLogButton = findViewById(ViewIds.button_copy_health_provider_log);
        healthLogDumpSwitch = findViewById(ViewIds.health_logdump_switch);
        sensorRegisterSpinner = findViewById(ViewIds.spinner_sensor_register_item);
        readSensorRegisterButton = findViewById(ViewIds.read_spinner_sensor_register_item);
        hrFeatureButton = findViewById(ViewIds.button_hr_feature_on_off);
        stressFeatureButton = findViewById(ViewIds.button_stress_feature_on_off);
        leftBudsRadio = findViewById(ViewIds.radio_button_left_buds);
        rightBudsRadio = findViewById(ViewIds.radio_button_right_buds);
        bothBudsRadio = findViewById(ViewIds.radio_button_both_buds);
        budsRadioGroup = findViewById(ViewIds.radio_group_buds_selection);
        hrLeftBudsRadio = findViewById(ViewIds.radio_button_hr_left_buds);
        hrRightBudsRadio = findViewById(ViewIds.radio_button_hr_right_buds);
        chrBothBudsRadio = findViewById(ViewIds.radio_button_chr_both_buds);
        RadioGroup hrBudsRadioGroup = findViewById(ViewIds.radio_group_hr_buds_selection);
        stressLeftBudsRadio = findViewById(ViewIds.radio_button_stress_left_buds);
        stressRightBudsRadio = findViewById(ViewIds.radio_button_stress_right_buds);
        stressBothBudsRadio = findViewById(ViewIds.radio_button_stress_both_buds);
        RadioGroup stressBudsRadioGroup = findViewById(ViewIds.radio_group_stress_buds_selection);
        startDateHrLabel = findViewById(ViewIds.start_date_hr_label);
        endDateHrLabel = findViewById(ViewIds.end_date_hr_label);
        startDateStressLabel = findViewById(ViewIds.start_date_stress_label);
        endDateStressLabel = findViewById(ViewIds.end_date_stress_label);

        // Each listener gets this activity and a code. 0 is the log dump switch. 1 to 10 cover the
        // continuous HR, stress, sensor read, feature toggle and date buttons. 11 to 19 cover the
        // log copy, wear, HRM raw and HR high, low and daily buttons.
        healthLogDumpSwitch.setOnClickListener(new VerificationHealthClickListener(this, 0));
        copyHealthProviderLogButton.setOnClickListener(new VerificationHealthClickListener(this, 11));
        wearOnOffButton.setOnClickListener(new VerificationHealthClickListener(this, 12));
        startHrmRawButton.setOnClickListener(new VerificationHealthClickListener(this, 13));
        endHrmRawButton.setOnClickListener(new VerificationHealthClickListener(this, 14));
        hrmRawCopyButton.setOnClickListener(new VerificationHealthClickListener(this, 15));
        hrmRawDeleteButton.setOnClickListener(new VerificationHealthClickListener(this, 16));
        hrHighButton.setOnClickListener(new VerificationHealthClickListener(this, 17));
        hrLowButton.setOnClickListener(new VerificationHealthClickListener(this, 18));
        dhrButton.setOnClickListener(new VerificationHealthClickListener(this, 19));
        chrStartButton.setOnClickListener(new VerificationHealthClickListener(this, 1));
        stressAlertButton.setOnClickListener(new VerificationHealthClickListener(this, 2));
        continuousStressButton.setOnClickListener(new VerificationHealthClickListener(this, 3));
        readSensorRegisterButton.setOnClickListener(new VerificationHealthClickListener(this, 4));
        sensorRegisterSpinner.setOnItemSelectedListener(new x1_2(2, this));
        hrFeatureButton.setOnClickListener(new VerificationHealthClickListener(this, 5));
        stressFeatureButton.setOnClickListener(new VerificationHealthClickListener(this, 6));
        startDateHrButton.setOnClickListener(new VerificationHealthClickListener(this, 7));
        endDateHrButton.setOnClickListener(new VerificationHealthClickListener(this, 8));
        startDateStressButton.setOnClickListener(new VerificationHealthClickListener(this, 9));
        endDateStressButton.setOnClickListener(new VerificationHealthClickListener(this, 10));
        // The HR start and end date texts start out hidden.
        startDateHrText = findViewById(ViewIds.start_date_hr_text);
        endDateHrText = findViewById(ViewIds.end_date_hr_text);
        startDateHrText.setVisibility(View.GONE);
        endDateHrText.setVisibility(View.GONE);

        // The same two fields are now reassigned to the stress date texts. After initViews,
        // startDateHrText and endDateHrText refer to the stress views, and this second pair is
        // hidden too.
        startDateHrText = findViewById(ViewIds.start_date_stress_text);
        endDateHrText = findViewById(ViewIds.end_date_stress_text);
        startDateHrText.setVisibility(View.GONE);
        endDateHrText.setVisibility(View.GONE);
        if (preferences.getBoolean("KEY_WEAR_ON_OFF_EVENT", false)) {
            wearOnOffButton.setText("Wear On");
        } else {
            wearOnOffButton.setText("Wear Off");
        }
        // Saved bud choice for HRM raw collection: 0 checks the right radio and 1 the left. Any
        // other value, including the default 2 when nothing is saved, checks both.
        int selectedBudsForHrmRawCollection = preferences.getInt("KEY_HRM_RAW_SELECTED_BUDS", 2);
        switch (selectedBudsForHrmRawCollection) {
            case 0: {
                leftBudsRadio.setChecked(false);
                rightBudsRadio.setChecked(true);
                bothBudsRadio.setChecked(false);
                break;
            }
            case 1:
                leftBudsRadio.setChecked(true);
                rightBudsRadio.setChecked(false);
                bothBudsRadio.setChecked(false);
                break;

            default:
                leftBudsRadio.setChecked(false);
                rightBudsRadio.setChecked(false);
                bothBudsRadio.setChecked(true);
                break;
        }

        // updateStressFeatureViews runs after updateHrFeatureViews, and both set the enabled state
        // of startDateHrText and endDateHrText, so the stress flag decides it.
        updateHrFeatureViews();
        updateStressFeatureViews();
        updateHrmRawButtons();
        boolean healthLogDumpValue = preferences.getBoolean("KEY_HEALTH_DATA_LOG_DUMP_ON_OFF", false);
        healthLogDumpSwitch.setChecked(healthLogDumpValue);
    }

    /**
     * Opens a date picker set to today. The current hour and minute, the isHr flag and the command
     * byte go to VerificationHealthDateSetListener along with the picked date. Nothing is shown
     * while the activity is finishing. Any exception while building or showing the dialog is
     * logged and shown as the "Invalid Input" toast.
     */
    public final void showDatePicker(byte debugCmd, int isHr) {
        final byte newDebugCmd = debugCmd;
        int date = isHr;

        try {
            Calendar calendar = Calendar.getInstance();
            // Showing a dialog on a finishing activity can fail, so that case only logs an error.
            if (!isFinishing()) {
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                VerificationHealthDateSetListener listener = new VerificationHealthDateSetListener(this, date, newDebugCmd, hour, minute);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, listener, year, month, day);
                AppLog.info(TAG, "Showing DatePickerDialog");
                datePickerDialog.show();
            } else {
                Log.e(TAG, "Activity is not in a valid state to show DatePickerDialog");
            }

        } catch (Exception exception) {
            AppLog.info(TAG, "exception showing calendar");
            exception.printStackTrace();
            showToast(getDebugMessage(65));
        }
    }

    /**
     * Codes 1, 2, 3 and 10 read hrInput, and codes 5 and 9 read continuousStressInput. Any other
     * code leaves intValue at -1 and isValidInput false, so only the error toast appears. An empty
     * or non-numeric field makes parseInt throw, and the catch shows the same "Invalid Input"
     * toast.
     */
    public final void sendDebugData(int debugCmd) {
        String debugMessage = getDebugMessage(65);
        EditText editText = null;

        try {
            int intValue = -1;
            if (debugCmd == 1 ||
                    debugCmd == 2 ||
                    debugCmd == 3) {
                editText = this.hrInput;
            } else if (debugCmd == 5 ||
                    debugCmd == 9) {
                editText = this.continuousStressInput;
            } else if (debugCmd == 10) {
                editText = this.hrInput;
            }

            if (editText != null) {
                // Surrounding spaces are trimmed before parsing, so " 80 " is read as 80.
                intValue = Integer.parseInt(editText.getText().toString().trim());
            }

            boolean isValidInput = false;
            byte[] debugData = new byte[4];

            // Validate input for specific debug commands
            if (debugCmd == 1 ||
                    debugCmd == 2 ||
                    debugCmd == 3 ||
                    debugCmd == 5 ||
                    debugCmd == 9 ||
                    debugCmd == 10) {
                // The value must be 1 to 255 so it fits one unsigned byte. Either no range is set,
                // or the end is strictly after the start; a start with the end still at zero
                // fails.
                isValidInput = (intValue > 0 && intValue <= 255) && (this.epochEnd > this.epochStart || (this.epochStart == 0L && this.epochEnd == 0L));
            }

            // Construct debug data for different cases
            if (isValidInput) {
                // With no range the packet stays four bytes: 54, the command, the bud selection
                // and the value.
                if (this.epochStart == 0L && this.epochEnd == 0L) {
                    debugData[0] = 54;
                    debugData[1] = (byte) debugCmd;

                    fillDebugBytes(false, debugCmd, intValue, debugData);
                } else {
                    // With a range the packet grows to 14 bytes and starts with 55; fillDebugBytes
                    // writes bytes 2 to 13, including both timestamps.
                    debugData = new byte[14];

                    debugData[0] = 55;
                    debugData[1] = (byte) debugCmd;

                    fillDebugBytes(true, debugCmd, intValue, debugData);

                    AppLog.info(TAG, "debugData before sending with dates: ");
                    for (int i = 0; i < debugData.length; i++) {
                        AppLog.info(TAG, "index: " + i + " val :" + debugData[i]);
                    }
                }

                AppLog.info(TAG, "debugData Initiated after setting");

                // The range is cleared only on this success path, so rejected input keeps the
                // chosen dates for the next attempt.
                sendDebugCommand(debugData);
                showToast(getDebugMessage(debugCmd));

                // Reset epoch values and visibility of date views
                this.epochStart = 0L;
                this.epochEnd = 0L;

                // After initViews these fields point at the stress date texts, so those are the
                // views hidden here.
                startDateHrText.setVisibility(View.GONE);
                endDateHrText.setVisibility(View.GONE);
            } else {
                // debugMessage was fetched with code 65, which gives "Invalid Input".
                showToast(debugMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.info(TAG, e.getMessage());
            showToast(debugMessage);
        }
    }

    /**
     * Toggles the HR feature when debugCmd is 0 and the stress feature for any other value. The
     * current state comes from the button's own label. "Disable ..." means the feature is on, so
     * it is switched off and value becomes 0; any other label switches it on with value 1. The
     * flag is committed before the update method reads it back. The broadcast packet is {54, 8, 2,
     * debugCmd, value}.
     */
    public final void sendHealthCommand(int debugCmd) {
        int value = 1;
        byte[] debugCmdBytes = {54, 8, 2};
        Button toggleButton = debugCmd == 0 ? this.hrFeatureButton : this.stressFeatureButton;

        if (toggleButton.getText().toString().equals("Disable " + (debugCmd == 0 ? "HR" : "Stress") + " Feature")) {
            toggleButton.setText("Enable " + (debugCmd == 0 ? "HR" : "Stress") + " Feature");
            this.preferences.edit().putBoolean((debugCmd == 0 ? "KEY_HR_FEATURE_EVENT" : "KEY_STRESS_FEATURE_EVENT"), false).commit();
            value = 0;
        } else {
            toggleButton.setText("Disable " + (debugCmd == 0 ? "HR" : "Stress") + " Feature");
            this.preferences.edit().putBoolean((debugCmd == 0 ? "KEY_HR_FEATURE_EVENT" : "KEY_STRESS_FEATURE_EVENT"), true).commit();
        }

        if (debugCmd == 0) {
            updateHrFeatureViews();
        } else {
            updateStressFeatureViews();
        }

        // Length is 3 + 1 + 1 = 5: the fixed prefix, the feature selector and the new state.
        byte[] debugData = new byte[debugCmdBytes.length + 1 + 1];
        System.arraycopy(debugCmdBytes, 0, debugData, 0, debugCmdBytes.length);
        debugData[debugCmdBytes.length] = (byte) debugCmd;
        debugData[debugCmdBytes.length + 1] = (byte) value;

        sendDebugCommand(debugData);

        showToast("Feature status changed");
    }

    /**
     * For HR codes 1, 2, 3, 10 and stress codes 5, 9, writes the bud choice to debugData[2] and
     * the value to debugData[3]. Any other mode returns at once and leaves the array as given.
     * With isDate, byte 4 is 0, bytes 5 to 8 hold the start time, byte 9 is 1 and bytes 10 to 13
     * hold the end time; that needs the 14-byte array.
     */
    public final void fillDebugBytes(Boolean isDate, int mode, int inputValue, byte[] debugData) {
        if (isDate) {
            byte[] epochBytes = new byte[4];

            switch (mode) {
                case 1:
                case 2:
                case 3:
                case 10: {
                    AppLog.info(TAG, "high hr, low hr and dhr byte added");
                    AppLog.info(TAG, "Input value: " + inputValue);

                    // Right is tested before left, so it gives 0, left gives 1, and neither
                    // checked gives 2.
                    byte budSelection = (byte) (hrRightBudsRadio.isChecked() ? 0 : hrLeftBudsRadio.isChecked() ? 1 : 2);

                    debugData[2] = budSelection;
                    // sendDebugData has already limited the value to 1..255, so the mask keeps it
                    // as is. Values above 127 become negative Java bytes with the same bits; for
                    // example 200 is stored as -56.
                    debugData[3] = (byte) (inputValue & 0xFF);
                    break;
                }

                case 5:
                case 9: {
                    AppLog.info(TAG, "continuous stress, stress alert byte added");
                    AppLog.info(TAG, "Input value: " + inputValue);

                    byte budSelection = (byte) (stressRightBudsRadio.isChecked() ? 0 : stressLeftBudsRadio.isChecked() ? 1 : 2);

                    debugData[2] = budSelection;
                    debugData[3] = (byte) (inputValue & 0xFF);

                    break;
                }

                default:
                    return;
            }

            debugData[4] = (byte) 0;

            AppLog.info(TAG, "epochTime Start: " + this.epochStart);
            writeTimestampBytes(epochBytes, this.epochStart);
            // A start 1000 seconds after the 1990 base is hex 000003e8 and lands as e8 03 00 00 in
            // bytes 5 to 8.
            System.arraycopy(epochBytes, 0, debugData, 5, 4);

            debugData[9] = (byte) 1;

            // epochBytes is reused for the end time; the start bytes were copied into debugData
            // first, so overwriting it leaves them unchanged.
            writeTimestampBytes(epochBytes, this.epochEnd);
            System.arraycopy(epochBytes, 0, debugData, 10, 4);

            for (int i = 0; i < debugData.length; i++) {
                AppLog.info(TAG, "index: " + i + " val :" + debugData[i]);
            }

        } else {
            switch (mode) {
                case 1:
                case 2:
                case 3:
                case 10: {
                    AppLog.info(TAG, "high hr, low hr and dhr byte added without dates");
                    AppLog.info(TAG, "Input value: " + inputValue);

                    byte budSelection = (byte) (hrRightBudsRadio.isChecked() ? 0 : hrLeftBudsRadio.isChecked() ? 1 : 2);

                    debugData[2] = budSelection;
                    debugData[3] = (byte) (inputValue & 0xFF);
                    break;
                }

                case 5:
                case 9: {
                    AppLog.info(TAG, "continuous stress, stress alert byte added without dates");
                    AppLog.info(TAG, "Input value: " + inputValue);

                    byte budSelection = (byte) (stressRightBudsRadio.isChecked() ? 0 : stressLeftBudsRadio.isChecked() ? 1 : 2);

                    debugData[2] = budSelection;
                    debugData[3] = (byte) (inputValue & 0xFF);

                    break;
                }

                default:
                    return;
            }
            for (int i = 0; i < debugData.length; i++) {
                AppLog.info(TAG, "index: " + i + " val :" + debugData[i]);
            }
        }
    }

    /**
     * Follows the saved HRM raw flag. When true, only End is usable and the bud radios are
     * disabled, so the bud choice stays fixed while the flag is set. When false or unset, only
     * Start is usable and the radios are enabled. Each disabled button is also dimmed to 0.4
     * alpha.
     */
    public final void updateHrmRawButtons() {
        if (this.preferences.getBoolean("KEY_HRM_RAW_EVENT", false)) {
            startHrmRawButton.setAlpha(0.4f);
            startHrmRawButton.setEnabled(false);
            endHrmRawButton.setAlpha(1f);
            endHrmRawButton.setEnabled(true);
            for (int i = 0; i < budsRadioGroup.getChildCount(); i++) {
                budsRadioGroup.getChildAt(i).setEnabled(false);
            }
        } else {
            endHrmRawButton.setAlpha(0.4f);
            endHrmRawButton.setEnabled(false);
            startHrmRawButton.setAlpha(1f);
            startHrmRawButton.setEnabled(true);
            for (int i = 0; i < budsRadioGroup.getChildCount(); i++) {
                budsRadioGroup.getChildAt(i).setEnabled(true);
            }
        }
    }

    /**
     * Enables or disables all HR controls together from the saved flag, which defaults to off. The
     * toggle label names the action that a press would perform, and sendHealthCommand reads that
     * label back to decide the new state.
     */
    public final void updateHrFeatureViews() {
        boolean isHrFeatureEnabled = preferences.getBoolean("KEY_HR_FEATURE_EVENT", false);

        if (isHrFeatureEnabled) {
            hrInput.setEnabled(true);
            startDateHrText.setEnabled(true);
            endDateHrText.setEnabled(true);
            hrLowButton.setEnabled(true);
            hrHighButton.setEnabled(true);
            startDateHrButton.setEnabled(true);
            endDateHrButton.setEnabled(true);
            dhrButton.setEnabled(true);
            chrStartButton.setEnabled(true);
            startDateHrLabel.setEnabled(true);
            endDateHrLabel.setEnabled(true);

            hrLeftBudsRadio.setEnabled(true);
            hrRightBudsRadio.setEnabled(true);
            chrBothBudsRadio.setEnabled(true);
            hrFeatureButton.setText("Disable HR Feature");
        } else {
            hrInput.setEnabled(false);
            startDateHrText.setEnabled(false);
            endDateHrText.setEnabled(false);
            startDateHrButton.setEnabled(false);
            endDateHrButton.setEnabled(false);
            hrLowButton.setEnabled(false);
            hrHighButton.setEnabled(false);
            dhrButton.setEnabled(false);
            chrStartButton.setEnabled(false);
            startDateHrLabel.setEnabled(false);
            endDateHrLabel.setEnabled(false);

            hrLeftBudsRadio.setEnabled(false);
            hrRightBudsRadio.setEnabled(false);
            chrBothBudsRadio.setEnabled(false);
            hrFeatureButton.setText("Enable HR Feature");
        }
    }

    /**
     * Same pattern as the HR method. It also sets startDateHrText and endDateHrText, which after
     * initViews are the stress date texts.
     */
    public final void updateStressFeatureViews() {
        boolean isStressFeatureEnabled = this.preferences.getBoolean("KEY_STRESS_FEATURE_EVENT", false);

        if (isStressFeatureEnabled) {
            stressAlertButton.setEnabled(true);
            continuousStressInput.setEnabled(true);
            continuousStressButton.setEnabled(true);
            startDateStressButton.setEnabled(true);
            endDateStressButton.setEnabled(true);
            startDateHrText.setEnabled(true);
            endDateHrText.setEnabled(true);
            startDateStressLabel.setEnabled(true);
            endDateStressLabel.setEnabled(true);

            stressLeftBudsRadio.setEnabled(true);
            stressRightBudsRadio.setEnabled(true);
            stressBothBudsRadio.setEnabled(true);
            stressFeatureButton.setText("Disable Stress Feature");
        } else {
            stressAlertButton.setEnabled(false);
            continuousStressInput.setEnabled(false);
            continuousStressButton.setEnabled(false);
            startDateHrText.setEnabled(false);
            endDateHrText.setEnabled(false);
            startDateStressButton.setEnabled(false);
            endDateStressButton.setEnabled(false);
            startDateStressLabel.setEnabled(false);
            endDateStressLabel.setEnabled(false);

            stressLeftBudsRadio.setEnabled(false);
            stressRightBudsRadio.setEnabled(false);
            stressBothBudsRadio.setEnabled(false);
            stressFeatureButton.setText("Enable Stress Feature");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
