package kotlinx.coroutines;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.d_2;
import com.samsung.accessory.obsato.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import log.FotaLog;

/**
 * Small app helpers that the files reach under this name: logging, the in-app broadcast, a toast,
 * reading a text asset and the current update server profile. (The library functions once merged
 * here are called by their own names.)
 */
public final class c0_2 {
    private static final String TAG = "Piano";

    private c0_2() {
    }

    public static void f(String message) {
        Log.d(TAG, message);
    }

    public static void g(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void H0(String message) {
        Log.e(TAG, message);
    }

    public static void j(Class<?> owner, Throwable error) {
        Log.e(owner.getSimpleName(), String.valueOf(error.getMessage()), error);
    }

    /** Sends the intent as a broadcast from the application context. */
    public static void X0(Intent intent) {
        Application.instance.sendBroadcast(intent);
    }

    /**
     * Takes the update agent's notification of that id off the screen (it is posted with the id's
     * name as its tag).
     */
    public static void y(app.notify.NotificationId id) {
        androidx.core.app.NotificationManagerCompat.from(Application.instance).cancel(id.name(), id.ordinal());
    }

    /** Shows text as a toast; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static void Z0(int duration, Context context, CharSequence text) {
        Toast.makeText(context, text, duration).show();
    }

    /** Reads a text asset of the app as UTF-8; null when it can't be read. */
    public static String r0(String assetPath) {
        try (InputStream in = Application.instance.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "can't read asset " + assetPath, e);
            return null;
        }
    }

    /**
     * The widget's current size in dp, packed as a DpSize (width in the high 32 bits): from the
     * host's options, the narrowest width and tallest height in portrait, the widest width and
     * shortest height in landscape.
     */
    public static long C(Context context, androidx.compose.runtime.Composer composer) {
        android.os.Bundle options = composer.consume(androidx.glance.appwidget.CompositionLocalsKt.getLocalAppWidgetOptions());
        boolean portrait = context.getResources().getConfiguration().orientation == 1;
        float width = options.getInt(portrait ? "appWidgetMinWidth" : "appWidgetMaxWidth");
        float height = options.getInt(portrait ? "appWidgetMaxHeight" : "appWidgetMinHeight");
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /**
     * A widget text card drawn by Glance at the font style's size and weight in the given colour
     * (CardText.draw). Bit 8 of defaults leaves the modifier at its default.
     */
    public static void d(app.glance.template.CardNewViewHolder card, fonts.FontStyle fontStyle, androidx.glance.unit.ColorProvider color, androidx.glance.GlanceModifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        e(card, fontStyle.size, fontStyle.weight, color, modifier, composer, changed, (defaults & 8) != 0 ? 16 : 0);
    }

    /**
     * A widget text card drawn by Glance at the given size in sp and font weight in the given
     * colour (CardText.draw). Bit 16 of defaults leaves the modifier at its default.
     */
    public static void e(app.glance.template.CardNewViewHolder card, float size, int weight, androidx.glance.unit.ColorProvider color, androidx.glance.GlanceModifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.glance.template.CardText.draw(card, size, weight, color, (defaults & 16) != 0 ? androidx.glance.GlanceModifier.Companion : modifier, composer, 0);
    }

    /**
     * The current update server profile's index from the device management store's profile list,
     * 0 when there is no list.
     */
    public static int l1() {
        SQLiteDatabase db = d_2.j0();
        if (db == null) {
            FotaLog.error("db is null");
            return 0;
        }
        try (Cursor c = db.query("profilelist", new String[]{"profileindex"}, "rowid=1", null, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getInt(0) : 0;
        } catch (SQLException e) {
            FotaLog.error(e.toString());
            return 0;
        } finally {
            d_2.i0(db);
        }
    }

    /** Makes the update server profile at that index the current one (in the profile list). */
    public static void p1(int index) {
        SQLiteDatabase db = d_2.k0();
        if (db == null) {
            FotaLog.error("db is null");
            return;
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("profileindex", index);
            db.update("profilelist", cv, "rowid=1", null);
        } catch (SQLException e) {
            FotaLog.error(e.toString());
        } finally {
            d_2.i0(db);
        }
    }

    /** The task that initialises the earbuds' update state again, for that reason. */
    public static init.DeviceInitTask Y(init.InitType type) {
        return new init.DeviceInitTask(type);
    }
}
