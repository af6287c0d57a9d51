/*
 * Holds a search result row for a settings entry that has no switch. The constructor looks up the
 * row views once. bind runs for each item shown: it highlights the query in the title, shows or
 * hides the subtitle, chooses between the path block and the divider, and attaches new click and
 * touch listeners for that item.
 */
package app.searchable.viewholder;

import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import searchui.SearchItemListener;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import settings.item.SettingsItem;
import ui.MainThread;

public final class MainItemViewHolder extends BaseViewHolder {

    public final LinearLayout clickableLayout;
    public final LinearLayout firstDepthLayout;
    public final View dividerView;
    public final TextView pathText;
    public final TextView subtitleText;
    public final TextView titleText;

    public MainItemViewHolder(View view) {
        super(view);
        AppUtils.logDebug("Piano_MainItemViewHolder", "MainItemViewHolder Creation");
        this.clickableLayout = (LinearLayout) view.findViewById(ViewIds.clickable_layout);
        this.titleText = (TextView) view.findViewById(ViewIds.menu_title);
        this.subtitleText = (TextView) view.findViewById(ViewIds.menu_subtitle);
        this.pathText = (TextView) view.findViewById(ViewIds.menu_path_name);
        this.dividerView = view.findViewById(ViewIds.item_divider_view);
        this.firstDepthLayout = (LinearLayout) view.findViewById(ViewIds._1st_depth_layout);
    }

    @Override
    public final void bind(SettingsItem settingsItem, String query, SearchItemListener multiHelper) {
        Spanned highlightMatch = DeviceUtils.highlightMatch(this.context, query, settingsItem.title);
        this.titleText.setText(highlightMatch);
        // An empty or null subtitle hides the view with GONE (8) so it takes no space; otherwise
        // the view is made VISIBLE (0) and filled. Both branches set visibility because a reused
        // holder may still carry the previous item's state.
        if (TextUtils.isEmpty(settingsItem.subtitle)) {
            this.subtitleText.setVisibility(8);
        } else {
            this.subtitleText.setVisibility(0);
            this.subtitleText.setText(settingsItem.subtitle);
        }
        // Enabled items show the path block with the item's path and hide the divider; disabled
        // items hide the path block and show the divider instead.
        if (settingsItem.enabled) {
            this.firstDepthLayout.setVisibility(0);
            this.pathText.setText(settingsItem.path);
            this.dividerView.setVisibility(8);
        } else {
            this.firstDepthLayout.setVisibility(8);
            this.dividerView.setVisibility(0);
        }
        // Listeners are replaced on every bind, so a reused holder's click always targets the item
        // it currently shows.
        this.clickableLayout.setOnClickListener(new MainItemClickListener(this, multiHelper, settingsItem));
        this.clickableLayout.setOnTouchListener(new ItemTouchListener(multiHelper, 0));
        Handler handler = MainThread.handler;
        // Alpha is reset to full on each bind, so the title is drawn opaque whatever a previous
        // item left.
        this.titleText.setAlpha(1.0f);
    }
}
