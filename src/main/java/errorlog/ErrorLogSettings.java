package errorlog;

import android.content.Context;

/**
 * The context whose system settings hold the user's consent to error-log collection.
 */
public final class ErrorLogSettings {
    public final Context context;

    public ErrorLogSettings(Context context) {
        this.context = context;
    }
}
