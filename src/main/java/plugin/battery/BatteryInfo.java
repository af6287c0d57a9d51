/*
 * Holds one battery reading for a connected device and turns it into display text. Each instance
 * records the time it was built, which BatteryPluginInterface compares against a 30-second window
 * before serving it from its cache. getBatteryText picks a layout by the device-type string:
 * earbuds show left, right and case levels, rings show a ring label and a case level, bands and
 * watches show the total plus a charging or remaining-time status, and any other type shows only
 * the total. Every level field may be null, and absent parts are left out of the text.
 */
package plugin.battery;

import android.content.Context;

import com.samsung.accessory.obsato.Application;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;


import app.resources2.StringIds;

import intents.IntentFilterUtil;

import app.selloff.DeviceUtils;


import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfo {
    /**
     * Selects the text layout in getBatteryText, where "earbud", "ring", "band" and "watch" have
     * their own layouts and any other value gets the plain total percent. A null value would throw
     * there, because the switch calls hashCode on it.
     */
    public final String deviceType;
    /**
     * Wall-clock milliseconds at construction, not at the device's own measurement time; the cache
     * treats a reading as fresh for 30 seconds after this.
     */
    public final long timestamp;
    /**
     * The level fields are percent values, and null means the device did not report that part.
     */
    public final Integer totalBatteryLevel;
    public final Integer leftBatteryLevel;
    public final Integer rightBatteryLevel;
    public final Integer cradleBatteryLevel;
    /**
     * getBatteryText compares this only against 2, which selects the charging text resource, and
     * 5, which selects the fully-charged one; any other value leads to the remaining-time text.
     */
    public final Integer chargingState;
    /**
     * Treated as milliseconds, since getBatteryText divides it by 1000 before splitting it into
     * days, hours, minutes and seconds; only positive values produce text.
     */
    public final Integer remainingTime;

    public BatteryInfo(String deviceType, Integer totalBatteryLevel, Integer leftBatteryLevel, Integer rightBatteryLevel, Integer cradleBatteryLevel, Integer chargingState, Integer remainingTime) {
        this.deviceType = deviceType;
        this.totalBatteryLevel = totalBatteryLevel;
        this.leftBatteryLevel = leftBatteryLevel;
        this.rightBatteryLevel = rightBatteryLevel;
        this.cradleBatteryLevel = cradleBatteryLevel;
        this.chargingState = chargingState;
        this.remainingTime = remainingTime;
        // The timestamp is taken here, so a reading's age counts from when it was parsed and
        // stored.
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Builds the label from whichever fields are non-null and returns an empty string when none
     * apply. Earbud and ring return early from inside the switch, while band, watch and every
     * other type fall through to the shared code after it.
     */
    public final String getBatteryText() {
        boolean isBandOrWatch;
        // The percent layouts use this locale from DeviceUtils, while the remaining-time formats
        // below use the JVM default locale.
        Locale e = DeviceUtils.getLocale();
        String deviceType = this.deviceType;
        String formatterTotal = "";
        // The switch dispatches on the string hash and each case confirms with equals, because
        // different strings can share a hash; a failed check leaves isBandOrWatch false and falls
        // to the total-only layout.
        switch (deviceType.hashCode()) {
            case -1310347429:
                if (deviceType.equals("earbud")) {
                    Integer totalBatteryLevel = this.totalBatteryLevel;
                    // A combined total replaces the separate left and right values, giving for
                    // example "L • R 80%" for a total of 80.
                    if (totalBatteryLevel != null) {
                        formatterTotal = String.format(e, "L \u2022 R %d%%", Arrays.copyOf(new Object[] {totalBatteryLevel}, 1));
                        Intrinsics.checkNotNullExpressionValue(formatterTotal, "format(...)");
                    } else {
                        Integer left = this.leftBatteryLevel;
                        if (left != null) {
                            formatterTotal = String.format(e, "L %d%%", Arrays.copyOf(new Object[]{left}, 1));
                            Intrinsics.checkNotNullExpressionValue(formatterTotal, "format(...)");
                        }
                        Integer right = this.rightBatteryLevel;
                        if (right != null) {
                            // The separator goes in only when a left value is already present, so
                            // a lone right reading of 75 gives "R 75%" with no leading bullet.
                            if (formatterTotal.length() > 0) {
                                formatterTotal = formatterTotal.concat(" \u2022 ");
                            }
                            String formatterRight = String.format(e, "R %d%%", Arrays.copyOf(new Object[]{right}, 1));
                            Intrinsics.checkNotNullExpressionValue(formatterRight, "format(...)");
                            formatterTotal = IntentFilterUtil.concat(formatterTotal, formatterRight);
                        }
                    }
                    // The case level is added after a space whenever some text already exists; for
                    // example left 80, right 75 and cradle 50 give "L 80% • R 75%" followed by the
                    // case_version label and "50%".
                    Integer cradle = this.cradleBatteryLevel;
                    if (cradle != null) {
                        if (formatterTotal.length() > 0) {
                            formatterTotal = formatterTotal.concat(" ");
                        }
                        String string = Application.instance.getString(StringIds.case_version);
                        String formatterCradle = String.format(e, IntentFilterUtil.concat(string, " %d%%"), Arrays.copyOf(new Object[]{cradle}, 1));
                        Intrinsics.checkNotNullExpressionValue(formatterCradle, "format(...)");
                        formatterTotal = IntentFilterUtil.concat(formatterTotal, formatterCradle);
                    }
                    return formatterTotal;
                }
                isBandOrWatch = false;
                break;
            case 3016245:
                isBandOrWatch = deviceType.equals("band");
                break;
            case 3500592:
                if (deviceType.equals("ring")) {
                    // Without a total the text starts empty, so a ring with only a case level
                    // shows just the case label and its percent.
                    Integer totalBatteryLevel = this.totalBatteryLevel;
                    if (totalBatteryLevel != null) {
                        String string = Application.instance.getString(StringIds.ring);
                        formatterTotal = String.format(e, IntentFilterUtil.concat(string, " %d%%"), Arrays.copyOf(new Object[]{totalBatteryLevel}, 1));
                        Intrinsics.checkNotNullExpressionValue(formatterTotal, "format(...)");
                    }
                    Integer cradle = this.cradleBatteryLevel;
                    if (cradle != null) {
                        if (formatterTotal.length() > 0) {
                            formatterTotal = formatterTotal.concat(" ");
                        }
                        String string2 = Application.instance.getString(StringIds.case_version);
                        String formatterCradle = String.format(e, IntentFilterUtil.concat(string2, " %d%%"), Arrays.copyOf(new Object[]{cradle}, 1));
                        Intrinsics.checkNotNullExpressionValue(formatterCradle, "format(...)");
                        formatterTotal = IntentFilterUtil.concat(formatterTotal, formatterCradle);
                    }
                    return formatterTotal;
                }
                isBandOrWatch = false;
                break;
            case 112903375:
                isBandOrWatch = deviceType.equals("watch");
                break;
            default:
                isBandOrWatch = false;
                break;
        }
        // Band and watch share this branch: the total comes first and a status suffix led by ", "
        // follows it.
        if (isBandOrWatch) {
            Integer totalBatteryLevel = this.totalBatteryLevel;
            if (totalBatteryLevel != null) {
                formatterTotal = String.format(e, "%d%%", Arrays.copyOf(new Object[] {totalBatteryLevel}, 1));
                Intrinsics.checkNotNullExpressionValue(formatterTotal, "format(...)");
            }
            Integer chargingState = this.chargingState;
            // With no charging state the result is just the percent, or empty when the total is
            // also missing; otherwise the status is added to whatever level text exists, even an
            // empty one.
            if (chargingState != null) {
                String statusText = "";
                int chargingValue = chargingState.intValue();
                if (chargingValue == 2) {
                    statusText = IntentFilterUtil.concat(", ", Application.instance.getString(StringIds.device_status_battery_charging_text));
                } else if (chargingValue != 5) {
                    Integer remainingTime = this.remainingTime;
                    if (remainingTime != null) {
                        HashMap<String, BatteryInfo> infoMap = BatteryPluginInterface.batteryInfoMap;
                        Context context = Application.instance;
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // Zero or negative times skip the duration text entirely, so statusText
                        // stays empty and no suffix is added.
                        if (remainingTime.intValue() > 0) {
                            // Integer division truncates: 90,061,000 ms becomes 90,061 s, which is
                            // 1 day, 1 hour, 1 minute and 1 second, and 150,000 ms becomes 0 days,
                            // 0 hours and 2 minutes.
                            int timeSecs = remainingTime / 1000;
                            int days = timeSecs / 86400;
                            int hours = timeSecs % 86400 / 3600;
                            int mins = timeSecs % 86400 % 3600 / 60;
                            int secs = timeSecs % 86400 % 3600 % 60;
                            try {
                                // Only the two largest units are shown: days with hours, days with
                                // minutes when hours are zero, hours with minutes, minutes alone,
                                // and then seconds. For the 90,061-second example the
                                // days-and-hours format receives 1 and 1.
                                if (days > 0) {
                                    if (hours > 0) {
                                        String format = context.getString(StringIds.info_gear_battery_remain_time_dh);
                                        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                                        statusText = String.format(format, Arrays.copyOf(new Object[]{days, hours}, 2));
                                        Intrinsics.checkNotNullExpressionValue(statusText, "format(...)");
                                    } else {
                                        String format = context.getString(StringIds.info_gear_battery_remain_time_dm);
                                        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                                        statusText = String.format(format, Arrays.copyOf(new Object[]{days, mins}, 2));
                                        Intrinsics.checkNotNullExpressionValue(statusText, "format(...)");
                                    }
                                } else {
                                    if (hours > 0) {
                                        String format = context.getString(StringIds.info_gear_battery_remain_time_hm);
                                        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                                        statusText = String.format(format, Arrays.copyOf(new Object[]{hours, mins}, 2));
                                        Intrinsics.checkNotNullExpressionValue(statusText, "format(...)");
                                    } else {
                                        if (mins > 0) {
                                            String format = context.getString(StringIds.info_gear_battery_remain_time_m);
                                            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                                            statusText = String.format(format, Arrays.copyOf(new Object[]{mins}, 1));
                                            Intrinsics.checkNotNullExpressionValue(statusText, "format(...)");
                                        } else {
                                            // Exactly one second uses its own string with no
                                            // argument. Any other count goes through the seconds
                                            // format, including 0 for times under one second, so
                                            // 45,000 ms gives that format with 45 and 500 ms gives
                                            // it with 0.
                                            if (secs == 1) {
                                                statusText = context.getString(StringIds.info_gear_battery_usage_noti7);
                                            } else {
                                                String format = context.getString(StringIds.info_gear_battery_usage_noti6);
                                                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                                                statusText = String.format(format, Arrays.copyOf(new Object[]{secs}, 1));
                                                Intrinsics.checkNotNullExpressionValue(statusText, "format(...)");
                                            }
                                        }
                                    }
                                }
                            }
                            catch(Exception ignored) {
                                // The remaining time text stays as built so far
                            }
                            // The label order depends on the JVM default locale's language, not on
                            // the DeviceUtils locale used for the percent text.
                            Locale defaultLocale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
                            // Chinese locales put the "remaining" label before the time
                            if(kotlin.collections.CollectionsKt.arrayListOf(new String[]{Locale.CHINA.getLanguage(), Locale.CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TAIWAN.getLanguage()}).contains(defaultLocale.getLanguage())) {
                                statusText = IntentFilterUtil.concat(context.getResources().getString(StringIds.battery_left_remaining), " ", statusText);
                            }
                            else {
                                statusText = IntentFilterUtil.concat(statusText, " ", context.getResources().getString(StringIds.battery_left_remaining));
                            }
                        }
                        // Skipped when the time is zero or negative, so no duration text was
                        // built.
                        if (statusText.length() > 0) {
                            statusText = IntentFilterUtil.concat(", ", statusText);
                        }
                    }
                } else {
                    // State 5 replaces any remaining-time text with the fully-charged string.
                    statusText = IntentFilterUtil.concat(", ", Application.instance.getString(StringIds.battery_fully_charged));
                }
                formatterTotal = IntentFilterUtil.concat(formatterTotal, statusText);
            }
        } else {
            // Any type not matched above, including a hash match whose equals check failed, shows
            // only the total, or an empty string when that is null.
            Integer totalBatteryLevel = this.totalBatteryLevel;
            if (totalBatteryLevel != null) {
                formatterTotal = String.format(e, "%d%%", Arrays.copyOf(new Object[] {totalBatteryLevel}, 1));
                Intrinsics.checkNotNullExpressionValue(formatterTotal, "format(...)");
            }
        }
        return formatterTotal;
    }

    /**
     * Debug form logged by BatteryPluginInterface. It leaves out chargingState and remainingTime,
     * so band and watch status details do not appear in those logs.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.timestamp);
        sb.append("] ");
        sb.append(this.deviceType);
        sb.append(" : totalBatteryLevel=");
        sb.append(this.totalBatteryLevel);
        sb.append(", leftBatteryLevel=");
        sb.append(this.leftBatteryLevel);
        sb.append(", rightBatteryLevel=");
        sb.append(this.rightBatteryLevel);
        sb.append(", cradleBatteryLevel=");
        sb.append(this.cradleBatteryLevel);
        return sb.toString();
    }
}
