package c4;

import androidx.glance.GlanceModifier;

import r4.Dimension;

/** The height a widget view asks for. */
public final class HeightModifier implements GlanceModifier.Element {
    public final Dimension height;

    public HeightModifier(Dimension height) {
        this.height = height;
    }
}
