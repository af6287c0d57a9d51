package app.engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Loads an image's data from its source: the load running now, where its result goes, the key
 * asked for, and data waiting to be written to the cache.
 */
public final class SourceLoader {
    /** What a load is decided by: the cache strategy. */
    public static final class Helper {
        public final DiskCacheStrategy cacheStrategy;

        public Helper(DiskCacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
        }
    }

    public final Helper helper;
    public final FetcherCallback callback;
    public Key originalKey;
    public ModelLoader.LoadData<?> activeEntry;
    public Object pendingData;

    public SourceLoader(Helper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
