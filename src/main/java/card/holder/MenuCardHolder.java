/*
 * Looks up the menu card's find, settings and tips rows, the find icon and the update badge, and
 * on recent platform versions relabels the tips row title.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;

public final class MenuCardHolder extends CardHolderBase {
    public final View findMyEarbudsLayout;
    public final View settingsLayout;
    public final View tipsLayout;
    public final ImageView findMyEarbudsIcon;
    public final TextView fotaBadge;

    public MenuCardHolder(View itemView) {
        super(itemView);
        findMyEarbudsLayout = itemView.findViewById(ViewIds.layout_item_find_my_earbuds);
        settingsLayout = itemView.findViewById(ViewIds.layout_item_settings);
        tipsLayout = itemView.findViewById(ViewIds.layout_item_tips_and_manual);
        findMyEarbudsIcon = itemView.findViewById(ViewIds.image_icon_find_my_earbuds);
        ImageView imageIconSettings = itemView.findViewById(ViewIds.image_icon_settings);
        fotaBadge = itemView.findViewById(ViewIds.badge_fota_notification);
        TextView textTitleTipsAndManual = itemView.findViewById(ViewIds.text_title_tips_and_manual);
        // When DeviceUtils reports at least this platform version, the tips title is set to the
        // tips and user guide string; otherwise the text from the layout stays.
        if (DeviceUtils.isPlatformVersionAtLeast(60100)) {
            textTitleTipsAndManual.setText(StringIds.card_menu_tips_and_user_guide);
        }
    }
}
