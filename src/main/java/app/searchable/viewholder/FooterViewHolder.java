/*
 * Holds the footer row of the search results; its parent layout and show-more text are looked up
 * once, when the holder is created.
 */
package app.searchable.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import searchui.SearchItemListener;
import app.resources2.ViewIds;
import app.util2.AppUtils;
import settings.item.SettingsItem;

public final class FooterViewHolder extends BaseViewHolder {

    public final RelativeLayout parentLayout;
    public final TextView showMoreText;

    public FooterViewHolder(View view) {
        super(view);
        AppUtils.logDebug("Piano_FooterViewHolder", "FooterViewHolder Creation");
        this.parentLayout = (RelativeLayout) view.findViewById(ViewIds.apps_item_footer_parent);
        this.showMoreText = (TextView) view.findViewById(ViewIds.show_more_text);
    }

    /**
     * bind does nothing, so the footer keeps whatever its layout defines and ignores the item,
     * query and listener.
     */
    @Override
    public final void bind(SettingsItem settingsItem, String query, SearchItemListener multiHelper) {
    }
}
