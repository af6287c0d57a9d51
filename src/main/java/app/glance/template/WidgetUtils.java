/*
 * Static helpers behind the widgets, plus one boolean per instance for subclasses. Earbud state
 * comes from Application.coreService.earBudsInfo and connection state from
 * WidgetUtil.isConnected(). The noise, touch and spatial helpers turn that state into icons,
 * on/off checks and accessibility text for types 1 to 3. The bitmap helpers convert dp sizes to
 * pixels through CommonUtil.dpToPx. The rest builds provider and cover-launch intents, chooses a
 * light or dark theme from WidgetSettings, requests widget pinning and writes status values for
 * widget settings.
 */
package app.glance.template;

import android.content.res.Configuration;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.bluetooth2.WallpaperColorManager;
import app.resources2.DrawableIds;
import app.resources2.StringIds;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB5;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;
import widget2.WidgetUtil;
import app.drawable.DrawableLoader;
import common.CommonUtil;
import intents.IntentFilterUtil;
import widget.update.WidgetSettings;

public abstract class WidgetUtils {
    /**
     * Set once per instance, either by a subclass such as ImageWidget, which passes its own value
     * (IconWidget passes false), or by the no-argument constructor.
     */
    public final boolean getImageProvider;

    public WidgetUtils(boolean z) {
        this.getImageProvider = z;
    }

    public WidgetUtils() {
        // True only above API level 35: level 36 gives true and level 35 gives false.
        this.getImageProvider = Build.VERSION.SDK_INT > 35;
    }

