/*
 * Touch handler for search result rows that tells the search listener a touch happened. Both modes
 * do the same thing: mode 0 is used by MainItemViewHolder and mode 1 by MainSwitchViewHolder. A
 * null listener is skipped.
 */
package app.searchable.viewholder;

import android.view.MotionEvent;
import android.view.View;

import searchui.SearchItemListener;

public final class ItemTouchListener implements View.OnTouchListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ SearchItemListener listener;

    public ItemTouchListener(SearchItemListener multiHelper, int type) {
        this.mode = type;
        this.listener = multiHelper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                SearchItemListener multiHelper = this.listener;
                if (multiHelper != null) {
                    multiHelper.onSearchTouch();
                }
                // Returning false leaves the event unconsumed, so the row's click listener still
                // receives the tap.
                return false;
            default:
                int i2 = MainSwitchViewHolder.$r8$clinit;
                SearchItemListener multiHelper2 = this.listener;
                if (multiHelper2 != null) {
                    multiHelper2.onSearchTouch();
                }
                return false;
        }
    }
}
