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
import androidx.datastore.preferences.protobuf.b0_2;
import androidx.datastore.preferences.protobuf.c0_2;
import androidx.datastore.preferences.protobuf.f0_2;
import androidx.datastore.preferences.protobuf.p_2;
import androidx.datastore.preferences.protobuf.q_2;
import androidx.datastore.preferences.protobuf.y_2;
import androidx.fragment.app.w_2;
import androidx.glance.appwidget.protobuf.m_2;

import strings.ArrayUtils;
import app.collections.CollectionConversions;
import app.collections.MapConversions;
import app.core.SharedComponent;
import app.datastore.CorruptedDataException;
import app.datastore.StateOutputStream;
import app.datastore.StateSerializer;
import app.datastore.prefs.EditablePreferences;
import app.datastore.prefs.PreferenceKey;
import app.datastore.prefs.PreferencePair;
import app.datastore.prefs.PreferencesState;
import app.datastore.prefs.ValueCaseSwitch;
import app.datastore.proto.PreferenceMapProto;
import app.datastore.proto.PreferenceValueProto;
import app.datastore.proto.StringSetProto;
import app.datastore.proto.StringSetProtoBuilder;
import app.device.WallpaperColorTask;
import app.geometry.Bounds;
import app.json.JsonTokenReader;
import app.parser.JsonValues;
import app.lottie.parser.ValueFactory;
import app.reflect.components.ResolverComponent;
import app.reflect.descriptors.TypeParamDescriptor;
import app.reflect.java.JavaTypeParam;
import app.reflect.lazy.TypeParameterSource;
import app.sync.SharedLock;
import app.table.EmptyTableEntry;
import app.table.TableEntry;
import app.table.TableEntryFactory;
import app.table.TypeTable;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileInputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Static state here backs the headset proxy. INSTANCE's monitor guards headsetProxy in
 * ProfileServiceListener.
 */
public final class WallpaperColorManager implements SharedComponent, t1_2, TableEntryFactory, StateSerializer, ResolverComponent, ValueFactory, TypeParameterSource {
    public static final WallpaperColorManager INSTANCE = new WallpaperColorManager();
    /**
     * This is null until the headset service connects and again after it disconnects.
     */
    public static BluetoothHeadset headsetProxy;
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
    public static final SharedLock colorLock = new SharedLock();
    /**
     * While this is null, the headset ready broadcast is skipped.
     */
    public static Context appContext = null;
    public static boolean pendingRefresh = false;

    public WallpaperColorManager() {
    }

    public WallpaperColorManager(int ignored) {
    }

