package app.widget;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.glance.GlanceModifier;

import app.glance.template.WidgetUtils;
import base.ChipMeasure;
import com.samsung.accessory.obsato.Application;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The content of a widget icon's box: the icon's background bitmap, and over it the icon tinted
 * white, dimmed while the earbuds are not connected. app.ui.internal.ThemedContentLambda's kind 3
 * (its default variant).
 */
public final class WidgetIconLayers extends Lambda implements Function2 {
    public final WidgetLayout owner;
    // The background bitmap.
    public final Bitmap value;
    // The label both images carry.
    public final String content;
    // The icon's drawable id, passed to getTintedIconBitmap.
    public final int $changed;

    public WidgetIconLayers(WidgetLayout owner, Bitmap value, String content, int changed) {
        super(2);
        this.owner = owner;
        this.value = value;
        this.content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument must be a Number, and the result is always Unit.
        this.compose((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Skips to the group end only when (flags & 11) == 2 and the composer reports it is skipping.
     */
    public final void compose(Composer nc, int flags) {
        if ((flags & 11) != 2 || !((ComposerImpl) nc).getSkipping()) {
            // The first chip gets null colors and a null modifier and uses the bitmap held
            // in value. Both chips share the label and the scope.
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
            // The second chip's bitmap is drawn at full alpha only while the core service
            // is active, and at 0.4 otherwise.
            if (Application.coreService.isConnected()) {
                alpha = 1.0F;
            } else {
                alpha = 0.4F;
            }

            // Here $changed is passed to createBitmap as an argument and is not used as
            // composer flags.
            secondChip.image(secondVisible, colors, modifier, 2, scope, WidgetUtils.getTintedIconBitmap(layout.context, this.$changed, 16777215, alpha, 0.0F, 0.0F), label, nc, 287104, 0);
            return;
        }

        ((ComposerImpl) nc).skipToGroupEnd();
    }
}
