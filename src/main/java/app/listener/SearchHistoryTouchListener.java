package app.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.searchhistory.SearchHistoryAdapter;

/**
 * Touch listener of a recent-search row (kind 2, set by SearchHistoryAdapter on each bind): as on
 * the rest of the search screen, touching the row hides the keyboard. The touch is not consumed,
 * so the row's click still happens.
 */
public final class SearchHistoryTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SearchHistoryAdapter adapter;

    public SearchHistoryTouchListener(int kind, SearchHistoryAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return false;
    }
}