    public static Bitmap getIconBitmap(Context context, int resId, float widthDp, float heightDp) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing tintColor 0 makes getTintedIconBitmap return the drawn bitmap before the tint
        // step, so the 1.0 alpha scale has no effect. A width or height of zero or less falls back
        // to the drawable's intrinsic size.
        return getTintedIconBitmap(context, resId, 0, 1.0F, widthDp, heightDp);
    }

    public static Bitmap createCapsuleBitmap(float width, float height, float f3, float f5, int color, int i1, int alphaPercent) {
        // The corner radius is half the width, so the ends form half-circles when the width is the
        // shorter side. For example, width 40 dp and height 100 dp give a 20 dp radius with round
        // top and bottom.
        return createRoundRectBitmap(width, height, width / 2, color, alphaPercent);
    }

    public static Bitmap createRoundRectBitmap(float width, float height, float radius, int color, int alphaPercent) {
        // Sizes are converted from dp to pixels and truncated, with a floor of 1 pixel, so a zero
        // or negative size still gives a valid bitmap instead of making createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) CommonUtil.dpToPx(width)), Math.max(1, (int) CommonUtil.dpToPx(height)),
                Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Paint alpha ranges over 0 to 255, so the percent is rescaled with integer division: 50
        // gives 50*255/100 = 127 and 100 gives 255. This must come after setColor, which also sets
        // alpha from the color.
        paint.setAlpha(alphaPercent * 255 / 100);
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap in pixels, so the radius is converted from dp to
        // pixels the same way.
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight()), CommonUtil.dpToPx(radius),
                CommonUtil.dpToPx(radius), paint);
        return bitmap;
    }

    // type: 1 = noise controls, 2 = touch controls, 3 = spatial audio
    public static String getContentDescription(Context context, int type) {
        // All three descriptions are built on every call, and only the one the final type check
        // picks is returned. Any other type returns an empty string.
        Intrinsics.checkNotNullParameter(context, "context");
        String noiseLabel;
        // getNoiseControlLabel is used only while connected. When disconnected, the label is the
        // plain noise_controls title.
        if (WidgetUtil.isConnected()) {
            noiseLabel = getNoiseControlLabel(context);
        } else {
            noiseLabel = context.getString(StringIds.noise_controls);
            Intrinsics.checkNotNullExpressionValue(noiseLabel, "getString(...)");
        }
        String touchLabel = context.getString(StringIds.widget_touch_controls);
        Intrinsics.checkNotNullExpressionValue(touchLabel, "getString(...)");
        String spatialLabel = context.getString(StringIds.advanced_spatial_audio);
        Intrinsics.checkNotNullExpressionValue(spatialLabel, "getString(...)");
        String noiseDescription;
        // When the label equals the noise_controls title, as it does on the disconnected path
        // above, the result is that title followed by the off text. Otherwise the title is
        // followed by the mode label: for example, mode 2 gives the noise_controls title, then the
        // ambient sound text.
        if (Intrinsics.areEqual(noiseLabel, context.getString(StringIds.noise_controls))) {
            noiseDescription = IntentFilterUtil.concat(noiseLabel, ", ", context.getString(StringIds.va_off));
        } else {
            String noiseTitle = context.getString(StringIds.noise_controls);
            // The connection is checked again here. If it now reads false, the mode label is
            // replaced with the off text.
            if (!WidgetUtil.isConnected()) {
                noiseLabel = context.getString(StringIds.va_off);
                Intrinsics.checkNotNullExpressionValue(noiseLabel, "getString(...)");
            }
            noiseDescription = IntentFilterUtil.concat(noiseTitle, ", ", noiseLabel);
        }
        int touchState;
        // The touch state reads on only when connected and touch controls are enabled. Every other
        // case reads off.
        if (WidgetUtil.isConnected()) {
            if (isTouchControlsEnabled()) {
                touchState = StringIds.va_on;
            } else {
                touchState = StringIds.va_off;
            }
        } else {
            touchState = StringIds.va_off;
        }
        String touchDescription = IntentFilterUtil.concat(touchLabel, ", ", context.getString(touchState));
        // The spatial text says on only when connected and head tracking is supported. The joined
        // text then passes through WidgetUtil.appendHeadTrackingState before it is turned into a
        // String.
        String spatialDescription = WidgetUtil.appendHeadTrackingState(context,
                spatialLabel + ", " + context.getString(WidgetUtil.isConnected() && WidgetUtil.isHeadTrackingSupported()
                        ? StringIds.va_on : StringIds.va_off)).toString();
        return type != 1 ? type != 2 ? type != 3 ? "" : spatialDescription : touchDescription : noiseDescription;
    }

    public static int getIconRes(int type) {
        int iconRes;
        // Type 2 maps to the touch-controls icon and type 3 to WidgetUtil.getWidgetIconRes(). Type
        // 1 and every other value, including 0, use the noise-control icon for the current mode.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    iconRes = getNoiseControlIcon();
                } else {
                    iconRes = WidgetUtil.getWidgetIconRes();
                }
            } else {
                iconRes = DrawableIds.widget_ic_touch_controls;
            }
        } else {
            iconRes = getNoiseControlIcon();
        }
        return iconRes;
    }

    public static boolean isFeatureOn(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When disconnected, every type is off. When connected, type 2 follows the touch-controls
        // setting, type 3 follows head-tracking support, and type 1 or any other value is on.
        if (!WidgetUtil.isConnected()) {
            return false;
        }
        int noiseControls = Application.coreService.earBudsInfo.noiseControlMode;
        boolean z = true;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    z = WidgetUtil.isHeadTrackingSupported();
                }
            } else {
                z = isTouchControlsEnabled();
            }
        }
        return z;
    }

    public static Intent getCoverLaunchIntent(Context context, int widgetId) {
        // The intent targets com.android.systemui with a sublauncher URI that carries two query
        // parameters. COMPONENT_NAME is always the flattened CoverWidgetMasterProviderB5
        // component, and WIDGET_ID is the decimal id; for example, widgetId 7 gives WIDGET_ID=7.
        Intent intent = new Intent("com.samsung.android.app.aodservice.sublauncher.LAUNCH_WIDGET");
        intent.setPackage("com.android.systemui");
        Uri.Builder builder = new Uri.Builder().scheme("sublauncher")
                .authority("com.samsung.android.app.aodservice.sublauncher");
        // A null context throws NullPointerException here, before any component name is built.
        Intrinsics.checkNotNull(context);
        intent.setData(builder.appendQueryParameter("COMPONENT_NAME",
                new ComponentName(context, CoverWidgetMasterProviderB5.class).flattenToString())
                .appendQueryParameter("WIDGET_ID", String.valueOf(widgetId)).build());
        return intent;
    }

    public static Intent getProviderIntent(int widgetId, Context context, Class providerClass, String action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(providerClass, "providerClass");
        // An explicit intent to providerClass that carries the widget id under the extra key
        // "widId". setPackage limits delivery to this app's own package. action is not
        // null-checked.
        Intent intent = new Intent(context, providerClass);
        intent.setAction(action);
        intent.putExtra("widId", widgetId);
        intent.setPackage(Application.instance.getPackageName());
        return intent;
    }

    public static int getNoiseControlIcon() {
        // When disconnected, the ANC-off icon is always shown. When connected, mode 1 gives the
        // ANC-on icon, 2 ambient sound, 3 adaptive, and 0 or any unknown mode gives ANC off.
        if (!WidgetUtil.isConnected()) {
            return DrawableIds.ic_buds3_anc_off;
        }
        int mode = Application.coreService.earBudsInfo.noiseControlMode;
        return mode != 0
                ? mode != 1
                ? mode != 2 ? mode != 3 ? DrawableIds.ic_buds3_anc_off : DrawableIds.ic_buds3_adaptive : DrawableIds.ic_buds3_ambient_sound
                : DrawableIds.ic_buds3_anc_on : DrawableIds.ic_buds3_anc_off;
    }

    public static String getNoiseControlLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The mode is read without checking the connection, so modes 1 to 3 always give their
        // labels. Mode 0 and unknown modes give the noise-controls-off text when connected and the
        // plain noise_controls title otherwise.
        int mode = Application.coreService.earBudsInfo.noiseControlMode;
        String string;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        string = context.getString(WidgetUtil.isConnected() ? StringIds.widget_noise_controls_off : StringIds.noise_controls);
                        Intrinsics.checkNotNull(string);
                    } else {
                        string = context.getString(StringIds.adaptive);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    }
                } else {
                    string = context.getString(StringIds.settings_ambient_sound);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
            } else {
                string = context.getString(StringIds.settings_noise_reduction_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
        } else {
            string = context.getString(WidgetUtil.isConnected() ? StringIds.widget_noise_controls_off : StringIds.noise_controls);
            Intrinsics.checkNotNull(string);
        }
        return string;
    }

    public static boolean isTouchControlsEnabled() {
        return Application.coreService.earBudsInfo.touchControlsEnabled;
    }

    public static boolean isLightTheme(Context context, WidgetSettings widgetSettings) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null settings count as dark. With a background and matchPhoneTheme, the theme is light
        // unless night mode is on; with a background but no matchPhoneTheme, it is light only for
        // color value 10. Without a background, WallpaperColorManager.isWhiteWallpaper decides.
        if (widgetSettings == null) {
            return false;
        }
        if (widgetSettings.background) {
            if (widgetSettings.matchPhoneTheme) {
                return isNightMode(context) ^ true;
            }
            return widgetSettings.color == 10;
        }
        return WallpaperColorManager.isWhiteWallpaper;
    }

    // True when the system is in night mode
    public static boolean isNightMode(Context context) {
        // uiMode also holds the UI type in other bits, so the night bits are masked before the
        // comparison.
        Intrinsics.checkNotNullParameter(context, "context");
        // Both "undefined" and "no" give false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isProviderForType(int type, Class widgetProviderClass) {
        Intrinsics.checkNotNullParameter(widgetProviderClass, "widgetProviderClass");
        // Each type needs an exact class match: 0 WidgetBudsControllerProvider, 1
        // CoverWidgetMasterProvider, 2 B5, 3 B54X2, 4 B52X2. Any other type gives false.
        // Subclasses never match, because Class equality is identity.
        return type != 0
                ? type != 1
                ? type != 2
                ? type != 3 ? type != 4 ? false : Intrinsics.areEqual(widgetProviderClass, CoverWidgetMasterProviderB52X2.class)
                : Intrinsics.areEqual(widgetProviderClass, CoverWidgetMasterProviderB54X2.class)
                : Intrinsics.areEqual(widgetProviderClass, CoverWidgetMasterProviderB5.class)
                : Intrinsics.areEqual(widgetProviderClass, CoverWidgetMasterProvider.class)
                : Intrinsics.areEqual(widgetProviderClass, WidgetBudsControllerProvider.class);
    }

    public static final void requestPinWidget(Bundle bundle) {
        boolean requestPinAppWidgetSupported;
        // Any Throwable from the support check is printed and treated as unsupported, so no pin
        // request is made.
        try {
            requestPinAppWidgetSupported = AppWidgetManager.getInstance(Application.instance).isRequestPinAppWidgetSupported();
        } catch (Throwable e) {
            e.printStackTrace();
            requestPinAppWidgetSupported = false;
        }
        if (requestPinAppWidgetSupported) {
            // The bundle goes with the pin request for WidgetBudsControllerProvider as its extras.
            // No success callback is passed, so this method reports nothing back about the
            // outcome.
            AppWidgetManager.getInstance(Application.instance)
                    .requestPinAppWidget(new ComponentName(Application.instance, WidgetBudsControllerProvider.class), bundle,
                    null);
        }
    }

    public static void logWidgetSetting(int setting, WidgetSettings widgetInfo) {
        Intrinsics.checkNotNullParameter(widgetInfo, "widgetInfo");
        // Nothing is recorded unless WidgetUtil.isFeatureEnabled() is true. Settings 1 to 5 each
        // write one status key from widgetType, shape, theme, alpha and background; any other
        // setting records nothing.
        if (!WidgetUtil.isFeatureEnabled()) {
            return;
        }
        // Each string key records "a" unless a case below replaces it.
        String value = "a";
        if (setting != 1) {
            if (setting != 2) {
                if (setting != 3) {
                    if (setting != 4) {
                        if (setting == 5) {
                            // A true background records 1 and a false one records 0.
                            CommonUtil.setStatusInt2(widgetInfo.background ? 1 : 0, "status0074");
                        }
                    } else {
                        // An alpha of 50 or less keeps "a", 51 to 99 gives "b", and 100 or more
                        // gives "c"; for example, alpha 75 records "b".
                        int transparency = widgetInfo.alpha;
                        if (transparency > 50) {
                            if (transparency < 100) {
                                value = "b";
                            } else {
                                value = "c";
                            }
                        }
                        CommonUtil.setStatusString2("status0073", value);
                    }
                } else {
                    // matchPhoneTheme records "a". Otherwise color value 10 records "b" and any
                    // other color records "c".
                    if (!widgetInfo.matchPhoneTheme) {
                        if (widgetInfo.color == 10) {
                            value = "b";
                        } else {
                            value = "c";
                        }
                    }
                    CommonUtil.setStatusString2("status0072", value);
                }
            } else {
                // The shape is stored one-based, so shape 0 records 1.
                CommonUtil.setStatusInt2(widgetInfo.shape + 1, "status0071");
            }
        } else {
            // Only widgetType ordinals 24 to 28 map to "f", "e", "c", "d" and "b"; every other
            // ordinal keeps "a". Because this depends on the enum's declaration order, reordering
            // that enum changes what is logged.
            switch (widgetInfo.widgetType.ordinal()) {
                case 24:
                    value = "f";
                    break;
                case 25:
                    value = "e";
                    break;
                case 26:
                    value = "c";
                    break;
                case 27:
                    value = "d";
                    break;
                case 28:
                    value = "b";
                    break;
                default:
                    break;
            }
            CommonUtil.setStatusString2("status0070", value);
        }
    }

    // Renders a drawable into a bitmap; a non-zero tintColor recolors every non-transparent pixel
    public static Bitmap getTintedIconBitmap(Context context, int resId, int tintColor, float alphaScale, float widthDp, float heightDp) {
        // A 1x1 bitmap is made first and returned if the drawable can't be loaded or the sized
        // bitmap can't be created, so a failed load still yields a bitmap.
        Intrinsics.checkNotNullParameter(context, "context");
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Drawable drawable;
        Bitmap bitmap1;
        try {
            drawable = DrawableLoader.load(context, resId);
            if (drawable == null) {
                return bitmap;
            }
            // A positive dp size is converted to pixels and truncated. Otherwise the drawable's
            // intrinsic size is used, and max(1, …) covers drawables that report -1 for no
            // intrinsic size.
            bitmap1 = Bitmap.createBitmap(Math.max(1, widthDp > 0.0F ? (int) CommonUtil.dpToPx(widthDp) : drawable.getIntrinsicWidth()),
                    Math.max(1, heightDp > 0.0F ? (int) CommonUtil.dpToPx(heightDp) : drawable.getIntrinsicHeight()),
                    Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap1, "createBitmap(...)");
        } catch (Exception e) {
            return bitmap;
        }
        try {
            Canvas canvas = new Canvas(bitmap1);
            drawable.setBounds(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            // If drawing throws, the bitmap is returned in whatever state the drawing left it,
            // untinted.
            return bitmap1;
        }
        if (tintColor == 0) {
            return bitmap1;
        }
        if (tintColor != 0) {
            try {
                // Tinting works on a mutable copy. If the config is null, the copy is null or
                // copying throws, the untinted bitmap1 is returned.
                Bitmap.Config config = bitmap1.getConfig();
                Bitmap bitmap2;
                if (config != null) {
                    bitmap2 = bitmap1.copy(config, true);
                } else {
                    bitmap2 = null;
                }
                if (bitmap2 != null) {
                    int width = bitmap2.getWidth();
                    for (int x = 0; x < width; x++) {
                        int height = bitmap2.getHeight();
                        for (int y = 0; y < height; y++) {
                            int pixel = bitmap2.getPixel(x, y);
                            // Only pixels whose packed value is 0 are left as they are. Every
                            // other pixel takes the tint's RGB and keeps its own alpha scaled by
                            // alphaScale and rounded, so alpha 200 with scale 0.5 becomes 100. The
                            // tint's own alpha is ignored.
                            if (pixel != 0) {
                                bitmap2.setPixel(x, y,
                                        Color.argb(Math.round(Color.alpha(pixel) * alphaScale), Color.red(tintColor),
                                        Color.green(tintColor), Color.blue(tintColor)));
                            }
                        }
                    }
                    bitmap1 = bitmap2;
                }
            } catch (Exception e) {}
        }
        return bitmap1;
    }
}
