package c4;

import androidx.glance.GlanceModifier;

import r4.Dimension;

/** The width a widget view asks for. */
public final class WidthModifier implements GlanceModifier.Element {
    public final Dimension width;

    public WidthModifier(Dimension width) {
        this.width = width;
    }
}
