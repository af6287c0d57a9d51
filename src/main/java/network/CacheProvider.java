package network;

import android.content.Context;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

/**
 * Gives the animation loader its network cache folder: "lottie_network_cache" in the app's cache
 * directory.
 */
public final class CacheProvider implements LottieNetworkCacheProvider {
    public final Context context;

    public CacheProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public File getCacheDir() {
        return new File(context.getCacheDir(), "lottie_network_cache");
    }
}
