package b4;

import r4.ColorSource;

/** A colour for light mode and one for dark mode, as packed Compose colour values. */
public final class DayNightColor implements ColorSource {
    public final long day;
    public final long night;

    public DayNightColor(long day, long night) {
        this.day = day;
        this.night = night;
    }
}
