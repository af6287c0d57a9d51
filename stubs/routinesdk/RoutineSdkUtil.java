/*
 * Stand-in for the routine SDK's availability check. The routine service belongs to the maker's
 * platform and is never present here.
 */
package routinesdk;

import android.content.Context;

public final class RoutineSdkUtil {
    private RoutineSdkUtil() {
    }

    public static boolean isRoutineServiceAvailable(Context context) {
        return false;
    }
}
