package androidx.recyclerview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

/**
 * Stand-in for the list view of the maker's AndroidX fork, built on the Google RecyclerView: the
 * go-to-top button's parts that screens set up themselves (its context V0, icon r1, button view s1,
 * elevation D1, whether the button is on the overlay p1, the show and hide animators y1 and z1 with
 * the hide curve g3) and C0, the scroll to a position.
 */
public class SeslRecyclerView extends RecyclerView {
    public static final Interpolator g3 = new PathInterpolator(0.33f, 0.0f, 0.3f, 1.0f);

    public final Context V0;
    public Drawable r1;
    public ImageView s1;
    public float D1;
    public boolean p1;
    public ValueAnimator y1;
    public ValueAnimator z1;

    public SeslRecyclerView(Context context) {
        this(context, null);
    }

    public SeslRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        V0 = context;
        D1 = 6 * context.getResources().getDisplayMetrics().density;
    }

    /** Scrolls the list to the given position. */
    public void C0(int position) {
        scrollToPosition(position);
    }
}
