package sa;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceThemeKt;
import androidx.glance.color.ColorProviders;

import kotlin.jvm.functions.Function2;

/**
 * Glance's GlanceTheme for callers that hold the composer themselves: content runs with colors
 * as the theme's colors; and Glance padding in dp for Java callers.
 */
public final class a_2 {
    private a_2() {
    }

    public static void g(ColorProviders colors, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        GlanceThemeKt.GlanceTheme(colors, (Function2) content, composer, changed, defaults);
    }

    /** Pads modifier by start, top, end and bottom, in dp. */
    public static GlanceModifier S0(GlanceModifier modifier, float start, float top, float end, float bottom) {
        return ng.b_2.padding(modifier, start, top, end, bottom);
    }

    /**
     * Pads modifier by start, top and bottom in dp; a set bit of defaults leaves that side
     * unpadded (1 start, 2 top, 8 bottom; 4, the end, is never padded here).
     */
    public static GlanceModifier T0(GlanceModifier modifier, float start, float top, float bottom, int defaults) {
        return ng.b_2.padding(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top, 0f,
                (defaults & 8) != 0 ? 0f : bottom);
    }
}
