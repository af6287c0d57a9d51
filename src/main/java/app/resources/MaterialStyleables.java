/*
 * Re-exports the Material library's text styleable arrays and attribute indexes as static fields,
 * so the code reads them from one place instead of the library's R class.
 */
package app.resources;

import com.google.android.material.R;

/**
 * Material's text styleables and the attribute indexes the code reads, as the merged resources
 * give them.
 */
public abstract class MaterialStyleables {
    /**
     * Each index constant is a position only within the array of the same prefix, for a TypedArray
     * obtained with that array.
     */
    public static final int[] MaterialTextAppearance = R.styleable.MaterialTextAppearance;
    public static final int MaterialTextAppearance_android_letterSpacing = R.styleable.MaterialTextAppearance_android_letterSpacing;
    public static final int MaterialTextAppearance_android_lineHeight = R.styleable.MaterialTextAppearance_android_lineHeight;
    public static final int MaterialTextAppearance_lineHeight = R.styleable.MaterialTextAppearance_lineHeight;
    public static final int[] MaterialTextView = R.styleable.MaterialTextView;
    public static final int MaterialTextView_android_lineHeight = R.styleable.MaterialTextView_android_lineHeight;
    public static final int MaterialTextView_android_textAppearance = R.styleable.MaterialTextView_android_textAppearance;
    public static final int MaterialTextView_lineHeight = R.styleable.MaterialTextView_lineHeight;
}
