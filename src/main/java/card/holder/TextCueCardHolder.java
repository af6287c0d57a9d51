/*
 * Caches a text cue card's cancel, description and action texts and its inline cue layout. Lookups
 * are unchecked: a missing id leaves its field null.
 */
package card.holder;

import android.view.View;
import android.widget.TextView;

import app.resources2.ViewIds;

public final class TextCueCardHolder  extends CardHolderBase {
    public final View inlineCueLayout;
    public final TextView cancelText;
    public final  TextView descriptionText;
    public final  TextView actionText;


    public TextCueCardHolder(View itemView) {
        super(itemView);
        cancelText = itemView.findViewById(ViewIds.text_cancel);
        descriptionText = itemView.findViewById(ViewIds.text_description);
        actionText = itemView.findViewById(ViewIds.text_action);
        inlineCueLayout = itemView.findViewById(ViewIds.layout_inline_cue);

    }
}
