package theme;

import android.app.UiModeManager;

/**
 * Night mode from API 31 on: the app follows the system's dark mode setting, told to the
 * UiModeManager (MODE_NIGHT_AUTO).
 */
public final class UiModeHelper {
    private UiModeHelper() {
    }

    public static void applyNightMode(UiModeManager uiModeManager) {
        if (uiModeManager != null) {
            uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO);
        }
    }
}
