package ui;

import androidx.glance.Emittable;

import app.text.TextStyle;

/**
 * Base of the emitted text elements: the text itself or a string resource id, its style, the
 * line limit and the largest font scale the text may follow.
 */
public abstract class TextEmittable implements Emittable {
    public String text = "";
    public int resId;
    public TextStyle style;
    public int maxLines = Integer.MAX_VALUE;
    public float maxFontScale;
}
