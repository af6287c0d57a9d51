/*
 * Caches the inline cue layout and the cancel, description and action texts of a text action card.
 * Lookups are unchecked, so an id missing from the layout leaves its field null.
 */
package card.holder;

import android.view.View;
import android.widget.TextView;

import app.resources2.ViewIds;

public final class TextActionCardHolder extends CardHolderBase {
    public final View inlineCueLayout;
    public final TextView cancelText;
    public final  TextView descriptionText;
    public final  TextView actionText;


    public TextActionCardHolder(View itemView) {
        super(itemView);
        descriptionText = itemView.findViewById(ViewIds.text_description);
        actionText = itemView.findViewById(ViewIds.text_action);
        inlineCueLayout = itemView.findViewById(ViewIds.layout_inline_cue);
        cancelText = itemView.findViewById(ViewIds.text_cancel);
    }
}
