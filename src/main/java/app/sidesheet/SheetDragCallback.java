/*
 * Drag callbacks for a side sheet that turn pointer movement into sheet positions and states,
 * using the behavior's SheetEdgeHelper for every edge-dependent offset. While the sheet moves it
 * keeps a sibling view's margin in step with the sheet. On release it picks state 3 or 5 from
 * velocity and position and hands that choice to the behavior's x method. The clamps keep the
 * sheet on its horizontal track between the edge helper's bounds and fix it vertically.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.piano.PianoUtil;

import debug.DebugLog;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;


public final class SheetDragCallback extends PianoUtil {

    public final SideSheetBehavior behavior;

    public SheetDragCallback(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(int state) {
        // Reacts only to state 1, and only while the behavior's H flag is set; every other state
        // is ignored.
        if (state == 1 && this.behavior.H) {
            this.behavior.w(1);
        }
    }

    @Override
    public void onViewScrolled(View view, int left, int top) {
        Reference reference = this.behavior.R;
        // The sibling is held through a Reference and may already be cleared, in which case no
        // margin is adjusted.
        View sibling = reference != null ? (View) reference.get() : null;
        if (sibling != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) sibling.getLayoutParams();
            if (marginLayoutParams != null) {
                SheetEdgeHelper helper = this.behavior.B;
                int currentLeft = view.getLeft();
                int currentRight = view.getRight();
                switch (helper.edge) {
                    case 0:
                        // For edge 0 the sibling's left margin follows the sheet's right side, but
                        // only while the sheet's left is at or before the behavior's N value.
                        if (currentLeft <= helper.behavior.N) {
                            marginLayoutParams.leftMargin = currentRight;
                        }
                        break;
                    default:
                        int parentWidth = helper.behavior.N;
                        if (currentLeft <= parentWidth) {
                            // For other edges the right margin is the distance from the sheet's
                            // left to N; e.g. with N 1080 and left 800 the margin becomes 280.
                            marginLayoutParams.rightMargin = parentWidth - currentLeft;
                        }
                        break;
                }
                // Setting the params again is what makes the sibling lay out with its new margin.
                sibling.setLayoutParams(marginLayoutParams);
            }
        }
        Set callbacks = this.behavior.W;
        if (!callbacks.isEmpty()) {
            this.behavior.B.computeSlideOffset(left);
            Iterator iterator = callbacks.iterator();
            if (iterator.hasNext()) {
                // Registered slide callbacks are not supported here; reaching one fails.
                DebugLog.checkCast(iterator.next());
                throw null;
            }
        }
    }

    @Override
    public void onViewDragged(View view, float xVelocity, float yVelocity) {
        int targetState;
        SideSheetBehavior behavior = this.behavior;
        // Order matters: a release towards the edge wins first and gives state 3, before any
        // threshold, fling or position test is tried.
        if (behavior.B.isReleasedTowardsEdge(xVelocity)) {
            targetState = 3;
        } else if (behavior.B.isSettlingBeyondThreshold(view, xVelocity)) {
            // Past the threshold, a horizontal fling above 500 or a sheet that is mostly hidden
            // gives state 5; otherwise the sheet returns to 3.
            targetState = behavior.B.isFlingTowardsEdge(xVelocity, yVelocity) ||
                    behavior.B.isMostlyHidden(view)
                    ? 5
                    : 3;
        } else {
            // With no earlier match, a nonzero velocity that is mainly horizontal gives state 5.
            if (xVelocity != 0.0f &&
                    Math.abs(xVelocity) > Math.abs(yVelocity)) {
                targetState = 5;
            } else {
                int left = view.getLeft();
                // A sheet without usable velocity settles to the nearer offset; e.g. left 700,
                // expanded 680 and hidden 1080 give distances 20 and 380, so state 3. On a tie it
                // chooses 5.
                if (Math.abs(left - behavior.B.getExpandedOffset()) <
                        Math.abs(left - behavior.B.getHiddenOffset())) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            }
        }
        behavior.x(view, targetState, true);
    }

    @Override
    public boolean onViewKeyed(View view, int pointerId) {
        if (this.behavior.I == 1) {
            return false;
        }
        Reference reference = this.behavior.Q;
        return reference != null && reference.get() == view;
    }

    @Override
    public int clampHorizontal(View view, int left) {
        // Bounds depend on the edge: for edge 0 the range is from -M to P, otherwise from the
        // expanded offset to N. Example: N 1080, M 400, P 0 gives 680–1080, so a left of 1200
        // clamps to 1080.
        SheetEdgeHelper helper = this.behavior.B;
        int min;
        switch (helper.edge) {
            case 0:
                min = -helper.behavior.M;
                break;
            default:
                min = helper.getExpandedOffset();
                break;
        }
        SheetEdgeHelper edgeHelper = this.behavior.B;
        int max;
        switch (edgeHelper.edge) {
            case 0:
                max = edgeHelper.behavior.P;
                break;
            default:
                max = edgeHelper.behavior.N;
                break;
        }
        return androidx.core.math.MathUtils.clamp(left, min, max);
    }

    @Override
    public int clampVertical(View view, int top) {
        // Returning the current top keeps the sheet from moving vertically.
        return view.getTop();
    }

    @Override
    public int getViewOffset(View view) {
        // Reports the horizontal drag range as the sum of the behavior's M and P values.
        return this.behavior.M + this.behavior.P;
    }
}
