package g9;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

/**
 * The pool given with a bitmap that still belongs to its drawable: it never recycles what is
 * handed back, so the drawable keeps a usable bitmap.
 */
public final class r_2 extends BitmapPoolAdapter {
    @Override
    public void put(Bitmap bitmap) {
        // The adapter's put would recycle the bitmap; this one leaves it to its drawable.
    }
}
