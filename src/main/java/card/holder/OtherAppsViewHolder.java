/*
 * Resolves the other-apps card's rows, icons and dividers once, when the holder is built. Each
 * lookup is checked for null, so a layout missing any of the seven ids throws during construction.
 * All seven are kept as plain View, so no cast can fail here, and code needing a subtype must cast
 * it.
 */
package card.holder;

import android.view.View;

import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class OtherAppsViewHolder extends CardHolderBase {
    /**
     * Each row container is stored next to its related icon or divider, so callers reach both
     * through this holder.
     */
    public final View layoutAuracast;
    public final View dividerAuracast;
    public final View layoutFindMyEarbuds;
    public final View iconFindMyEarbuds;
    public final View layoutDiagnostics;
    public final View iconDiagnostics;
    public final View dividerDiagnostics;

    public OtherAppsViewHolder(View view) {
        super(view);
        // The lookup order has no effect on the result; each id is resolved independently against
        // the same root view.
        View findViewById = view.findViewById(ViewIds.layout_item_auracast);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.layoutAuracast = findViewById;
        View findViewById2 = view.findViewById(ViewIds.divider_auracast);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.dividerAuracast = findViewById2;
        View findViewById3 = view.findViewById(ViewIds.layout_item_find_my_earbuds);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.layoutFindMyEarbuds = findViewById3;
        View findViewById4 = view.findViewById(ViewIds.image_icon_find_my_earbuds);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.iconFindMyEarbuds = findViewById4;
        View findViewById5 = view.findViewById(ViewIds.layout_item_diagnostics);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.layoutDiagnostics = findViewById5;
        View findViewById6 = view.findViewById(ViewIds.image_icon_diagnostics);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.iconDiagnostics = findViewById6;
        View findViewById7 = view.findViewById(ViewIds.divider_diagnostics);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.dividerDiagnostics = findViewById7;
    }
}
