/*
 * Lays out a home-screen widget with Glance and Compose. templateContent resolves the host's size
 * class and packed size, stores the widget type when the class changes, and hands both to a
 * content lambda. previewContent instead forces preview values onto the settings and renders
 * without a click action. renderBySize routes a size class to one of five render methods. Each
 * render method gets insets from cornerRadii, pads a box, row or column around a content lambda,
 * and registers a restart lambda built from its own arguments. Every composable method here casts
 * the Composer to ComposerImpl and opens and closes a restart group in pairs.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import logging.AppLog;
import app.elsanor.PianoHelper;
import app.glance.template.CompositionLocals;
import app.glance.template.WidgetStyle;
import app.resources2.StringIds;
import kotlin.jvm.internal.Intrinsics;
import base.ChipMeasure;
import app.glance.theme.WidgetThemes;
import glance.widget.WidgetSizeContent;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import layout.Dimension;
import b4.ThemeHolder;
import androidx.glance.GlanceModifier;
import r3.LocalThemeKeys;
import unit.Dp;
import unit.DpUtils;
import widget.update.WidgetSettings;
import widget.update.WidgetSize;

public final class WidgetContent2 extends ChipMeasure {
    // Picks the layout that matches the widget's size class.
    public final void renderBySize(int i, int i2, Context context, WidgetSettings widgetSettings,
            boolean z, Class cls, boolean z2, long j, float f2, Composer composer, int i3, int i4) {
        // i2 is the size class: 1, 2, 4 and 8 select the tiny, small, wide-small and medium
        // layouts, and any other value, such as 16 or 32, falls through to renderLarger.
        int i5;
        Context c2 = context;
        Class clazz = cls;
        int checkAndAppendModifier22 = i4;
        Intrinsics.checkNotNullParameter(c2, "mContext");
        Intrinsics.checkNotNullParameter(clazz, "widgetProviderClass");
        ComposerImpl composerInOther =(ComposerImpl) composer;
        composerInOther.startRestartGroup(1329178954);
        // Bit 256 of the defaults mask i4 marks f2 as omitted, in which case the scale is 1.0. f2
        // is the ninth parameter, hence 1 << 8.
        float f3 = (checkAndAppendModifier22 & 256) != 0 ? 1.0f : f2;
        int i6 = Dimension.DEFAULT;
        if (i2 == 1) {
            // Each branch opens a replaceable group with its own key, so moving between size
            // classes replaces the previous layout's slots instead of reusing them.
            composerInOther.startReplaceableGroup(-1287659634);
            // The changed flags are shifted right by 3 to drop the slot of i2, which the callees
            // lack, so the bits for the later parameters line up with the callee's parameter
            // order. The bits for i, masked with 14, stay in place.
            int i7 = i3 >> 3;
            renderTiny(i, c2, widgetSettings, z, cls, z2, j, f3, composerInOther, (i3 & 14) | 33344 | (i7 & 7168) | (i7 & 458752) | (i7 & 3670016) | (i7 & 29360128) | (i7 & 234881024), 0);
            composerInOther.endReplaceableGroup();
        } else if (i2 == 2) {
            composerInOther.startReplaceableGroup(-1287646065);
            int i8 = i3 >> 3;
            renderSmall(i, c2, widgetSettings, z, cls, z2, j, f3, composerInOther, (i3 & 14) | 33344 | (i8 & 7168) | (i8 & 458752) | (i8 & 3670016) | (i8 & 29360128) | (i8 & 234881024), 0);
            composerInOther.endReplaceableGroup();
        } else if (i2 == 4) {
            composerInOther.startReplaceableGroup(-1287632333);
            int i9 = i3 >> 3;
            renderWideSmall(i, c2, widgetSettings, z, cls, z2, j, f3, composerInOther, (i3 & 14) | 33344 | (i9 & 7168) | (i9 & 458752) | (i9 & 3670016) | (i9 & 29360128) | (i9 & 234881024), 0);
            composerInOther.endReplaceableGroup();
        } else {
            if (i2 == 8) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            if (i5 != 0) {
                composerInOther.startReplaceableGroup(-1287618576);
                int i10 = i3 >> 3;
                renderMedium(i, c2, widgetSettings, z, cls, z2, j, f3, composerInOther, (i3 & 14) | 33344 | (i10 & 7168) | (i10 & 458752) | (i10 & 3670016) | (i10 & 29360128) | (i10 & 234881024), 0);
                composerInOther.endReplaceableGroup();
            } else {
                composerInOther.startReplaceableGroup(-1287605425);
                int i11 = i3 >> 3;
                renderLarger(i, c2, widgetSettings, z, cls, z2, j, f3, composerInOther, (i3 & 14) | 33344 | (i11 & 7168) | (i11 & 458752) | (i11 & 3670016) | (i11 & 29360128) | (i11 & 234881024), 0);
                composerInOther.endReplaceableGroup();
            }
        }
        // A non-null scope is given a lambda holding the same arguments, including the resolved
        // scale, so the runtime can rerun this call by itself.
        ScopeUpdateScope u = composerInOther.endRestartGroup();
        if (u != null) {
            ScopeUpdateScope this2 = u;

            PreviewLambda lambda_rendersize = new PreviewLambda(this, i, i2, c2, widgetSettings, z, clazz, z2, j, f3, i3, checkAndAppendModifier22,0);
            this2.updateScope(lambda_rendersize);
        }
    }

    /**
     * Lays out the size class 16 content in a column. The insets come from the default branch of
     * cornerRadii, and the content width goes through WidgetLayout.computeMaxWidth with
     * gridSpan(16), which is 2.
     */
    public final void renderLarger(int i, Context context, WidgetSettings widgetSettings, boolean z, Class cls,
              boolean z2, long j, float f2, Composer composer, int i2, int i3) {
        Context c2 = context;
        int checkAndAppendModifier2 = i3;
        Intrinsics.checkNotNullParameter(c2, "mContext");
        Intrinsics.checkNotNullParameter(cls, "widgetProviderClass");
        ComposerImpl composerInOther =(ComposerImpl) composer;
        composerInOther.startRestartGroup(-1585025806);
        // Here f2 is the eighth parameter, so its default bit is 128 rather than the 256 used in
        // renderBySize.
        float f3 = (checkAndAppendModifier2 & 128) != 0 ? 1.0f : f2;
        int i4 = Dimension.DEFAULT;
        Dp[] params4 = cornerRadii(j, i, 16, f3);
        // The available width subtracts twice the start inset and keeps the full height. For
        // example, a 300 dp wide widget at scale 1 with i other than 4 has a 16 dp start inset,
        // leaving 268 dp. The resulting float is captured by the column's content lambda.
        float gridSpan = new WidgetLayout(c2, 16, widgetSettings, z, cls, z2, f3).computeMaxWidth(DpUtils.size(DpUtils.width(j) - (params4[0].value * ((float) 2)), DpUtils.getDpSize(j)), gridSpan(16));
        // The same four insets pad both the Glance modifier and the Compose modifier passed to
        // column.
        GlanceModifier s1 = ng.b_2.padding(androidx.glance.layout.SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), params4[0].value, params4[1].value, params4[2].value, params4[3].value);
        Modifier modifier = androidx.compose.foundation.layout.c_2.a();
        WidgetContentLambda lambda_rendersizearray = new WidgetContentLambda(this, c2, i, widgetSettings, z, cls, z2, f3, j, params4, gridSpan);
        // The content is a WidgetContentLambda holding the insets and the computed width.
        column(false, s1, androidx.compose.foundation.layout.b_2.c(modifier, params4[0].value, params4[1].value, params4[2].value, params4[3].value), 0, 0, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerInOther, -575124132, true, lambda_rendersizearray), composerInOther, 12582912 | (i2 & 234881024), 121);
        ScopeUpdateScope u = composerInOther.endRestartGroup();
        if (u != null) {
            ScopeUpdateScope this2 = u;
            SizeRenderLambda lambda_largerNotExit = new SizeRenderLambda(this, i, c2, widgetSettings, z, cls, z2, j, f3, i2, checkAndAppendModifier2,0);
            this2.updateScope(lambda_largerNotExit);
        }
    }

    /**
     * Lays out the size class 8 content in a box. The insets use the class 8 branch of
     * cornerRadii, and the content width goes through computeMaxWidth with gridSpan(8), which is
     * 2.
     */
    public final void renderMedium(int i, Context context, WidgetSettings widgetSettings, boolean z, Class cls,
                boolean z2, long j, float f2, Composer composer, int i2, int i3) {
        Context c2 = context;
        int checkAndAppendModifier2 = i3;
        Intrinsics.checkNotNullParameter(c2, "mContext");
        Intrinsics.checkNotNullParameter(cls, "widgetProviderClass");
        ComposerImpl composerInOther =(ComposerImpl) composer;
        composerInOther.startRestartGroup(942142920);
        float f3 = (checkAndAppendModifier2 & 128) != 0 ? 1.0f : f2;
        int i4 = Dimension.DEFAULT;
        Dp[] params4 = cornerRadii(j, i, 8, f3);
        WidgetLayout widgetLayoutHelper2 = new WidgetLayout(c2, 8, widgetSettings, z, cls, z2, f3);
        // Width minus twice the start inset, which here is 8 dp times the scale. At scale 1, a 250
        // dp wide widget leaves 234 dp.
        long a2 = DpUtils.size(DpUtils.width(j) - (params4[0].value * ((float) 2)), DpUtils.getDpSize(j));
        float f4 = widgetLayoutHelper2.computeMaxWidth(a2, gridSpan(8));
        GlanceModifier s1 = ng.b_2.padding(androidx.glance.layout.SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), params4[0].value, params4[1].value, params4[2].value, params4[3].value);
        Modifier modifier = androidx.compose.foundation.layout.c_2.a();
        // This WidgetContentLambda constructor takes the computed width first, an argument order
        // different from the one in renderLarger.
        WidgetContentLambda lambda_renderlargerboolean = new WidgetContentLambda(this, f4, c2, i, widgetSettings, z, cls, z2, f3, j, params4);
        box(false, s1, androidx.compose.foundation.layout.b_2.c(modifier, params4[0].value, params4[1].value, params4[2].value, params4[3].value), null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerInOther, -1330468499, true, lambda_renderlargerboolean), composerInOther, ((i2 >> 6) & 3670016) | 196608, 25);
        ScopeUpdateScope u = composerInOther.endRestartGroup();
        if (u != null) {
            ScopeUpdateScope yVar = u;
            SizeRenderLambda lambda_medium = new SizeRenderLambda(this, i, c2, widgetSettings, z, cls, z2, j, f3, i2, checkAndAppendModifier2,1);
            yVar.updateScope(lambda_medium);
        }
    }

    /**
     * Lays out the size class 2 content as a vertically centered row with ChartBarsContent tagged
     * 2. It uses the insets directly and does not call computeMaxWidth.
     */
    public final void renderSmall(int i, Context context, WidgetSettings widgetSettings, boolean z, Class cls, boolean z2,
                long j, float f2, Composer composer, int i2, int i3) {
        Context c2 = context;
        int checkAndAppendModifier2 = i3;
        Intrinsics.checkNotNullParameter(c2, "mContext");
        Intrinsics.checkNotNullParameter(cls, "widgetProviderClass");
        ComposerImpl composerInOther =(ComposerImpl) composer;
        composerInOther.startRestartGroup(-1895177282);
        float f3 = (checkAndAppendModifier2 & 128) != 0 ? 1.0f : f2;
        int i4 = Dimension.DEFAULT;
        // At scale 1, a 160 dp high widget gets insets of 8 dp start, 20 dp top, 9 dp end and 20
        // dp bottom.
        Dp[] params4 = cornerRadii(j, i, 2, f3);
        GlanceModifier s1 = ng.b_2.padding(androidx.glance.layout.SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), params4[0].value, params4[1].value, params4[2].value, params4[3].value);
        Modifier modifier = androidx.compose.foundation.layout.c_2.a();
        Modifier c3 = androidx.compose.foundation.layout.b_2.c(modifier, params4[0].value, params4[1].value, params4[2].value, params4[3].value);
        int a2 = c4.d_2.c.k();
        ChartBarsContent lambda_renderlargerboolean = new ChartBarsContent(c2, i, widgetSettings, z, cls, z2, f3, j, params4, this, 2);
        row(false, s1, c3, androidx.compose.ui.Alignment.Companion.getCenterVertically(), a2, 0, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerInOther, 210946118, true, lambda_renderlargerboolean), composerInOther, 12585984 | (i2 & 234881024), 97);
        ScopeUpdateScope u = composerInOther.endRestartGroup();
        if (u != null) {
            ScopeUpdateScope lVar = u;
            SizeRenderLambda lambda_large = new SizeRenderLambda(this, i, c2, widgetSettings, z, cls, z2, j, f3, i2, checkAndAppendModifier2,2);
            lVar.updateScope(lambda_large);
        }
    }

    /**
     * Lays out the size class 1 content as a full-size centered box with no insets. Unlike the
     * other layouts, it passes z2 as the box's first argument and does not call cornerRadii.
     */
    public final void renderTiny(int i, Context context, WidgetSettings widgetSettings, boolean z, Class cls, boolean z2,
                long j, float f2, Composer composer, int i2, int i3) {
        Context c2 = context;
        int checkAndAppendModifier2 = i3;
        Intrinsics.checkNotNullParameter(c2, "mContext");
        Intrinsics.checkNotNullParameter(cls, "widgetProviderClass");
        ComposerImpl composerInOther =(ComposerImpl) composer;
        composerInOther.startRestartGroup(2025672211);
        float f3 = (checkAndAppendModifier2 & 128) != 0 ? 1.0f : f2;
        GlanceModifier chipShape = androidx.glance.layout.SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
        Modifier modifier = androidx.compose.foundation.layout.c_2.a();
        box(z2, chipShape, modifier, c4.d_2.f, androidx.compose.ui.Alignment.Companion.getCenter(), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerInOther, -1690654984, true, new ContentLambda2(c2, i, widgetSettings, z, cls, z2, f3, j, this, 1)), composerInOther, ((i2 >> 15) & 14) | 221568 | ((i2 >> 6) & 3670016), 0);
        ScopeUpdateScope u = composerInOther.endRestartGroup();
        if (u != null) {
            ScopeUpdateScope gVar = u;
            SizeRenderLambda lambda_tiny = new SizeRenderLambda(this, i, c2, widgetSettings, z, cls, z2, j, f3, i2, checkAndAppendModifier2,3);
            gVar.updateScope(lambda_tiny);
        }
    }

    /**
     * Same structure as renderSmall but tagged with size class 4. cornerRadii returns the same
     * insets as for class 2, while ChartBarsContent receives 4.
     */
    public final void renderWideSmall(int i, Context context, WidgetSettings widgetSettings, boolean z, Class cls,
                 boolean z2, long j, float f2, Composer composer, int i2, int i3) {
        Context c2 = context;
        int checkAndAppendModifier2 = i3;
        Intrinsics.checkNotNullParameter(c2, "mContext");
        Intrinsics.checkNotNullParameter(cls, "widgetProviderClass");
        ComposerImpl composerInOther =(ComposerImpl) composer;
        composerInOther.startRestartGroup(1144993899);
        float f3 = (checkAndAppendModifier2 & 128) != 0 ? 1.0f : f2;
        int i4 = Dimension.DEFAULT;
        Dp[] params3 = cornerRadii(j, i, 4, f3);
        GlanceModifier s1 = ng.b_2.padding(androidx.glance.layout.SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), params3[0].value, params3[1].value, params3[2].value, params3[3].value);
        Modifier modifier = androidx.compose.foundation.layout.c_2.a();
        Modifier c3 = androidx.compose.foundation.layout.b_2.c(modifier, params3[0].value, params3[1].value, params3[2].value, params3[3].value);
        int a2 = c4.d_2.c.k();
        ChartBarsContent lambda_renderlargerboolean = new ChartBarsContent(c2, i, widgetSettings, z, cls, z2, f3, j, params3, this, 4);
        row(false, s1, c3, androidx.compose.ui.Alignment.Companion.getCenterVertically(), a2, 0, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerInOther, 1379047667, true, lambda_renderlargerboolean), composerInOther, 12585984 | (i2 & 234881024), 97);
        ScopeUpdateScope u = composerInOther.endRestartGroup();
        if (u != null) {
            ScopeUpdateScope yVar = u;
            SizeRenderLambda lambda_largerNotExit = new SizeRenderLambda(this, i, c2, widgetSettings, z, cls, z2, j, f3, i2, checkAndAppendModifier2,4);
            yVar.updateScope(lambda_largerNotExit);
        }
    }

    // Returns the four insets (start, top, end, bottom) for the given size class.
    public final Dp[] cornerRadii(long n2, int n3, int n4, float n5) {
        // Fixed insets are multiplied by the scale n5, while height-based ones take a fraction of
        // DpUtils.getDpSize(n2) and ignore the scale. Class 1 gives four zeros. Classes 2 and 4
        // give 8, 12.5 % of the height, 9 and 12.5 % of the height. Class 8 gives 8, 7 %, 8 and 9
        // %.
        final int n12 = Dimension.DEFAULT;
        final Dp[] array;
        if (n4 == 1) {
            final float n14 = 0.0f * n5;
            array = new Dp[] { new Dp(n14), new Dp(n14), new Dp(n14), new Dp(n14) };
        }
        else if (n4 == 2) {
            array = new Dp[] { new Dp(8.0f * n5), new Dp(0.125f * DpUtils.getDpSize(n2)), new Dp(9.0f * n5), new Dp(0.125f * DpUtils.getDpSize(n2)) };
        }
        else if (n4 == 4) {
            array = new Dp[] { new Dp(8.0f * n5), new Dp(0.125f * DpUtils.getDpSize(n2)), new Dp(9.0f * n5), new Dp(0.125f * DpUtils.getDpSize(n2)) };
        }
        else if (n4 == 8) {
            final float n15 = 8.0f * n5;
            array = new Dp[] { new Dp(n15), new Dp(0.07f * DpUtils.getDpSize(n2)), new Dp(n15), new Dp(DpUtils.getDpSize(n2) * 0.09f) };
        }
        else {
            // Any other class depends on n3. When n3 is 4, the start, top and end insets are 12
            // and the bottom is 6 % of the height; otherwise they are 16 and 9 %. At scale 1 and a
            // 200 dp height, that gives 12, 12, 12, 12 or 16, 16, 16, 18.
            final float n8 = n3 == 4 ? 12.0f : 16.0f;
            final int n13 = Dp.DEFAULT;
            final float n9 = n3 == 4 ? 12.0f : 16.0f;
            final float n10 = n3 == 4 ? 12.0f : 16.0f;
            array = new Dp[] { new Dp(n8 * n5), new Dp(n9 * n5), new Dp(n10 * n5), new Dp(DpUtils.getDpSize(n2) * (n3 == 4 ? 0.06f : 0.09f)) };
        }
        return array;
    }

    /**
     * Returns 1 for size classes 1 and 2 and 2 for any other value. renderLarger and renderMedium
     * pass 16 and 8, so both get 2.
     */
    public final int gridSpan(final int n) {
        final int n2 = Dimension.DEFAULT;
        if (n != 2 && n != 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Renders the live widget. It resolves the size class and packed size from composition locals,
     * keeps the stored widget type in step with the size class, and passes the results to a
     * WidgetSizeContent lambda.
     */
    @Override
    public final void templateContent(final Context context, final WidgetSettings widgetSettings, final Class clazz, final Composer composer, final int n) {
        WidgetPreviewContent widgetContentLambda;
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(clazz, "widgetProviderClass");
        final ComposerImpl composerInOther = (ComposerImpl) composer;
        composerInOther.startRestartGroup(1814874957);
        // A LongRef lets the AppWidgetManager fallback below replace the size while
        // WidgetSizeContent still sees it, since that lambda is given the ref rather than the
        // value.
        final kotlin.jvm.internal.Ref.LongRef sizeState = new kotlin.jvm.internal.Ref.LongRef();
        sizeState.element = x1.e_2.packed(composerInOther.consume(LocalThemeKeys.sizeKey));
        final WidgetStyle widgetStyle = ChipMeasure.createWidgetStyle(widgetSettings);
        // Size classes 1, 2, 4, 8, 16 and 32 map to their WidgetSize values, and any other value
        // maps to WidgetSize.NONE.
        final int sizeClass = ((Dimension) composerInOther.consume(CompositionLocals.highContrastLocal)).value;
        final int n2 = Dimension.DEFAULT;
        WidgetSize nonNull;
        if (sizeClass == 1) {
            nonNull = WidgetSize.UI70_TINY;
        }
        else if (sizeClass == 2) {
            nonNull = WidgetSize.UI70_SMALL;
        }
        else if (sizeClass == 4) {
            nonNull = WidgetSize.UI70_WIDE_SMALL;
        }
        else if (sizeClass == 8) {
            nonNull = WidgetSize.UI70_MEDIUM;
        }
        else if (sizeClass == 16) {
            nonNull = WidgetSize.UI70_LARGER;
        }
        else if (sizeClass == 32) {
            nonNull = WidgetSize.UI70_EXTRA_LARGE;
        }
        else {
            nonNull = WidgetSize.NONE;
        }
        // The outer replaceable group wraps the whole settings block, so null settings emit an
        // empty group and the calls that follow keep their slots.
        composerInOther.startReplaceableGroup(1947183244);
        if (widgetSettings != null) {
            composerInOther.startReplaceableGroup(1947183317);
            // Only a change of size class writes to storage. After the write,
            // widgetSettings.widgetType is updated, so a later pass with the same class skips the
            // write.
            if (widgetSettings.widgetType != nonNull) {
                // A widget that had no size yet, i.e. one just placed, has its settings 1 to 5 logged
                // before its first size is stored.
                if (widgetSettings.widgetType == WidgetSize.NONE) {
                    final widget.update.WidgetUtils instance = widget.update.WidgetUtils.INSTANCE;
                    app.glance.template.WidgetUtils.logWidgetSetting(1, widgetSettings);
                    app.glance.template.WidgetUtils.logWidgetSetting(2, widgetSettings);
                    app.glance.template.WidgetUtils.logWidgetSetting(3, widgetSettings);
                    app.glance.template.WidgetUtils.logWidgetSetting(4, widgetSettings);
                    app.glance.template.WidgetUtils.logWidgetSetting(5, widgetSettings);
                }
                final Context context2 = (Context)composerInOther.consume(LocalThemeKeys.contextKey);
                Intrinsics.checkNotNullParameter(context2, "mContext");
                final String simpleName = clazz.getSimpleName();
                final int a2 = widgetSettings.widgetId;
                // The key joins the provider class's simple name and the widget id, for example
                // preference_widget.widget_type.Provider.42, and the value is the size's
                // prefValue. apply writes it asynchronously.
                final SharedPreferences.Editor edit = context2.getSharedPreferences("preference_widget", 4).edit();
                edit.putString("preference_widget.widget_type." + simpleName + "." + a2, nonNull.prefValue);
                edit.apply();
                widgetSettings.widgetType = nonNull;
            }
            composerInOther.endReplaceableGroup();
            composerInOther.startReplaceableGroup(1947205120);
            // When the host has not yet reported a positive width and height, the widget's minimum
            // width and height from the AppWidgetManager options are packed with DpUtils.size
            // instead.
            if (DpUtils.width(sizeState.element) <= 0.0f || DpUtils.getDpSize(sizeState.element) <= 0.0f) {
                final BaseBundle appWidgetOptions = AppWidgetManager.getInstance((Context)composerInOther.consume(LocalThemeKeys.contextKey)).getAppWidgetOptions(widgetSettings.widgetId);
                sizeState.element = DpUtils.size(appWidgetOptions.getInt("appWidgetMinWidth"), appWidgetOptions.getInt("appWidgetMinHeight"));
            }
            composerInOther.endReplaceableGroup();
        }
        composerInOther.endReplaceableGroup();
        final String string = context.getString(StringIds.device_name);
        final ThemeHolder s2 = WidgetThemes.forSettings(context, widgetSettings, clazz);
        final widget.update.WidgetUtils instance2 = widget.update.WidgetUtils.INSTANCE;
        final StringBuilder sb = new StringBuilder();
        // Keeps only the digits of the glance id.
        final String key = composerInOther.consume(LocalThemeKeys.idKey).toString();
        // If the id text has no digits, or more digits than fit in an int, the parseInt call below
        // throws NumberFormatException.
        for (int length = key.length(), i = 0; i < length; ++i) {
            final char char1 = key.charAt(i);
            if (Character.isDigit(char1)) {
                sb.append(char1);
            }
        }
        final String string2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
        // The parsed number serves as the widget id in a broadcast intent to the provider class,
        // which becomes the click action.
        final Intent h = app.glance.template.WidgetUtils.getProviderIntent(Integer.parseInt(string2), context, clazz, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY");
        // WidgetSizeContent receives this object, the settings, the size ref and the resolved
        // WidgetSize.
        final WidgetSizeContent widgetSizeContent = new WidgetSizeContent(this, context, widgetSettings, clazz, sizeState, nonNull, 2);
        final androidx.glance.action.Action intentLauncher = androidx.glance.appwidget.action.SendBroadcastActionKt.actionSendBroadcast(h);
        com.bumptech.glide.d_2.g("", widgetStyle, s2, intentLauncher, string, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerInOther, 1963696385, true, widgetSizeContent), composerInOther, 1605638, 8);
        final ScopeUpdateScope u = composerInOther.endRestartGroup();
        if (u != null) {
            final ScopeUpdateScope recomposeScope = u;
            // This restart lambda carries kind 0, while previewContent registers the same class
            // with kind 1.
            widgetContentLambda = new WidgetPreviewContent(this, context, widgetSettings, clazz, n, 0);
            recomposeScope.updateScope(widgetContentLambda);
        }
    }

    /**
     * Renders the picker preview. It overwrites the battery level, preview flag and connection
     * state on the given settings, so the caller's object keeps those values afterwards, and it
     * passes no click action.
     */
    @Override
    public final void previewContent(final Context context, final WidgetSettings widgetSettings, final Class clazz, final Composer composer, final int n) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(clazz, "widgetProviderClass");
        final ComposerImpl composerInOther = (ComposerImpl) composer;
        composerInOther.startRestartGroup(-1436280448);
        // Null settings throw here, whereas templateContent accepts null.
        Intrinsics.checkNotNull(widgetSettings);
        widgetSettings.batteryLevel = 100;
        widgetSettings.preview = true;
        widgetSettings.connected = true;
        final StringBuilder sb = new StringBuilder("PreviewContent ID=");
        sb.append(widgetSettings.widgetId);
        AppLog.log("Piano_GlanceHomeContent", sb.toString());
        final WidgetStyle widgetStyle = ChipMeasure.createWidgetStyle(widgetSettings);
        final String string = context.getString(StringIds.device_name);
        final ThemeHolder s = WidgetThemes.forSettings(context, widgetSettings, clazz);
        // PreviewSizeContent supplies the body, and this path does no size class lookup or stored
        // type update.
        final PreviewSizeContent widgetHostLambda = new PreviewSizeContent(context, widgetSettings, this, clazz);
        com.bumptech.glide.d_2.g("", widgetStyle, s, null, string, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerInOther, -303368372, true, widgetHostLambda), composerInOther, 1572870, 24);
        final ScopeUpdateScope u = composerInOther.endRestartGroup();
        if (u != null) {
            final WidgetPreviewContent widgetContentLambda = new WidgetPreviewContent(this, context, widgetSettings, clazz, n, 1);
            u.updateScope(widgetContentLambda);
        }
    }
}
