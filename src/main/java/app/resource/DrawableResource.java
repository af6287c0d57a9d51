package app.resource;

import android.graphics.drawable.Drawable;

/**
 * A decoded drawable held as an image resource; kind 2 is an animated image.
 */
public final class DrawableResource {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
