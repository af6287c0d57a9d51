/*
 * Builds the tips block of the search results. The constructor inflates the block's layout and
 * finds its count text and list. createData then turns searchResults, which a caller assigns
 * beforehand, into the row list and signals the handler; adapter and countView are not touched
 * here.
 */
package app.search.menu;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import searchui.SearchItemListener;
import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.util2.AppUtils;
import settings.item.SettingsItem;

/**
 * The tips block of the search results: the matching tips pages as rows, built like the settings
 * block (a footer entry last), after which the handler is told with message 4.
 */
public final class TipsSearchView {
    public final Context context;
    public final SearchItemListener listener;
    public final Handler handler;
    public final View rootView;
    public final TextView countView;
    public final RecyclerView recyclerView;
    public SettingItemsAdapter adapter;
    public ArrayList items = new ArrayList();
    public String query;
    public List searchResults;

    public TipsSearchView(Context context, SearchItemListener listener, Handler handler) {
        this.context = context;
        this.listener = listener;
        this.handler = handler;
        AppUtils.logInfo("Piano_TipsView", "init");
        // Inflated with no parent, so the layout's root keeps no layout params from a container
        // until it is attached.
        this.rootView = LayoutInflater.from(context).inflate(Layout2.searchable_menus, null);
        this.countView = (TextView) rootView.findViewById(ViewIds.title_setting_number);
        this.recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
    }

    public void createData(String query) {
        AppUtils.logDebug("Piano_TipsView", "createData: inside query: " + query);
        this.query = query;
        ArrayList rows = new ArrayList();
        // With searchResults null the list stays empty and has no footer; an empty, non-null
        // result list still yields the footer row alone.
        if (searchResults != null) {
            rows.addAll(searchResults);
            SettingsItem footerItem = new SettingsItem(0);
            footerItem.iconResId = 1004;
            rows.add(footerItem);
        }
        // items is replaced by a new list rather than changed in place, and only then is message 4
        // sent.
        this.items = rows;
        this.handler.sendEmptyMessage(4);
    }
}
