package androidx.emoji2.text;

import metadata.EmojiMetadata;
import app.util.CommonUtils;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Wraps a callback so the loader's executor is shut down once either l0 or q0 has run.
 */
public final class o_2 extends CommonUtils {
    public final CommonUtils O;
    public final ThreadPoolExecutor P;

    public o_2(CommonUtils callback, ThreadPoolExecutor executor) {
        super();
        O = callback;
        P = executor;
    }

    @Override
    public final void l0(Throwable t) {
        ThreadPoolExecutor executor = P;
        try {
            // The finally shuts down even when the wrapped callback throws; the throw still
            // propagates.
            O.l0(t);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void q0(EmojiMetadata metadata) {
        ThreadPoolExecutor executor = P;
        try {
            O.q0(metadata);
        } finally {
            executor.shutdown();
        }
    }
}
