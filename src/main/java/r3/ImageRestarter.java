/*
 * Holds the arguments of one image call and, when recomposition invokes it, calls AppUtils.image
 * again with them and the composer it is given. The Integer argument is unused.
 */
package r3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageProvider;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of the widget image composable: recomposition calls it again with the same arguments. */
public final class ImageRestarter implements Function2<Composer, Integer, Unit> {
    private final ImageProvider provider;
    private final String contentDescription;
    private final GlanceModifier modifier;
    private final int contentScale;
    private final ColorFilter colorFilter;
    /**
     * The composer's bit masks from the first call; changed gets bit 0 set on each restart.
     */
    private final int changed;
    private final int defaults;

    public ImageRestarter(ImageProvider provider, String contentDescription, GlanceModifier modifier,
            int contentScale, ColorFilter colorFilter, int changed, int defaults) {
        this.provider = provider;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 is ORed into changed before Compose's updateChangedFlags, and defaults passes
        // through unchanged.
        AppUtils.image(this.provider, this.contentDescription, this.modifier, this.contentScale, this.colorFilter,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
