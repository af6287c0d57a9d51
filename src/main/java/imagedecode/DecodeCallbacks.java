package imagedecode;

import android.graphics.Bitmap;

import java.io.IOException;

import images.BitmapStore;

/**
 * Told by a bitmap decoder when it has read the bounds and when the decode is done (to hand a
 * bitmap back when the source failed).
 */
public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(Bitmap bitmap, BitmapStore bitmapStore) throws IOException;
}
