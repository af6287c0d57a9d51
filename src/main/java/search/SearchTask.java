package search;

import android.os.Bundle;
import android.os.Message;

import com.bumptech.glide.manager.a_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.search4.SearchUtil;
import app.util2.AppUtils;
import searchui.SearchResultPresenter;
import settings.item.SettingsItem;

/**
 * One search on the settings index, run on the presenter's worker thread. Type 0 searches the
 * titles for the query (or the indexed word it most likely means, shown as "did you mean",
 * message 2); type 1 searches the tags. The matches available on this device fill the homes (0),
 * settings (1) and tips (2) blocks; a block without match is dropped, and with no match at all
 * the empty result is shown (message 5).
 */
public final class SearchTask implements Runnable {
    public final SearchResultPresenter presenter;
    public String query;
    public final int type;

    public SearchTask(SearchResultPresenter presenter, String query, int type) {
        this.presenter = presenter;
        this.query = query;
        this.type = type;
    }

    @Override
    public void run() {
        String text = query == null ? "" : query;
        AppUtils.logDebug("Piano_SearchResultPresenter", "search type " + type + " : " + text);
        SearchProviderHelper helper = SearchProviderHelper.getInstance();
        a_2 candidate = type == 1
                ? new a_2(text, false, true)
                : SearchProviderHelper.findCandidate(text.toLowerCase(Locale.ROOT), new HashSet<>(helper.getUniqueWords()));
        Message header = Message.obtain(presenter.uiHandler, 2);
        Bundle data = new Bundle();
        data.putBoolean("visibility", candidate.corrected);
        data.putString("query", candidate.word);
        header.setData(data);
        presenter.uiHandler.sendMessage(header);
        boolean found = false;
        for (int category = 0; category < 3; category++) {
            List<SettingsItem> matches = new ArrayList<>();
            for (SettingsItem item : helper.search(candidate, category)) {
                if (SearchUtil.isItemAvailable(item)) {
                    matches.add(item);
                }
            }
            if (matches.isEmpty()) {
                presenter.removeCategory(category);
                continue;
            }
            found = true;
            if (category == 0) {
                presenter.homesView.searchResults = matches;
                presenter.homesView.createData(text);
            } else if (category == 1) {
                presenter.settingsView.searchResults = matches;
                presenter.settingsView.createData(text);
            } else {
                presenter.tipsView.searchResults = matches;
                presenter.tipsView.createData(text);
            }
        }
        if (!found) {
            presenter.uiHandler.sendEmptyMessage(5);
        }
    }
}
