/*
 * Holds two parts of one card: the equalizer row with its icon and description, and the 360 audio
 * block with its switch, switch container, visibility wrapper, row layout, icon, description and
 * focus block. Every view is found once at construction from a fixed id.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;

import com.samsung.accessory.obsato.common.ui.FocusBlockLayout;
import com.samsung.accessory.obsato.common.ui.RecycleAnimationSwitchCompat;

public final class EqualizerCardHolder extends CardHolderBase {
    /**
     * The field types set the generic findViewById cast, so a layout view of another class throws
     * ClassCastException when the constructor assigns it.
     */
    public final RelativeLayout equalizerLayout;
    public final ImageView equalizerIcon;
    public final TextView equalizerDescription;

    public final RecycleAnimationSwitchCompat switchView360;
    public final LinearLayout visibleLayout360;

    public final LinearLayout switchLayout360;
    public final ConstraintLayout layout360;
    public final ImageView icon360;
    public final TextView descriptionText360;

    public final FocusBlockLayout focusBlockLayout360;


    public EqualizerCardHolder(View itemView) {
        super(itemView);
        // No null checks here: if the layout lacks an id, the matching field stays null and fails
        // only when it is used.
        equalizerLayout = itemView.findViewById(ViewIds.layout_item_equalizer);
        equalizerIcon = itemView.findViewById(ViewIds.image_icon_equalizer);
        equalizerDescription = itemView.findViewById(ViewIds.text_description_equalizer);

        this.visibleLayout360 = itemView.findViewById(ViewIds.layout_visible_360_audio);
        this.switchView360 = itemView.findViewById(ViewIds.switch_360_audio);
        this.switchLayout360 = itemView.findViewById(ViewIds.layout_switch_360_audio);
        this.layout360 = itemView.findViewById(ViewIds.layout_360_audio);
        this.icon360 = itemView.findViewById(ViewIds.image_icon_360_audio);
        this.descriptionText360 = itemView.findViewById(ViewIds.text_desc_360_audio);

        focusBlockLayout360 = itemView.findViewById(ViewIds.layout_focus_block_360_audio_desc);
    }
}
