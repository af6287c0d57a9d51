package recycle;

import android.graphics.Bitmap;

import bitmappool.Poolable;

/**
 * The size and config a pooled bitmap is found by; keys with the same three values are equal.
 * A key goes back to its pool when the map is done with it.
 */
public final class Key implements Poolable {
    private final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public Key(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.release(this);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Key)) {
            return false;
        }
        Key key = (Key) other;
        return width == key.width && height == key.height && config == key.config;
    }

    @Override
    public int hashCode() {
        return (width * 31 + height) * 31 + (config != null ? config.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
