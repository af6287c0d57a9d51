package launcher;

import android.app.Activity;
import android.content.Intent;

import common.AppContext;

/**
 * Starts screens: from the application (in a new task) or from an activity, and hands out the
 * application's system services.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void launch(Class<?> activity) {
        Intent intent = new Intent(AppContext.get(), activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.get().startActivity(intent);
    }

    public static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static Object getSystemService(String name) {
        return AppContext.get().getSystemService(name);
    }
}
