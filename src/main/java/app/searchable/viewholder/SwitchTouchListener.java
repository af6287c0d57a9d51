/*
 * Touch handler that consumes only ACTION_MOVE (2) events and lets down, up and all other events
 * pass on to the switch.
 */
package app.searchable.viewholder;

import android.view.MotionEvent;
import android.view.View;

public final class SwitchTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return motionEvent.getActionMasked() == 2;
    }
}
