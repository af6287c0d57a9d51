package com.bumptech.glide;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;
import androidx.glance.action.ActionKt;
import androidx.glance.appwidget.AppWidgetBackgroundKt;
import androidx.glance.color.DynamicThemeColorProviders;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.semantics.SemanticsModifierKt;
import androidx.glance.semantics.SemanticsPropertiesKt;

import app.glance.template.ColorWidgetStyle;
import app.glance.template.WidgetStyle;

import b4.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r3.LocalThemeKeys;

/**
 * Small helpers shared by the message, update and widget code: the profile format versions the
 * baseline-profile writer picks by API level, byte and number formatting for log lines, the
 * little-endian length field of a frame, the update client's database, the Bluetooth check, the
 * widget theme's description and the root of a widget's layout.
 */
public final class d_2 {
    /** Profile format "015" (API 31 to 33), as the profile installer writes it. */
    public static final byte[] a = {48, 49, 53, 0};

    /** Profile format "010" (API 28 to 30). */
    public static final byte[] b = {48, 49, 48, 0};

    /** The update client's own database file, under the app's database folder. */
    static final String DM_DATABASE = "fota_dm.db";

    private d_2() {
    }

    /** The value in two bytes, low byte first (the upper 16 bits are dropped). */
    public static byte[] w(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /** A byte as "0x" and two hex digits, e.g. 0x0A. */
    public static String Y(byte value) {
        return String.format("0x%02X", value & 255);
    }

    /** A number as "0x" and its hex digits, e.g. 0x1F4 (a negative one in 64-bit two's complement). */
    public static String Z(long value) {
        return "0x" + Long.toHexString(value).toUpperCase(java.util.Locale.ROOT);
    }

    /** The bytes as hex pairs split by spaces, e.g. "FD 05 00", or "" for none. */
    public static String a0(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", data[i] & 255));
        }
        return builder.toString();
    }

    /** The update client's database opened for writing, or null when it cannot be opened. */
    public static SQLiteDatabase k0() {
        return open(false);
    }

    /** The update client's database opened for reading, or null when it cannot be opened. */
    public static SQLiteDatabase j0() {
        return open(true);
    }

    private static SQLiteDatabase open(boolean readOnly) {
        Context context = common.AppContext.get();
        try {
            String path = context.getDatabasePath(DM_DATABASE).getPath();
            context.getDatabasePath(DM_DATABASE).getParentFile().mkdirs();
            if (readOnly && !context.getDatabasePath(DM_DATABASE).exists()) {
                return null;
            }
            return SQLiteDatabase.openDatabase(path, null,
                    readOnly ? SQLiteDatabase.OPEN_READONLY : SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
        } catch (SQLiteException e) {
            Log.e("Piano_FotaDb", "open() : " + e);
            return null;
        }
    }

    /** Releases a database got from k0 or j0; null is ignored. */
    public static void i0(SQLiteDatabase database) {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * The tint the maker's picker theme gives the date picker's month arrows over their own, as
     * the maker's AndroidX fork reads it; Google's AndroidX has no such theme value: -1, none.
     */
    public static int y() {
        return -1;
    }

    /** Bluetooth is there and switched on. */
    public static boolean x() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The widget theme's three colours for a log line: text, selected and unselected. */
    public static String V(ThemeHolder theme, Composer composer) {
        if (theme == null) {
            return "null";
        }
        return "ThemeHolder(colors=" + theme.colors + ", selectedColor=" + theme.selectedColor
                + ", unselectedColor=" + theme.unselectedColor + ")";
    }

    /**
     * The root of a widget's layout: a box filling the widget, on the widget background colour
     * for a colour style (a transparent style draws none), opening actions when tapped when it is
     * a Glance action, read out as label, with content drawn in colors when that is a widget
     * theme. name only names the layout in the composition.
     */
    public static void g(String name, WidgetStyle style, Object colors, Object actions, String label, Function2 content, Composer composer, int changed, int defaults) {
        Composer runtime = composer.startRestartGroup(-1249436620);
        GlanceModifier modifier = SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
        if (style instanceof ColorWidgetStyle) {
            modifier = BackgroundKt.background(AppWidgetBackgroundKt.appWidgetBackground(modifier),
                    DynamicThemeColorProviders.INSTANCE.getWidgetBackground());
        }
        if (actions instanceof Action) {
            modifier = ActionKt.clickable(modifier, (Action) actions);
        }
        if (label != null && !label.isEmpty()) {
            modifier = SemanticsModifierKt.semantics(modifier, receiver -> {
                SemanticsPropertiesKt.setContentDescription(receiver, label);
                return Unit.INSTANCE;
            });
        }
        Function2 body = content;
        if (colors instanceof ThemeHolder) {
            body = (inner, innerChanged) -> {
                CompositionLocalKt.CompositionLocalProvider(LocalThemeKeys.THEME.provides((ThemeHolder) colors), content, (Composer) inner, 0);
                return Unit.INSTANCE;
            };
        }
        BoxKt.Box(modifier, Alignment.Companion.getTopStart(), body, runtime, 0, 0);
        ScopeUpdateScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // Recomposition replays the call with the same arguments.
            scope.updateScope((next, ignored) -> {
                g(name, style, colors, actions, label, content, (Composer) next,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A widget's layout shown as a preview inside a Compose screen: content rooted as g roots a
     * widget (style, colors), drawn at the size of the size class dimension (a layout.Dimension
     * bit) for the widget widgetId. name only names the layout in the composition.
     */
    public static void h(int widgetId, int dimension, String name, WidgetStyle style, ThemeHolder colors, Function2 content, Composer composer, int changed, int defaults) {
        Composer runtime = composer.startRestartGroup(-1249436619);
        glance.widget.WidgetPreviewHostKt.WidgetPreviewHost(widgetId, dimension, name, style, colors, content, runtime, 0);
        ScopeUpdateScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // Recomposition replays the call with the same arguments.
            scope.updateScope(new glance.widget.WidgetTitleLambda(widgetId, dimension, name, style, colors, content, changed, defaults, 0));
        }
    }
}
