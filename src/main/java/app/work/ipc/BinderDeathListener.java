/*
 * Fails the linked WorkCallbackStub with "Binder died" when the watched binder dies, completing
 * its resultSink exceptionally.
 */
package app.work.ipc;

import android.os.IBinder;

public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final WorkCallbackStub mCallbackStub;

    public BinderDeathListener(WorkCallbackStub callbackStub) {
        this.mCallbackStub = callbackStub;
    }

    @Override  // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        WorkCallbackStub businessLogicCallback = this.mCallbackStub;
        businessLogicCallback.onFailure("Binder died");
    }
}
