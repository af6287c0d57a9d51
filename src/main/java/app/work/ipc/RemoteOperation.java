/*
 * Takes a WorkRequest and a WorkCallbackStub; implementations may throw RemoteException.
 */
package app.work.ipc;

import android.os.RemoteException;

public interface RemoteOperation {
    void perform(WorkRequest workRequest, WorkCallbackStub workCallbackStub) throws RemoteException;
}
