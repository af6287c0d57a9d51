package app.work.ipc;

import android.os.IInterface;

/**
 * A worker running in another process, reached through its binder; calls on it carry the
 * worker's request bytes and a callback for the result.
 */
public interface WorkRequest extends IInterface {
}
