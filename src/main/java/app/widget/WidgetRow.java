/*
 * Renders one widget row that can start the activity from WidgetUtils.getCoverLaunchIntent on
 * click, and fills it with a WidgetLabelContent lambda. render resolves defaulted arguments from
 * its defaults mask, decides clickability from the id bits and provider support, and builds the
 * modifier. It then emits the row through WidgetContent2 inside a restart group. The call is
 * registered for replay through EmittableLambda with the original changed and defaults values.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import app.text.EmittableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.Arrays;

import widget.update.WidgetSettings;
import widget.update.WidgetUtils;

public final class WidgetRow {
    public final Context context;
    /**
     * Used as a bit set; render tests whether bit 4 is present.
     */
    public final int id;
    public final WidgetSettings info;
    public final Class<?> providerClass;
    public final boolean enabled;
    public final float scale;
    public final long size;

    public WidgetRow(Context context, int id, WidgetSettings info, Class<?> providerClass, boolean enabled, float scale, long size) {
        this.context = context;
        this.id = id;
        this.info = info;
        this.providerClass = providerClass;
        this.enabled = enabled;
        this.scale = scale;
        this.size = size;
    }

    public final void render(int type, androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, int itemCount, float height, Composer content, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) content;
        composer.startRestartGroup(663662090);
        int flags;
        // Defaults bits 1, 4 and 8 replace type with 0, itemCount with 1 and height with
        // x1.e_2.a(size), and clear flag groups 0xe, 0x380 and 0x1c00. Bit 2 selects the start
        // arrangement without changing flags.
        if ((defaults & 1) != 0) {
            flags = changed & ~0xe;
            type = 0;
        } else {
            flags = changed;
        }
        androidx.compose.foundation.layout.Arrangement.Horizontal alignment;
        if ((defaults & 2) != 0) {
            alignment = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        } else {
            alignment = arrangement;
        }
        if ((defaults & 4) != 0) {
            flags &= ~0x380;
            itemCount = 1;
        }
        if ((defaults & 8) != 0) {
            height = x1.e_2.a(size);
            flags &= ~0x1c00;
        }
        WidgetContent2 chip = new WidgetContent2();
        // The row only opens the widget's settings when its mode includes bit 4 and the provider supports it
        boolean clickable;
        // (id | 4) == id holds only when bit 4 is set in id, as in 5 or 12 but not 3;
        // getImageProvider must also be false.
        if ((id | 4) == id && !WidgetUtils.INSTANCE.getImageProvider) {
            clickable = WidgetUtils.isProviderForType(3, providerClass) || WidgetUtils.isProviderForType(4, providerClass);
        } else {
            clickable = false;
        }
        androidx.glance.GlanceModifier.Companion base = androidx.glance.GlanceModifier.Companion;
        androidx.glance.GlanceModifier colors;
        if (clickable) {
            androidx.glance.GlanceModifier filled = ng.b_2.w1(ng.b_2.I(base));
            // Without settings, the intent is built for widget id -1.
            int widgetId = info != null ? info.widgetId : -1;
            Intent intent = WidgetUtils.getCoverLaunchIntent(context, widgetId);
            // An empty parameter set goes with the start-activity action.
            androidx.glance.action.ActionParameters parameters = androidx.glance.action.ActionParametersKt.actionParametersOf(Arrays.copyOf(new androidx.glance.action.ActionParameters.Pair[0], 0));
            colors = androidx.glance.action.ActionKt.clickable(filled, androidx.glance.appwidget.action.StartActivityIntentActionKt.actionStartActivity(intent, parameters));
        } else {
            colors = ng.b_2.w1(ng.b_2.I(base));
        }
        androidx.compose.ui.Modifier herStr = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b());
        androidx.compose.runtime.internal.ComposableLambda label = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1025305730, true, new WidgetLabelContent(this, itemCount, height, 1));
        // Shifting by 15 moves the type group 0xe and the alignment group 0x70 to 0x70000 and
        // 0x380000, the slots of row's sixth and seventh arguments. The constant 0xc00180 is
        // added, and all other groups of flags are dropped.
        int shifted = flags << 15;
        chip.row(enabled, colors, herStr, null, 0, type, alignment, label, composer, 0x70000 & shifted | 0xc00180 | shifted & 0x380000, 24);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The replay gets the resolved type, alignment, itemCount and height with the original
            // changed and defaults.
            scope.updateScope(new EmittableLambda(this, type, alignment, itemCount, height, changed, defaults));
        }
    }
}
