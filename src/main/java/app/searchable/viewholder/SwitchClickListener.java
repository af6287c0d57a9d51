/*
 * Applies a tap on a search result switch to its setting through the item's controller, using the
 * adapter position captured at bind time. A CompoundButton toggles before its click listener runs,
 * so by the time this runs the switch already shows the requested state.
 */
package app.searchable.viewholder;

import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import common.CommonUtil;
import app.control.Controller;
import searchui.SearchItemListener;
import settings.item.SettingsItem;

public final class SwitchClickListener implements View.OnClickListener {
    public final MainSwitchViewHolder holder;
    public final SettingsItem item;
    public final SearchItemListener listener;
    public final int position;

    public SwitchClickListener(MainSwitchViewHolder mainSwitchViewHolder, SettingsItem settingsItem, SearchItemListener multiHelper, int i) {
        this.holder = mainSwitchViewHolder;
        this.item = settingsItem;
        this.listener = multiHelper;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MainSwitchViewHolder mainSwitchViewHolder = this.holder;
        SettingsItem settingsItem = this.item;
        SearchItemListener multiHelper = this.listener;
        int i = this.position;
        mainSwitchViewHolder.getClass();
        String key = settingsItem.dummyKey;
        // dummyKey must be non-null; a null key throws NullPointerException here.
        key.getClass();
        // The about-earbuds item counts as available without a connection, while every other item
        // needs the core service to report that it is connected.
        boolean equals = key.equals("layout_item_about_earbuds");
        boolean available = true;
        if (!equals) {
            available = Application.coreService.isConnected();
        }
        if (!available) {
            // When the item is unavailable the switch is toggled back, undoing the flip made by
            // the tap, and nothing else happens.
            mainSwitchViewHolder.switchView.toggle();
            return;
        }
        mainSwitchViewHolder.switchView.setClickable(true);
        if (multiHelper != null) {
            multiHelper.saveSearchQuery(settingsItem.title);
        }
        // Because the tap has already toggled the switch, this is the state the user asked for;
        // for example it is true when the switch was just turned on.
        boolean isChecked = mainSwitchViewHolder.switchView.isChecked();
        Controller controller = settingsItem.action;
        if (controller != null) {
            SearchResultActivity searchResultActivity;
            // The shared SearchResultActivity instance is created lazily under a lock on the
            // class, so at most one is ever created.
            synchronized (SearchResultActivity.class) {
                if (SearchResultActivity.instance == null) {
                    SearchResultActivity.instance = new SearchResultActivity();
                }
                searchResultActivity = SearchResultActivity.instance;
            }
            searchResultActivity.getClass();
            // The position is the one captured at bind, so a row that has moved since then passes
            // its old position along with the requested state.
            controller.doAction(i, isChecked);
            CommonUtil.sendEvent2("SRCH0204", "SRCH01", null, settingsItem.title);
        }
    }
}
