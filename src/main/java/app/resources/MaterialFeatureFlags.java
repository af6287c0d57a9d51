package app.resources;

import com.google.android.material.R;

/**
 * Theme attributes of the Material library that switch or colour its features (elevation overlay,
 * theme overlay, line height of text appearances), as the merged resources give them.
 */
public abstract class MaterialFeatureFlags {
    public static final int colorSurface = R.attr.colorSurface;
    public static final int elevationOverlayAccentColor = R.attr.elevationOverlayAccentColor;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
    public static final int materialThemeOverlay = R.attr.materialThemeOverlay;
    public static final int textAppearanceLineHeightEnabled = R.attr.textAppearanceLineHeightEnabled;
}
