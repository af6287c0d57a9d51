package r3;

import androidx.glance.GlanceModifier;

import r4.ColorSource;

/** The background colour of a widget view. */
public final class BackgroundModifier implements GlanceModifier.Element {
    public final ColorSource color;

    public BackgroundModifier(ColorSource color) {
        this.color = color;
    }
}
