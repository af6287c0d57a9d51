/*
 * Lays out widget button rows, grids, content boxes and icon boxes for one mode and scale,
 * emitting each through WidgetContent2 inside a restart group. Each draw method first replaces the
 * arguments whose bit is set in its defaults mask. drawSingle and drawGrid then derive sizes
 * through computeMaxWidth, getFillFactor and computeSpacing and hand them to a composable lambda.
 * After the group ends, the call is registered with the returned scope so it can run again with
 * the original changed and defaults values. Mode 1 or 2 removes spacing, mode 4 caps it and mode
 * 32 uses a smaller per-item limit.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.Objects;

import app.ui.internal.ThemedContentLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.samsung.accessory.obsato.Application;

import widget.update.WidgetSettings;

public final class WidgetLayout {
    public final Context context;
    public final int mode;
    public final WidgetSettings info;
    public final boolean compact;
    public final Class<?> providerClass;
    public final boolean visible;
    public final float scale;

    public static final float baseSpacing = 6f;
    public static final float defaultCount = 1f;
    /** Outline width of the quick-control buttons, in dp. */
    public static final float strokeWidth = 1f;

    public WidgetLayout(Context context, int mode, WidgetSettings info, boolean compact, Class<?> providerClass, boolean visible, float scale) {
        this.context = context;
        this.mode = mode;
        this.info = info;
        this.compact = compact;
        this.providerClass = providerClass;
        this.visible = visible;
        this.scale = scale;
    }

    public final void drawSingle(long size, int count, Composer content, int changed, int defaults) {
        int count3 = count;
        ComposerImpl composer = (ComposerImpl) content;
        composer.startRestartGroup(-522755482);
        int i = 2;
        // When bit 2 of defaults is set, count becomes 1 before any size is computed.
        if ((defaults & i) != 0) {
            count3 = 1;
        }
        final float maxW = computeMaxWidth(size, count3);
        // Modes 1 and 2 lay items out without spacing, and every other mode spaces them.
        boolean useItemSpacing = !(mode == 1 || mode == i);
        float fillFactor = getFillFactor();
        float spacing = computeSpacing(fillFactor, maxW, count3, size, useItemSpacing);
        float f = 68;
        float f2 = 32;
        // The body is 68 by 32 times scale, for example 102 by 48 at scale 1.5.
        long bodySize = unit.DpUtils.size(f * scale, f2 * scale);
        // Overflow of the first item beyond the body size, only when several items are spaced out
        float width = useItemSpacing && count3 >= i && Float.compare(spacing + maxW, x1.e_2.b(bodySize)) > 0 ? spacing + maxW - x1.e_2.b(bodySize) : (float) 0;
        // If spacing plus maxW is 70 and x1.e_2.b of bodySize is 60, width is 10; with one item or
        // with spacing off it stays 0.
        new WidgetContent2().row(visible, ng.b_2.x1(ng.b_2.w1(androidx.glance.GlanceModifier.Companion)), androidx.compose.foundation.layout.c_2.h(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), c4.d_2.c.i(), c4.d_2.j, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 734562030, true, new WidgetRowsLambda(count3, this, bodySize, useItemSpacing, width)), composer, 14159232, 0);
        // endRestartGroup returns null when there is no scope to update, and then no replay is
        // registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The replay gets the adjusted count3 rather than the original count, together with
            // the original changed and defaults.
            scope.updateScope(new WidgetRowsLambdaHolderPlaceholder(this, size, count3, changed, defaults));
        }
    }

    public final void drawGrid(long size, int count, int count2, Composer content, int changed, int defaults) {
        int count4 = count;
        int count5 = count2;
        ComposerImpl composer = (ComposerImpl) content;
        composer.startRestartGroup(-1906356351);
        // Bits 2 and 4 of defaults reset count to 1 and count2 to 0.
        if ((defaults & 2) != 0) {
            count4 = 1;
        }
        if ((defaults & 4) != 0) {
            count5 = 0;
        }
        float maxW = computeMaxWidth(size, count4);
        boolean useItemSpacing = !(mode == 1 || mode == 2);
        float fillFactor = getFillFactor();
        float spacing = computeSpacing(fillFactor, maxW, count4, size, useItemSpacing);
        // gap is 6 times scale, for example 9 at scale 1.5.
        float gap = baseSpacing * scale;
        // Both size modifiers of the row take maxW, computed for count4 items.
        androidx.glance.GlanceModifier rowModifier = ng.b_2.u0(ng.b_2.x1(androidx.glance.GlanceModifier.Companion), maxW);
        androidx.compose.ui.Modifier rowBounds = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.i(), maxW);
        int horizontal = c4.d_2.c.i();
        new WidgetContent2().row(visible, rowModifier, rowBounds, androidx.compose.ui.Alignment.Companion.getCenterVertically(), horizontal, c4.d_2.j, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1691030007, true, new WidgetGridContent(useItemSpacing, fillFactor, this, spacing, maxW, count4, gap, count5)), composer, 14158848, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WidgetStateContent(this, size, count4, count5, changed, defaults));
        }
    }

    public final void drawContent(long size, int count, int count2, boolean compactLabel, Composer content, int changed, int count3) {
        int count4 = count;
        int count5 = count2;
        boolean shortFormat = compactLabel;
        ComposerImpl composer = (ComposerImpl) content;
        composer.startRestartGroup(1242477180);
        // The last argument serves as the defaults mask: bits 2, 4 and 8 reset count to 1, count2
        // to 0 and the short-label flag to false.
        if ((count3 & 2) != 0) {
            count4 = 1;
        }
        if ((count3 & 4) != 0) {
            count5 = 0;
        }
        if ((count3 & 8) != 0) {
            shortFormat = false;
        }
        // The box is sized by the values x1.e_2.b and x1.e_2.a take from size, on both the glance
        // and the Compose modifier.
        new WidgetContent2().box(visible, ng.b_2.e1(x1.e_2.b(size), x1.e_2.a(size)), androidx.compose.foundation.layout.c_2.e(x1.e_2.b(size), x1.e_2.a(size)), c4.d_2.f, androidx.compose.ui.Alignment.Companion.getCenter(), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1088484041, true, new WidgetBodyLambda(shortFormat, this, size, count4, count5)), composer, 221184, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchCardContent(this, size, count4, count5, shortFormat, changed, count3));
        }
    }

    public final void drawBackground(int count, Bitmap iconBg, float iconSize, boolean active, String label, Intent intent, Composer content, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) content;
        composer.startRestartGroup(1084307988);
        String text = label;
        // Bits 0x10 and 0x20 of defaults replace the label with an empty string and the intent
        // with null.
        if ((defaults & 0x10) != 0) {
            text = "";
        }
        Intent actionIntent = intent;
        if ((defaults & 0x20) != 0) {
            actionIntent = null;
        }
        androidx.glance.GlanceModifier colors;
        // When the core service is available, a click sends actionIntent as a broadcast;
        // requireNonNull throws NullPointerException if it is null, so an intent is required in
        // that case.
        if (Application.coreService.isAvailable()) {
            androidx.glance.GlanceModifier sized = ng.b_2.u0(ng.b_2.u1(iconSize), iconSize);
            Objects.requireNonNull(actionIntent);
            colors = androidx.glance.action.ActionKt.clickable(sized, androidx.glance.appwidget.action.SendBroadcastActionKt.actionSendBroadcast(actionIntent));
        } else {
            colors = ng.b_2.u0(ng.b_2.u1(iconSize), iconSize);
        }
        new WidgetContent2().box(
                visible,
                colors,
                androidx.compose.foundation.layout.c_2.d(iconSize),
                c4.d_2.f,
                androidx.compose.ui.Alignment.Companion.getCenter(),
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1221811257, true, new ThemedContentLambda(this, iconBg, text, count, 3)),
                composer,
                221184,
                0
        );
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The replay gets the resolved text and actionIntent along with the original defaults.
            scope.updateScope(new WidgetIconContent(this, count, iconBg, iconSize, active, text, actionIntent, changed, defaults));
        }
    }

    /**
     * Returns the smallest of x1.e_2.b(size) divided by count, the mode's per-item limit times
     * scale, and x1.e_2.a(size). The limit is 44 for mode 32, 46 for modes 1, 2 and 4, and 52
     * otherwise, so the min against 60 leaves it unchanged. For example, mode 0, scale 1, values
     * 300 and 40 from size and count 4 give min(75, 52, 40) = 40.
     */
    public final float computeMaxWidth(long size, int count) {
        float totalH;
        if (mode == 32) {
            totalH = (float) 44;
        } else {
            int isTable = (mode == 1 || mode == 2) || mode == 4 ? 1 : 0;
            totalH = isTable != 0 ? (float) 46 : (float) 52;
        }
        float perItem = Math.min(60, totalH) * scale;
        return Math.min(Math.min(x1.e_2.b(size) / count, perItem), x1.e_2.a(size));
    }

    /**
     * Modes 1, 2 and 4 give 0 and any other mode gives 1; computeSpacing doubles this as the
     * weight of the outer margins.
     */
    public final float getFillFactor() {
        int isGridOrTable = (mode == 1 || mode == 2) || mode == 4 ? 1 : 0;
        return isGridOrTable != 0 ? (float) 0 : 1.0f;
    }

    public final float computeSpacing(float fillFactor, float itemWidth, int count, long size, boolean enabled) {
        // Spacing is off for modes 1 and 2 even when enabled, and mode 4 is capped at 9 times
        // scale.
        if (!enabled) {
            return (float) 0;
        }
        // Free width split over the gaps between items plus the weighted outer margins
        float available = count > 1 ? (x1.e_2.b(size) - itemWidth * count) / (fillFactor * 2 + (count - 1)) : (x1.e_2.b(size) - itemWidth * count) / 2;
        // For example, with 300 from size, item width 52, count 4 and fill factor 1, the free 92
        // is split over 2 + 3 parts, giving 18.4; a single item gets half the free width.
        if (mode == 1 || mode == 2) {
            return (float) 0;
        }
        if (mode == 4) {
            return Math.min(9 * scale, available);
        }
        return available;
    }

    /**
     * Returns 3701503 when tint is set, otherwise 0 when compact and 16579839 when not.
     */
    public final int colorFor(boolean tint) {
        return tint ? 3701503 : (compact ? 0 : 16579839);
    }
}
