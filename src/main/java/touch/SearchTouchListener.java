package touch;

import android.view.MotionEvent;
import android.view.View;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

/**
 * Touch listener of the search screen's layout (kind 1): a touch outside the search field hides
 * the keyboard. The touch is not consumed.
 */
public final class SearchTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SearchResultActivity activity;

    public SearchTouchListener(int kind, SearchResultActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hideKeyboard();
        }
        return false;
    }
}
