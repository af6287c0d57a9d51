/*
 * Forwards a view click to a BottomContentActions target, choosing which callback to call by the
 * index fixed at construction.
 */
package app.contentpanel;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int which;
    public final BottomContentActions target;

    public ButtonClickListener(BottomContentActions target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // 0 is the first button, any other value the second one
        switch (which) {
            case 0 -> target.onFirstClick();
            default -> target.onSecondClick();
        }
    }
}
