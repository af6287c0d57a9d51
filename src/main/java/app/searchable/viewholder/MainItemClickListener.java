/*
 * Opens the settings screen behind a plain search result when its row is clicked.
 */
package app.searchable.viewholder;

import android.view.View;

import common.CommonUtil;
import searchui.SearchItemListener;
import navigation.ComposeUtils;
import app.util2.AppUtils;
import settings.item.SettingsItem;

public final class MainItemClickListener implements View.OnClickListener {
    public final MainItemViewHolder holder;
    public final SearchItemListener listener;
    public final SettingsItem item;

    public MainItemClickListener(MainItemViewHolder mainItemViewHolder, SearchItemListener multiHelper, SettingsItem settingsItem) {
        this.holder = mainItemViewHolder;
        this.listener = multiHelper;
        this.item = settingsItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getClass();
        AppUtils.logDebug("Piano_MainItemViewHolder", "Main Item");
        SearchItemListener multiHelper = this.listener;
        SettingsItem settingsItem = this.item;
        // The query is saved under the item title before navigating; a null listener skips saving,
        // but the item still opens.
        if (multiHelper != null) {
            multiHelper.saveSearchQuery(settingsItem.title);
        }
        ComposeUtils.openSettingsItem(this.holder.context, settingsItem);
        // The analytics event carries the item title and is sent after the open call returns.
        CommonUtil.sendEvent2("SRCH0202", "SRCH01", null, settingsItem.title);
    }
}
