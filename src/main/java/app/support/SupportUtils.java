package app.support;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small shared helpers: broadcasts kept inside the app, short toasts, a clamp, and closing a
 * stream after a block that may have failed.
 */
public final class SupportUtils {

    private SupportUtils() {
    }

    /** Sends the broadcast to this app's own receivers only. */
    public static void sendBroadcastInternal2(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void showToast(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int stringId) {
        showToast(context, stringId);
    }

    /** The value kept within min..max. */
    public static float coerceInFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Closes the stream after its block: a failure while closing is added to the block's own
     * failure when there was one, and thrown as it is otherwise (undeclared, as in Kotlin).
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                SupportUtils.<RuntimeException>rethrow(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
