package progress;

import com.samsung.scsp.framework.core.listeners.ProgressListener;
import com.samsung.scsp.framework.core.network.ByteBufferWriter;
import com.samsung.scsp.framework.core.network.base.Payload;
import com.samsung.scsp.framework.core.network.base.PayloadWriterVisitorImpl;

/**
 * Passes each block that an upload writes on to the request's progress listener, as the running
 * total of the payload out of total bytes.
 */
public final class ProgressReporter implements ByteBufferWriter.Progress {
    public final long total;
    public final Payload payload;
    public final ProgressListener listener;

    public ProgressReporter(long total, Payload payload, ProgressListener listener) {
        this.total = total;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public void onProgress(long written) {
        PayloadWriterVisitorImpl.updateProgress(payload, listener, total, written);
    }
}
