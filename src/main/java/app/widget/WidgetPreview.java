/*
 * Draws a widget's preview and template content, picking a layout by which provider type the given
 * class matches and scaling it by a float factor. templateContent fixes the size and WidgetSize
 * for the provider and forces display settings. It stores a changed widget type in shared
 * preferences, then hands the shared size and type holders to WidgetSizeContent inside a styled
 * container. Each composable method opens a restart group, closes it at the end and registers a
 * lambda built from its own arguments so Compose can call it again.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

import base.ChipMeasure;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import glance.widget.WidgetSizeContent;
import app.glance.theme.WidgetThemes;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.resources2.StringIds;
import widget.update.WidgetSettings;
import widget.update.WidgetSize;
import app.glance.template.WidgetStyle;
import app.glance.template.WidgetUtils;

public final class WidgetPreview extends ChipMeasure {

    /**
     * Maps a size code to a Dp size made by unit.DpUtils.size: 8 gives 146 by 133, 16 gives 290 by
     * 133, and any other value, such as the 32 used by templateContent, gives 352 by 339.
     */
    public static long fontSizeFor(int i) {
        int i2 = layout.Dimension.DEFAULT;
        return (i == 8 ? 1 : 0) != 0 ? unit.DpUtils.size(146, 133) : (i == 16 ? 1 : 0) != 0 ? unit.DpUtils.size(290, 133) : unit.DpUtils.size(352, 339);
    }

    public final void PreviewContent(Context context, WidgetSettings widgetSettings, boolean z, Class cls, boolean z2, long j, float f, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1936662449);
        // When bit 64 of the default mask is set, the scale was not supplied, so 1.0 is used in
        // place of f.
        float f2 = (i2 & 64) != 0 ? 1.0f : f;
        widget.update.WidgetUtils catalog = widget.update.WidgetUtils.INSTANCE;
        // Type 2 providers get PreviewLayout, always at scale 1.0 rather than f2; type 3 uses
        // renderLarger and every other class renderMedium, both with f2. Each branch sits in its
        // own replaceable group with a distinct key, so the composer keeps their slots apart when
        // the provider type changes.
        boolean isProviderOfType = WidgetUtils.isProviderForType(2, cls);
        if (isProviderOfType) {
            composerImpl.startReplaceableGroup(348784772);
            int i3 = i << 3;
            PreviewLayout(4, context, widgetSettings, z, cls, z2, j, 1.0f, composerImpl, 0x380000 & i3 | (0x70000 & i3 | (i3 & 0x1c00 | 0xc08240)) | i3 & 0xe000000, 0);
            composerImpl.endReplaceableGroup();
        } else if (WidgetUtils.isProviderForType(3, cls)) {
            composerImpl.startReplaceableGroup(348800676);
            WidgetContent2 widgetContentLarge = new WidgetContent2();
            int i3 = i << 3;
            widgetContentLarge.renderLarger(4, context, widgetSettings, z, cls, z2, j, f2, composerImpl, 0x380000 & i3 | (0x70000 & i3 | (0x8240 | i3 & 0x1c00)) | i3 & 0x1c00000, 0);
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceableGroup(348814597);
            WidgetContent2 widgetContentMedium = new WidgetContent2();
            int i3 = i << 3;
            widgetContentMedium.renderMedium(4, context, widgetSettings, z, cls, z2, j, f2, composerImpl, 0x380000 & i3 | (0x70000 & i3 | (0x8240 | i3 & 0x1c00)) | i3 & 0x1c00000, 0);
            composerImpl.endReplaceableGroup();
        }
        // When the runtime returns a scope, ProviderLambda, built with the resolved f2 instead of
        // f, is stored to re-run this call.
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new ProviderLambda(this, context, widgetSettings, z, cls, z2, j, f2, i, i2));
        }
    }

    public final void PreviewLayout(int i, Context context, WidgetSettings widgetSettings, boolean z, Class cls, boolean z2, long j, float f, Composer composer, int i2, int i3) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-974284814);
        float f2 = (i3 & 128) != 0 ? 1.0f : f;
        int i4 = layout.Dimension.DEFAULT;
        // Four Dp paddings scaled by f2, in the order 20, 16, 20 and 0; with f2 = 1.5 they become
        // 30, 24, 30 and 0. The array goes to ChartBarsContent together with this instance and the
        // layout arguments.
        unit.Dp[] paddings = new unit.Dp[4];
        float f3 = 20 * f2;
        paddings[0] = new unit.Dp(f3);
        paddings[1] = new unit.Dp(16 * f2);
        paddings[2] = new unit.Dp(f3);
        paddings[3] = new unit.Dp(0 * f2);
        column(false, ng.b_2.w1(ng.b_2.I(androidx.glance.GlanceModifier.Companion)),
                androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b()), 0, c4.d_2.j, null,
                androidx.compose.ui.Alignment.Companion.getCenterHorizontally(),
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 231022428, true, new ChartBarsContent(this, paddings, f2, context, i, widgetSettings, z, cls, z2, j)), composerImpl,
                i2 & 0xe000000 | 0xd80180, 41);
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new ChartVariantContent(this, i, context, widgetSettings, z, cls, z2, j, f2, i2, i3, 5));
        }
    }

    /**
     * Starts from the LocalSize composition value, converted to a long, and overrides it for known
     * provider types; the LongRef and ObjectRef holders let the content lambda read the final size
     * and WidgetSize.
     */
    @Override
    public final void templateContent(Context context, WidgetSettings widgetSettings, Class cls, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2122233371);
        LongRef sizeState = new LongRef();
        sizeState.element = x1.e_2.packed(composerImpl.consume(androidx.glance.CompositionLocalsKt.getLocalSize()));
        ObjectRef sizeHolder = new ObjectRef();
        sizeHolder.element = WidgetSize.NONE;
        widget.update.WidgetUtils catalog = widget.update.WidgetUtils.INSTANCE;
        // Type 2 gets UI70_EXTRA_LARGE with fontSizeFor(32), type 3 gets UI70_LARGER with
        // fontSizeFor(16), and type 4 gets UI70_MEDIUM with fontSizeFor(8); a class matching none
        // of these keeps the measured size and WidgetSize.NONE.
        if (WidgetUtils.isProviderForType(2, cls)) {
            sizeHolder.element = WidgetSize.UI70_EXTRA_LARGE;
            int i3 = layout.Dimension.DEFAULT;
            sizeState.element = fontSizeFor(32);
        } else if (WidgetUtils.isProviderForType(3, cls)) {
            sizeHolder.element = WidgetSize.UI70_LARGER;
            int i3 = layout.Dimension.DEFAULT;
            sizeState.element = fontSizeFor(16);
        } else if (WidgetUtils.isProviderForType(4, cls)) {
            sizeHolder.element = WidgetSize.UI70_MEDIUM;
            int i3 = layout.Dimension.DEFAULT;
            sizeState.element = fontSizeFor(8);
        }
        composerImpl.startReplaceableGroup(-1021876526);
        // With null settings this whole block is skipped, so nothing is forced or stored.
        if (widgetSettings != null) {
            widgetSettings.background = true;
            widgetSettings.matchPhoneTheme = true;
            // Alpha is 0 for type 2 providers; for the others it is 75 when isLightTheme reports
            // true and 80 otherwise.
            widgetSettings.alpha = WidgetUtils.isProviderForType(2, cls) ? 0 : WidgetUtils.isLightTheme(context, widgetSettings) ? 75 : 80;
            composerImpl.startReplaceableGroup(-1021863919);
            // Persist the widget type when it differs from the stored one
            if (widgetSettings.widgetType != sizeHolder.element) {
                Context context2 = (Context) composerImpl.consume(r3.j_2.b);
                String simpleName = cls.getSimpleName();
                int i2 = widgetSettings.widgetId;
                WidgetSize value = (WidgetSize) sizeHolder.element;
                // The key joins the class simple name and the widget id, for example
                // preference_widget.widget_type.ClockProvider.12, so each widget instance keeps
                // its own type; the stored string is the prefValue of the new WidgetSize.
                SharedPreferences.Editor edit2 = context2.getSharedPreferences("preference_widget", 4).edit();
                StringBuilder sb = new StringBuilder();
                sb.append("preference_widget.widget_type.");
                sb.append(simpleName);
                sb.append('.');
                sb.append(i2);
                edit2.putString(sb.toString(), value.prefValue);
                // apply writes asynchronously; the in-memory widgetType is updated right after, so
                // the comparison above is false on the next composition and the write is not
                // repeated.
                edit2.apply();
                WidgetSize value2 = (WidgetSize) sizeHolder.element;
                widgetSettings.widgetType = value2;
            }
            composerImpl.endReplaceableGroup();
        }
        composerImpl.endReplaceableGroup();
        // Built only after the forced values are written, so createWidgetStyle receives the
        // updated settings object.
        WidgetStyle widgetStyle = ChipMeasure.createWidgetStyle(widgetSettings);
        String str = context.getString(StringIds.device_name);
        com.bumptech.glide.d_2.g("", widgetStyle, WidgetThemes.forSettings(context, widgetSettings, cls), null, str,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1804473497, true, new WidgetSizeContent(this, context, widgetSettings, cls, sizeState, sizeHolder, 1)), composerImpl, 1572870,
                24);
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new ButtonLambda(this, context, widgetSettings, cls, i, 0));
        }
    }

    @Override
    public final void previewContent(Context context, WidgetSettings widgetSettings, Class cls, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-728874280);
        if ((i & 1) == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            u.updateScope(new ButtonLambda(this, context, widgetSettings, cls, i, 1));
        }
    }
}
