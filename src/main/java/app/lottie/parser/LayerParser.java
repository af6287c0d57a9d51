/*
 * Reads a layer transform object from a JsonReader into an l8.Transform. The loop matches each key
 * against TRANSFORM_KEYS by index. It sends anchor and position to ShapeParser, sends the other
 * values to the FotaDeviceState and ImageType parsers, and skips unknown keys. After the object is
 * read, a value whose first keyframe holds an identity value is replaced by null, and then all
 * nine values go to the Transform constructor. The one LottieComposition is handed to every
 * sub-parser and also collects warnings.
 */
package app.lottie.parser;

import android.graphics.PointF;

import a9.AnimatableVector;
import androidx.glance.appwidget.protobuf.m_2;
import c0.ShapeValue;
import f8.LottieComposition;
import app.core.TypedHolder;
import l8.Animatable;
import l8.ShapeDataPair;
import p5.FotaDeviceState;
import com.airbnb.lottie.parser.moshi.JsonReader;
import s8.Keyframe;
import s8.ScaleFactor;

import java.util.List;

public abstract class LayerParser {
    /**
     * Indices 0 to 9 of this list are the case labels of the switch in parseLayer, so reordering
     * or inserting a name changes which value each key fills.
     */
    public static final TypedHolder TRANSFORM_KEYS = TypedHolder.toJsonStrings("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final TypedHolder KEYFRAME_KEYS = TypedHolder.toJsonStrings("k");

    public static l8.Transform parseLayer(final JsonReader jsonReader, final LottieComposition lottieComposition) throws m_2 {
        // When peek() returns 3, this method opens the enclosing object here and closes it after
        // the loop; otherwise the reader is taken to be inside the object already.
        final boolean beginObject = jsonReader.peek() == 3;
        if (beginObject) {
            jsonReader.beginObject();
        }
        Animatable rotation = null;
        AnimatableVector scale = null;
        l8.ShapeData position = null;
        Animatable skewAngle = null;
        Animatable skew = null;
        ShapeValue anchor = null;
        AnimatableVector opacity = null;
        Animatable startOpacity = null;
        Animatable endOpacity = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(LayerParser.TRANSFORM_KEYS)) {
                case 0:
                    // The anchor value is itself an object. Only its "k" member is parsed, other
                    // members are skipped, and a repeated "k" overwrites the earlier result.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        if (jsonReader.selectName(LayerParser.KEYFRAME_KEYS) != 0) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                            continue;
                        }
                        anchor = ShapeParser.parseShapes(jsonReader, lottieComposition);
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    // Position goes through parseShapeData, which returns either one value or a
                    // ShapeDataPair built from separate x and y values.
                    position = ShapeParser.parseShapeData(jsonReader, lottieComposition);
                    // Inside this switch, break and continue both move on to the next key, because
                    // nothing follows the switch in the loop body.
                    continue;
                case 2:
                    scale = new AnimatableVector(4, ImageType.parseValue(jsonReader, lottieComposition, 1.0f, yn.PointFactory.FACTORY, false));
                    break;
                case 3:
                    lottieComposition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: "rz" is read as the rotation
                case 4: {
                    // If both rz and r are present, the one read last wins. An empty keyframe
                    // list, or a first keyframe with a null start value, gets a keyframe with
                    // start and end values of 0 ending at lottieComposition.l, so the identity
                    // check below finds a Float start value.
                    rotation = FotaDeviceState.parseAnimatableValue(jsonReader, lottieComposition, false);
                    List keyframes = (List) rotation.keyframes;
                    if (keyframes.isEmpty()) {
                        keyframes.add(new Keyframe(lottieComposition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f,
                                Float.valueOf(lottieComposition.l)));
                    } else if (((Keyframe) keyframes.get(0)).startValue == null) {
                        keyframes.set(0,
                                new Keyframe(lottieComposition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f,
                                Float.valueOf(lottieComposition.l)));
                    }
                    break;
                }
                case 5:
                    opacity = FotaDeviceState.parseAnimatableVector(jsonReader, lottieComposition);
                    continue;
                case 6:
                    startOpacity = FotaDeviceState.parseAnimatableValue(jsonReader, lottieComposition, false);
                    continue;
                case 7:
                    endOpacity = FotaDeviceState.parseAnimatableValue(jsonReader, lottieComposition, false);
                    continue;
                // Key "sk" fills skew and key "sa" fills skewAngle, and they are passed to
                // Transform in that order.
                case 8:
                    skew = FotaDeviceState.parseAnimatableValue(jsonReader, lottieComposition, false);
                    continue;
                case 9:
                    skewAngle = FotaDeviceState.parseAnimatableValue(jsonReader, lottieComposition, false);
                    continue;
                default:
                    // Any key that is not matched has its name and value skipped, which keeps the
                    // reader aligned on the next key.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
            }
        }
        if (beginObject) {
            jsonReader.endObject();
        }
        // Values that only hold the identity transform are dropped.
        if (anchor == null || (anchor.isAnimated() && ((PointF) ((Keyframe) anchor.keyframes.get(0)).startValue).equals(0.0f, 0.0f))) {
            anchor = null;
        }
        // A ShapeDataPair position is never dropped by this check; any other position is dropped
        // only when it is absent, or animated with a first start of (0,0).
        l8.ShapeData positionValue = position == null
                || (!(position instanceof ShapeDataPair) && position.isAnimated()
                && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) ? null : position;
        // Rotation is cleared when it is absent, or animated with a first start of exactly 0.0f.
        if (rotation == null || (rotation.isAnimated() && ((Float) ((Keyframe) ((List) rotation.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            rotation = null;
        }
        // An absent scale counts as identity. An animated scale is identity only when its first
        // start is exactly (1,1), and a scale that is not animated is always kept. For example, a
        // first start of (1,1) drops the scale and (1,2) keeps it.
        boolean scaleIsIdentity;
        if (scale != null) {
            if (scale.isAnimated()) {
                ScaleFactor firstScale = (ScaleFactor) ((Keyframe) ((List) scale.keyframes).get(0)).startValue;
                scaleIsIdentity = firstScale.x == 1.0f && firstScale.y == 1.0f;
            } else {
                scaleIsIdentity = false;
            }
        } else {
            scaleIsIdentity = true;
        }
        AnimatableVector scaleValue = scaleIsIdentity ? null : scale;
        // Both skew values follow the rotation rule: each is cleared when absent, or when animated
        // with a first start of 0.
        Animatable skewValue = skew == null
                || (skew.isAnimated() && ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).startValue).floatValue() == 0.0f) ? null : skew;
        Animatable skewAngleValue = skewAngle == null
                || (skewAngle.isAnimated() && ((Float) ((Keyframe) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() == 0.0f) ? null : skewAngle;
        // Opacity, startOpacity and endOpacity pass through unchanged, so each is null when its
        // key was absent.
        return new l8.Transform(anchor, positionValue, scaleValue, rotation, opacity, startOpacity, endOpacity, skewValue, skewAngleValue);
    }
}
