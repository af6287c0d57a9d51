/*
 * The static block runs once on first use of the class: it builds a ViewUtilsImpl and two k4_2
 * instances and keeps only the first as TRANSLATION_ALPHA; setLeftTopRightBottom just calls the
 * View method of that name.
 */
package app.transition;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.k4_2;

public abstract class ViewUtils {

    public static final k4_2 TRANSLATION_ALPHA;

    static {
        new ViewUtilsImpl();
        TRANSLATION_ALPHA = new k4_2(6, Float.class, "translationAlpha");
        new k4_2(7, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        v.setLeftTopRightBottom(left, top, right, bottom);
    }
}
