/*
 * Caches the inline cue layout and the cancel, description and action texts of a text icon card,
 * found once from the item view.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.ViewIds;

public final class TextIconCardHolder extends CardHolderBase{
    public final View inlineCueLayout;
    public final TextView cancelText;
    public final  TextView descriptionText;
    public final  TextView actionText;


    public TextIconCardHolder(View itemView) {
        super(itemView);
        // Lookups are unchecked: a missing id gives a null field, and a view whose class does not
        // match the field throws ClassCastException on assignment.
        cancelText = itemView.findViewById(ViewIds.text_cancel);
        ImageView imageIcon = itemView.findViewById(ViewIds.image_icon);
        View imageIconLayout = itemView.findViewById(ViewIds.layout_image_icon);

        descriptionText = itemView.findViewById(ViewIds.text_description);
        actionText = itemView.findViewById(ViewIds.text_action);
        inlineCueLayout = itemView.findViewById(ViewIds.layout_inline_cue);

    }
}
