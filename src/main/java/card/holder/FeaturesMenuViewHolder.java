/*
 * Looks up the connections and advanced-features rows and their icons in the card's view once,
 * when the holder is built, and keeps them in final fields. Each lookup is checked for null first,
 * then the icons are cast to ImageView. A missing id or a view of the wrong type therefore stops
 * construction.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;

import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturesMenuViewHolder extends CardHolderBase {
    public final View layoutConnections;
    public final ImageView iconConnections;
    public final View layoutAdvancedFeatures;
    public final ImageView iconAdvancedFeatures;

    public FeaturesMenuViewHolder(View view) {
        super(view);
        // The rows stay as plain View and only the icons are narrowed, so only the two icon ids
        // carry a type requirement.
        View findViewById = view.findViewById(ViewIds.layout_item_connections);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.layoutConnections = findViewById;
        View findViewById2 = view.findViewById(ViewIds.image_icon_connections);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconConnections = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(ViewIds.layout_item_advanced_features);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.layoutAdvancedFeatures = findViewById3;
        View findViewById4 = view.findViewById(ViewIds.image_icon_advanced_features);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.iconAdvancedFeatures = (ImageView) findViewById4;
    }
}
