/*
 * Caches the voice detect card's row layout, icon, focus block, switch container, switch and
 * description. VoiceDetectClickListener forwards taps to switchView through this holder.
 */
package card.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.common.ui.FocusBlockLayout;

public final class VoiceDetectCardHolder extends CardHolderBase {
    public final ConstraintLayout layout;
    public final ImageView iconView;

    public final FocusBlockLayout focusBlockLayout;
    public final LinearLayout switchLayout;
    public final SwitchCompat switchView;
    public final TextView descriptionText;

    public VoiceDetectCardHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(ViewIds.layout_voice_detect);
        // Every lookup goes through Intrinsics.checkNotNullExpressionValue, so a missing id throws
        // NullPointerException in the constructor and a built holder has no null fields.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // Casts throw ClassCastException if the layout puts another view class under the id, for
        // example a plain View under layout_voice_detect.
        this.layout = (ConstraintLayout) findViewById;
        View findViewById2 = itemView.findViewById(ViewIds.image_icon_voice_detect);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(ViewIds.layout_focus_block_voice_detect_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.focusBlockLayout = (FocusBlockLayout) findViewById3;

        View findViewById4 = itemView.findViewById(ViewIds.layout_switch_voice_detect);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.switchLayout = (LinearLayout) findViewById4;

        View findViewById5 = itemView.findViewById(ViewIds.switch_voice_detect);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        // Typed as SwitchCompat, so any SwitchCompat subclass in the layout is accepted.
        this.switchView = (SwitchCompat) findViewById5;
        View findViewById6 = itemView.findViewById(ViewIds.text_voice_detect_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.descriptionText = (TextView) findViewById6;
    }
}
