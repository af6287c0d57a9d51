package ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work the search rows post back to the screen.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
