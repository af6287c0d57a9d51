/*
 * Option set for s, e, o, nm, m and hd; each name's index follows this order.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class TrimPathKeys {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
