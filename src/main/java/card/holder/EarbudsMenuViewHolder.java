/*
 * Looks up the earbuds menu card's row containers, icons and notification badge once, when the
 * holder is built, so later code reads fields instead of repeating lookups. Each lookup is checked
 * for null at once. A layout missing any of the seven ids therefore fails construction with an
 * exception carrying the text findViewById(...), instead of failing later on first use.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class EarbudsMenuViewHolder extends CardHolderBase {
    public final View layoutSoftwareUpdate;
    public final View layoutTipsAndManual;
    public final View layoutAboutEarbuds;
    /**
     * Cast to TextView, so the view under badge_notification must be a TextView or construction
     * throws ClassCastException.
     */
    public final TextView badgeNotification;

    public EarbudsMenuViewHolder(View view) {
        super(view);
        // The row containers are kept as plain View, so no cast can fail for them; only the icons
        // and the badge are narrowed.
        View findViewById = view.findViewById(ViewIds.layout_item_software_update);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.layoutSoftwareUpdate = findViewById;
        View findViewById2 = view.findViewById(ViewIds.image_icon_software_update);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // Each icon is cast to ImageView after its null check, so a view of another type under
        // these ids also stops construction.
        ImageView iconSoftwareUpdate = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(ViewIds.layout_item_tips_and_manual);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.layoutTipsAndManual = findViewById3;
        View findViewById4 = view.findViewById(ViewIds.image_icon_tips_and_manual);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ImageView iconTipsAndManual = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(ViewIds.layout_item_about_earbuds);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.layoutAboutEarbuds = findViewById5;
        View findViewById6 = view.findViewById(ViewIds.image_icon_about_earbuds);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        ImageView iconAboutEarbuds = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(ViewIds.badge_notification);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.badgeNotification = (TextView) findViewById7;
    }
}
