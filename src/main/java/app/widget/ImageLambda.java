/*
 * Holds every argument of one image call on a ChipMeasure target, so the same image can be
 * composed again later from only a composer.
 */
package app.widget;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import base.ChipMeasure;

import kotlin.Unit;

/**
 * A restart block that replays image with the captured arguments. The incoming flags are
 * unboxed and then ignored. The stored changed flags, with their lowest bit set, are passed
 * instead.
 */
public final class ImageLambda extends Lambda implements Function2 {
    public final ChipMeasure target;
    public final boolean enabled;
    public final androidx.glance.GlanceModifier modifier;
    public final androidx.compose.ui.Modifier padding;
    public final int index;
    /**
     * A ContentScale despite its name, passed to image right after index.
     */
    public final androidx.compose.ui.layout.ContentScale imageSource;
    public final Bitmap bitmap;
    public final String label;
    public final int changed;
    public final int defaultsChanged;

    public ImageLambda(ChipMeasure target, boolean enabled, androidx.glance.GlanceModifier modifier, androidx.compose.ui.Modifier padding, int index, androidx.compose.ui.layout.ContentScale imageSource, Bitmap bitmap, String label, int changed, int defaultsChanged) {
        super(2);
        this.target = target;
        this.enabled = enabled;
        this.modifier = modifier;
        this.padding = padding;
        this.index = index;
        this.imageSource = imageSource;
        this.bitmap = bitmap;
        this.label = label;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override
    public final Object invoke(Object object, Object flags) {
        Composer content = (Composer) object;
        ((Number) flags).intValue();
        target.image(
                enabled,
                modifier,
                padding,
                index,
                imageSource,
                bitmap,
                label,
                content,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultsChanged
        );
        // Returns Unit, as the Kotlin function type requires.
        return Unit.INSTANCE;
    }
}
