/*
 * Two option sets for selectName: one with a alone, and one with fc, sc, sw, t in that index
 * order.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class StrokeKeys {
    public static final JsonReader.Options ANIMATED_KEYS = JsonReader.Options.of("a");
    public static final JsonReader.Options STROKE_KEYS = JsonReader.Options.of("fc", "sc", "sw", "t");
}
