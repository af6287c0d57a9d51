/*
 * Option set of the JSON names nm, p, s, hd and d, matched by index.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class DataKeys {

    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
