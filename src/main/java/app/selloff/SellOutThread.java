/*
 * Sends a sell-out report for a pair of ear units on its own thread. It checks preconditions,
 * fills a DeviceVO from stored preferences, telephony, package and build info, wraps it in
 * DeviceVoJson and posts it through SellOutRequestImpl with retries. DeviceUtils.isSellOutRunning
 * is a shared flag: run sets it before the work and clears it at the end, and checkCondition
 * refuses to start while it is set. After a successful send, the non-empty serial numbers are
 * stored as preferences keyed by the device address.
 */
package app.selloff;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.accessory.obsato.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import intents.IntentFilterUtil;
import logging.AppLog;
import app.util2.AppUtils;

public final class SellOutThread extends Thread
{
    private static final String TAG = "Piano_SOAgentServiceUtil";
    /**
     * These are result codes from SellOutRequest.send. Code 2 marks an attempt as failed, and code
     * 3 triggers one immediate resend within the same attempt.
     */
    private static final int CODE_FATAL_ERROR = 2;
    private static final int CODE_TEMPORARY_ERROR_NEED_RETRY = 3;

    public final String serverUrl;
    public final String appId;
    public final String appSecret;
    public final String leftSerialNumber;
    public final String rightSerialNumber;
    public final String deviceAddress;

