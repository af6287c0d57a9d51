package images;

import android.graphics.Bitmap;

/**
 * Where bitmaps are taken from and given back, and told to shrink when memory runs low.
 */
public interface BitmapStore {
    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
