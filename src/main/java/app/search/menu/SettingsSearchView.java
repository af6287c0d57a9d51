/*
 * Builds the settings group of search results inside the searchable_menus layout, keeping only the
 * count text and recycler view. createData turns the externally assigned searchResults into
 * menuItems with a row-kind code and an action controller per item, appends a footer entry and
 * sends message 3 to the handler. searchResults must be assigned before createData; if it is null,
 * menuItems stays empty but the message still goes out.
 */
package app.search.menu;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.picker.widget.d_2;
import androidx.recyclerview.widget.RecyclerView;

import searchui.SearchItemListener;
import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.util.CommonUtils;
import app.util2.AppUtils;
import settings.item.SettingsItem;

import java.util.ArrayList;
import java.util.List;

public final class SettingsSearchView {
    public final SearchItemListener listener;
    public final Context context;
    public final Handler handler;
    public View rootView;
    public TextView countText;
    public RecyclerView recyclerView;
    public SettingItemsAdapter settingItemsAdapter;
    public ArrayList menuItems;
    public String query;
    public List searchResults;

    public SettingsSearchView(Context context, SearchItemListener listener, d_2 handler) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        AppUtils.logInfo("Piano_SettingsView", "init");
        this.rootView = LayoutInflater.from(context).inflate(Layout2.searchable_menus, null);

        this.countText = (TextView) this.rootView.findViewById(ViewIds.title_setting_number);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(ViewIds.recycler_view);

    }

    public final void createData(String query) {
        AppUtils.logDebug("Piano_SettingsView", "createData: inside query: " + query);
        this.query = query;
        menuItems = new ArrayList<>();
        if (searchResults != null) {
            for (SettingsItem item : (List < SettingsItem >)searchResults) {
                AppUtils.logDebug("Piano_SettingsView", "createData: found the menu");
                AppUtils.logDebug("Piano_SettingsView", "searchResultList size : " + searchResults.size());
                AppUtils.logDebug("Piano_SettingsView", "item getTitle : " + item.title);

                // Levels 0, 1 and 2 get the codes 1001, 1002 and 1003, and any other level gets
                // -1. SettingItemsAdapter shows 1001 and 1003 as main rows, 1002 as a switch row
                // and -1 with the footer view type.
                switch (item.itemLevel) {
                    case 0:
                        item.iconResId = 1001;
                        break;
                    case 1:
                        item.iconResId = 1002;
                        break;
                    case 2:
                        item.iconResId = 1003;
                        break;
                    default:
                        item.iconResId = -1;
                }

                // The controller that runs when the row is chosen is built from the item's
                // dummyKey.
                item.action = CommonUtils.createActionController(item.dummyKey);

                menuItems.add(item);
                // A missing extraData only produces a warning; the item stays in the list.
                if (item.extraData == null) {
                    AppUtils.logWarning("Piano_SettingsView", "createData: image data is null so cannot add the data");
                }
            }
            // The trailing footer entry is required because SettingItemsAdapter.updateVisibleItems
            // drops the last entry of its list.
            SettingsItem footerItem = new SettingsItem(0);
            footerItem.action = null;
            footerItem.iconResId = 1004;
            menuItems.add(footerItem);
        } else {
            AppUtils.logWarning("Piano_SettingsView", "createData: appsSetupList is NULL");
        }

        // Sent whether or not searchResults was null, so the handler runs even for an empty
        // result.
        this.handler.sendEmptyMessage(3);
    }
}
