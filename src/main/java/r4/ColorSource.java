package r4;

/**
 * Where a widget view's colour comes from: a fixed colour ({@link FixedColor}), a colour
 * resource ({@link ResourceColor}) or a day and night pair ({@link b4.DayNightColor}).
 */
public interface ColorSource {
}
