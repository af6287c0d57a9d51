/*
 * Binds the sound effect card's views: the sound effect row and icon, the earbuds control row and
 * icon, and the touch controls switch with its container, description and focus block.
 * MenuControlClickListener mode 1 toggles touchControlsSwitch through this holder.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.common.ui.FocusBlockLayout;

public final class SoundEffectCardHolder extends CardHolderBase {
    public final RelativeLayout soundEffectLayout;
    public final ImageView soundEffectIcon;
    public final RelativeLayout earbudsControlLayout;
    public final ImageView earbudsControlIcon;
    public final SwitchCompat touchControlsSwitch;
    public final View touchControlsSwitchLayout;
    public final TextView touchControlsDescription;
    public final FocusBlockLayout touchControlsFocusBlock;

    public SoundEffectCardHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(ViewIds.layout_item_sound_effect);
        // Each lookup is checked with Intrinsics.checkNotNullExpressionValue, so a layout lacking
        // any of these ids throws NullPointerException in the constructor instead of leaving a
        // null field.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The explicit casts throw ClassCastException if the view under an id is not of the
        // expected class, for example a LinearLayout under layout_item_sound_effect.
        this.soundEffectLayout = (RelativeLayout) findViewById;
        View findViewById2 = itemView.findViewById(ViewIds.image_icon_sound_effect);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.soundEffectIcon = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(ViewIds.layout_item_earbuds_control);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.earbudsControlLayout = (RelativeLayout) findViewById3;
        View findViewById4 = itemView.findViewById(ViewIds.image_icon_earbuds_control);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.earbudsControlIcon = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(ViewIds.switch_touch_controls);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        // Must be a SwitchCompat or a subclass; its checked state is what the menu control click
        // path reads and flips.
        this.touchControlsSwitch = (SwitchCompat) findViewById5;
        View findViewById6 = itemView.findViewById(ViewIds.layout_switch_touch_controls);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        // Kept as a plain View, so any view class is accepted for the switch container.
        this.touchControlsSwitchLayout = findViewById6;
        View findViewById7 = itemView.findViewById(ViewIds.text_touch_controls_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.touchControlsDescription = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(ViewIds.layout_focus_block_touch_controls_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.touchControlsFocusBlock = (FocusBlockLayout) findViewById8;
    }
}
