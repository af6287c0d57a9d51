/*
 * Runs a Runnable on the next display frame by posting it as a Choreographer frame callback.
 * Choreographer.getInstance needs the calling thread to have a Looper.
 */
package app.device;

import android.view.Choreographer;

import frame.RunnableFrameCallback;

public abstract class FrameCallbacks {
    public static void postOnNextFrame(Runnable callback) {
        Choreographer.getInstance().postFrameCallback(
                new RunnableFrameCallback(callback, 1)
        );
    }
}
