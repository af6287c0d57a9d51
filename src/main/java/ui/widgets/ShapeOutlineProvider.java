/*
 * Supplies view outlines in four ways selected by kind, with target holding whatever that kind
 * reads. Kind 0, made by the Context constructor, draws a pill-shaped rounded rectangle from the
 * view's own size. Kind 1 passes the outline to the ChipOutlineDelegate read from the Chip, or
 * makes the outline transparent when there is none. Kind 2 does nothing, and any other kind copies
 * the path from a PathHolder.
 */
package ui.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.sync.PathHolder;
import app.sync.PathProvider;
import app.ui.ChipOutlineDelegate;

import com.google.android.material.chip.Chip;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ShapeOutlineProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                // pill shape: the corner radius is half the height
                if (view != null && outline != null) {
                    int width = view.getWidth();
                    // For a 120x40 view this gives the rectangle from 0,0 to 120,40 with radius
                    // 20.0; the float division keeps odd heights exact, so a height of 41 gives
                    // 20.5.
                    outline.setRoundRect(0, 0, width, view.getHeight(), view.getHeight() / 2.0f);
                    return;
                }
                // Reached when the view or the outline is null; the outline stays unset and
                // nothing throws.
                return;
            case 1:
                ChipOutlineDelegate drawable = ((Chip) target).F;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                } else {
                    // An alpha of 0 makes the outline fully transparent when the chip has no
                    // delegate.
                    outline.setAlpha(0.0f);
                    return;
                }
            case 2:
                // this kind leaves the outline untouched
                return;
            default:
                PathProvider pathProvider = (PathProvider) ((PathHolder) target);
                // An empty path is skipped, so the outline stays as it was.
                if (!pathProvider.path.isEmpty()) {
                    outline.setPath(pathProvider.path);
                    return;
                }
                return;
        }
    }

    public ShapeOutlineProvider(Context context) {
        this.kind = 0;
        this.target = context;
    }
}
