/*
 * Two option sets for selectName: one matching ef, the other matching ty then v.
 */
package app.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class EffectKeys {
    public static final JsonReader.Options EFFECT_KEYS = JsonReader.Options.of("ef");
    public static final JsonReader.Options VALUE_KEYS = JsonReader.Options.of("ty", "v");
}
