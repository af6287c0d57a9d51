/*
 * Layout parameters for pager children. The no-argument constructor makes a child fill its parent,
 * and the XML constructor reads the child's layout_gravity. The width factor starts at 0.
 */
package app.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isDecor;
    public boolean needsMeasure;
    public int gravity;
    public int position;
    public float widthFactor = 0.0f;

    public PagerLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        super(-1, -1);
    }

    public PagerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.layout_gravity});
        // 48 is Gravity.TOP, used when the XML gives no layout_gravity.
        this.gravity = obtainStyledAttributes.getInteger(0, 48);
        obtainStyledAttributes.recycle();
    }
}
