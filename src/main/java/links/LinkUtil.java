package links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web link in whatever app handles it (the browser or the app store page).
 */
public final class LinkUtil {
    private LinkUtil() {
    }

    /** Starts a view of url in a new task; throws when no app can open it. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
