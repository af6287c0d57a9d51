package b4;

import androidx.glance.color.DynamicThemeColorProviders;
import androidx.glance.unit.ColorProvider;

/**
 * The colours the widget layouts draw their content in: colors for text and icons, selectedColor
 * for a control that is on and unselectedColor for one that is off. The default follows the
 * system's dynamic colours.
 */
public final class ThemeHolder {
    public final ColorProvider colors;
    public final ColorProvider selectedColor;
    public final ColorProvider unselectedColor;

    public ThemeHolder(ColorProvider colors, ColorProvider selectedColor, ColorProvider unselectedColor) {
        this.colors = colors;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    public ThemeHolder() {
        this(DynamicThemeColorProviders.INSTANCE.getOnSurface(), DynamicThemeColorProviders.INSTANCE.getPrimary(),
                DynamicThemeColorProviders.INSTANCE.getOnSurfaceVariant());
    }
}
