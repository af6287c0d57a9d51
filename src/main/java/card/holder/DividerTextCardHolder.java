/*
 * Caches the cancel, description, action, inline cue and divider views of a divider text card from
 * its item view, so binding code can reach them directly.
 */
package card.holder;

import android.view.View;
import android.widget.TextView;

import app.resources2.ViewIds;

public final class DividerTextCardHolder extends CardHolderBase {
    public final View inlineCueLayout;
    public final TextView cancelText;
    public final  TextView descriptionText;
    public final  TextView actionText;
    public final  View dividerView;


    public DividerTextCardHolder(View itemView) {
        super(itemView);
        // No null checks: an id missing from the inflated layout leaves its field null, and a view
        // of another class throws ClassCastException here.
        cancelText = itemView.findViewById(ViewIds.text_cancel);
        descriptionText = itemView.findViewById(ViewIds.text_description);
        actionText = itemView.findViewById(ViewIds.text_action);
        inlineCueLayout = itemView.findViewById(ViewIds.layout_inline_cue);
        dividerView = itemView.findViewById(ViewIds.view_divider);

    }
}
