package androidx.datastore.preferences.protobuf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.LruCache;

/**
 * A small cache of the most recently used entries (a connection keeps its last replies in one),
 * and the maker of worker handlers: a handler on a thread of its own whose messages go to the
 * callback its owner sets.
 */
public final class h_2 extends LruCache<Object, Object> {

    public h_2(int maxSize) {
        super(maxSize);
    }

    /**
     * The voice assistant's first setup is done on this phone: without it the wake-up of the
     * earbuds is not offered and its screen asks for the setup.
     */
    public static boolean b() {
        return bixby.BixbySetup.isSetupCompleted();
    }

    /** A started thread of that name and a handler on it. */
    public static Worker a(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Worker(thread);
    }

    /** Handler on its own thread; messages that come before callback is set are dropped. */
    public static final class Worker extends Handler {
        public final HandlerThread thread;
        public Handler.Callback callback;

        Worker(HandlerThread thread) {
            super(thread.getLooper());
            this.thread = thread;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback target = this.callback;
            if (target != null) {
                target.handleMessage(msg);
            } else {
                android.util.Log.w("Piano_Worker", "no callback for message " + msg.what + " on " + this.thread.getName());
            }
        }
    }
}
