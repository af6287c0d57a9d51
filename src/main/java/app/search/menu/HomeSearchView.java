/*
 * Builds the Galaxy Wearable group of search results. The constructor inflates the
 * searchable_menus layout and sets the group title and icon. createData turns the externally
 * assigned searchResults into menuItems, tagging each with a row-kind code from its level and
 * attaching an action controller. It then appends a footer entry and sends message 7 to the
 * handler. searchResults must be set before createData; if it is null, menuItems stays empty but
 * the message is still sent.
 */
package app.search.menu;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.picker.widget.d_2;
import androidx.recyclerview.widget.RecyclerView;

import searchui.SearchItemListener;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.CommonUtils;
import app.util2.AppUtils;
import settings.item.SettingsItem;

import java.util.ArrayList;
import java.util.List;

public final class HomeSearchView {
    public final Context context;
    public final SearchItemListener listener;
    public final Handler handler;
    public View rootView;
    public TextView titleText;
    public TextView countText;
    public RecyclerView recyclerView;
    public SettingItemsAdapter settingsAdapter;
    public ImageView iconView;
    public ArrayList menuItems;
    public String query;
    public List searchResults;

    public HomeSearchView(Context context, SearchItemListener listener, d_2 handler) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        AppUtils.logInfo("Piano_HomesView", "init");
        rootView = LayoutInflater.from(context).inflate(Layout2.searchable_menus, null);

        titleText = rootView.findViewById(ViewIds.title_setting_text);
        countText = (TextView) rootView.findViewById(ViewIds.title_setting_number);
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.recycler_view);
        iconView = rootView.findViewById(ViewIds.search_group_icon);

        titleText.setText(StringIds.galaxy_wearable);
        iconView.setImageResource(DrawableIds.ic_galaxy_wearble);
    }

    public final void createData(String query) {
        AppUtils.logDebug("Piano_HomesView", "createData: inside query: " + query);
        this.query = query;
        menuItems = new ArrayList<>();
        if (searchResults != null) {
            for (SettingsItem item : (List < SettingsItem >)searchResults) {
                AppUtils.logDebug("Piano_HomesView", "createData: found the menu");
                AppUtils.logDebug("Piano_HomesView", "searchResultList size : " + searchResults.size());
                AppUtils.logDebug("Piano_HomesView", "item getTitle : " + item.title);

                // Level codes read by SettingItemsAdapter.getItemViewType: levels 0 and 2 (1001,
                // 1003) use the main item row, level 1 (1002) the switch row, and any other level
                // (-1) falls to the footer view type.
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

                // Each item gets an action controller built from its dummyKey.
                item.action = CommonUtils.createActionController(item.dummyKey);

                menuItems.add(item);
                AppUtils.logDebug("Piano_HomesView", "settingsViewData size : " + menuItems.size());
                // A null extraData is only logged; the item has already been added.
                if (item.extraData == null) {
                    AppUtils.logWarning("Piano_HomesView", "createData: image data is null so cannot add the data");
                }
            }

            // The footer goes last, after all results. SettingItemsAdapter.updateVisibleItems
            // relies on this and leaves the final entry out of what it shows.
            SettingsItem footerItem = new SettingsItem(0);
            footerItem.action = null;
            footerItem.iconResId = 1004;
            menuItems.add(footerItem);
        } else {
            AppUtils.logWarning("Piano_HomesView", "createData: appsSetupList is NULL");
        }

        // The message is sent on both branches, including when there were no results.
        this.handler.sendEmptyMessage(7);
    }
}