    /**
     * Only stores the arguments; all work happens in run.
     */
    public SellOutThread(String serverUrl, String appId, String appSecret,
                         String leftSerialNumber, String rightSerialNumber, String deviceAddress)
    {
        this.serverUrl = serverUrl;
        this.appId = appId;
        this.appSecret = appSecret;
        this.leftSerialNumber = leftSerialNumber;
        this.rightSerialNumber = rightSerialNumber;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public void run()
    {
        String deviceAddress = this.deviceAddress;
        String leftSerialNumber = this.leftSerialNumber;
        String rightSerialNumber = this.rightSerialNumber;
        // The preconditions are checked before the running flag is set, so a rejected call leaves
        // the flag unchanged.
        if (!checkCondition(deviceAddress, leftSerialNumber, rightSerialNumber))
        {
            return;
        }

        DeviceUtils.isSellOutRunning = true;

        boolean isLeftSerialNumberOk = DeviceUtils.isValidSerial(leftSerialNumber);
        boolean isRightSerialNumberOk = DeviceUtils.isValidSerial(rightSerialNumber);

        final boolean bothEarsAreAvailable = isLeftSerialNumberOk && isRightSerialNumberOk;
        String serialNumber;
        // The right serial is preferred whenever it is valid, and the left serial is used
        // otherwise, even when it is invalid too. For example, left valid and right invalid gives
        // the left serial with LEFT_ONLY. Both valid gives the right serial as the device and the
        // left as the second device.
        if (bothEarsAreAvailable)
        {
            serialNumber = rightSerialNumber;
        } else if (isRightSerialNumberOk)
        {
            serialNumber = rightSerialNumber;
        } else
        {
            serialNumber = leftSerialNumber;
        }

        String secondDeviceId;
        if (bothEarsAreAvailable)
        {
            secondDeviceId = leftSerialNumber;
        } else if (isRightSerialNumberOk)
        {
            secondDeviceId = "RIGHT_ONLY";
        } else
        {
            secondDeviceId = "LEFT_ONLY";
        }

        DeviceVO deviceVO = new DeviceVO();

        deviceVO.modelName = "SM-R410";
        deviceVO.deviceId = IntentFilterUtil.concat("TWID:", serialNumber);
        deviceVO.secondDeviceId = IntentFilterUtil.concat("TWID:", secondDeviceId);
        // ZZZ is passed as the default value in case no SKU is stored for this device address.
        deviceVO.customerCode = AppUtils.getStringPref("preference_sell_out.device_sku", "ZZZ", deviceAddress);
        deviceVO.uniqueNumber = serialNumber;
        deviceVO.serialNumber = serialNumber;
        deviceVO.mccByNetwork = DeviceUtils.getMccByNetwork();

        final TelephonyManager tm = (TelephonyManager) Application.instance.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tm.getNetworkOperator();
        // An operator string is the 3-digit MCC followed by the MNC, so 310260 yields 260. Strings
        // of 3 characters or fewer give an empty MNC.
        deviceVO.mncByNetwork = (networkOperator != null && networkOperator.length() > 3) ? networkOperator.substring(3) : "";

        deviceVO.mccBySim = DeviceUtils.getMccBySim();

        final TelephonyManager tm2 = (TelephonyManager) Application.instance.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm2.getSimOperator();
        // Same MNC split as above, applied to the SIM operator.
        deviceVO.mncBySim = (simOperator != null && simOperator.length() > 3) ? simOperator.substring(3) : "";

        deviceVO.fingerPrint = "";
        deviceVO.fwVersion = AppUtils.getStringPref("preference_sell_out.device_sw_version", "", deviceAddress);

        String clientVersion;
        String packageVersionNumber = "";
        String pluginVersionNumber = "";
        PackageManager packageManager = Application.instance.getPackageManager();
        // If a lookup fails, any version not read yet stays empty. A failure on the first lookup
        // yields GW:/Plugin:, and a failure on the second yields GW:1.0/Plugin:.
        try
        {
            String deviceHostPackageName = DeviceUtils.getPluginPackage();
            packageVersionNumber = packageManager.getPackageInfo(deviceHostPackageName, 0).versionName;
            pluginVersionNumber = packageManager.getPackageInfo(Application.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        clientVersion = "GW:" + packageVersionNumber + "/Plugin:" + pluginVersionNumber;

        deviceVO.clientVersion = clientVersion;

        String eulaVersionNumber = AppUtils.getStringPref("preference_sell_out.eula_version", "", deviceAddress);
        String pnVersionNumber = AppUtils.getStringPref("preference_sell_out.privacy_notice", "", deviceAddress);
        // Combines the EULA version and the privacy notice version, separated by a pipe.
        deviceVO.eulaVersion = IntentFilterUtil.concat(eulaVersionNumber, "|", pnVersionNumber);

        deviceVO.countryIso = DeviceUtils.getCountryIso();
        deviceVO.deviceHostModelId = Build.MODEL;
        // Gives, for example, Android;13.
        deviceVO.deviceHostModelOs = "Android;" + Build.VERSION.RELEASE;
        deviceVO.btAddress = deviceAddress;

        final long nowTimeStamp = Calendar.getInstance().getTime().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The current time is formatted as year-month-day hour:minute:second in the default locale
        // and time zone.
        deviceVO.timeStamp = dateFormat.format(nowTimeStamp);

        // The JSON body is built once and reused for every send attempt.
        DeviceVoJson finalVO = new DeviceVoJson(deviceVO);

        boolean result = false;

        // Makes up to three attempts, each of which may resend once on code 3, so up to six sends
        // in all. Any final code other than 2, including a second 3, counts as success and ends
        // the loop.
        for (int i = 0; i < 3; i++)
        {
            // A new request object is created for each attempt.
            SellOutRequest sellOutRequest = new SellOutRequestImpl(serverUrl, appId, appSecret, finalVO);
            int ret = sellOutRequest.send();
            if (ret == CODE_TEMPORARY_ERROR_NEED_RETRY)
            {
                AppLog.info(TAG, "Retry");
                ret = sellOutRequest.send();
            }
            if (ret == CODE_FATAL_ERROR)
            {
                AppLog.info(TAG, "Fail to send");
                result = false;
            } else
            {
                result = true;
            }
            if (result)
            {
                break;
            }
        }

        if (result)
        {
            // Only non-empty serials are stored: slot 0 holds the left serial and slot 1 the
            // right. A serial that failed isValidSerial is still stored if it is non-empty.
            if (!TextUtils.isEmpty(leftSerialNumber))
            {
                AppUtils.putPreference("preference_sell_out.last_sell_out_serial_number0", leftSerialNumber, deviceAddress, true);
            }
            if (!TextUtils.isEmpty(rightSerialNumber))
            {
                AppUtils.putPreference("preference_sell_out.last_sell_out_serial_number1", rightSerialNumber, deviceAddress, true);
            }
        }

        // The flag is cleared whatever the result, which lets a later thread pass checkCondition.
        DeviceUtils.isSellOutRunning = false;
    }

    /**
     * Runs the checks in order and returns false at the first failure after logging its reason. It
     * requires a stored privacy notice value for this address, at least one serial, a device
     * address, a non-negative network type, and no run already in progress.
     */
    private static boolean checkCondition(String deviceAddress, String leftSerialNumber, String rightSerialNumber)
    {
        boolean acceptedPrivacyNotice = !TextUtils.isEmpty(
                AppUtils.getStringPref(
                        "preference_sell_out.privacy_notice",
                        "",
                        deviceAddress));
        if (!acceptedPrivacyNotice)
        {
            AppLog.info(TAG, "user is not agree new Privacy Notice");
            return false;
        }

        if (TextUtils.isEmpty(leftSerialNumber) && TextUtils.isEmpty(rightSerialNumber))
        {
            AppLog.info(TAG, "serial number is empty");
            return false;
        }

        if (TextUtils.isEmpty(deviceAddress))
        {
            AppLog.info(TAG, "device address is empty");
            return false;
        }

        int netWorkType = DeviceUtils.getNetworkType();
        if (netWorkType < 0)
        {
            AppLog.info(TAG, "Network is not available");
            return false;
        }

        if (DeviceUtils.isSellOutRunning)
        {
            AppLog.info(TAG, "Sell out thread is running...");
            return false;
        }

        return true;
    }
}
