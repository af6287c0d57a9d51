/*
 * Builds an object from the reader's current JSON value and a float dpScale.
 */
package app.lottie.parser;

import java.io.IOException;

import com.airbnb.lottie.parser.moshi.JsonReader;

public interface ValueFactory {
    Object create(JsonReader jsonValue, float dpScale) throws IOException;
}
