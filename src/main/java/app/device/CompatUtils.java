/*
 * Gathers static one-call wrappers around Android APIs from recent platform levels: text layout,
 * handwriting, back navigation, typed Bundle reads and package flags. Each newer call sits behind
 * a plain static method. No method here checks the SDK level, so callers must do that before
 * calling.
 */
package app.device;

import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.BufferedInputStream;
import java.io.IOException;


public abstract class CompatUtils {
    public static void noOp() {}

    public static void disableAutoHandwriting(EditText view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder,
                                   LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    /**
     * readNBytes blocks until len bytes are read or the stream ends, and the bytes are discarded,
     * so this skips up to len bytes. A shorter stream just ends the read early.
     */
    public static void readNBytesFully(BufferedInputStream stream, int len)
            throws IOException {
        stream.readNBytes(len);
    }

    /**
     * Registers at priority 1000000. The dispatcher sends back events to higher-priority callbacks
     * first, so this one runs ahead of callbacks at the default priority 0.
     * registerBackInvokedCallback below does the same.
     */
    public static void registerBackInvokedListener(
            OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback listener) {
        dispatcher.registerOnBackInvokedCallback(
                1000000, listener);
    }

    public static void registerBackInvokedCallback(
            OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(
                1000000, callback);
    }

    /**
     * The typed getters return null when the key is missing or holds a value of another type, so
     * callers of this and getHomeGridPoint must handle null.
     */
    public static Object[] getPreviewRemoteViews(Bundle options) {
        return options.getParcelableArray(
                "previewRemoteViews",
                RemoteViews.class);
    }

    public static Object getHomeGridPoint(Bundle options) {
        return options.getParcelable("hsHomeGrid", Point.class);
    }

    /**
     * A flag value of 0 requests no optional fields in the returned PackageInfo.
     */
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Returns metrics when the text fits the single-line boring case, otherwise null. true turns
     * on fallback line spacing, and the null argument makes the call allocate a new Metrics.
     */
    public static BoringLayout.Metrics isBoringText(CharSequence text,
                                             TextPaint paint,
                                             TextDirectionHeuristic dir) {
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout createBoringLayout(
            CharSequence text, TextPaint paint, int width,
            Layout.Alignment alignment, float spacingMult, float spacingAdd,
            BoringLayout.Metrics metrics, boolean includePad,
            TextUtils.TruncateAt ellipsis, int ellipsisWidth,
            boolean useFallback) {
        return new BoringLayout(
                text, paint, width, alignment,
                spacingMult, spacingAdd, metrics,
                includePad, ellipsis, ellipsisWidth, useFallback);
    }
}
