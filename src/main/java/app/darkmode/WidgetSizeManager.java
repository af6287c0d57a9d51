/*
 * Works out the layout size and scale for one buds-controller home-screen widget, and offers small
 * helpers for building its RemoteViews. The constructor reads the widget's option bundle from
 * AppWidgetManager and substitutes defaults for non-positive sizes. It logs every option and
 * chooses a WidgetSize from the maximum width, writing that choice to shared preferences when it
 * differs from the stored one. It then looks up a base width and height for that size and derives
 * ratio, the height scale clamped to 0.7–1.2. The remaining methods pick a battery icon, build a
 * per-widget broadcast PendingIntent and toggle view visibility and text.
 */
package app.darkmode;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;

import app.resources2.DrawableIds;

import kotlin.jvm.internal.Intrinsics;

import widget2.WidgetUtil;

import intents.IntentFilterUtil;

import logging.AppLog;

import java.util.stream.Stream;

import app.support.SizeHolder;

import widget.update.WidgetSettings;
import widget.update.WidgetSize;

public final class WidgetSizeManager {
    /**
     * Target of the broadcast intents built in createUpdateIntent.
     */
    public final Class providerClass;
    public final boolean isRtl;
    public final Context context;

    public String sizeLabel;
    public final WidgetSettings widgetType;

    public boolean isWideLayout;

    public boolean isCompactLayout;

    public boolean isSmallLayout;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public final int cellHeight;
    public final int cellWidth;
    public boolean isLandscape;
    public boolean isTallLayout;
    public String subtitleText;
    public String titleText;
    public String footerText;
    public int accentColor;
    /**
     * Height scale set at the end of the constructor; stays 1.0 when the chosen size has no base
     * dimensions.
     */
    public float ratio;
    public int primaryColor;
    public String statusText;
    public String hintText;
    public int secondaryColor;
    public int backgroundColor;
    public int tertiaryColor;

    public WidgetSizeManager(Context context, WidgetSettings widget) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context =
               context;
        providerClass =
                WidgetBudsControllerProvider.class;

       String simpleName =
                WidgetSizeManager.class.getSimpleName();
        StringBuilder tagBuilder =
               new StringBuilder();
        tagBuilder.append("Piano_");
        tagBuilder.append(simpleName);
        String tag =
               tagBuilder.toString();

        // Text fields start empty and every color field starts as the same noise-control
        // background drawable id, so nothing is null before later code assigns them.
        String empty = "";
        sizeLabel =empty;
        ratio = 1.0F;
        titleText =empty;
        subtitleText =empty;
        statusText =empty;
        footerText =empty;
        hintText =empty;
        int noiseControlBackground =
                DrawableIds.widget_bg_noise_control;
        primaryColor = noiseControlBackground;
        secondaryColor = noiseControlBackground;
        tertiaryColor = noiseControlBackground;
        accentColor = noiseControlBackground;
        backgroundColor = noiseControlBackground;
        widgetType =
                widget;
        AppWidgetManager
                appWidgetManager =
                AppWidgetManager.getInstance(context);

        // Option keys are the standard AppWidgetManager keys; getInt returns 0 for a missing key,
        // which the checks below treat as unset.
        Bundle
                info =appWidgetManager.getAppWidgetOptions(widget.widgetId);
        int optionMinWidth = info.getInt("appWidgetMinWidth");
        minWidth = optionMinWidth;
        int optionMaxWidth = info.getInt("appWidgetMaxWidth");
        maxWidth = optionMaxWidth;
        minHeight = info.getInt("appWidgetMinHeight");
       int optionMaxHeight = info.getInt("appWidgetMaxHeight");
        // Each non-positive size falls back to its own default, e.g. a reported minWidth of 0
        // becomes 302 while the other sizes keep their reported values.
        if (optionMinWidth <= 0)
           minWidth = 302;
        if (optionMaxWidth <= 0)
           maxWidth = 302;
        if (minHeight <= 0) {
           minHeight = 103;
        }
        if (optionMaxHeight <= 0) {
          optionMaxHeight = 103;

        }
        Configuration
                configuration =
                context.getResources().getConfiguration();
        int orientation =
               configuration.orientation;
        // The holder collects the "key=value , " dump that BundleFormatter appends to while the
        // stream below walks the option keys.
        SizeHolder
                msg =
                new SizeHolder();

        StringBuilder
                sb =
                new StringBuilder();
        sb.append("");
        sb.append("getAppWidgetOptions = ");
        msg.value = sb.toString();
        Stream<String> stream =
                info.keySet().stream();
       BundleFormatter
                formatter =
               new BundleFormatter(msg, info, 0);
        // forEach runs synchronously, so msg.value is complete when it is read on the next line.
        stream.forEach(new ConsumerDispatcher(0,formatter));


        Object options=msg.value;
        StringBuilder
               initMessage =
                new StringBuilder();
        initMessage.append("init() orientation: ");
        initMessage.append(orientation);
        initMessage.append(", widgetId : ");
        initMessage.append(widget.widgetId);
        initMessage.append(", ");
        initMessage.append(options);
        String initText = initMessage.toString();
        AppLog.log(tag, initText);
        this.cellWidth = WidgetUtil.getTextColor(widget);
        this.cellHeight = WidgetUtil.getFontSize(widget);
        this.isRtl = WidgetUtil.isDefaultState(widget);
        WidgetSize size;
        // Only maxWidth decides the size: 269 gives UI70_SMALL, while 270 or more gives
        // UI70_WIDE_SMALL.
        if (this.maxWidth < 270) {
            size = WidgetSize.UI70_SMALL;
        } else {
            size = WidgetSize.UI70_WIDE_SMALL;
        }

