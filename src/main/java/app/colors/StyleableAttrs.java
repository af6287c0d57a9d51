package app.colors;

import com.google.android.material.R;

/**
 * The AppCompat theme styleable and the attribute indexes the code reads, as the merged resources
 * give them.
 */
public abstract class StyleableAttrs {
    public static final int[] AppCompatTheme = R.styleable.AppCompatTheme;
    public static final int AppCompatTheme_windowActionBar = R.styleable.AppCompatTheme_windowActionBar;
}
