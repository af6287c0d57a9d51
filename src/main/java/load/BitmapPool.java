package load;

import android.graphics.Bitmap;

/**
 * Keeps bitmaps for reuse: put one in, take one out by size and config (null when none fits).
 */
public interface BitmapPool {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);
}
