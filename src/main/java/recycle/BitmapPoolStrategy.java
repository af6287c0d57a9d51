package recycle;

import android.graphics.Bitmap;

/**
 * How a bitmap pool matches and weighs bitmaps: their key text, their size in bytes, and which
 * one to drop first.
 */
public interface BitmapPoolStrategy {
    String buildKey(int width, int height, Bitmap.Config config);

    String keyFor(Bitmap bitmap);

    int getSizeOf(Bitmap bitmap);

    Bitmap removeLastBitmap();
}
