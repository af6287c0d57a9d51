package core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

/**
 * The core service's background thread: work that must not block the main thread is posted to
 * handler; destroy ends the thread after the work already queued.
 */
public final class CoreComponent {
    public final Context context;
    public final HandlerThread thread;
    public final Handler handler;

    public CoreComponent(Context context) {
        this.context = context;
        this.thread = new HandlerThread("Piano_CoreComponent");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public final void destroy() {
        Log.i("Piano_CoreComponent", "destroy()");
        thread.quitSafely();
    }
}
