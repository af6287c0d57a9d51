/*
 * A one-shot pre-draw hook. On the next frame it checks whether the ExpandableBehavior is still in
 * the state this listener was created for and, only in that case, calls the behaviour's u with the
 * child and the view.
 */
package ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final expandable.Child child;
    public final int state;
    public final View view;

    public ExpandOnPreDrawListener(ExpandableBehavior expandableBehavior, View view, int state, expandable.Child child) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.state = state;
        this.child = child;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // The listener unregisters itself before anything else, so it runs at most once.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // If the behaviour's state changed after this listener was queued, the queued request is
        // dropped.
        if (this.behavior.B == this.state) {
            ExpandableBehavior expandableBehavior = this.behavior;
            expandable.Child child = this.child;
            // The child is cast to both View and FloatingActionButton, so any other child type
            // throws ClassCastException.
            expandableBehavior.u((View) child, this.view, ((FloatingActionButton) child).P.a, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
