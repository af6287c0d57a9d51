/*
 * Tracks from the raw touch stream whether a finger is on the list, and uses that flag to gate the
 * scroll bars.
 */
package app.ui3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class TouchScrollRecyclerView extends RecyclerView {

    public boolean touching;

    public TouchScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Scroll bars are only awakened while a touch is in progress
    @Override
    public final boolean awakenScrollBars(int startDelay, boolean invalidate) {
        // With no touch active, it returns false, meaning no bars were awakened.
        return touching ? super.awakenScrollBars(startDelay, invalidate) : false;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Masking with 255 drops the pointer index bits. 0 is ACTION_DOWN and sets the flag, 1 is
        // ACTION_UP and clears it, and other actions leave it unchanged.
        int i = e.getAction() & 255;
        if (i != 0) {
            if (i == 1) {
                touching = false;
            }
        } else {
            touching = true;
        }
        return super.dispatchTouchEvent(e);
    }
}
