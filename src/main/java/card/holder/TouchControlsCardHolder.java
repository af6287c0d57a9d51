/*
 * Caches the touch controls card's switch, switch container, row layout, icon, description and
 * focus block. TouchControlsClickListener mode 0 flips switchView through this holder.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;

import com.samsung.accessory.obsato.common.ui.FocusBlockLayout;
import com.samsung.accessory.obsato.common.ui.RecycleAnimationSwitchCompat;

public final class TouchControlsCardHolder extends CardHolderBase {
    public final RecycleAnimationSwitchCompat switchView;
    public final LinearLayout switchLayout;
    public final ConstraintLayout touchControlsLayout;
    public final ImageView iconView;
    public final TextView descriptionText;
    public final FocusBlockLayout focusBlockLayout;

    public TouchControlsCardHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(ViewIds.switch_touch_controls);
        // No null check; a missing id stores null, while a view that is not a
        // RecycleAnimationSwitchCompat throws ClassCastException here.
        switchView = (RecycleAnimationSwitchCompat) findViewById;

        switchLayout = itemView.findViewById(ViewIds.layout_switch_touch_controls);

        View findViewById2 = itemView.findViewById(ViewIds.layout_touch_controls);
        this.touchControlsLayout = (ConstraintLayout) findViewById2;

        View findViewById3 = itemView.findViewById(ViewIds.touch_controls_icon);
        this.iconView = (ImageView) findViewById3;

        View findViewById4 = itemView.findViewById(ViewIds.text_touch_controls_desc);
        this.descriptionText = (TextView) findViewById4;

        // The switch, switch container, description and focus block ids are the same ones
        // SoundEffectCardHolder uses, so both holder types can be built over one such layout.
        focusBlockLayout = itemView.findViewById(ViewIds.layout_focus_block_touch_controls_desc);
    }
}
