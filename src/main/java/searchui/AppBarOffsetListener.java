package searchui;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

/**
 * Told when the search screen's app bar scrolls: once the bar starts to collapse, the keyboard is
 * hidden so the results can be read.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final SearchResultActivity activity;

    public AppBarOffsetListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset != 0) {
            activity.hideKeyboard();
        }
    }
}
