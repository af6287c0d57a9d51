/*
 * Mutable holder for one widget's appearance and display state, filled in by WidgetPreferences. A
 * new object starts with the background on, color 10, phone-theme matching on, shape 0 and
 * versionSdk set to the running API level. getShapeStyle maps the stored shape number to a
 * WidgetShape, and toString writes several fields into one log line.
 */
package widget.update;

import android.os.Build;

import app.glance.template.WidgetShape;

import common.LogUtil;

public final class WidgetSettings {
    public boolean background;
    public int alpha = 0;
    public int widgetId = 0;
    public int color = 10;
    public boolean darkMode = false;
    public WidgetSize widgetType = WidgetSize.NONE;
    public int shape = 0;
    public boolean matchPhoneTheme = true;
    /**
     * loadSettings replaces this with the stored value, whose default is 0, so this value matters
     * only for objects that are not loaded from preferences.
     */
    public int versionSdk = Build.VERSION.SDK_INT;
    /**
     * Preview state: the widget picker's preview sets preview and draws a connected device with
     * a full battery (connected, batteryLevel 100) whatever the real state is.
     */
    public boolean preview = false;
    public boolean connected = false;
    public int batteryLevel = -1;

    public WidgetSettings() {
        this.background = true;
    }

    public final WidgetShape getShapeStyle() {
        // Mapping: 1 gives LeftLeaf, 2 gives RightLeaf, 3 gives LeftSpeechBalloon, and 4 gives
        // RightSpeechBalloon. Both 0 and any other number give None, so out-of-range values never
        // throw.
        int shapeValue = this.shape;
        return shapeValue != 0
                ? shapeValue != 1
                ? shapeValue != 2 ? shapeValue != 3 ? shapeValue != 4 ? WidgetShape.None : WidgetShape.RightSpeechBalloon : WidgetShape.LeftSpeechBalloon : WidgetShape.RightLeaf
                : WidgetShape.LeftLeaf : WidgetShape.None;
    }

    public final String toString() {
        int id = this.widgetId;
        int sdk = this.versionSdk;
        boolean backgroundOn = this.background;
        boolean matchPhone = this.matchPhoneTheme;
        int colorValue = this.color;
        int shapeValue = this.shape;
        int alphaValue = this.alpha;
        // darkMode, widgetType and the preview fields are not part of this string.
        StringBuilder sb = LogUtil.startBuilder("mIdWidget=", id, "|mVersionSDK=", sdk, "|mBackgroundOn=");
        sb.append(backgroundOn);
        sb.append("|mThemMatchPhone=");
        sb.append(matchPhone);
        sb.append("|color=");
        sb.append(colorValue);
        sb.append("|mBgShape=");
        sb.append(shapeValue);
        sb.append("|alpha=");
        sb.append(alphaValue);
        return sb.toString();
    }
}
