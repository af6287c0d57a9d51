package ipc;

import android.os.IBinder;

import app.work.ipc.WorkRequest;

/**
 * The worker of another process as seen from this one: just its binder, which calls are
 * transacted on.
 */
public final class WorkRequestProxy implements WorkRequest {
    public final IBinder binder;

    public WorkRequestProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
