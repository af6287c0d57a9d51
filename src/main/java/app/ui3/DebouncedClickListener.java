/*
 * Shares one static block flag, handler and unblocker across all subclasses, so a click accepted
 * by any instance also blocks clicks on every other instance.
 */
package app.ui3;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.midetix.ClickUnblocker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Built without a Looper argument, so it posts to the thread that first loads this class, and
     * that thread must have a Looper.
     */
    public static final Handler handler;
    public static final ClickUnblocker unblocker;
    public static boolean clickBlocked;

    static {
        handler = new Handler();
        unblocker = new ClickUnblocker(2);
    }

    public abstract void onSingleClick(View v);

    // Further clicks are blocked until the unblocker runs 500 ms later
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (clickBlocked) {
            Log.w("Piano_OnSingleClickListener", "Blocked");
            return;
        }
        // Set before onSingleClick runs, so a second click raised during that callback is dropped
        // too.
        clickBlocked = true;
        handler.postDelayed(unblocker, 500L);
        onSingleClick(v);
    }
}
