package app.text;

import androidx.glance.unit.FixedColorProvider;
import preview.PreviewRepository;

public final class TextDefaults {
    public static final FixedColorProvider DEFAULT_COLOR = new FixedColorProvider(PreviewRepository.DEFAULT_COLOR, null);
    /**
     * Mask 32766 sets every bit except 1, so all fields except color take their defaults.
     */
    public static final TextStyle DEFAULT_STYLE = new TextStyle(DEFAULT_COLOR, null, null, null, null, 0, false, 0, 0, null, 32766);
}
