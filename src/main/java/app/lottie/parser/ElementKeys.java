/*
 * Option set of the names nm, ind, ks and hd, indexed in the listed order.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ElementKeys {

    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
