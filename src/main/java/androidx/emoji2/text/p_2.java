/*
 * Holds a Context for two roles: as a k_2 it starts emoji metadata loading on its own background
 * executor, and as a LoaderFactory it creates a ContextLoader for the stored context.
 */
package androidx.emoji2.text;

import android.content.Context;

import loader.ContextLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class p_2 implements k_2, LoaderFactory {
    public final Context B;

    /**
     * The kind argument is ignored and the context is stored as given, unlike the one-argument
     * constructor, which keeps the application context.
     */
    public p_2(Context context, int kind) {
        B = context;
    }

    public p_2(Context context) {
        B = context.getApplicationContext();
    }

    @Override
    public final void a(EmojiCompat.MetadataRepoLoaderCallback callback) {
        a_2 threadFactory = new a_2("EmojiCompatInitializer");
        // Zero core threads, one maximum thread and an unbounded queue make tasks run one at a
        // time on a single thread, which ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(),
                threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new n_2(this, callback, executor, 0));
    }

    @Override
    public final Loader x(LoaderRegistry registry) {
        return new ContextLoader(B, 0);
    }
}
