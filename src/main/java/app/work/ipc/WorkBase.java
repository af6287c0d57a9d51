package app.work.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder a work manager serves to the app's other processes: it answers to the remote
 * work manager's interface descriptor.
 */
public abstract class WorkBase extends Binder implements IInterface {
    public static final String DESCRIPTOR = "androidx.work.multiprocess.IWorkManagerImpl";

    public WorkBase() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
