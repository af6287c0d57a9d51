/*
 * Renders the earbud widget's battery and connection views as Glance composables, using the
 * per-widget settings held in the fields. Each show method follows the Compose restart-group
 * pattern: it opens a restart group, replaces defaulted arguments according to the defaults
 * bitmask, reads global state from Application.coreService, WidgetUtil or WidgetUpdateScheduler to
 * choose what to emit, and finally registers a restart lambda carrying the resolved arguments.
 * showConnectionState is the branching point that delegates to showMessage, showDisconnected or a
 * column of battery content. getContentColor, getContentAlignment and getIconSize supply the text
 * styling those paths share.
 */
package app.widget;

import accessory.core.CoreService2;
import android.content.Context;
import app.glance.template.CardNewViewHolder;
import app.widget.WidgetLabelContent;
import app.elsanor.PianoHelper;
import app.resources2.DrawableIds;
import app.resources2.StringIds;
import app.text.EmittableLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.glance.unit.ColorProvider;
import color.SolidColorScheme;
import com.samsung.accessory.obsato.Application;
import layout.Dimension;
import earbud.info.EarBudsBatteryInfo;
import androidx.glance.GlanceModifier;
import r3.LocalThemeKeys;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import widget2.WidgetUtil;
import b4.ThemeHolder;
import layout.Dimension;
import unit.DpUtils;
import widget.update.WidgetUpdateScheduler;
import widget.update.WidgetUtils;
import base.ChipMeasure;

public final class WidgetView {
    public final Context context;
    /**
     * Passed as the first argument to every ChipMeasure layout call made here.
     */
    public final boolean enabled;
    /**
     * Dp multiplier: it caps the icon size and the text and icon paddings, and it scales
     * showPaddedRow's padding.
     */
    public final float scale;
    /**
     * Packed size value. Each show method falls back to DpUtils.getDpSize(sizeSpec) when its size
     * argument is marked as defaulted.
     */
    public final long sizeSpec;
    public final int widgetSize;
    /**
     * Type 4 switches icon sizing to a 13/17 ratio. Combined with a type-2 provider, it also
     * forces the dark charging icon and a fixed content colour.
     */
    public final int widgetType;
    public final Class widgetProvider;
    public final boolean lightTheme;

