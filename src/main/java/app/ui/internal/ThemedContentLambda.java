/*
 * Implements several Compose content lambdas in one class, chosen by a variant integer. Compose
 * calls invoke with a composer and boxed change flags, and compose then dispatches on the variant.
 * Variants 0 and 2 always forward the captured owner, value, content and flags to another
 * composable. Variants 1 and the default first check whether the composer may skip the group. The
 * default variant draws two Glance image chips from a WidgetLayout, the second tinted and dimmed
 * when the core service is disconnected.
 */
package app.ui.internal;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.ui.platform.AndroidUriHandler;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

import app.glance.template.WidgetUtils;
import kotlin.jvm.internal.Lambda;
import app.widget.WidgetContent2;
import app.widget.WidgetLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.samsung.accessory.obsato.Application;

import base.ChipMeasure;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.Owner;


import androidx.glance.GlanceModifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

// One class serves several composable lambdas, selected by variant. Variants 1 and 2 are Compose
// UI's own; they call its Kotlin-internal ProvideCommonCompositionLocals (public to Java).
public final class ThemedContentLambda extends Lambda implements Function2 {

    /**
     * 0, 1 and 2 select their branches; any other value draws the widget chips.
     */
    public final int variant;

    /**
     * changed is stored as $changed. In the default variant it is passed to getTintedIconBitmap
     * instead of being used as change flags.
     */
    public ThemedContentLambda(Object owner, Object value, Object content, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.owner = owner;
        this.value = value;
        this.content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0 -> this.compose((Composer) composer, ((Number) changed).intValue());
            case 1 -> this.compose((Composer) composer, ((Number) changed).intValue());
            case 2 -> this.compose((Composer) composer, ((Number) changed).intValue());
            default -> this.compose((Composer) composer, ((Number) changed).intValue());
        }
        return unit;
    }

    public final void compose(Composer nc, int flags) {
        switch (this.variant) {
            case 0 -> {
                // In variant 0, owner must be a composable two-argument lambda (a Function4). The
                // low bit is ORed in after updateChangedFlags.
                CommonUtils.checkParameterNotNull(nc, "nc");
                ((Function4) this.owner).invoke(this.value, this.content, nc, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed) | 1);
            }
            case 1 -> {
                // The body runs unless the flag bits selected by mask 11 equal 2 and the composer
                // reports skipping. In that case the group is skipped with skipToGroupEnd.
                if ((flags & 11) != 2 || !((ComposerImpl) nc).getSkipping()) {
                    // Moves bits 4 to 6 of $changed up three places, keeps them with mask 896 and
                    // adds bits 72. For example, $changed 16 gives 128, then 200.
                    CompositionLocalsKt.ProvideCommonCompositionLocals((Owner) this.owner, (AndroidUriHandler) this.value, (Function2) this.content, nc, this.$changed << 3 & 896 | 72);
                    return;
                }

                ((ComposerImpl) nc).skipToGroupEnd();
            }
            // Unlike variant 0, the low bit is set before updateChangedFlags, and value may be any
            // UriHandler.
            case 2 -> CompositionLocalsKt.ProvideCommonCompositionLocals((Owner) this.owner, (UriHandler) this.value, (Function2) this.content, nc, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            default -> {
                // Same skip test as variant 1. When skipped, neither chip is recomposed.
                if ((flags & 11) != 2 || !((ComposerImpl) nc).getSkipping()) {
                    // The first chip shows the captured bitmap with the label, null modifiers and
                    // FillBounds scaling. It takes its visibility from the layout.
                    ChipMeasure chip = new WidgetContent2();
                    WidgetLayout layout = (WidgetLayout) this.owner;
                    boolean visible = layout.visible;
                    androidx.compose.ui.layout.ContentScale scope = androidx.compose.ui.layout.ContentScale.Companion.getFillBounds();
                    Bitmap bitmap = (Bitmap) this.value;
                    String label = (String) this.content;
                    chip.image(visible, (GlanceModifier) null, (Modifier) null, 2, scope, bitmap, label, nc, 286720, 6);
                    ChipMeasure secondChip = new WidgetContent2();
                    GlanceModifier colors = androidx.glance.layout.SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
                    Modifier modifier = c_2.a();
                    boolean secondVisible = layout.visible;
                    widget.update.WidgetUtils defaults = widget.update.WidgetUtils.INSTANCE;
                    float alpha;
                    // Alpha is full when the core service reports a connection and 0.4 otherwise,
                    // so the icon looks dimmed while disconnected.
                    if (Application.coreService.isConnected()) {
                        alpha = 1.0F;
                    } else {
                        alpha = 0.4F;
                    }

                    // The second chip fills the maximum size and reuses the label and scaling. Its
                    // bitmap comes from the layout's context, $changed, the colour value and the
                    // chosen alpha.
                    secondChip.image(secondVisible, colors, modifier, 2, scope, WidgetUtils.getTintedIconBitmap(layout.context, this.$changed, 16777215, alpha, 0.0F, 0.0F), label, nc, 287104, 0);
                    return;
                }

                ((ComposerImpl) nc).skipToGroupEnd();
            }
        }
    }

    /**
     * The types these hold depend on the variant. Each cast in compose throws ClassCastException
     * if the constructor was given the wrong type for that variant.
     */
    public final Object owner;
    public final Object value;
    public final Object content;
    public final int $changed;
}
