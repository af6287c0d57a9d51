package searchui;

import android.view.MotionEvent;
import android.view.View;

import app.util2.AppUtils;

/**
 * Touch listener of the search field's clear button: a tap that ends on it is logged; the touch
 * is not consumed, so the search view still clears the text (which returns the screen to its
 * history and suggestions).
 */
public final class CloseTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AppUtils.logVerbose("SearchResultActivity", "clear button touched");
        }
        return false;
    }
}
