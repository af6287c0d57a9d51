/*
 * Forwards each load result to the wrapped callback and then shuts down the executor that p_2.a
 * created for that load.
 */
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Wraps a callback so the loader's executor is shut down once either onFailed or onLoaded has run.
 */
public final class o_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback O;
    public final ThreadPoolExecutor P;

    public o_2(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        super();
        O = callback;
        P = executor;
    }

    @Override
    public final void onFailed(Throwable t) {
        ThreadPoolExecutor executor = P;
        // The finally block shuts the executor down even if the delegate throws, and the exception
        // still propagates to the caller.
        try {
            O.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo metadata) {
        ThreadPoolExecutor executor = P;
        try {
            O.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }
}