    public WallpaperColorManager(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 0x3e & 2 is 2, so rect is always Bounds.DEFAULT, and nothing is stored.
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
            // The step is taken from the shorter side.
            if (width > height) {
                width = height;
            }
            // For a 1080×2340 bitmap, 1080/100 = 10.8 gives step 10. Sides under 100 px would give
            // 0, so the step is clamped to 1.
            int step = (int) (width / 100.0f);
            if (step <= 0) {
                step = 1;
            }
            float hueSum = 0.0f;
            int count = 0;
            float saturationSum = 0.0f;
            float valueSum = 0.0f;
            // Rects must lie inside the bitmap. An out-of-range getPixel, or a null bitmap or
            // rects, ends in the catch and returns null.
            for (Rect rect : rects) {
                int x = rect.left;
                int right = rect.right;
                int top = rect.top;
                int bottom = rect.bottom;
                while (x < right) {
                    // The same step is used on both axes, so about one pixel per step×step cell is
                    // sampled.
                    for (int y = top; y < bottom; y += step) {
                        Color.colorToHSV(bitmap.getPixel(x, y), hsv);
                        hueSum += hsv[0];
                        saturationSum += hsv[1];
                        valueSum += hsv[2];
                        count++;
                    }
                    x += step;
                }
            }
            // If nothing was sampled (no rects, or empty ones), count is 0 and float division
            // yields NaN rather than an exception.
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
            // The reflective lookup runs at most once per process. If it fails, the flag stays set
            // and later calls find null handles and do nothing.
            if (!b2.S) {
                b2.S = true;
                // Both lookups go through Class's own getDeclaredMethod and getDeclaredField,
                // called reflectively, and target View's updateDisplayListIfDirty and
                // mRecreateDisplayList.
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
            // The recreate flag is set before the update call, so the update treats the display
            // list as dirty.
            Field field = b2.R;
            if (field != null) {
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
    public Object create(JsonTokenReader modelData, float contentsScale) throws m_2 {
        // The JSON number is scaled and then rounded to the nearest whole value. For example, 12.4
        // at scale 2.0 gives round(24.8) = 25.
        return Math.round(JsonValues.readNumber(modelData) * contentsScale);
    }

    @Override // app.datastore.StateSerializer
    public Object defaultValue() {
        // This is built with the same flag as the object readFrom returns.
        return new EditablePreferences(true);
    }

    @Override // app.datastore.StateSerializer
    public Object readFrom(FileInputStream input) {
        try {
            PreferenceMapProto preferencesProto;
            try {
                // A proto parse failure is rethrown as CorruptedDataException so callers see one
                // corruption type.
                preferencesProto = PreferenceMapProto.parseFrom(input);
            } catch (f0_2 e) {
                throw new CorruptedDataException("Unable to parse preferences proto.", e);
            }
            PreferencePair[] emptyPairs = new PreferencePair[0];
            EditablePreferences preferences = new EditablePreferences(false);
            PreferencePair[] pairs = Arrays.copyOf(emptyPairs, 0);
            Intrinsics.checkNotNullParameter(pairs, "pairs");
            preferences.checkNotFrozen();
            if (pairs.length > 0) {
                PreferencePair firstPair = pairs[0];
                throw null;
            }
            Map preferencesMap = preferencesProto.getPreferencesMap();
            Intrinsics.checkNotNullExpressionValue(preferencesMap, "preferencesProto.preferencesMap");
            for (Map.Entry entry : (Set<Map.Entry>) preferencesMap.entrySet()) {
                String name = (String) entry.getKey();
                PreferenceValueProto value = (PreferenceValueProto) entry.getValue();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                int valueCase = value.getValueCaseNumber();
                // Case number 0 means no value and maps to -1. Other numbers go through the
                // MAPPING table.
                switch (valueCase == 0 ? -1 : ValueCaseSwitch.MAPPING[ArrayUtils.toOrdinal(valueCase)]) {
                    case -1:
                        throw new CorruptedDataException("Value case is null.");
                    case 1:
                        preferences.putValue(new PreferenceKey(name), value.getBooleanValue());
                        continue;
                    case 2:
                        preferences.putValue(new PreferenceKey(name), value.getFloatValue());
                        continue;
                    case 3:
                        preferences.putValue(new PreferenceKey(name), value.getDoubleValue());
                        continue;
                    case 4:
                        preferences.putValue(new PreferenceKey(name), value.getIntegerValue());
                        continue;
                    case 5:
                        preferences.putValue(new PreferenceKey(name), value.getLongValue());
                        continue;
                    case 6: {
                        PreferenceKey stringKey = com.bumptech.glide.d_2.R(name);
                        String stringValue = value.getStringValue();
                        Intrinsics.checkNotNullExpressionValue(stringValue, "value.string");
                        preferences.putValue(stringKey, stringValue);
                        continue;
                    }
                    case 7: {
                        PreferenceKey setKey = new PreferenceKey(name);
                        c0_2 strings = value.getStringSetValue().getStringsList();
                        Intrinsics.checkNotNullExpressionValue(strings, "value.stringSet.stringsList");
                        preferences.putValue(setKey, CollectionConversions.toSet(strings));
                        continue;
                    }
                    case 8:
                        // A value whose case is "not set" is also treated as corruption, not
                        // skipped.
                        throw new CorruptedDataException("Value not set.");
                    default:
                        throw new w_2(11);
                }
            }
            Map unmodifiableMap = Collections.unmodifiableMap(preferences.preferencesMap);
            Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "unmodifiableMap(preferencesMap)");
            LinkedHashMap mutableMap = MapConversions.toMutableMap(unmodifiableMap);
            return new EditablePreferences(mutableMap, true);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged. sneakyThrow never returns,
            // and the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.datastore.StateSerializer
    public void writeTo(Object obj, StateOutputStream output) {
        // obj must be an EditablePreferences, or the casts throw ClassCastException.
        PreferencesState state = (PreferencesState) obj;
        Map unmodifiableMap = Collections.unmodifiableMap(((EditablePreferences) state).preferencesMap);
        Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "unmodifiableMap(preferencesMap)");
        y_2 builder = PreferenceMapProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) unmodifiableMap.entrySet()) {
            PreferenceKey key = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            String name = key.name;
            PreferenceValueProto str;
            // Supported types are Boolean, Float, Double, Integer, Long, String and Set of String.
            // Anything else throws IllegalStateException naming the class.
            if (value instanceof Boolean) {
                y_2 valueBuilder = PreferenceValueProto.newBuilder();
                boolean booleanValue = (Boolean) value;
                valueBuilder.c();
                PreferenceValueProto.setBooleanValue((PreferenceValueProto) valueBuilder.C, booleanValue);
                str = (PreferenceValueProto) valueBuilder.a();
            } else if (value instanceof Float) {
                y_2 valueBuilder = PreferenceValueProto.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.c();
                PreferenceValueProto.setFloatValue((PreferenceValueProto) valueBuilder.C, floatValue);
                str = (PreferenceValueProto) valueBuilder.a();
            } else if (value instanceof Double) {
                y_2 valueBuilder = PreferenceValueProto.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.c();
                PreferenceValueProto.setDoubleValue((PreferenceValueProto) valueBuilder.C, doubleValue);
                str = (PreferenceValueProto) valueBuilder.a();
            } else if (value instanceof Integer) {
                y_2 valueBuilder = PreferenceValueProto.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.c();
                PreferenceValueProto.setIntegerValue((PreferenceValueProto) valueBuilder.C, intValue);
                str = (PreferenceValueProto) valueBuilder.a();
            } else if (value instanceof Long) {
                y_2 valueBuilder = PreferenceValueProto.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.c();
                PreferenceValueProto.setLongValue((PreferenceValueProto) valueBuilder.C, longValue);
                str = (PreferenceValueProto) valueBuilder.a();
            } else if (value instanceof String) {
                y_2 valueBuilder = PreferenceValueProto.newBuilder();
                String stringValue = (String) value;
                valueBuilder.c();
                PreferenceValueProto.setStringValue((PreferenceValueProto) valueBuilder.C, stringValue);
                str = (PreferenceValueProto) valueBuilder.a();
            } else if (value instanceof Set) {
                y_2 valueBuilder = PreferenceValueProto.newBuilder();
                Set<String> strings = (Set) value;
                StringSetProtoBuilder setBuilder = StringSetProto.newBuilder();
                Iterable iterable = strings;
                setBuilder.c();
                StringSetProto.addAllStrings((StringSetProto) setBuilder.C, iterable);
                valueBuilder.c();
                PreferenceValueProto.setStringSetValue((PreferenceValueProto) valueBuilder.C, setBuilder);
                str = (PreferenceValueProto) valueBuilder.a();
            } else {
                throw new IllegalStateException(Intrinsics.stringPlus("PreferencesSerializer does not support type: ", value.getClass().getName()));
            }
            builder.getClass();
            name.getClass();
            builder.c();
            PreferenceMapProto.mutablePreferencesMap((PreferenceMapProto) builder.C).put(name, str);
        }
        b0_2 preferenceMap = (PreferenceMapProto) builder.a();
        // For example, a 100-byte message gets a 100-byte buffer, while a 10,000-byte one gets
        // 4096.
        int serializedSize = preferenceMap.a();
        Logger logger = q_2.d;
        // The encoder buffer is sized to the message, capped at 4096 bytes; remaining bytes are flushed afterwards.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        p_2 codedOutput = new p_2(output, bufferSize);
        preferenceMap.c(codedOutput);
        if (codedOutput.h > 0) {
            codedOutput.e0();
        }
    }

    @Override
    public TypeParamDescriptor resolveTypeParameter(JavaTypeParam javaTypeParameter) {
        Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
        // This always returns null after the null check, so no type parameter is resolved here.
        return null;
    }

    public synchronized void scheduleUpdate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
        // The task runs later on that thread, not inside this call.
        new Handler().post(new WallpaperColorTask(context, 4));
    }

    @Override
    public TableEntry entryFor(TypeTable typeTable) {
        // The same empty entry is returned for every table.
        return EmptyTableEntry.INSTANCE;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
