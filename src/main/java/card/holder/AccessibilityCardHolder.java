/*
 * Holds the accessibility card's layout and icon views, found once from the item view. Both
 * lookups go through Intrinsics.checkNotNullExpressionValue, so a layout missing either id throws
 * while the holder is built instead of later when a field is used.
 */
package card.holder;

import android.view.View;

import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityCardHolder extends CardHolderBase {
    public final View accessibilityLayout;
    public final View iconView;

    public AccessibilityCardHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(ViewIds.layout_accessibility);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.accessibilityLayout = findViewById;
        View findViewById2 = itemView.findViewById(ViewIds.image_icon_accessibility);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = findViewById2;
    }
}
