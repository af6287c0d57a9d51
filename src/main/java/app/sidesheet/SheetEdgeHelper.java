/*
 * Edge-dependent geometry for a side sheet, where edge 0 means one side and any other value the
 * opposite side. It works out the hidden and expanded offsets from the behavior's M, N, O and P
 * fields, and converts positions and velocities into slide offsets and settle decisions.
 * SheetDragCallback and MarginAnimatorListener call it so they need no side-specific code of their
 * own. Results read the behavior's current fields on each call, so they change when those fields
 * do.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import fota.FotaTask;

public final class SheetEdgeHelper extends FotaTask {

    public final int edge;
    public final SideSheetBehavior behavior;

    public SheetEdgeHelper(SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    /**
     * Both edges use the same test: the motion must be mainly horizontal and its speed above 500,
     * whatever the sign.
     */
    public final boolean isFlingTowardsEdge(float velocityX, float velocityY) {
        switch (this.edge) {
            case 0:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    this.behavior.getClass();
                    return Math.abs(velocityX) > 500.0f;
                }
                return false;
            default:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    this.behavior.getClass();
                    return Math.abs(velocityX) > 500.0f;
                }
                return false;
        }
    }

    /**
     * Despite the parameter name, callers pass the release velocity, which is scaled by the
     * behavior's L field and added to the view's left or right; the test passes when the magnitude
     * exceeds 0.5.
     */
    public final boolean isSettlingBeyondThreshold(View view, float slideOffset) {
        switch (this.edge) {
            case 0:
                return Math.abs(view.getLeft() + (this.behavior.L * slideOffset)) > 0.5f;
            default:
                return Math.abs(view.getRight() + (slideOffset * this.behavior.L)) > 0.5f;
        }
    }

    /**
     * Edge 0 reads the left margin and other edges read the right margin; getEndMargin gives the
     * same result.
     */
    public final int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * The result is 0 at the hidden offset and 1 at the expanded one. Example for the other edge:
     * hidden 1080, expanded 680, left 880 gives 200/400 = 0.5. If the two offsets are equal the
     * float division yields Infinity or NaN.
     */
    public final float computeSlideOffset(int left) {
        switch (this.edge) {
            case 0: {
                float hidden = getHiddenOffset();
                return (left - hidden) / (getExpandedOffset() - hidden);
            }
            default: {
                float hidden = getHiddenOffset();
                return (hidden - left) / (hidden - getExpandedOffset());
            }
        }
    }

    public final int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    public final int getExpandedOffset() {
        int edge = this.edge;
        SideSheetBehavior behavior = this.behavior;
        switch (edge) {
            case 0:
                // Both branches are floored at 0; for the other edge, hidden 1080, M 400 and P 0
                // give 680.
                return Math.max(0, behavior.O + behavior.P);
            default:
                return Math.max(0, (getHiddenOffset() - behavior.M) - behavior.P);
        }
    }

    public final int getHiddenOffset() {
        int edge = this.edge;
        SideSheetBehavior behavior = this.behavior;
        switch (edge) {
            case 0:
                // For edge 0 the sheet hides fully off the left, at -M minus P; for other edges it
                // hides at N.
                return (-behavior.M) - behavior.P;
            default:
                return behavior.N;
        }
    }

    public final int getViewEdgeOffset(View view) {
        switch (this.edge) {
            case 0:
                // The outer side of the sheet plus or minus the P spacing, depending on which edge
                // it is attached to.
                return view.getRight() + this.behavior.P;
            default:
                return view.getLeft() - this.behavior.P;
        }
    }

    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    public final boolean isReleasedTowardsEdge(float xVelocity) {
        switch (this.edge) {
            case 0:
                return xVelocity > 0.0f;
            default:
                return xVelocity < 0.0f;
        }
    }

    public final boolean isMostlyHidden(View child) {
        switch (this.edge) {
            case 0:
                // Compares against the midpoint of the two offsets with integer division. For the
                // other edge with expanded 680 and hidden 1080 the midpoint is 880, so a left of
                // 900 counts as mostly hidden.
                return child.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default: {
                int left = child.getLeft();
                int hidden = getHiddenOffset();
                return left > (getExpandedOffset() + hidden) / 2;
            }
        }
    }
}
