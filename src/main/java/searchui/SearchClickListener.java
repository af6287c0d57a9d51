package searchui;

import android.os.Bundle;
import android.view.View;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.obsato.core.searchable.view.SearchSettingActivity;

/**
 * Clicks on the search screens. Kind 0 (search screen's "clear" text): every saved query is
 * deleted (loader 3) and the history reloaded (loader 4). Kind 1 (search view's up icon): back.
 * Kind 2 (search settings' row): toggles the recent-searches switch.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchClickListener(SearchResultActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public SearchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SearchResultActivity activity = (SearchResultActivity) target;
                if (activity.searchHistoryHelper != null) {
                    activity.searchHistoryHelper.menuHandler.createLoader(3, new Bundle(), activity.searchHistoryHelper);
                    activity.searchHistoryHelper.menuHandler.createLoader(4, null, activity.searchHistoryHelper);
                }
                return;
            }
            case 1:
                ((SearchResultActivity) target).onBackPressed();
                return;
            default: {
                SearchSettingActivity activity = (SearchSettingActivity) target;
                activity.recentSearchSwitch.setChecked(!activity.recentSearchSwitch.isChecked());
            }
        }
    }
}
