/*
 * Caches the views of one inline cue row found once in the constructor: the icon and its layout,
 * the description, action and cancel texts, and a divider. The cue field is not set here and stays
 * null until other code assigns the tip the row shows.
 */
package app.velribex.tips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import card.holder.CueTip;

import app.resources2.ViewIds;

public final class InlineCueViewHolder extends l1_2 {
    public final TextView actionText;
    public final TextView cancelText;
    public final ImageView icon;
    public final View iconLayout;
    public final View inlineCueLayout;
    public final TextView descriptionText;
    public final View divider;
    public CueTip cue;

    /**
     * Each lookup yields null if the layout lacks that id, and a cast throws if the view found has
     * another type.
     */
    public InlineCueViewHolder(View view) {
        super(view);
        this.cancelText = (TextView) view.findViewById(ViewIds.text_cancel);
        this.iconLayout = view.findViewById(ViewIds.layout_image_icon);
        this.icon = (ImageView) view.findViewById(ViewIds.image_icon);
        this.descriptionText = (TextView) view.findViewById(ViewIds.text_description);
        this.actionText = (TextView) view.findViewById(ViewIds.text_action);
        this.inlineCueLayout = view.findViewById(ViewIds.layout_inline_cue);
        this.divider = view.findViewById(ViewIds.view_divider);
    }
}
