/*
 * Keeps a view where it was on screen while an inset animation whose type mask has bit 8 runs.
 * captureAnchor records the view's screen Y before the layout changes, and updateOffset measures
 * the new Y and translates the view back by the difference. applyTranslation then derives a
 * translation from offsetY and the animation's interpolated fraction on each frame. The calls must
 * come in that order, because updateOffset needs anchorY and applyTranslation needs offsetY.
 */
package app.wbxml;

import android.view.View;

import java.util.List;

import app.animation.AnimationUtils2;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class AnchorTracker {
    public int anchorY;
    public Object view;
    public int offsetY;
    public int state = 0;
    /**
     * A two-element buffer reused by getLocationOnScreen, whose index 1 holds the screen Y.
     */
    public Object location;

    public AnchorTracker(View view) {
        this.location = new int[2];
        this.view = view;
    }

    public void captureAnchor(WindowInsetsAnimationCompat values) {
        if ((values.getTypeMask() & 8) != 0) {
            ((View) this.view).getLocationOnScreen((int[]) this.location);
            this.anchorY = ((int[]) this.location)[1];
        }
    }

    public void applyTranslation(WindowInsetsCompat transitionSet, List transValues) {
        for (Object v : transValues) {
            WindowInsetsAnimationCompat values = (WindowInsetsAnimationCompat) v;
            if ((values.getTypeMask() & 8) != 0) {
                float f = AnimationUtils2.interpolateInt(this.offsetY, values.getInterpolatedFraction(), 0);
                ((View) this.view).setTranslationY(f);
                // Only the first animation with bit 8 set drives the translation; the rest of the
                // list is ignored.
                return;
            }
        }
    }

    public void updateOffset(WindowInsetsAnimationCompat values, WindowInsetsAnimationCompat.BoundsCompat holder) {
        if ((values.getTypeMask() & 8) != 0) {
            ((View) this.view).getLocationOnScreen((int[]) this.location);
            int currentY = ((int[]) this.location)[1];
            // For example, an anchorY of 1200 and a currentY of 900 give an offsetY of 300, which
            // moves the view down 300 px to its old spot.
            this.offsetY = this.anchorY - currentY;
            ((View) this.view).setTranslationY(this.offsetY);
        }
    }
}
