/*
 * Exposes the text appearance styleable array together with the positions of its attributes, so a
 * TypedArray obtained with TextAppearance can be read entry by entry at these indexes.
 */
package app.colors;

import com.google.android.material.R;

/**
 * The text appearance styleable and its attribute indexes, as the merged resources give them.
 */
public abstract class Styleables {
    /**
     * Each index below is a position inside this array, valid only for a TypedArray obtained with
     * it, not a resource id of the attribute.
     */
    public static final int[] TextAppearance = R.styleable.TextAppearance;
    public static final int TextAppearance_android_textSize = R.styleable.TextAppearance_android_textSize;
    public static final int TextAppearance_android_textColor = R.styleable.TextAppearance_android_textColor;
    public static final int TextAppearance_android_textColorHint = R.styleable.TextAppearance_android_textColorHint;
    public static final int TextAppearance_android_textColorLink = R.styleable.TextAppearance_android_textColorLink;
    public static final int TextAppearance_android_textStyle = R.styleable.TextAppearance_android_textStyle;
    public static final int TextAppearance_android_typeface = R.styleable.TextAppearance_android_typeface;
    /**
     * The app-namespace font family and the platform one are separate entries in the array, so
     * both indexes are kept.
     */
    public static final int TextAppearance_fontFamily = R.styleable.TextAppearance_fontFamily;
    public static final int TextAppearance_android_fontFamily = R.styleable.TextAppearance_android_fontFamily;
    public static final int TextAppearance_textAllCaps = R.styleable.TextAppearance_textAllCaps;
    /**
     * The four shadow indexes (colour, x offset, y offset and radius) together describe one text
     * shadow.
     */
    public static final int TextAppearance_android_shadowColor = R.styleable.TextAppearance_android_shadowColor;
    public static final int TextAppearance_android_shadowDx = R.styleable.TextAppearance_android_shadowDx;
    public static final int TextAppearance_android_shadowDy = R.styleable.TextAppearance_android_shadowDy;
    public static final int TextAppearance_android_shadowRadius = R.styleable.TextAppearance_android_shadowRadius;
}
