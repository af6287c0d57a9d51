/*
 * Glance text node that adds a modifier to the fields inherited from TextEmittable. It starts with
 * the empty GlanceModifier, and copy builds a fresh node carrying the same values.
 */
package app.text;

import androidx.glance.GlanceModifier;
import androidx.glance.Emittable;
import ui.TextEmittable;

public final class EmittableText extends TextEmittable {
    public GlanceModifier modifier;

    public EmittableText() {
        // read only for its side effect on class initialisation
        GlanceModifier.Companion companion = GlanceModifier.Companion;
        // Starts with the empty modifier, so a new node adds no modifiers until setModifier is
        // called.
        modifier = GlanceModifier.Companion;
    }

    @Override
    public Emittable copy() {
        // Copies six fields by reference, so the copy shares the same modifier and style objects
        // with this node.
        EmittableText emittableText = new EmittableText();
        emittableText.modifier = modifier;
        emittableText.text = text;
        emittableText.resId = resId;
        emittableText.style = style;
        emittableText.maxLines = maxLines;
        emittableText.maxFontScale = maxFontScale;
        return emittableText;
    }

    @Override
    public GlanceModifier getModifier() {
        return modifier;
    }

    @Override
    public void setModifier(GlanceModifier chipColors) {
        modifier = chipColors;
    }

    public String toString() {
        return "EmittableText(" + text + ", resId=" + resId + ", style=" + style + ", modifier=" + modifier + ", maxLines=" + maxLines + ", maxFontScale=" + maxFontScale + ")";
    }
}
