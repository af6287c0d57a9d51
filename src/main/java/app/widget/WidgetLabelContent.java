/*
 * Draws one of two small widget labels, chosen by kind, as a two-argument lambda that the Compose
 * runtime calls with a composer and the changed flags. invoke forwards to renderBody, which skips
 * work when the flags report no change and the composer is skipping. Kind 0 draws a filled row
 * with a nested section and a percentage text taken from a WidgetView. Any other kind draws the
 * device alias, or the device_name string, from a WidgetRow, coloured from the theme or with a
 * fixed colour.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import base.ChipMeasure;
import device.DeviceManager;
import app.elsanor.PianoHelper;
import debug.DebugLog;
import widget.update.WidgetUtils;
import naming.DeviceNameUtils;
import r3.LocalThemeKeys;
import color.SolidColorScheme;
import app.glance.template.CardText;
import kotlin.jvm.internal.Intrinsics;
import app.resources2.StringIds;
import b4.ThemeHolder;
import widget2.WidgetUtil;
import app.glance.template.CardNewViewHolder;

public final class WidgetLabelContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   /**
    * Selects the branch in renderBody: 0 for the case battery row, any other value for the device
    * name.
    */
   public final int kind;
   public final Object state;
   public final int textStyle;
   /**
    * Passed to the nested section and to getIconSize, and caps the name text size in the other
    * branch.
    */
   public final float size;

   /**
    * state must be a WidgetView when kind is 0 and a WidgetRow otherwise, or the cast in
    * renderBody fails.
    */
   public WidgetLabelContent(Object state, int textStyle, float size, int kind) {
      // Arity 2 matches the composer and changed arguments that invoke receives.
      super(2);
      this.kind = kind;
      this.state = state;
      this.textStyle = textStyle;
      this.size = size;
   }

   public final void renderBody(androidx.compose.runtime.Composer composer, int changed) {
      switch (this.kind) {
         case 0: {
            // A value of 2 in these bits means no input changed, so a skipping composer can skip
            // the whole group.
            if ((changed & 0xb) == 2) {
               androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
               if (composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            ChipMeasure chip = new WidgetContent2();
            WidgetView labelState = (WidgetView)this.state;
            boolean active = labelState.enabled;
            androidx.glance.GlanceModifier modifier = androidx.glance.layout.SizeModifiersKt.fillMaxHeight(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(androidx.glance.GlanceModifier.Companion));
            androidx.compose.ui.Modifier alignment = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.i());
            int verticalAlignment = c4.d_2.c.i();
            chip.row(active, modifier, alignment, androidx.compose.ui.Alignment.Companion.getCenterVertically(), verticalAlignment, 0, null, PianoHelper.rememberComposableLambda(composer, -1390564233, new WidgetSectionLambda(this.size, 6, labelState)), composer, 12586368, 96);
            // The case battery level is fed into the %s%d%% pattern with an empty prefix, so under
            // Java format rules 57 becomes 57%.
            String label = WidgetUtil.formatSpannable("%s%d%%", "", WidgetUtil.getCaseBattery(), -1, 1.0F).toString();
            Intrinsics.checkNotNullExpressionValue(label, "toString(...)");
            androidx.glance.unit.ColorProvider color = labelState.getContentColor(WidgetUtil.isLeftBatteryLow(), composer);
            // The label's text size comes from the WidgetView's icon size for this.size.
            CardText.draw(new CardNewViewHolder(label, color, this.textStyle, 0, 16376), labelState.getIconSize(this.size), 600, composer, 8);
            return;
         }
         default: {
            if ((changed & 0xb) == 2) {
               androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
               if (composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            WidgetRow info = (WidgetRow)this.state;
            Context context = info.context;
            Intrinsics.checkNotNullParameter(context, "context");
            String deviceName = context.getString(StringIds.device_name);
            Intrinsics.checkNotNullExpressionValue(deviceName, "getString(...)");
            String name;
            // Any throwable from the alias lookup is logged and then handled like an empty alias,
            // falling back to the device_name string.
            try {
               name = DeviceNameUtils.getAliasName(DeviceManager.getCurrentDevice());
               if (TextUtils.isEmpty(name)) {
                  name = deviceName;
               }
            } catch (Throwable e) {
               DebugLog.logError("getDeviceAliasName() : Exception : ", e, "Piano_WidgetUtilMain");
               name = deviceName;
            }

            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
            composerImpl.startReplaceableGroup(-1865513708);
            androidx.glance.unit.ColorProvider color;
            // Only row id 4 whose provider matches type 2 gets the fixed colour; every other case
            // uses the theme's colours. Each branch sits in its own replaceable group so switching
            // branches does not mix their slots.
            if (info.id == 4) {
               composerImpl.startReplaceableGroup(-1122051294);
               WidgetUtils utils = WidgetUtils.INSTANCE;
               if (WidgetUtils.isProviderForType(2, info.providerClass)) {
                  long fixedColor = androidx.compose.ui.graphics.a_2.c(4294638335L);
                  color = SolidColorScheme.of(fixedColor);
               } else {
                  color = ((ThemeHolder)composerImpl.consume(LocalThemeKeys.THEME)).colors;
               }
               composerImpl.endReplaceableGroup();
            } else {
               composerImpl.startReplaceableGroup(-1006021302);
               color = ((ThemeHolder)composerImpl.consume(LocalThemeKeys.THEME)).colors;
               composerImpl.endReplaceableGroup();
            }

            composerImpl.endReplaceableGroup();
            CardNewViewHolder text = new CardNewViewHolder(name, color, this.textStyle, 0, 16376);
            float baseSize = 16;
            // The text size is the smaller of scale times 16 and size/21 times 16. For example,
            // scale 1.2 and size 21 give min(19.2, 16), which is 16.
            CardText.draw(text, Math.min(info.scale * baseSize, this.size / 21 * baseSize), 600, composer, 8);
            return;
         }
      }
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // Both cases take the same path, and renderBody does the real switching on kind.
      switch (this.kind) {
         case 0:
            this.renderBody((androidx.compose.runtime.Composer)composerArg, ((Number)changedArg).intValue());
            return unit;
         default:
            this.renderBody((androidx.compose.runtime.Composer)composerArg, ((Number)changedArg).intValue());
            return unit;
      }
   }
}
