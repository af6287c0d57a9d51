package app.common;

import android.view.MotionEvent;
import android.view.View;

import searchui.SearchItemListener;
import app.search.menu.SettingItemsAdapter;

/**
 * Touch listener of the search result list's footer (kind 3, target the SettingItemsAdapter): a
 * touch tells the adapter's listener that the user touched the results, as the rows'
 * ItemTouchListener does. The event is never consumed, so the footer's click still fires.
 */
public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (kind == 3) {
            SearchItemListener listener = ((SettingItemsAdapter) target).listener;
            if (listener != null) {
                listener.onSearchTouch();
            }
        }
        return false;
    }
}
