/*
 * Replays a layoutText call on a ChipMeasure target with the enabled flag, modifiers, index,
 * content scale, color and text captured at construction, so it can be repeated later from only a
 * composer. The incoming flags are unboxed and dropped. The stored changed flags go out with their
 * lowest bit set, and defaultsChanged is forwarded unchanged.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import base.ChipMeasure;

import kotlin.Unit;

public final class TextLambda extends Lambda implements Function2 {
    public final ChipMeasure target;
    public final boolean enabled;
    public final androidx.glance.GlanceModifier modifier;
    public final androidx.compose.ui.Modifier padding;
    public final int index;
    /**
     * A ContentScale despite its name; layoutText receives it just before color.
     */
    public final androidx.compose.ui.layout.ContentScale textSource;
    public final int color;
    public final String text;
    public final int changed;
    public final int defaultsChanged;

    public TextLambda(ChipMeasure target, boolean enabled, androidx.glance.GlanceModifier modifier, androidx.compose.ui.Modifier padding, int index, androidx.compose.ui.layout.ContentScale textSource, int color, String text, int changed, int defaultsChanged) {
        super(2);
        this.target = target;
        this.enabled = enabled;
        this.modifier = modifier;
        this.padding = padding;
        this.index = index;
        this.textSource = textSource;
        this.color = color;
        this.text = text;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer content = (Composer) composer;
        ((Number) flags).intValue();
        target.layoutText(
                enabled,
                modifier,
                padding,
                index,
                textSource,
                color,
                text,
                content,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultsChanged
        );
        return Unit.INSTANCE;
    }
}
