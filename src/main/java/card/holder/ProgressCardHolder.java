/*
 * Keeps the views of a progress card: the cancel, description and action texts, the inline cue
 * layout, a divider and a progress bar, all found once from the item view.
 */
package card.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;

import app.resources2.ViewIds;

public final class ProgressCardHolder extends CardHolderBase {
    public final View inlineCueLayout;
    public final TextView cancelText;
    public final  TextView descriptionText;
    public final  TextView actionText;
    public final  View dividerView;
    public final  SeslProgressBar progressBar;


    public ProgressCardHolder(View itemView) {
        super(itemView);
        cancelText = itemView.findViewById(ViewIds.text_cancel);
        descriptionText = itemView.findViewById(ViewIds.text_description);
        actionText = itemView.findViewById(ViewIds.text_action);
        inlineCueLayout = itemView.findViewById(ViewIds.layout_inline_cue);
        dividerView = itemView.findViewById(ViewIds.view_divider);
        // Like the other lookups, unchecked: a missing id leaves progressBar null.
        progressBar = itemView.findViewById(ViewIds.progress_connect);
    }
}
