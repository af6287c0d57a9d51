/*
 * Holds references to the views of one home device page so the pager adapter can show, hide and
 * fill them on each bind without looking them up again. Every lookup happens once in the
 * constructor against the inflated item view. The fields are final and the holder is reused, so a
 * visibility or text set by one bind stays until a later bind changes it.
 */
package app.velribex.tips;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.recyclerview.widget.l1_2;

import app.resources2.ViewIds;

public final class BudsViewHolder extends l1_2 {
    /**
     * Container for the connect, retry or update button area, hidden once a connected device has
     * its extended status ready.
     */
    public final View appBarButtonContainer;
    public final FrameLayout appBarButtonLayout;
    public final TextView appBarButtonText;
    public final TextView appBarDescription;
    /**
     * Shown in place of the button text while the connection state is 1 or 3.
     */
    public final SeslProgressBar appBarProgress;
    public final TextView appName;
    /**
     * Hidden together with the battery layout when the update button takes their place.
     */
    public final View batteryFocus;
    public final View batteryInfoFrame;
    public final LinearLayout batteryInfoLayout;
    public final View budsLayout;
    /**
     * Carries the spoken case percentage; the adapter shows it only while the case text is
     * visible.
     */
    public final View caseBatteryFocus;
    public final View caseBatteryLayout;
    public final TextView caseBatteryText;
    public final ImageView caseChargingIcon;
    /**
     * Carries the spoken earbud battery summary; the adapter shows it only while one of the two
     * earbud texts is visible.
     */
    public final View earbudsBatteryFocus;
    public final ImageView earbudsBatteryIcon;
    public final View earbudsBatteryLayout;
    /**
     * Spacer shown only when the primary earbud text and the case section are both visible.
     */
    public final View batteryTextEndMargin;
    public final ImageView previewBg;
    public final ImageView primaryChargingIcon;
    public final ImageView secondaryChargingIcon;

    /**
     * First battery slot: the left level, the integrated label, or the right level when only the
     * right earbud reports.
     */
    public final TextView primaryBatteryText;

    /**
     * Second battery slot: the right level when two values are shown, hidden when only one earbud
     * reports.
     */
    public final TextView secondaryBatteryText;

    /**
     * findViewById returns null for an id missing from the inflated layout, and each cast throws
     * ClassCastException if the view found is of another type.
     */
    public BudsViewHolder(View itemView) {
        super(itemView);
        this.budsLayout = itemView.findViewById(ViewIds.home_buds_layout);
        this.previewBg = (ImageView) itemView.findViewById(ViewIds.buds_preview_bg);
        TextView appName = (TextView) itemView.findViewById(ViewIds.text_app_name_large);
        this.appName = appName;
        int i = ViewIds.frame_animated_layout_battery_info;
        this.batteryInfoFrame = itemView.findViewById(i);
        this.batteryInfoLayout = (LinearLayout) itemView.findViewById(ViewIds.animated_layout_battery_info);
        this.earbudsBatteryLayout = itemView.findViewById(ViewIds.layout_battery_earbuds);
        this.caseBatteryLayout = itemView.findViewById(ViewIds.layout_battery_case);
        this.earbudsBatteryIcon = (ImageView) itemView.findViewById(ViewIds.image_battery_earbuds);
        this.primaryChargingIcon = (ImageView) itemView.findViewById(ViewIds.image_battery_charging_primary);
        this.secondaryChargingIcon = (ImageView) itemView.findViewById(ViewIds.image_battery_charging_secondary);
        this.caseChargingIcon = (ImageView) itemView.findViewById(ViewIds.image_battery_charging_case);
        ImageView caseBatteryIcon = (ImageView) itemView.findViewById(ViewIds.image_case_home);
        this.primaryBatteryText = (TextView) itemView.findViewById(ViewIds.text_battery_earbuds_primary);
        this.secondaryBatteryText = (TextView) itemView.findViewById(ViewIds.text_battery_earbuds_secondary);
        this.caseBatteryText = (TextView) itemView.findViewById(ViewIds.text_battery_case);
        this.earbudsBatteryFocus = itemView.findViewById(ViewIds.view_earbuds_battery_focus);
        this.caseBatteryFocus = itemView.findViewById(ViewIds.view_case_battery_focus);
        this.batteryTextEndMargin = itemView.findViewById(ViewIds.view_text_battery_end_margin);
        this.appBarButtonLayout = (FrameLayout) itemView.findViewById(ViewIds.app_bar_button_layout);
        this.appBarButtonText = (TextView) itemView.findViewById(ViewIds.app_bar_button_text);
        this.appBarDescription = (TextView) itemView.findViewById(ViewIds.app_bar_description);
        this.appBarProgress = (SeslProgressBar) itemView.findViewById(ViewIds.app_bar_progressbar);
        this.appBarButtonContainer = itemView.findViewById(ViewIds.layout_button_app_bar);
        this.batteryFocus = itemView.findViewById(ViewIds.layout_battery_focus);
    }
}
