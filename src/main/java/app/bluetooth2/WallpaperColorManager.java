/*
 * Gathers several unrelated roles in one class, each reached through its own interface or static
 * member. It reads and writes DataStore preferences as a protobuf map, scales numbers parsed from
 * Lottie JSON, and averages a bitmap's HSV colour over sample rects. It also forces a view to
 * rebuild its display list through reflection, and runs WallpaperColorTask either at once or
 * posted to a Handler. Static fields hold shared state: the headset ProfileServiceListener fills
 * and clears headsetProxy under the INSTANCE monitor and reads appContext to send its ready
 * broadcast.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.b2;
import androidx.compose.ui.platform.t1_2;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.MessageLite;
import kotlin.NoWhenBranchMatchedException;

import strings.ArrayUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.core.SharedComponent;
import androidx.datastore.core.UncloseableOutputStream;
import app.datastore.StateSerializer;
import app.datastore.prefs.ValueCaseSwitch;
import app.device.WallpaperColorTask;
import app.geometry.Bounds;
import com.airbnb.lottie.parser.moshi.JsonReader;
import app.lottie.parser.JsonValues;
import app.lottie.parser.ValueFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import app.table.EmptyTableEntry;
import app.table.TableEntry;
import app.table.TableEntryFactory;
import app.table.TypeTable;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public final class WallpaperColorManager implements SharedComponent, t1_2, TableEntryFactory, StateSerializer, ValueFactory, TypeParameterResolver {
    /**
     * This is the monitor that guards headsetProxy. ProfileServiceListener locks on this object,
     * not on instance, which is a separate object.
     */
    public static final WallpaperColorManager INSTANCE = new WallpaperColorManager();
    /**
     * The instance that tracks the wallpaper's colour for the widgets.
     */
    public static final WallpaperColorManager instance = new WallpaperColorManager();
    /**
     * Whether the wallpaper counts as white (low saturation, high brightness), which the widgets
     * follow; WallpaperColorTask recomputes it.
     */
    public static boolean isWhiteWallpaper = false;
    /**
     * Set and cleared by the headset ProfileServiceListener while it holds INSTANCE. It is null
     * before the first connect and again after a disconnect.
     */
    public static BluetoothHeadset headsetProxy;
    /**
     * A listener with profileType 1, so headset connect and disconnect callbacks land in
     * headsetProxy.
     */
    public static final ProfileServiceListener headsetListener = new ProfileServiceListener(1);
    public static final WallpaperColorManager stateInstanceG = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceH = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceI = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceJ = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceL = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceM = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceN = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceO = new WallpaperColorManager();
    public static final kotlinx.coroutines.scheduling.a_2 executorDispatcher = new kotlinx.coroutines.scheduling.a_2(27);
    public static ProfileProxyRequester sharedPreferencesStore;
    public static final WallpaperColorManager stateInstanceQ = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceR = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceS = new WallpaperColorManager();
    public static final WallpaperColorManager stateInstanceT = new WallpaperColorManager();
    public static final Object colorLock = new Object();
    /**
     * Read by the headset connect callback. While it is null, a connecting proxy is stored but no
     * ready broadcast is sent.
     */
    public static Context appContext = null;
    public static boolean pendingRefresh = false;

    public WallpaperColorManager() {
    }

    public WallpaperColorManager(int ignored) {
    }

    public WallpaperColorManager(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object rect = (0x3e & 2) != 0 ? Bounds.DEFAULT : null;
        Intrinsics.checkNotNullParameter(rect, "rect");
    }

    // Averages the HSV components of pixels sampled on a grid (about 1% of the shorter side) inside the given rects.
    public static float[] averageHsvColor(Bitmap bitmap, Rect[] rects) {
        float[] hsv = new float[3];
        float[] average = new float[3];
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > height) {
                width = height;
            }
            // The step is 1% of the shorter side, truncated. A 1080x2340 bitmap gives 1080 / 100 =
            // 10.8, so the step is 10. A side under 100 pixels truncates to 0 and is raised to 1
            // below.
            int step = (int) (width / 100.0f);
            if (step <= 0) {
                step = 1;
            }
            float hueSum = 0.0f;
            int count = 0;
            float saturationSum = 0.0f;
            float valueSum = 0.0f;
            // Each rect is sampled on the step grid from its left and top edges, with right and
            // bottom exclusive. Rect (0, 0, 100, 50) with step 10 reads x = 0..90 and y = 0..40,
            // which is 10 by 5 = 50 pixels.
            for (Rect rect : rects) {
                int x = rect.left;
                int right = rect.right;
                int top = rect.top;
                int bottom = rect.bottom;
                while (x < right) {
                    for (int y = top; y < bottom; y += step) {
                        // A sample point outside the bitmap makes getPixel throw, and the catch
                        // turns that into a null result.
                        Color.colorToHSV(bitmap.getPixel(x, y), hsv);
                        hueSum += hsv[0];
                        saturationSum += hsv[1];
                        valueSum += hsv[2];
                        count++;
                    }
                    x += step;
                }
            }
            // If nothing was sampled (no rects, or only empty ones), count is 0 and float division
            // gives NaN in each component rather than an exception.
            average[0] = hueSum / count;
            average[1] = saturationSum / count;
            average[2] = valueSum / count;
            return average;
        } catch (Exception e) {
            Log.e("Piano_WallpaperColorManager", "Exception = " + e);
            return null;
        }
    }

    // Reflectively marks the view's display list as dirty and rebuilds it; any failure is remembered in b2.T.
    public static void forceDisplayListRefresh(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            // The flag is raised before the lookup, so the lookup runs at most once even if it
            // throws. Later calls use whatever method and field were stored, skipping any that are
            // still null.
            if (!b2.S) {
                b2.S = true;
                // The View method and field are found by calling Class.getDeclaredMethod and
                // Class.getDeclaredField through reflection rather than directly.
                Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                b2.Q = (Method) declaredMethod.invoke(View.class, "updateDisplayListIfDirty", new Class[0]);
                b2.R = (Field) Class.class.getDeclaredMethod("getDeclaredField", String.class).invoke(View.class, "mRecreateDisplayList");
                AccessibleObject methodAccess = b2.Q;
                if (methodAccess != null) {
                    methodAccess.setAccessible(true);
                }
                AccessibleObject fieldAccess = b2.R;
                if (fieldAccess != null) {
                    fieldAccess.setAccessible(true);
                }
            }
            Field field = b2.R;
            if (field != null) {
                // The flag is set before the method call, so the call sees the view as needing its
                // display list rebuilt.
                field.setBoolean(view, true);
            }
            Method method = b2.Q;
            if (method != null) {
                method.invoke(view);
            }
        } catch (Throwable ignored) {
            b2.T = true;
        }
    }

    @Override // app.lottie.parser.ValueFactory
    public Object create(JsonReader modelData, float contentsScale) throws IOException {
        return Math.round(JsonValues.floatValue(modelData) * contentsScale);
    }

    /**
     * Empty preferences, built with the same true flag that readFrom uses for its result.
     */
    @Override // app.datastore.StateSerializer
    public Object defaultValue() {
        return new MutablePreferences(new LinkedHashMap(), true);
    }

    /**
     * Parses the whole stream as one preferences protobuf map and rebuilds each entry under a
     * typed key with the entry's name. It then returns a copy built with the flag true. Any
     * Throwable reaches the caller unchanged through sneakyThrow, including the
     * CorruptionException thrown for unreadable data or a missing value case.
     */
    @Override // app.datastore.StateSerializer
    public Object readFrom(FileInputStream input) {
        try {
            PreferencesProto.PreferenceMap preferencesProto;
            try {
                preferencesProto = PreferencesProto.PreferenceMap.parseFrom(input);
            } catch (InvalidProtocolBufferException e) {
                // A malformed stream surfaces as CorruptionException, with the parse error kept as
                // its cause.
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
            Preferences.Pair[] emptyPairs = new Preferences.Pair[0];
            // The working map is built with the flag false, so checkNotFrozen passes and set() can
            // be called on it.
            MutablePreferences preferences = new MutablePreferences(new LinkedHashMap(), false);
            Preferences.Pair[] pairs = Arrays.copyOf(emptyPairs, 0);
            Intrinsics.checkNotNullParameter(pairs, "pairs");
            preferences.checkNotFrozen$datastore_preferences_core();
            if (pairs.length > 0) {
                Preferences.Pair firstPair = pairs[0];
                throw null;
            }
            Map preferencesMap = preferencesProto.getPreferencesMap();
            Intrinsics.checkNotNullExpressionValue(preferencesMap, "preferencesProto.preferencesMap");
            for (Map.Entry entry : (Set<Map.Entry>) preferencesMap.entrySet()) {
                String name = (String) entry.getKey();
                PreferencesProto.Value value = (PreferencesProto.Value) entry.getValue();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                // valueCase is 0 when the proto reports no case; otherwise it is the case's
                // ordinal plus one. A nonzero value goes through ArrayUtils.ordinal into
                // ValueCaseSwitch.MAPPING to pick the branch, and 0 goes straight to -1.
                int valueCase = value.getValueCase() == null ? 0 : value.getValueCase().ordinal() + 1;
                switch (valueCase == 0 ? -1 : ValueCaseSwitch.MAPPING[ArrayUtils.ordinal(valueCase)]) {
                    case -1:
                        // A null case is treated as corrupt data, not skipped.
                        throw new CorruptionException("Value case is null.", null);
                    case 1:
                        preferences.set(PreferencesKeys.booleanKey(name), value.getBoolean());
                        continue;
                    case 2:
                        preferences.set(PreferencesKeys.floatKey(name), value.getFloat());
                        continue;
                    case 3:
                        preferences.set(PreferencesKeys.doubleKey(name), value.getDouble());
                        continue;
                    case 4:
                        preferences.set(PreferencesKeys.intKey(name), value.getInteger());
                        continue;
                    case 5:
                        preferences.set(PreferencesKeys.longKey(name), value.getLong());
                        continue;
                    case 6: {
                        Preferences.Key stringKey = PreferencesKeys.stringKey(name);
                        String stringValue = value.getString();
                        Intrinsics.checkNotNullExpressionValue(stringValue, "value.string");
                        preferences.set(stringKey, stringValue);
                        continue;
                    }
                    case 7: {
                        Preferences.Key setKey = PreferencesKeys.stringSetKey(name);
                        List strings = value.getStringSet().getStringsList();
                        Intrinsics.checkNotNullExpressionValue(strings, "value.stringSet.stringsList");
                        // The repeated strings become a set, so duplicate strings collapse into
                        // one element.
                        preferences.set(setKey, CollectionsKt.toSet(strings));
                        continue;
                    }
                    case 8:
                        // A value that maps to the not-set case is rejected as corrupt, the same
                        // as a null case.
                        throw new CorruptionException("Value not set.", null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // The filled map is copied into a fresh mutable map and wrapped with the flag true, so
            // the working object itself is not returned.
            Map unmodifiableMap = Collections.unmodifiableMap(preferences.asMap());
            Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "unmodifiableMap(preferencesMap)");
            Map mutableMap = MapsKt.toMutableMap(unmodifiableMap);
            return new MutablePreferences(mutableMap, true);
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type even though
            // readFrom declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns each preference into a protobuf Value chosen by the value's runtime type and puts it
     * under the key's name in one PreferenceMap. It then writes that map to the stream.
     */
    @Override // app.datastore.StateSerializer
    public void writeTo(Object obj, UncloseableOutputStream output) throws IOException {
        // obj must be a MutablePreferences, or the casts throw ClassCastException.
        Preferences state = (Preferences) obj;
        Map unmodifiableMap = Collections.unmodifiableMap(((MutablePreferences) state).asMap());
        Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "unmodifiableMap(preferencesMap)");
        PreferencesProto.PreferenceMap.Builder builder = PreferencesProto.PreferenceMap.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) unmodifiableMap.entrySet()) {
            Preferences.Key key = (Preferences.Key) entry.getKey();
            Object value = entry.getValue();
            String name = key.getName();
            PreferencesProto.Value str;
            // The type checks run in a fixed order: Boolean, Float, Double, Integer, Long, String,
            // Set. A Set is written as a string set.
            if (value instanceof Boolean) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                boolean booleanValue = (Boolean) value;
                valueBuilder.setBoolean(booleanValue);
                str = valueBuilder.build();
            } else if (value instanceof Float) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.setFloat(floatValue);
                str = valueBuilder.build();
            } else if (value instanceof Double) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.setDouble(doubleValue);
                str = valueBuilder.build();
            } else if (value instanceof Integer) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.setInteger(intValue);
                str = valueBuilder.build();
            } else if (value instanceof Long) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.setLong(longValue);
                str = valueBuilder.build();
            } else if (value instanceof String) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                String stringValue = (String) value;
                valueBuilder.setString(stringValue);
                str = valueBuilder.build();
            } else if (value instanceof Set) {
                PreferencesProto.Value.Builder valueBuilder = PreferencesProto.Value.newBuilder();
                Set<String> strings = (Set) value;
                PreferencesProto.StringSet.Builder setBuilder = PreferencesProto.StringSet.newBuilder();
                Iterable iterable = strings;
                setBuilder.addAllStrings(iterable);
                valueBuilder.setStringSet(setBuilder);
                str = valueBuilder.build();
            } else {
                // Any other type stops the write with IllegalStateException. This happens before
                // anything reaches the stream, because writing starts only after the loop.
                throw new IllegalStateException(Intrinsics.stringPlus("PreferencesSerializer does not support type: ", value.getClass().getName()));
            }
            // These calls only dereference builder and name, so a null name fails here with
            // NullPointerException.
            builder.getClass();
            name.getClass();
            builder.putPreferences(name, str);
        }
        MessageLite preferenceMap = builder.build();
        int serializedSize = preferenceMap.getSerializedSize();
        Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
        // The encoder buffer is sized to the message, capped at 4096 bytes; remaining bytes are flushed afterwards.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        // A 300-byte message gets a 300-byte buffer. A 10000-byte message gets 4096 bytes, and the
        // buffer fills and drains as the message is written.
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, bufferSize);
        preferenceMap.writeTo(codedOutput);
        // flush writes out only what is still buffered.
        codedOutput.flush();
    }

    /**
     * Resolves no type parameter: after the null check it always returns null.
     */
    @Override
    public TypeParameterDescriptor resolveTypeParameter(JavaTypeParameter javaTypeParameter) {
        Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
        return null;
    }

    /**
     * Handler() binds to the calling thread's Looper, so the caller's thread must have one or the
     * constructor throws. The task then runs later on that same thread. The synchronized lock
     * covers only the posting, not the task's run.
     */
    public synchronized void scheduleUpdate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new Handler().post(new WallpaperColorTask(context, 4));
    }

    // Recomputes the white-wallpaper flag now, on the calling thread; widgets are redrawn when it
    // changes.
    public final void updateColors(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new WallpaperColorTask(context, 4).run();
    }

    /**
     * Every type table gets the same shared empty entry.
     */
    @Override
    public TableEntry entryFor(TypeTable typeTable) {
        return EmptyTableEntry.INSTANCE;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
