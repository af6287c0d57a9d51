package routine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.pm.PackageInfoCompat;
import app.util2.AppUtils;
import com.samsung.accessory.obsato.Application;
import logging.AppLog;

/**
 * Counts the earbuds' connections and, from the third on, asks the routines app once to recommend
 * the earbuds' routines (app.receiver.ActionReceiver's kind 8).
 */
public final class RoutineConnectionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        long versionCode;
        try {
            // Flag 128 is PackageManager.GET_META_DATA. A missing routines package leaves
            // versionCode at -1.
            versionCode = PackageInfoCompat.getLongVersionCode(Application.instance.getPackageManager()
                    .getPackageInfo("com.samsung.android.app.routines", 128));
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            AppLog.log("Piano_RoutineUtils", "routine package is null");
            versionCode = -1L;
        }
        int sdk = Build.VERSION.SDK_INT;
        // The routine recommendation runs only on SDK 30 with a routines package version
        // of at least 312100000, or on any SDK above 30. Above 30 the version is not
        // checked, so a missing package (versionCode -1) still passes there. Below 30 this
        // branch never runs.
        if (sdk == 30 ? versionCode >= 312100000L : sdk > 30) {
            // The first two calls only bump the counter (0 to 1, then 1 to 2). The third
            // and later calls try to send. The per-tag boolean preference is written
            // before sending, so the broadcast goes out at most once for a given tag.
            int n = AppUtils.getIntPref("preference_routine.routine_connection_count", "manager", 0);
            if (n < 2) {
                AppUtils.putPreference("preference_routine.routine_connection_count", n + 1, "manager", false);
            } else {
                // This value is both the extra sent and the suffix of the "already sent"
                // preference key. Changing it makes the broadcast go out once more under
                // the new key.
                String str = "recommend_move;recommend_buds2_pro_commute";
                if (!AppUtils.getBooleanPref("preference_routine.routine_recommend_broadcast_".concat(str), "manager", false)) {
                    AppLog.log("Piano_RoutineUtils", "sendRecommendBroadcast() : ".concat(str));
                    AppUtils.putPreference("preference_routine.routine_recommend_broadcast_".concat(str), Boolean.TRUE, "manager", false);
                    Bundle bundle = new Bundle();
                    bundle.putString("recommend_tag", str);
                    Intent intent2 = new Intent();
                    intent2.setPackage("com.samsung.android.app.routines");
                    intent2.setAction("com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION");
                    intent2.putExtras(bundle);
                    Application.instance.sendBroadcast(intent2);
                }
            }
        }
    }
}