        // The size is persisted only when it differs from the widget's current type; the widget
        // object is then updated too, so the stored value and the in-memory value agree.
        if (widget.widgetType != size) {
            int widgetId =
                    widget.widgetId;
            SharedPreferences.Editor
                    editor =
                    context.getSharedPreferences("preference_widget", 4).edit();
            // The preference key is the provider prefix joined with the widget id, giving one
            // stored type per widget.
            editor.putString(IntentFilterUtil.concat("preference_widget.widget_type.WidgetBudsControllerProvider.", widgetId), size.prefValue);
            editor.apply();
            widget.widgetType =
                    size;
        }

       float width = (float) this.minWidth;
      float height = (float) this.minHeight;
        // Starting values matter: ordinals 8, 10 and 23 change only the width and keep height 94,
        // ordinals 11 and 18 change only the height and keep width 503, and ordinal 12 keeps both.
        float baseWidth = 503.0f;
        float baseHeight = 94.0f;
      int ordinal = size.ordinal();
      boolean hasBaseSize;
      switch (ordinal) {
          case 1:
         case 13:
          case 19:
              baseWidth = 160.0f;
              baseHeight = 103.0f;
              break;
         case 2:
         case 20:
              baseWidth = 160.0f;
              baseHeight = 215.0f;
              break;
         case 3:
          case 14:
              baseWidth = 244.0f;
              baseHeight = 103.0f;
              break;
         case 4:
         case 21:
              baseWidth = 244.0f;
              baseHeight = 215.0f;
              break;
          case 5:
         case 15:
              baseWidth = 328.0f;
              baseHeight = 103.0f;
              break;
          case 6:
              baseWidth = 328.0f;
              baseHeight = 215.0f;
              break;
         case 7:
          case 16:
          case 22:
              baseWidth = 242.0f;
              baseHeight = 43.0f;
              break;
          case 8:
          case 23:
              baseWidth = 242.0f;
              break;
          case 9:
         case 17:
              baseWidth = 372.0f;
              baseHeight = 43.0f;
             break;
         case 10:
              baseWidth = 372.0f;
              break;
          case 11:
         case 18:
              baseHeight = 43.0f;
             break;
         case 12:
              break;
         case 25:
              baseWidth = 136.0f;
              // Above SDK 34, or when the orientation is not portrait (1), the shorter base height
              // is used; in portrait on SDK 34 or below the taller one applies.
              baseHeight = Build.VERSION.SDK_INT > 34 || orientation != 1 ? 62.0f : 103.0f;
             break;
         case 26:
              baseWidth = 302.0f;
              baseHeight = Build.VERSION.SDK_INT > 34 || orientation != 1 ? 62.0f : 103.0f;
              break;
         case 27:
              baseWidth = 136.0f;
              baseHeight = Build.VERSION.SDK_INT > 34 || orientation != 1 ? 156.0f : 215.0f;
             break;
         case 28:
              baseWidth = 302.0f;
              baseHeight = Build.VERSION.SDK_INT > 34 || orientation != 1 ? 156.0f : 215.0f;
              break;
         default:
              // Unknown ordinals get a zero base width, which makes hasBaseSize false and the
              // ratio 1.0 below; this also avoids dividing by a zero height.
              baseWidth = 0.0f;
              baseHeight = 0.0f;
              break;
         }

       if (baseWidth > 0) {
              hasBaseSize =true;
          } else {
              hasBaseSize =false;
          }
        float sizeRatio;
         if (hasBaseSize) {
            // The ratio uses minHeight, not maxHeight. Example: minHeight 103 against a base of 62
            // gives 1.66, clamped to 1.2; 40 against 62 gives 0.65, raised to 0.7.
            sizeRatio = Math.max(Math.min(height / baseHeight, 1.2F),0.7F);
        } else {
            sizeRatio =1.0F;

        }

        StringBuilder
                stringBuilder =
                new StringBuilder();
        stringBuilder.append("widgetType : ");
        stringBuilder.append(size);
        stringBuilder.append(", width : ");
        stringBuilder.append(width);
        stringBuilder.append(", height : ");
        stringBuilder.append(height);
        stringBuilder.append(", mRatio : ");
        stringBuilder.append(sizeRatio);
        AppLog.log("Piano_WidgetSizeManager", stringBuilder.toString());
        this.ratio = sizeRatio;
    }

    /**
     * A charged state always gives the low-charging icon; otherwise the white icon is used only
     * when cellHeight is exactly 10, and the dark icon is used for any other value.
     */
    public final int getBatteryIconRes(boolean isCharged) {
        int notWhite;
        if (isCharged) {
            return DrawableIds.widget_ic_battery_charging_low;
        } else {
            if (this.cellHeight != 10) notWhite = 1;
            else notWhite = 0;



            if (notWhite != 0) {
                return DrawableIds.widget_ic_battery_charging_dark;
            } else {
                return DrawableIds.widget_ic_battery_charging_white;
            }
        }
    }

    public final PendingIntent createUpdateIntent(Context context, String action) {
        Intent
               intent =
               new Intent(context, this.providerClass);
        intent.setAction(action);
       PendingIntent
                broadcast =
                PendingIntent.getBroadcast(context, this.widgetType.widgetId, intent, PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

    public static
       void  setTextOrVisibility(RemoteViews rv, boolean isVisible, int invisibleId, int visibleId, CharSequence text) {
        int textViewId =
                isVisible ? visibleId : invisibleId;
        try {
            rv.setTextViewText(textViewId, text);
            rv.setViewVisibility(visibleId, isVisible ? 0 : 8);
            rv.setViewVisibility(invisibleId, isVisible ? 8 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static
     void  setViewVisibility(RemoteViews rv, int i, boolean visible) {
        int visibility =
               visible ? 0 : 8;
        try {
            rv.setViewVisibility(i, visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
