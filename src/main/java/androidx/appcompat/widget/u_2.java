package androidx.appcompat.widget;

import android.content.Intent;

/**
 * The action of a device-search result row (item.ResultItem): the intent that opens the result
 * in the app.
 */
public final class u_2 {
    public final Intent intent;

    public u_2(Intent intent) {
        this.intent = intent;
    }
}
