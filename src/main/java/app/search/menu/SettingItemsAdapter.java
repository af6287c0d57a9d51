/*
 * RecyclerView adapter that shows a growing prefix of allItems, with a footer row that expands the
 * list. allItems must end with a footer entry, as createData builds it. updateVisibleItems runs
 * once from the constructor and rebuilds visibleItems each time it is called, showing more items
 * from the current count. getItemViewType maps each item's iconResId code to one of three row
 * layouts, and onCreateViewHolder inflates the matching holder. The footer text changes to the
 * collapse wording once expandedCompletely is set.
 */
package app.search.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.o3_2;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchListenerDispatcher;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.searchable.viewholder.BaseViewHolder;
import app.searchable.viewholder.FooterViewHolder;
import app.searchable.viewholder.MainItemViewHolder;
import app.searchable.viewholder.MainSwitchViewHolder;
import searchui.SearchItemListener;
import app.util2.AppUtils;
import settings.item.SettingsItem;

import java.util.ArrayList;
import java.util.List;

public final class SettingItemsAdapter extends RecyclerView.Adapter {
    public final ArrayList visibleItems;
    public final List allItems;
    public final SearchItemListener listener;
    public final String searchQuery;
    public boolean expandedCompletely;
    public boolean showExpandIcon;

    public SettingItemsAdapter(List items, SearchItemListener listener, String query, Context context) {
        this.searchQuery = query;
        this.expandedCompletely = false;
        this.showExpandIcon = true;
        this.visibleItems = new ArrayList();
        this.allItems = items;
        this.listener = listener;
        this.updateVisibleItems();
        AppUtils.logDebug("Piano_SettingItemsRecyclerAdapter", "SettingItemsRecyclerAdapter ");
    }

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // 1003 is shown as a main item; -1 and any other value get the footer view type.
        switch (((SettingsItem) this.visibleItems.get(position)).iconResId) {
            case 1001:
            case 1003:
                viewType = 1001;
                break;
            case 1002:
                viewType = 1002;
                break;
            default:
                viewType = 1004;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppUtils.logDebug("Piano_SettingItemsRecyclerAdapter", "onBindViewHolder: position: " + position);
        SettingsItem item = (SettingsItem) this.visibleItems.get(position);
        // The view type is taken from the holder's class
        int viewType = holder instanceof MainItemViewHolder ? 1001
                : holder instanceof MainSwitchViewHolder ? 1002
                : holder instanceof FooterViewHolder ? 1004 : -1;
        // onCreateViewHolder only creates these three holder kinds, so every non-footer holder
        // here is a BaseViewHolder.
        if (viewType != 1004) {
            ((BaseViewHolder) holder).bind(item, this.searchQuery, this.listener);
        } else {
            FooterViewHolder footer = (FooterViewHolder) holder;
            if (this.expandedCompletely) {
                footer.showMoreText.setText(StringIds.search_collapse_settings_search_desc);
            } else {
                footer.showMoreText.setText(StringIds.search_expand_settings_search_desc);
            }

            // The listeners are set again on every bind because recycled footer holders are
            // reused.
            footer.parentLayout.setOnClickListener(new o3_2(8, this));
            footer.parentLayout.setOnTouchListener(new TouchListenerDispatcher(3, this));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1001:
                view = LayoutInflater.from(parent.getContext()).inflate(Layout2.searchable_menus_item, parent, false);
                holder = new MainItemViewHolder(view);
                break;
            case 1002:
                view = LayoutInflater.from(parent.getContext()).inflate(Layout2.searchable_menu_item_with_switch_control, parent, false);
                holder = new MainSwitchViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(Layout2.searchable_menus_item_footer, parent, false);
                holder = new FooterViewHolder(view);
        }

        return holder;
    }

    /**
     * allItems is expected to hold at least the footer entry. Trace with 20 entries (19 results
     * plus footer). The first call shows 3 results plus a new footer, giving 4. The next call sees
     * 4 + 10 < 20 and shows 13 results plus footer, giving 14. The call after that takes the last
     * branch: 19 results plus footer make 20, equal to the total, so expandedCompletely becomes
     * true.
     */
    public final void updateVisibleItems() {
        int shownCount = this.visibleItems.size();
        int totalCount = this.allItems.size();
        AppUtils.logDebug("Piano_SettingItemsRecyclerAdapter", "addItemsInShowList: count: " + shownCount + " Total count: " + totalCount + " showExpandIcon: " + this.showExpandIcon + " isExpandedCompletely: " + this.expandedCompletely);
        shownCount = this.visibleItems.size();
        totalCount = this.allItems.size();
        // The current count is read before clearing, because each rebuild starts again from index
        // 0 and only uses that count to pick the new length.
        this.visibleItems.clear();
        SettingsItem item;
        int i;
        // The last entry of allItems is the footer, so it is left out here
        if (shownCount == 0) {
            // With 4 or fewer entries, everything except the last (footer) entry is shown and no
            // footer row is added. For example, a total of 4 shows 3 results.
            if (totalCount > 4) {
                for (i = 0; i < 3; ++i) {
                    item = (SettingsItem) this.allItems.get(i);
                    this.visibleItems.add(item);
                }
            } else {
                this.visibleItems.addAll(this.allItems);
                this.visibleItems.remove(this.visibleItems.size() - 1);
                this.showExpandIcon = false;
            }
        } else if (shownCount + 10 < totalCount) {
            for (i = 0; i < shownCount + 9; ++i) {
                item = (SettingsItem) this.allItems.get(i);
                this.visibleItems.add(item);
            }
        } else {
            for (i = 0; i < totalCount - 1; ++i) {
                item = (SettingsItem) this.allItems.get(i);
                this.visibleItems.add(item);
            }
        }

        // The footer added here is a new SettingsItem, not the last entry of allItems.
        if (this.showExpandIcon) {
            item = new SettingsItem(0);
            item.action = null;
            item.iconResId = 1004;
            this.visibleItems.add(item);
        }

        // This can only be true when the footer row is shown and all other entries are visible.
        // Short lists, which have no footer, never set expandedCompletely.
        if (this.visibleItems.size() == totalCount) {
            AppUtils.logDebug("Piano_SettingItemsRecyclerAdapter", "addItemsInShowList: Expanded to the fullest");
            this.expandedCompletely = true;
        }

    }
}
