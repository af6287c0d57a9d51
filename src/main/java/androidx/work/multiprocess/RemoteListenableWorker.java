package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * A worker whose work runs in a service of another process (the work-multiprocess library class,
 * absent from the class path): it keeps its parameters, which are marshalled to that service.
 */
public abstract class RemoteListenableWorker extends ListenableWorker {
    /** The log tag. */
    public static final String I = "WM-RemoteListenableWor";
    /** The parameters this worker was started with. */
    public final WorkerParameters F;

    public RemoteListenableWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.F = workerParams;
    }
}
