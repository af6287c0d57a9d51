/*
 * Builds the body of an app widget inside Compose runtime groups and picks which of several
 * size-specific layouts to draw. templateContent measures the widget from the host's local size or
 * its AppWidgetManager options and sorts it into one of four WidgetSize categories. It saves a
 * changed category to shared preferences and onto the WidgetSettings, adjusts that settings
 * object, and hands refs for size, type and a layout code to WidgetSizeContent. renderSized turns
 * such a code into one WidgetContent2 render call. Each method closes its restart group and
 * registers a lambda that replays it with the same arguments on recomposition.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import app.widget.WidgetSizeContent;

import base.ChipMeasure;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import app.glance.theme.WidgetThemes;
import app.elsanor.PianoHelper;
import widget.update.WidgetSettings;
import widget.update.WidgetSize;
import widget.update.WidgetUtils;
import app.resources2.StringIds;
import b4.ThemeHolder;
import app.glance.template.CompositionLocals;
import app.glance.template.WidgetStyle;
import layout.Dimension;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class WidgetContent extends ChipMeasure {
   /**
    * Dispatches on the sizeType codes 1, 2, 4 and 8 to renderTiny, renderSmall, renderWideSmall
    * and renderMedium. Any other value, 16 included, goes to renderLarger. Each branch has its own
    * replace group key so the composer can tell the branches apart when sizeType changes between
    * compositions. Every branch forwards the same remapping of the changed flags.
    */
   public final void renderSized(int widgetId, int sizeType, Context mContext, WidgetSettings settings, boolean preview, Class widgetProviderClass, boolean compact, long timestamp, float scale, Composer composer, int changed, int defaults) {
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(widgetProviderClass, "widgetProviderClass");
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-801613785);
      // Bit 256 of defaults marks scale as not supplied, so scale falls back to 1.0.
      if ((defaults & 256) != 0) {
         scale = 1.0F;
      }

      int defaultSize = Dimension.DEFAULT;
      if (sizeType == 1) {
         composerImpl.startReplaceGroup(2030890865);
         int shifted = changed >> 3;
         (new WidgetContent2()).renderTiny(widgetId, mContext, settings, preview, widgetProviderClass, compact, timestamp, scale, composerImpl, changed & 0xe | 0x8240 | shifted & 0x1c00 | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted, 0);
         composerImpl.endReplaceGroup();
      } else if (sizeType == 2) {
         composerImpl.startReplaceGroup(2030905074);
         int shifted = changed >> 3;
         (new WidgetContent2()).renderSmall(widgetId, mContext, settings, preview, widgetProviderClass, compact, timestamp, scale, composerImpl, changed & 0xe | 0x8240 | shifted & 0x1c00 | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted, 0);
         composerImpl.endReplaceGroup();
      } else if (sizeType == 4) {
         composerImpl.startReplaceGroup(2030919446);
         int shifted = changed >> 3;
         (new WidgetContent2()).renderWideSmall(widgetId, mContext, settings, preview, widgetProviderClass, compact, timestamp, scale, composerImpl, changed & 0xe | 0x8240 | shifted & 0x1c00 | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted, 0);
         composerImpl.endReplaceGroup();
      } else if (sizeType == 8) {
         composerImpl.startReplaceGroup(2030933843);
         int shifted = changed >> 3;
         (new WidgetContent2()).renderMedium(widgetId, mContext, settings, preview, widgetProviderClass, compact, timestamp, scale, composerImpl, changed & 0xe | 0x8240 | shifted & 0x1c00 | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted, 0);
         composerImpl.endReplaceGroup();
      } else {
         composerImpl.startReplaceGroup(2030947634);
         int shifted = changed >> 3;
         (new WidgetContent2()).renderLarger(widgetId, mContext, settings, preview, widgetProviderClass, compact, timestamp, scale, composerImpl, changed & 0xe | 0x8240 | shifted & 0x1c00 | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted, 0);
         composerImpl.endReplaceGroup();
      }

      // A non-null scope means this call can be restarted; PreviewLambda captures every argument
      // so the runtime can call renderSized again with the same values.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PreviewLambda(this, widgetId, sizeType, mContext, settings, preview, widgetProviderClass, compact, timestamp, scale, changed, defaults, 1));
      }

   }

   @Override
   public final void templateContent(Context mContext, WidgetSettings settings, Class widgetProviderClass, Composer composer, int changed) {
      try {
         Intrinsics.checkNotNullParameter(mContext, "mContext");
         Intrinsics.checkNotNullParameter(widgetProviderClass, "widgetProviderClass");
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.startRestartGroup(-435789815);
         WidgetStyle style = ChipMeasure.createWidgetStyle(settings);
         Ref.LongRef sizeRef = new Ref.LongRef();
         // The host's size is kept packed in one long inside a LongRef, so the fallback below and
         // the later reassignment from the widget options update the value that WidgetSizeContent
         // reads.
         sizeRef.element = x1.e_2.packed(composerImpl.consume(androidx.glance.CompositionLocalsKt.getLocalSize()));
         Ref.ObjectRef typeRef = new Ref.ObjectRef();
         // The type starts as NONE and stays NONE when settings is null; noneType is kept to test
         // whether the stored type was never set.
         WidgetSize noneType = (WidgetSize)(typeRef.element = WidgetSize.NONE);
         Ref.IntRef layout = new Ref.IntRef();
         // The layout code starts from the highContrastLocal value and is replaced only when
         // settings is present.
         layout.element = ((Dimension)composerImpl.consume(CompositionLocals.highContrastLocal)).value;
         // Fall back to a default size when the host reports no usable size
         if (Float.compare(x1.e_2.b(sizeRef.element), 0.0F) <= 0 || Float.compare(x1.e_2.a(sizeRef.element), 0.0F) <= 0) {
            // Both dimensions are replaced even if only one was zero or negative, so a width of 0
            // with a height of 180 becomes 302 by 215.
            sizeRef.element = ic.a_2.a(302.0F, 215.0F);
         }

         CompositionLocal contextLocal = r3.j_2.b;
         // Orientation is read from the context provided to the composition, not from mContext.
         int orientation = ((Context)composerImpl.consume(contextLocal)).getResources().getConfiguration().orientation;
         composerImpl.startReplaceGroup(885926610);
         if (settings != null) {
            BaseBundle options = AppWidgetManager.getInstance((Context)composerImpl.consume(contextLocal)).getAppWidgetOptions(settings.widgetId);
            // Bundle.getInt yields 0 for a missing key. Each 0 or negative value is filled from
            // the local size: the width for both width bounds and the height for minHeight.
            int minWidth = options.getInt("appWidgetMinWidth");
            int maxWidth = options.getInt("appWidgetMaxWidth");
            int minHeight = options.getInt("appWidgetMinHeight");
            if (minWidth <= 0) {
               minWidth = (int)x1.e_2.b(sizeRef.element);
            }

            if (maxWidth <= 0) {
               maxWidth = (int)x1.e_2.b(sizeRef.element);
            }

            if (minHeight <= 0) {
               minHeight = (int)x1.e_2.a(sizeRef.element);
            }

            // A height over 150 picks the tall pair of categories and a width under 270 picks the
            // narrow one. For example, minHeight 180 with maxWidth 250 gives UI70_MEDIUM and code
            // 8, while minHeight 100 with maxWidth 300 gives UI70_WIDE_SMALL and code 4. The codes
            // 2, 4, 8 and 16 are the values renderSized dispatches on.
            if (minHeight > 150) {
               if (maxWidth < 270) {
                  typeRef.element = WidgetSize.UI70_MEDIUM;
                  int defaultSize = Dimension.DEFAULT;
                  layout.element = 8;
               } else {
                  typeRef.element = WidgetSize.UI70_LARGER;
                  int defaultSize = Dimension.DEFAULT;
                  layout.element = 16;
               }
            } else if (maxWidth < 270) {
               typeRef.element = WidgetSize.UI70_SMALL;
               int defaultSize = Dimension.DEFAULT;
               layout.element = 2;
            } else {
               typeRef.element = WidgetSize.UI70_WIDE_SMALL;
               int defaultSize = Dimension.DEFAULT;
               layout.element = 4;
            }

            composerImpl.startReplaceGroup(885966743);
            WidgetSize currentType = settings.widgetType;
            // Nothing is saved when the computed type equals the stored one, so the preference
            // write happens only on a category change.
            if (currentType != typeRef.element) {
               // A widget whose stored type is still NONE logs settings 1 to 5 before its new type
               // is stored.
               if (currentType == noneType) {
                  WidgetUtils utils = WidgetUtils.INSTANCE;
                  app.glance.template.WidgetUtils.logWidgetSetting(1, settings);
                  app.glance.template.WidgetUtils.logWidgetSetting(2, settings);
                  app.glance.template.WidgetUtils.logWidgetSetting(3, settings);
                  app.glance.template.WidgetUtils.logWidgetSetting(4, settings);
                  app.glance.template.WidgetUtils.logWidgetSetting(5, settings);
               }

               Context context = (Context)composerImpl.consume(contextLocal);
               Intrinsics.checkNotNullParameter(context, "mContext");
               String simpleName = widgetProviderClass.getSimpleName();
               int widgetId = settings.widgetId;
               WidgetSize newType = (WidgetSize)typeRef.element;
               Intrinsics.checkNotNullParameter(newType, "value");
               SharedPreferences.Editor editor = context.getSharedPreferences("preference_widget", 4).edit();
               // The key is per provider class and widget id, so provider class Foo with id 12
               // writes preference_widget.widget_type.Foo.12. apply saves asynchronously.
               editor.putString("preference_widget.widget_type." + simpleName + "." + widgetId, newType.prefValue);
               editor.apply();
               WidgetSize assignedType = (WidgetSize)typeRef.element;
               Intrinsics.checkNotNullParameter(assignedType, "<set-?>");
               // Updating the in-memory settings as well keeps the next composition from seeing
               // the same mismatch and writing again.
               settings.widgetType = assignedType;
            }

            composerImpl.endReplaceGroup();
            // From here on, the size passed along is the minimum width and height from the options
            // rather than the host's local size.
            sizeRef.element = ic.a_2.a(minWidth, minHeight);
            // Alpha below 50 turns the background off; 50 and above leave the flag as it was.
            if (settings.alpha < 50) {
               settings.background = false;
            }

            int color = settings.color;
            // Color 20 always clears matchPhoneTheme; color 10 clears it only when darkMode is
            // off.
            if (color == 20 || !settings.darkMode && color == 10) {
               settings.matchPhoneTheme = false;
            }
         }

         composerImpl.endReplaceGroup();
         String deviceName = mContext.getString(StringIds.device_name);
         ThemeHolder connectionInfo = WidgetThemes.forSettings(mContext, settings, widgetProviderClass);
         WidgetUtils utils = WidgetUtils.INSTANCE;
         // Keep only the digits of the glance id to get the numeric widget id
         String glanceId = composerImpl.consume(r3.j_2.d).toString();
         StringBuilder builder = new StringBuilder();
         int length = glanceId.length();
         for (int index = 0; index < length; index++) {
            char charAt = glanceId.charAt(index);
            if (Character.isDigit(charAt)) {
               ((Appendable)builder).append(charAt);
            }
         }

         String digits = builder.toString();
         Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
         // parseInt throws NumberFormatException when the id holds no digit or the digits exceed
         // int range. An id whose only digits are 3 and 7 gives widget id 37.
         Intent intent = app.glance.template.WidgetUtils.getProviderIntent(Integer.parseInt(digits), mContext, widgetProviderClass, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY");
         // The refs themselves, not copies of their values, go to WidgetSizeContent, so it sees
         // the size, type and layout code settled above.
         com.bumptech.glide.d_2.g("", style, connectionInfo, androidx.glance.appwidget.action.SendBroadcastActionKt.actionSendBroadcast(intent), deviceName, PianoHelper.rememberComposableLambda(composerImpl, 324746173, new WidgetSizeContent(this, layout, mContext, settings, widgetProviderClass, sizeRef, typeRef, orientation)), composerImpl, 1605638, 8);
         ScopeUpdateScope scope = composerImpl.endRestartGroup();
         if (scope != null) {
            // Replays templateContent with the same arguments when its scope is invalidated.
            scope.updateScope(new WidgetHostLambda(this, mContext, settings, widgetProviderClass, changed, 0));
         }

      } catch (Throwable thrown) {
         // The caught throwable leaves this method with its own type and stack trace rather than
         // wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void previewContent(Context mContext, WidgetSettings settings, Class widgetProviderClass, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      Intrinsics.checkNotNullParameter(widgetProviderClass, "widgetProviderClass");
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(2125814972);
      // With bit 0 of changed clear and the composer skipping, nothing needs recomposing and the
      // group is skipped to its end.
      if ((changed & 1) == 0 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         throw new NotImplementedError("An operation is not implemented: Not yet implemented");
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Registers a replay of previewContent with the same arguments.
         scope.updateScope(new WidgetHostLambda(this, mContext, settings, widgetProviderClass, changed, 1));
      }

   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