    /**
     * A null context or provider class fails fast with Kotlin's null-parameter exception.
     */
    public WidgetView(Context context, int widgetType, int widgetSize, boolean lightTheme, Class widgetProvider, boolean enabled, float scale, long sizeSpec) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(widgetProvider, "widgetProviderClass");
        this.context = context;
        this.widgetType = widgetType;
        this.widgetSize = widgetSize;
        this.lightTheme = lightTheme;
        this.widgetProvider = widgetProvider;
        this.enabled = enabled;
        this.scale = scale;
        this.sizeSpec = sizeSpec;
    }

    /**
     * Priority: lowBattery picks the low icon; otherwise a type-4 widget whose provider is type 2
     * gets the dark icon; otherwise lightTheme picks white, else dark. Example: widgetType 1,
     * lightTheme true and lowBattery false give the white icon.
     */
    public static final int getChargingIcon(WidgetView widgetView, boolean lowBattery) {
        int icon;
        if (lowBattery) {
            icon = DrawableIds.widget_ic_battery_charging_low;
        } else {
            // Type-2 providers on type-4 widgets always use the dark icon.
            providerCheck: {
                if (widgetView.widgetType == 4) {
                    WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
                    if (app.glance.template.WidgetUtils.isProviderForType(2, widgetView.widgetProvider)) {
                        break providerCheck;
                    }
                }
                if (widgetView.lightTheme) {
                    return DrawableIds.widget_ic_battery_charging_white;
                }
            }
            icon = DrawableIds.widget_ic_battery_charging_dark;
        }
        return icon;
    }

    /**
     * Returns the smaller of a scale-based cap and a size-proportional value. For type 4 this is
     * min(13·scale, size·13/17), so scale 1 and size 34 give min(13, 26) = 13, while size 8.5
     * gives 6.5. Other types use min(12·scale, size·12/16). showMessage and showDisconnected pass
     * the result to CardText.draw.
     */
    public final float getIconSize(float size) {
        float min;
        if (this.widgetType == 4) {
            min = Math.min(this.scale * ((float) 13), (size / 17) * ((float) 13));
        } else {
            min = Math.min(this.scale * ((float) 12), (size / 16) * ((float) 12));
        }
        return min;
    }

    /**
     * Caps the padding at 16·scale and lets a smaller size win. For example, scale 1.5 and size 20
     * give min(24, 20) = 20.
     */
    public final float getTextPadding(float size) {
        int defaultDimension = Dimension.DEFAULT;
        return Math.min(((float) 16) * this.scale, size);
    }

    /**
     * Same rule with an 11·scale cap: scale 2 and size 30 give min(22, 30) = 22.
     */
    public final float getIconPadding(float size) {
        int defaultDimension = Dimension.DEFAULT;
        return Math.min(((float) 11) * this.scale, size);
    }

    /**
     * Returns 2 for widget sizes 2 and 8 and 1 for any other size. The value becomes the alignment
     * slot of CardNewViewHolder. The replaceable group keeps this call's slot position stable
     * inside the caller's composition.
     */
    public static int getContentAlignment(int widgetSize, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(675562332);
        int defaultDimension = Dimension.DEFAULT;
        int alignment = 1;
        if ((widgetSize == 2) || widgetSize == 8) {
            alignment = 2;
        }
        composerImpl.endReplaceableGroup();
        return alignment;
    }

    /**
     * Bit 1 of defaults resets maxLines to 1, and bit 2 replaces size with the sizeSpec value.
     * Text is drawn only while WidgetUpdateScheduler.pendingAction is non-null and non-empty;
     * otherwise the group emits nothing.
     */
    public final void showMessage(int maxLines, float size, Composer composer, int changed, int defaults) {
        int lines;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1539817515);
        if ((defaults & 1) != 0) {
            lines = 1;
        } else {
            lines = maxLines;
        }
        if ((defaults & 2) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
        }
        String pending = WidgetUpdateScheduler.pendingAction;
        if (pending != null && !Intrinsics.areEqual(pending, "")) {
            String message = WidgetUpdateScheduler.pendingAction;
            // The field is read a second time here, and checkNotNull throws if it has become null
            // since the test above.
            Intrinsics.checkNotNull(message);
            app.glance.template.CardText.draw(new CardNewViewHolder(message, getContentColor(false, composerImpl), lines, getContentAlignment(this.widgetSize, composerImpl), 16312), getIconSize(size), 400, composerImpl, 8);
        }
        // endRestartGroup returns null when Compose needs no restart scope. Otherwise the lambda
        // receives the resolved lines and size plus the original defaults mask, so a replay
        // reapplies the same defaults.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WidgetSliderContent(this, lines, size, changed, defaults, 0));
        }
    }

    /**
     * Defaults bits: 1 sets showLeft false, 2 sets showRight true and 8 takes size from sizeSpec;
     * index has no default. The row is emitted only when the core service is available and the
     * right bud's battery is above 0. It fills both width and height and centres vertically, with
     * TextLabelContent drawing the contents.
     */
    public final void showStatusRow(boolean showLeftBud, boolean showRightBud, int index, float size, Composer composer, int changed, int defaults) {
        boolean showLeft;
        boolean showRight;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(336211247);
        if ((defaults & 1) != 0) {
            showLeft = false;
        } else {
            showLeft = showLeftBud;
        }
        if ((defaults & 2) != 0) {
            showRight = true;
        } else {
            showRight = showRightBud;
        }
        if ((defaults & 8) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
        }
        // A right battery of 0 or less hides the whole row, even when showLeft is set.
        if (Application.coreService.isAvailable() && Application.coreService.batteryInfo.rightBattery > 0) {
            ChipMeasure content = new WidgetContent2();
            content.row(this.enabled, androidx.glance.layout.SizeModifiersKt.fillMaxHeight(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.i()), androidx.compose.ui.Alignment.Companion.getCenterVertically(), c4.d_2.c.i(), 0, null, PianoHelper.rememberComposableLambda(composerImpl, -1905396206, new TextLabelContent(this, size, showLeft, showRight, index)), composerImpl, 12586368, 96);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new QuickControlContent(this, showLeft, showRight, index, size, changed, defaults));
        }
    }

    /**
     * Defaults bits 1, 2 and 4 give showLeft false, showRight true and showCase true; bit 16 takes
     * size from sizeSpec, and index has no default. Unlike showStatusRow, emission is gated on the
     * left bud's battery being above 0. RingIconContent receives all three flags.
     */
    public final void showStatusBoard(boolean showLeftBud, boolean showRightBud, boolean showCase, int index, float size, Composer composer, int changed, int defaults) {
        boolean showLeft;
        boolean showRight;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1449464466);
        if ((defaults & 1) != 0) {
            showLeft = false;
        } else {
            showLeft = showLeftBud;
        }
        if ((defaults & 2) != 0) {
            showRight = true;
        } else {
            showRight = showRightBud;
        }
        if ((defaults & 4) != 0) {
            showCase = true;
        }
        if ((defaults & 16) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
        }
        if (Application.coreService.isAvailable() && Application.coreService.batteryInfo.leftBattery > 0) {
            ChipMeasure content = new WidgetContent2();
            content.row(this.enabled, androidx.glance.layout.SizeModifiersKt.fillMaxHeight(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.i()), androidx.compose.ui.Alignment.Companion.getCenterVertically(), c4.d_2.c.i(), 0, null, PianoHelper.rememberComposableLambda(composerImpl, -27585457, new RingIconContent(this, size, showLeft, showRight, showCase, index)), composerImpl, 12586368, 96);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwitchRowContent(this, showLeft, showRight, showCase, index, size, changed, defaults));
        }
    }

    /**
     * Emits a row padded with the values 4·scale and 0, passed both to a Glance padding modifier
     * and to a Compose Modifier. Its content is WidgetSectionLambda kind 10.
     */
    public final void showPaddedRow(float size, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(331960625);
        if ((defaults & 1) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
        }
        CoreService2 coreService = Application.coreService;
        boolean connected = coreService.isConnected();
        EarBudsBatteryInfo batteryInfo = coreService.batteryInfo;
        // At least one bud must report level 3 or more: leftLevel 2 with rightLevel 3 passes,
        // while both at 2 fails.
        boolean levelReached = batteryInfo.leftLevel >= 3 || batteryInfo.rightLevel >= 3;
        // All three conditions must hold; otherwise only the restart scope is recorded and nothing
        // is drawn.
        if (coreService.isAvailable() && connected && levelReached) {
            ChipMeasure content = new WidgetContent2();
            float unit = this.scale;
            float horizontal = ((float) 4) * unit;
            float vertical = ((float) 0) * unit;
            content.row(this.enabled, ng.b_2.padding(GlanceModifier.Companion, horizontal, vertical, horizontal, vertical), androidx.compose.foundation.layout.b_2.c(androidx.compose.ui.Modifier.Companion, horizontal, vertical, horizontal, vertical), null, 0, 0, null, PianoHelper.rememberComposableLambda(composerImpl, 965576430, new WidgetSectionLambda(size, 10, this)), composerImpl, 12582912, 120);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentLambda(this, size, changed, defaults, 1));
        }
    }

    /**
     * Uses the same availability, connection and level gate as showPaddedRow. The row fills width
     * and height, centres vertically and uses WidgetSectionLambda kind 9.
     */
    public final void showBatteryBar(float size, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1879810210);
        if ((defaults & 1) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
        }
        CoreService2 coreService = Application.coreService;
        boolean connected = coreService.isConnected();
        EarBudsBatteryInfo batteryInfo = coreService.batteryInfo;
        boolean levelReached = batteryInfo.leftLevel >= 3 || batteryInfo.rightLevel >= 3;
        if (coreService.isAvailable() && connected && levelReached) {
            ChipMeasure content = new WidgetContent2();
            content.row(this.enabled, androidx.glance.layout.SizeModifiersKt.fillMaxHeight(androidx.glance.layout.SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.i()), androidx.compose.ui.Alignment.Companion.getCenterVertically(), c4.d_2.c.i(), 0, null, PianoHelper.rememberComposableLambda(composerImpl, 1806781121, new WidgetSectionLambda(size, 9, this)), composerImpl, 12586368, 96);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentLambda(this, size, changed, defaults, 0));
        }
    }

    /**
     * Unlike showMessage, this always draws, using the localized disconnected string with the same
     * colour, line count, alignment and icon-size path.
     */
    public final void showDisconnected(int maxLines, float size, Composer composer, int changed, int defaults) {
        int lines;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(782271877);
        if ((defaults & 1) != 0) {
            lines = 1;
        } else {
            lines = maxLines;
        }
        if ((defaults & 2) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
        }
        String string = this.context.getString(StringIds.widget_disconnected);
        ColorProvider contentColor = getContentColor(false, composerImpl);
        int alignment = getContentAlignment(this.widgetSize, composerImpl);
        Intrinsics.checkNotNull(string);
        app.glance.template.CardText.draw(new CardNewViewHolder(string, contentColor, lines, alignment, 16312), getIconSize(size), 400, composerImpl, 8);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WidgetSliderContent(this, lines, size, changed, defaults, 1));
        }
    }

    /**
     * Each of the first two defaulted arguments and size also has its changed bits cleared,
     * because a freshly computed default cannot carry the caller's stability info. Kind's group
     * (mask 14) is cleared via & -15, flags' group (mask 112) via & -113, and size's group
     * (0xE000) via & -57345. Placement defaults to top and decoration to start.
     */
    public final void showContentCard(int kind, int flags, androidx.compose.foundation.layout.Arrangement.Vertical placementArg, androidx.compose.ui.Alignment.Horizontal decorationArg, float size, Composer composer, int changed, int defaults) {
        int changedFlags;
        androidx.compose.foundation.layout.Arrangement.Vertical placement;
        androidx.compose.ui.Alignment.Horizontal decoration;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-621041547);
        if ((defaults & 1) != 0) {
            kind = c4.d_2.c.k();
            changedFlags = changed & -15;
        } else {
            changedFlags = changed;
        }
        if ((defaults & 2) != 0) {
            c4.d_2.Horizontal defaultsConfig = c4.d_2.c;
            changedFlags &= -113;
            flags = 0;
        }
        if ((defaults & 4) != 0) {
            placement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
        } else {
            placement = placementArg;
        }
        if ((defaults & 8) != 0) {
            decoration = androidx.compose.ui.Alignment.Companion.getStart();
        } else {
            decoration = decorationArg;
        }
        if ((defaults & 16) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
            changedFlags &= -57345;
        }
        ChipMeasure content = new WidgetContent2();
        // Shifting by 9 moves the caller's groups for kind, flags, placement and decoration from
        // bits 1–12 to bits 10–21. Each of the four masks below keeps exactly one of them; for
        // example, kind's bits 1–3 land in 0x1c00.
        int shifted = changedFlags << 9;
        // The column wraps its width and fills its height, and WidgetSectionLambda kind 3 draws
        // the content.
        content.column(this.enabled, androidx.glance.layout.SizeModifiersKt.fillMaxHeight(androidx.glance.layout.SizeModifiersKt.wrapContentWidth(GlanceModifier.Companion)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b()), kind, flags, placement, decoration, PianoHelper.rememberComposableLambda(composerImpl, 990957515, new WidgetSectionLambda(size, 3, this)), composerImpl, (shifted & 0x1c00) | 0xc00180 | (shifted & 0xe000) | (shifted & 0x70000) | (shifted & 0x380000), 0);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WidgetDefaultsLambda(this, kind, flags, placement, decoration, size, changed, defaults, 1));
        }
    }

    /**
     * Same structure as showContentCard, with different defaults: kind c.i(), flags c4.d_2.j,
     * centred placement and horizontally centred decoration. Content is WidgetSectionLambda kind
     * 5, and the restart lambda variant is 2.
     */
    public final void showIconCard(int kind, int flags, androidx.compose.foundation.layout.Arrangement.Vertical placementArg, androidx.compose.ui.Alignment.Horizontal decorationArg, float size, Composer composer, int changed, int defaults) {
        int changedFlags;
        androidx.compose.foundation.layout.Arrangement.Vertical placement;
        androidx.compose.ui.Alignment.Horizontal decoration;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1305271852);
        if ((defaults & 1) != 0) {
            kind = c4.d_2.c.i();
            changedFlags = changed & -15;
        } else {
            changedFlags = changed;
        }
        if ((defaults & 2) != 0) {
            flags = c4.d_2.j;
            changedFlags &= -113;
        }
        if ((defaults & 4) != 0) {
            placement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
        } else {
            placement = placementArg;
        }
        if ((defaults & 8) != 0) {
            decoration = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        } else {
            decoration = decorationArg;
        }
        if ((defaults & 16) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
            changedFlags &= -57345;
        }
        ChipMeasure content = new WidgetContent2();
        int shifted = changedFlags << 9;
        content.column(this.enabled, androidx.glance.layout.SizeModifiersKt.fillMaxHeight(androidx.glance.layout.SizeModifiersKt.wrapContentWidth(GlanceModifier.Companion)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b()), kind, flags, placement, decoration, PianoHelper.rememberComposableLambda(composerImpl, 306727210, new WidgetSectionLambda(size, 5, this)), composerImpl, (shifted & 0x1c00) | 0xc00180 | (shifted & 0xe000) | (shifted & 0x70000) | (shifted & 0x380000), 0);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WidgetDefaultsLambda(this, kind, flags, placement, decoration, size, changed, defaults, 2));
        }
    }

    /**
     * Defaults: bit 1 sets maxLines to 1, bit 2 sets flags to 0, bit 4 sets decoration to start
     * and bit 8 takes size from sizeSpec. Bits 1, 2 and 8 also clear that argument's changed
     * group; size sits in bits 10–12, hence & -7169. Branches: not connected shows
     * showDisconnected; connected with a pending action shows showMessage; otherwise a centred
     * column is drawn whose content depends on case battery and both buds.
     */
    public final void showConnectionState(int maxLines, int flags, androidx.compose.ui.Alignment.Horizontal decorationArg, float size, Composer composer, int changed, int defaults) {
        int changedFlags;
        androidx.compose.ui.Alignment.Horizontal decoration;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1071401469);
        if ((defaults & 1) != 0) {
            changedFlags = changed & -15;
            maxLines = 1;
        } else {
            changedFlags = changed;
        }
        if ((defaults & 2) != 0) {
            c4.d_2.Horizontal defaultsConfig = c4.d_2.c;
            changedFlags &= -113;
            flags = 0;
        }
        if ((defaults & 4) != 0) {
            decoration = androidx.compose.ui.Alignment.Companion.getStart();
        } else {
            decoration = decorationArg;
        }
        if ((defaults & 8) != 0) {
            size = DpUtils.getDpSize(this.sizeSpec);
            changedFlags &= -7169;
        }
        if (WidgetUtil.isConnected()) {
            // Every branch sits in its own replaceable group with a distinct key, so switching
            // branches replaces the old content instead of mismatching slots.
            composerImpl.startReplaceableGroup(407815622);
            String pending = WidgetUpdateScheduler.pendingAction;
            // A pending action message replaces the battery layout.
            if (pending != null && !Intrinsics.areEqual(pending, "")) {
                composerImpl.startReplaceableGroup(1537175678);
                // Translates flags for showMessage. maxLines' group at bits 1–3 stays in place,
                // and size's group moves from bits 10–12 down by 6 to bits 4–6, showMessage's
                // second slot.
                showMessage(maxLines, size, composerImpl, (changedFlags & 14) | 512 | ((changedFlags >> 6) & 112), 0);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(408014115);
                boolean caseBatteryAvailable = WidgetUtil.isCaseBatteryAvailable();
                GlanceModifier shape = GlanceModifier.Companion;
                // Requires both a case battery reading and both buds connected. In that case
                // WidgetLabelContent draws with maxLines and size; otherwise WidgetSectionLambda
                // kind 8 draws from size alone.
                if (caseBatteryAvailable && WidgetUtil.isBothConnected()) {
                    composerImpl.startReplaceableGroup(408051067);
                    // Flags' group shifts from bits 4–6 into 0xe000, and decoration's group shifts
                    // from bits 7–9 into 0x380000, matching the column's slots for those
                    // arguments.
                    new WidgetContent2().column(this.enabled, androidx.glance.layout.SizeModifiersKt.fillMaxHeight(androidx.glance.layout.SizeModifiersKt.wrapContentWidth(shape)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b()), c4.d_2.c.i(), flags, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), decoration, PianoHelper.rememberComposableLambda(composerImpl, -1994317313, new WidgetLabelContent(this, maxLines, size, 0)), composerImpl, ((changedFlags << 9) & 0xe000) | 0xc30180 | ((changedFlags << 12) & 0x380000), 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(410359358);
                    new WidgetContent2().column(this.enabled, androidx.glance.layout.SizeModifiersKt.fillMaxHeight(androidx.glance.layout.SizeModifiersKt.wrapContentWidth(shape)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.b()), c4.d_2.c.i(), flags, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), decoration, PianoHelper.rememberComposableLambda(composerImpl, -1748806506, new WidgetSectionLambda(size, 8, this)), composerImpl, ((changedFlags << 9) & 0xe000) | 0xc30180 | ((changedFlags << 12) & 0x380000), 0);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
            }
            composerImpl.endReplaceableGroup();
        } else {
            composerImpl.startReplaceableGroup(1537309090);
            // Same flag translation as the showMessage call above.
            showDisconnected(maxLines, size, composerImpl, (changedFlags & 14) | 512 | ((changedFlags >> 6) & 112), 0);
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved maxLines, flags, decoration and size
            // together with the original mask.
            endRestartGroup.updateScope(new EmittableLambda(this, maxLines, flags, decoration, size, changed, defaults));
        }
    }

    /**
     * A warning always gives a fixed colour. A type-4 widget with a type-2 provider gets a second
     * fixed colour, and everything else reads colors from the ThemeHolder in LocalThemeKeys.THEME.
     * consume reads a composition local, so this must run inside a composition. The provider rule
     * mirrors getChargingIcon.
     */
    public final ColorProvider getContentColor(boolean warning, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1475018044);
        ColorProvider color;
        if (warning) {
            long value = androidx.compose.ui.graphics.a_2.c(4294924609L);
            color = SolidColorScheme.of(value);
        } else if (this.widgetType == 4) {
            WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
            if (app.glance.template.WidgetUtils.isProviderForType(2, this.widgetProvider)) {
                long value = androidx.compose.ui.graphics.a_2.c(4294638335L);
                color = SolidColorScheme.of(value);
            } else {
                color = ((ThemeHolder) composerImpl.consume(LocalThemeKeys.THEME)).colors;
            }
        } else {
            color = ((ThemeHolder) composerImpl.consume(LocalThemeKeys.THEME)).colors;
        }
        composerImpl.endReplaceableGroup();
        return color;
    }
}
