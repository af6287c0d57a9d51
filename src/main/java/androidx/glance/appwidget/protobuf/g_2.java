package androidx.glance.appwidget.protobuf;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Under this name the code keeps a connection's request queue, told apart by its kind (the FOTA
 * connection's is 9), and asks whether a runtime permission is granted.
 */
public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    /** The app holds permission. */
    public static boolean e(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
