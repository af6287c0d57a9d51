package age;

import android.app.Activity;
import android.util.Log;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

import common.CommonUtil;
import app.resources2.DrawableIds;

/**
 * Helpers of the adult verification and of the launch screen: the age from a verified birth date,
 * the end of the flow when verification fails, the device's image and analytics events.
 */
public abstract class AgeUtils {
    private static final DateTimeFormatter BIRTH_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    /**
     * Full years since birthDate ("yyyyMMdd", or "yyyy-MM-dd"), as of today. A date that can't be
     * read throws, so the caller's check fails.
     */
    public static int calculateAge(String birthDate) {
        String digits = birthDate.replace("-", "");
        LocalDate birth = LocalDate.parse(digits.substring(0, 8), BIRTH_DATE);
        return Period.between(birth, LocalDate.now()).getYears();
    }

    /** Verification failed: the screen that asked for it closes without going on. */
    public static void handleAgeVerifyFailed(Activity activity) {
        Log.i("Piano_AgeUtils", "handleAgeVerifyFailed()");
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    /** The earbuds' picture shown on the splash screen; the app has one model's image. */
    public static int getDeviceImage(String address) {
        return DrawableIds.device_dashboard_ic_buds_pro3;
    }

    /** Sends one analytics event of a screen. */
    public static void sendEvent(String screenId, String eventId) {
        CommonUtil.sendEvent2(eventId, screenId, null, null);
    }
}
