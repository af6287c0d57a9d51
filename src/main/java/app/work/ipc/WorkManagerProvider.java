/*
 * Holds the WorkManagerImpl instance for a context, plus one shared empty byte array.
 */
package app.work.ipc;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

public final class WorkManagerProvider extends WorkBase {
    /**
     * One zero-length array that can be shared wherever an empty payload is needed.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final WorkManagerImpl workManager;

    public WorkManagerProvider(Context context) {
        super();
        this.workManager = WorkManagerImpl.getInstance(context);
    }
}
