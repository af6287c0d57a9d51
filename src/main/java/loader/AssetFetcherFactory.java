package loader;

import android.content.res.AssetManager;

/**
 * Makes the fetcher that reads one asset.
 */
public interface AssetFetcherFactory {
    Object createAssetFetcher(AssetManager assetManager, String path);
}
