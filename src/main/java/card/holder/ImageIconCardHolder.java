/*
 * Caches an image icon card's icon, icon container, description, action, cancel and inline cue
 * views so they are looked up only once.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.ViewIds;

public final class ImageIconCardHolder extends  CardHolderBase  {
    public final View inlineCueLayout;
    public final TextView cancelText;
    public final  View imageIconLayout;
    public final ImageView imageIcon;
    public final  TextView descriptionText;
    public final  TextView actionText;

    public ImageIconCardHolder(View itemView) {
        super(itemView);
        // Lookups are unchecked: a missing id gives a null field, and a view whose class does not
        // match the field throws ClassCastException.
        imageIconLayout = itemView.findViewById(ViewIds.layout_image_icon);
        imageIcon = itemView.findViewById(ViewIds.image_icon);
        descriptionText = itemView.findViewById(ViewIds.text_description);
        actionText = itemView.findViewById(ViewIds.text_action);
        inlineCueLayout = itemView.findViewById(ViewIds.layout_inline_cue);
        cancelText = itemView.findViewById(ViewIds.text_cancel);
    }
}
