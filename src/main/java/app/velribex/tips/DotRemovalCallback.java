/*
 * Runs when a page dot's animation ends and swaps that dot for a fresh one in the same place. It
 * finds the dot's current position in the indicator's container with an equals scan, removes the
 * dot, and asks the indicator to add a new dot at that position. If the dot is not found the
 * position stays -1 and no dot is added. The stored index is only logged.
 */
package app.velribex.tips;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import debug.DebugLog;

public final class DotRemovalCallback extends Animatable2.AnimationCallback {
    public final ViewPagerIndicator indicator;
    public final ImageView dot;
    public final int index;

    public DotRemovalCallback(ViewPagerIndicator viewPagerIndicator, ImageView imageView, int i) {
        this.indicator = viewPagerIndicator;
        this.dot = imageView;
        this.index = i;
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        // The position is looked up now, not stored earlier, because other dots may have been
        // added or removed while the animation ran.
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 >= this.indicator.dotContainer.getChildCount()) {
                break;
            } else if (this.indicator.dotContainer.getChildAt(i2).equals(this.dot)) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        DebugLog.logValue(DebugLog.builder("onAnimationEnd index = ", i, " deviceIndex = "), this.index, "Piano_ViewIndicator");
        this.indicator.dotContainer.removeView(this.dot);
        // Put a fresh dot back at the position of the removed one
        if (i >= 0) {
            this.indicator.addDot(i);
        }
    }
}
