/*
 * Composes a widget body when invoked with a composer and flags, picking one of two layouts by
 * kind. Kind 0 emits, in order, a WidgetRow, a top spacer, a title drawn by layoutText, a bottom
 * spacer and a WidgetView content card, with spacer and title sizes multiplied by scale. Any other
 * kind emits one WidgetLayout grid, whose span comes from the owner used as a WidgetContent2.
 * Because owner is cast to WidgetPreview for kind 0 and to WidgetContent2 otherwise, the creator
 * must pass the type that matches the kind.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import widget.update.WidgetSettings;

public final class ContentLambda2 extends Lambda implements Function2 {
    public final int kind;
    public final Context context;
    public final int widgetId;
    public final WidgetSettings info;
    public final boolean compact;
    public final Class<?> providerClass;
    public final boolean enabled;
    public final float scale;
    public final long size;
    /**
     * Typed as Object because its class depends on kind; an owner of the wrong class throws
     * ClassCastException during composition.
     */
    public final Object owner;

    public ContentLambda2(Context context, int id, WidgetSettings info, boolean compact, Class<?> providerClass, boolean enabled, float scale, long size, Object owner, int kind) {
        super(2);
        this.kind = kind;
        this.context = context;
        this.widgetId = id;
        this.info = info;
        this.compact = compact;
        this.providerClass = providerClass;
        this.enabled = enabled;
        this.scale = scale;
        this.size = size;
        this.owner = owner;
    }

    public final void composeContent(Composer content, int changed) {
        Object target = this.owner;
        switch (this.kind) {
            case 0: {
                // When the flags masked by 0xb equal 2 and the composer reports it is skipping,
                // the whole group is skipped and nothing below is emitted.
                if ((changed & 0xb) == 2) {
                    ComposerImpl composer = (ComposerImpl) content;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                WidgetRow row = new WidgetRow(this.context, this.widgetId, this.info, this.providerClass, this.enabled, this.scale, this.size);
                // horizontal is used only by the content card at the end, while vertical feeds
                // both the row and the card.
                c4.d_2.Horizontal horizontal = c4.d_2.c;
                int vertical = c4.d_2.j;
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
                // Item count 0 and height 0 are passed, but defaults 12 sets bits 4 and 8. render
                // therefore replaces them with 1 and with x1.e_2.a of size.
                row.render(vertical, arrangement, 0, 0.0F, content, 32816, 12);
                WidgetPreview preview = (WidgetPreview) target;
                androidx.glance.GlanceModifier.Companion base = androidx.glance.GlanceModifier.Companion;
                float scale2 = this.scale;
                // At scale 1.5 the top spacer is 18, the title 105 and the bottom spacer 15.
                float topSpace = 12 * scale2;
                androidx.glance.GlanceModifier topModifier = ng.b_2.u0(base, topSpace);
                androidx.compose.ui.Modifier.Companion fill = androidx.compose.ui.Modifier.Companion;
                preview.spacer(false, topModifier, androidx.compose.foundation.layout.c_2.c(fill, topSpace), content, 0, 1);
                // The title is drawn by a new WidgetPreview, not by the owner, which draws the two
                // spacers.
                WidgetPreview title = new WidgetPreview();
                float titleSize = 70 * scale2;
                androidx.glance.GlanceModifier titleModifier = ng.b_2.u0(base, titleSize);
                androidx.compose.ui.Modifier titleBounds = androidx.compose.foundation.layout.c_2.c(fill, titleSize);
                int titleColor = age.AgeUtils.getDeviceImage(null);
                androidx.compose.ui.layout.FixedScale titleStyle = androidx.compose.ui.layout.ContentScale.Companion.getNone();
                title.layoutText(this.enabled, titleModifier, titleBounds, 1, titleStyle, titleColor, null, content, 24576, 64);
                float bottomSpace = 10 * scale2;
                preview.spacer(false, ng.b_2.u0(base, bottomSpace), androidx.compose.foundation.layout.c_2.c(fill, bottomSpace), content, 0, 1);
                // The card gets the compact flag and 32 as its third argument, where the row above
                // got the settings object instead.
                new WidgetView(
                        this.context,
                        this.widgetId,
                        32,
                        this.compact,
                        this.providerClass,
                        this.enabled,
                        this.scale,
                        this.size
                ).showContentCard(horizontal.i(), vertical, arrangement, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), 0.0F, content, 265600, 16);
                return;
            }
            default: {
                // Same skip check as in kind 0, so an unchanged, skipping group emits no grid.
                if ((changed & 0xb) == 2) {
                    ComposerImpl composer = (ComposerImpl) content;
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                // Mode 1 in WidgetLayout turns item spacing off and gives a fill factor of 0. The
                // counts gridSpan(1) and 1 are kept, because defaults is 0.
                new WidgetLayout(
                        this.context,
                        1,
                        this.info,
                        this.compact,
                        this.providerClass,
                        this.enabled,
                        this.scale
                ).drawGrid(this.size, ((WidgetContent2) target).gridSpan(1), 1, content, 4096, 0);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                composeContent((Composer) composer, ((Number) flags).intValue());
                return unit;
            default:
                composeContent((Composer) composer, ((Number) flags).intValue());
                return unit;
        }
    }
}
