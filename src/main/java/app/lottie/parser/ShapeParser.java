/*
 * Parses shape values from JSON. parseShapes accepts either an array of keyframes or a single
 * static value, and wraps the keyframe list in a ShapeValue. parseShapeData reads an object in
 * which "k" goes to parseShapes while "x" and "y" become separate animatables. Any x or y value it
 * skips causes one expression warning on the composition.
 */
package app.lottie.parser;

import androidx.glance.appwidget.protobuf.m_2;

import c0.ShapeValue;
import f8.LottieComposition;
import i8.ShapeContent;
import app.core.TypedHolder;
import l8.Animatable;
import l8.ShapeDataPair;
import p5.FotaDeviceState;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;

public abstract class ShapeParser {
    /**
     * Index 0 is "k", 1 is "x" and 2 is "y"; the nested if chain in parseShapeData tests exactly
     * these results.
     */
    public static final TypedHolder KEYS = TypedHolder.toJsonStrings("k", "x", "y");

    public static ShapeValue parseShapes(final JsonReader reader, final LottieComposition composition) throws m_2 {
        final ArrayList keyframes = new ArrayList<>();
        // When peek() returns 1, the value is read as a keyframe array; any other token is read as
        // one static value wrapped in a single Keyframe.
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                final boolean closed = reader.peek() == 3;
                // The flag given to parseProperty is recomputed for each element, and is true when
                // that element's next token is 3.
                keyframes.add(new ShapeContent(composition, PreviewRepository.parseProperty(reader, composition, r8.ParserProvider.shapeParser(), device.ConnectionStateStore.SHAPE_FACTORY, closed, false)));
            }
            reader.endArray();
            // finalizeShapes runs only in the array form, and only after every element has been
            // read.
            ImageType.finalizeShapes(keyframes);
        }
        else {
            keyframes.add(new s8.Keyframe(PropertyParser.parseValue(reader, r8.ParserProvider.shapeParser())));
        }
        return new ShapeValue(2, keyframes);
    }

    public static l8.ShapeData parseShapeData(final JsonReader reader, final LottieComposition composition) throws m_2 {
        boolean b = false;
        l8.ShapeData shapeData = null;
        Animatable createAnimatableFromList = null;
        Animatable cornerRadiusAnimatable = null;
        reader.beginObject();
        // The loop runs until peek() returns 4, the token on which endObject is then called.
        while (reader.peek() != 4) {
            final int selectName = reader.selectName(ShapeParser.KEYS);
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        reader.skipName();
                        reader.skipValue();
                    }
                    else if (reader.peek() == 6) {
                        reader.skipValue();
                        b = true;
                    }
                    else {
                        cornerRadiusAnimatable = FotaDeviceState.parseAnimatableValue(reader, composition, true);
                    }
                }
                else if (reader.peek() == 6) {
                    reader.skipValue();
                    b = true;
                }
                else {
                    createAnimatableFromList = FotaDeviceState.parseAnimatableValue(reader, composition, true);
                }
            }
            else {
                shapeData = parseShapes(reader, composition);
            }
        }
        reader.endObject();
        // Only one warning is added, however many x or y values were skipped.
        if (b) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // When "k" was present, its result wins and any x or y values are discarded. Otherwise a
        // ShapeDataPair is built with null for a missing or skipped axis; for example, an object
        // holding only a parsed y returns ShapeDataPair(null, y).
        if (shapeData != null) {
            return shapeData;
        }
        return new ShapeDataPair(createAnimatableFromList, cornerRadiusAnimatable);
    }
}
