package app.text;

import ui.ChipColors;
import ui.DefaultShape;
import ui.Emittable;
import ui.TextEmittable;

public final class EmittableText extends TextEmittable {
    public ChipColors modifier;

    public EmittableText() {
        // read only for its side effect on class initialisation
        int companion = ChipColors.COMPANION;
        modifier = DefaultShape.DEFAULT;
    }

    /**
     * Shallow copy: every field listed here is carried over, and object fields are shared with the
     * original rather than duplicated. A new field must be added here too.
     */
    @Override
    public Emittable copy() {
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
    public ChipColors getModifier() {
        return modifier;
    }

    @Override
    public void setModifier(ChipColors chipColors) {
        modifier = chipColors;
    }

    public String toString() {
        return "EmittableText(" + text + ", resId=" + resId + ", style=" + style + ", modifier=" + modifier + ", maxLines=" + maxLines + ", maxFontScale=" + maxFontScale + ")";
    }
}
