package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import settings.item.SettingsItem;

/**
 * Opens the screen a settings search result points to: the activity named in the item's
 * "fragment" column (summaryDescription), launched as a search launch so that it presses the view
 * named by the item's click id (dummyKey; see SearchUtil.highlightFromIntent).
 */
public final class ComposeUtils {

    private static final String TAG = "Piano_SearchNavigation";

    private ComposeUtils() {
    }

    /** newTask starts the screen in a task of its own (a launch from outside the app's screens). */
    public static void openSearchItem(Context context, SettingsItem item, boolean newTask) {
        if (context == null || item == null || TextUtils.isEmpty(item.summaryDescription)) {
            Log.w(TAG, "openSearchItem() : nothing to open for " + item);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, item.summaryDescription);
        intent.putExtra("launch_type_search", true);
        intent.putExtra("click_id", item.dummyKey);
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openSearchItem() : " + e);
        }
    }

    /** A result picked in the app's own search screen. */
    public static void openSettingsItem(Context context, SettingsItem item) {
        openSearchItem(context, item, false);
    }
}
