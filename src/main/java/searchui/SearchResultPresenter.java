package searchui;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.picker.widget.d_2;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import app.search.menu.HomeSearchView;
import app.search.menu.SettingsSearchView;
import app.search.menu.TipsSearchView;
import search.SearchTask;

/**
 * Runs the searches of the search screen. The query is searched on a worker thread (SearchTask);
 * the results go to the three result blocks (homes 0, settings 1, tips 2), which tell the UI
 * handler (d_2, kind 4) to show them. Made in the screen's onCreate, it sets itself as the
 * screen's searchPresenter.
 */
public final class SearchResultPresenter {
    public final SearchResultView view;
    public String query = "";
    public SearchTask searchTask;
    public SearchTask tagSearchTask;
    public final Handler workerHandler;
    public final d_2 uiHandler;
    /** The UI handler while the screen lives; onDestroy clears it. */
    public Handler handler;
    public final HomeSearchView homesView;
    public final SettingsSearchView settingsView;
    public final TipsSearchView tipsView;

    public SearchResultPresenter(SearchResultView view, SearchResultActivity activity) {
        this.view = view;
        HandlerThread worker = new HandlerThread("SearchWorker");
        worker.start();
        this.workerHandler = new Handler(worker.getLooper());
        this.uiHandler = new d_2(this);
        this.handler = uiHandler;
        SearchItemListener listener = new SearchItemListener(this);
        this.homesView = new HomeSearchView(activity, listener, uiHandler);
        this.settingsView = new SettingsSearchView(activity, listener, uiHandler);
        this.tipsView = new TipsSearchView(activity, listener, uiHandler);
        activity.searchPresenter = this;
    }

    /** Drops a result block that has no match (message 6). */
    public void removeCategory(int category) {
        Message message = Message.obtain(uiHandler, 6);
        Bundle data = new Bundle();
        data.putInt("category", category);
        message.setData(data);
        uiHandler.sendMessage(message);
    }
}
