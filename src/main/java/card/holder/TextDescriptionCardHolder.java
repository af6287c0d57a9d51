/*
 * Caches a text description card's cancel, description and action texts and its inline cue layout.
 * Lookups are unchecked, so any missing id leaves a null field.
 */
package card.holder;

import android.view.View;
import android.widget.TextView;

import app.resources2.ViewIds;

public final class TextDescriptionCardHolder extends CardHolderBase {
    public final View inlineCueLayout;
    public final TextView cancelText;
    public final  TextView descriptionText;
    public final  TextView actionText;


    public TextDescriptionCardHolder(View itemView) {
        super(itemView);
        cancelText = itemView.findViewById(ViewIds.text_cancel);
        descriptionText = itemView.findViewById(ViewIds.text_description);
        actionText = itemView.findViewById(ViewIds.text_action);
        inlineCueLayout = itemView.findViewById(ViewIds.layout_inline_cue);
    }
}
