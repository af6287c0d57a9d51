/*
 * Stand-in for the routine SDK's provider client: tells observers of the routine info provider
 * that a routine of the given service changed.
 */
package provider;

import android.content.Context;
import android.net.Uri;

public final class RoutineProviderClient {
    private RoutineProviderClient() {
    }

    public static void notifyRoutineChanged(Context context, String serviceName, String routineId) {
        Uri uri = Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/" + serviceName + "/" + routineId);
        context.getContentResolver().notifyChange(uri, null);
    }
}
