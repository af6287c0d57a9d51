package remote;

import android.os.RemoteException;

import androidx.work.multiprocess.IListenableWorkerImpl;
import androidx.work.multiprocess.IWorkManagerImplCallback;

/**
 * One call made on a worker running in another process, its answer going to the callback.
 */
public interface WorkerDispatcher {
    void perform(IListenableWorkerImpl workerImpl, IWorkManagerImplCallback callback) throws RemoteException;
}
