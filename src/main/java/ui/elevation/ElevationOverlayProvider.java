/*
 * Tints colours that match the theme's surface colour according to elevation. The constructor
 * reads the overlay switch, overlay and accent colours, surface colour and display density once.
 * compositeOverlay then layers the overlay colour by an elevation-based fraction, adds a faint
 * accent layer, and restores the input's alpha.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import app.resources.MaterialFeatureFlags;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    /**
     * Rounds to 5 out of 255; this is the alpha of the accent layer.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(5.1000000000000005d);
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayAccentColor;
    public final int elevationOverlayColor;
    public final float displayDensity;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, MaterialFeatureFlags.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, MaterialFeatureFlags.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, MaterialFeatureFlags.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, MaterialFeatureFlags.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = overlayEnabled;
        this.elevationOverlayColor = overlayColor;
        this.elevationOverlayAccentColor = accentColor;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }

    public final int compositeOverlay(int color, float elevation) {
        float overlayAlpha;
        // Only a match for the surface colour is tinted, and the input's alpha is ignored for that
        // comparison. Every other colour, or any colour when overlays are off, comes back
        // unchanged.
        if (!this.elevationOverlayEnabled || ColorUtils.setAlphaComponent(color, 255) != this.surfaceColor) {
            return color;
        }
        float density = this.displayDensity;
        // Zero or negative density or elevation gives no overlay. Otherwise, 8 px at density 2 is
        // 4, log1p(4) ≈ 1.61, and ×4.5 + 2 ≈ 9.24, so overlayAlpha ≈ 0.092.
        if (density <= 0.0f || elevation <= 0.0f) {
            overlayAlpha = 0.0f;
        } else {
            // Overlay alpha grows logarithmically with the elevation in density-independent units, capped at 1.
            overlayAlpha = Math.min((((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f) * 1.0f, 1.0f);
        }
        int alpha = Color.alpha(color);
        int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.elevationOverlayColor, overlayAlpha);
        if (overlayAlpha > 0.0f) {
            int accentColor = this.elevationOverlayAccentColor;
            if (accentColor != 0) {
                blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, ACCENT_ALPHA), blended);
            }
        }
        // The result takes back the input's alpha, so a translucent surface stays translucent.
        return ColorUtils.setAlphaComponent(blended, alpha);
    }
}
