/*
 * Shared default text colour and default TextStyle, both built from
 * PreviewRepository.DEFAULT_COLOR.
 */
package app.text;

import androidx.glance.unit.ColorProvider;
import color.SolidColorScheme;
import preview.PreviewRepository;

public final class TextDefaults {
    public static final ColorProvider DEFAULT_COLOR = SolidColorScheme.of(PreviewRepository.DEFAULT_COLOR);
    /**
     * Mask 32766 sets every masked bit except 1, so the passed colour stays and all other fields
     * take their defaults.
     */
    public static final TextStyle DEFAULT_STYLE = new TextStyle(DEFAULT_COLOR, null, null, null, null, 0, false, 0, 0, null, 32766);
}
