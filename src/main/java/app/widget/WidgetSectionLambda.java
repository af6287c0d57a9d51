/*
 * Builds sections of the widget body as composable lambdas, one variant per section, and several
 * variants nest another instance of this class. Variants 1, 3 and 5 check Application.coreService
 * and WidgetUpdateScheduler.pendingAction. They then show a disconnected view, a message, or a row
 * whose body is variant 0, 2 or 4. Variant 8 wraps variant 7 in a centred column, and the
 * remaining variants draw pieces through WidgetView, CardImage and CardText, sized from the stored
 * float. Every branch first lets the composer skip when its inputs are unchanged.
 */
package app.widget;

import com.samsung.accessory.obsato.Application;
import widget2.WidgetUtil;
import app.resources2.DrawableIds;
import app.glance.template.IconWidget;
import app.glance.template.CardNewViewHolder;
import widget.update.WidgetUpdateScheduler;

/**
 * Composable lambda used while assembling the widget; {@link #variant} selects which section it renders.
 */
public final class WidgetSectionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction. Nested instances get their own number, so 1 always contains 0, 3
     * contains 2, 5 contains 4 and 8 contains 7.
     */
    public final int variant;
    public final WidgetView widgetView;
    /**
     * Handed unchanged to every WidgetView call and to nested instances; the divider branch also
     * uses it to cap its padding.
     */
    public final float size;

    public WidgetSectionLambda(float size, int variant, WidgetView widgetView) {
        super(2);
        this.variant = variant;
        this.widgetView = widgetView;
        this.size = size;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // 11 keeps bits 0, 1 and 3 of the mask, and the result is 2 only when bit 1 is set
                // and bits 0 and 3 are clear. For changed = 2 the branch may skip to the group end
                // and keep its last output if the composer is skipping. For changed = 3 or 10 the
                // result is 3 or 10, so the section is drawn. Every other branch opens with the
                // same check.
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Variants 0 and 4 draw this same pair; they differ only in which container nests
                // them.
                this.widgetView.showStatusBoard(false, false, false, 400, this.size, composer, 262144, 7);
                this.widgetView.showStatusRow(false, false, 400, this.size, composer, 32768, 3);
                return;
            case 1:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Each outcome gets its own replaceable group key. When the connection or pending
                // action changes between runs, the composer then treats the old and new content as
                // different groups rather than reusing one for the other.
                if (Application.coreService.isConnected()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-900125503);
                    String str = WidgetUpdateScheduler.pendingAction;
                    // A pending action is only shown when the provider is not of type 2.
                    if (str == null || kotlin.jvm.internal.Intrinsics.areEqual(str, "") || app.glance.template.WidgetUtils.isProviderForType(2, this.widgetView.widgetProvider)) {
                        composerImpl.startReplaceableGroup(-899890492);
                        androidx.glance.GlanceModifier.Companion defaultShape = androidx.glance.GlanceModifier.Companion;
                        // The row's body is a tracked composableLambda wrapping variant 0 with the
                        // same size and view.
                        new WidgetContent2().row(this.widgetView.enabled, ng.b_2.w1(ng.b_2.x1(defaultShape)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.i()), androidx.compose.ui.Alignment.Companion.getCenterVertically(), c4.d_2.c.i(), 0, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 139843781, true, new WidgetSectionLambda(this.size, 0, this.widgetView)), composerImpl, 12586368, 96);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(-444673468);
                        // Drawn in place of the row; the connection check has already passed, so
                        // it never appears together with the disconnected view.
                        this.widgetView.showMessage(0, this.size, composerImpl, 512, 1);
                        composerImpl.endReplaceableGroup();
                    }
                    // Closes the outer group opened before the pendingAction check. Each inner
                    // path closes its own group first, so start and end stay paired.
                    composerImpl.endReplaceableGroup();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-444646136);
                    // Shown whenever coreService reports no connection; pendingAction is not read
                    // on this path.
                    this.widgetView.showDisconnected(0, this.size, composerImpl, 512, 1);
                    composerImpl.endReplaceableGroup();
                }
                return;
            case 2:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Variant 2 draws the same board and row as variants 0 and 4, then a padded row
                // and a battery bar, in that order.
                this.widgetView.showStatusBoard(false, false, false, 400, this.size, composer, 262144, 7);
                this.widgetView.showStatusRow(false, false, 400, this.size, composer, 32768, 3);
                this.widgetView.showPaddedRow(this.size, composer, 64, 0);
                this.widgetView.showBatteryBar(this.size, composer, 64, 0);
                return;
            case 3:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                if (Application.coreService.isConnected()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-1408608875);
                    String str = WidgetUpdateScheduler.pendingAction;
                    // Unlike variant 1 there is no provider check, so any non-empty pendingAction
                    // replaces the row with message 0.
                    if (str == null || kotlin.jvm.internal.Intrinsics.areEqual(str, "")) {
                        composerImpl.startReplaceableGroup(-1408431524);
                        androidx.glance.GlanceModifier.Companion defaultShape = androidx.glance.GlanceModifier.Companion;
                        // Nests variant 2, so this row also holds the padded row and battery bar.
                        new WidgetContent2().row(this.widgetView.enabled, ng.b_2.w1(ng.b_2.x1(defaultShape)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.i()), androidx.compose.ui.Alignment.Companion.getCenterVertically(), c4.d_2.c.i(), 0, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -544386524, true, new WidgetSectionLambda(this.size, 2, this.widgetView)), composerImpl, 12586368, 96);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(1062942469);
                        this.widgetView.showMessage(0, this.size, composerImpl, 512, 1);
                        composerImpl.endReplaceableGroup();
                    }
                    composerImpl.endReplaceableGroup();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(1062975145);
                    this.widgetView.showDisconnected(0, this.size, composerImpl, 512, 1);
                    composerImpl.endReplaceableGroup();
                }
                return;
            case 4:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Same calls as variant 0; only variant 5 nests this one.
                this.widgetView.showStatusBoard(false, false, false, 400, this.size, composer, 262144, 7);
                this.widgetView.showStatusRow(false, false, 400, this.size, composer, 32768, 3);
                return;
            case 5:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                if (Application.coreService.isConnected()) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-1916983189);
                    String str = WidgetUpdateScheduler.pendingAction;
                    if (str == null || kotlin.jvm.internal.Intrinsics.areEqual(str, "")) {
                        composerImpl.startReplaceableGroup(-1916777969);
                        androidx.glance.GlanceModifier.Companion defaultShape = androidx.glance.GlanceModifier.Companion;
                        new WidgetContent2().row(this.widgetView.enabled, ng.b_2.w1(ng.b_2.x1(defaultShape)), androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.i()), androidx.compose.ui.Alignment.Companion.getCenterVertically(), c4.d_2.c.i(), 0, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -1228616829, true, new WidgetSectionLambda(this.size, 4, this.widgetView)), composerImpl, 12586368, 96);
                        // Drawn after the row but inside the same group, so it appears and
                        // disappears with the row when pendingAction changes.
                        this.widgetView.showBatteryBar(this.size, composerImpl, 64, 0);
                        composerImpl.endReplaceableGroup();
                    } else {
                        composerImpl.startReplaceableGroup(-1724403261);
                        // Message index 3 with mask 0, where variants 1 and 3 pass index 0 with
                        // mask 1.
                        this.widgetView.showMessage(3, this.size, composerImpl, 512, 0);
                        composerImpl.endReplaceableGroup();
                    }
                    composerImpl.endReplaceableGroup();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-1724372374);
                    this.widgetView.showDisconnected(0, this.size, composerImpl, 512, 1);
                    composerImpl.endReplaceableGroup();
                }
                return;
            case 6:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Same board and row as variant 0, but with 600 in place of 400 and different
                // masks.
                this.widgetView.showStatusBoard(false, false, false, 600, this.size, composer, 262528, 3);
                this.widgetView.showStatusRow(false, false, 600, this.size, composer, 32816, 1);
                return;
            case 7:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Same pair at 600 as variant 6, but with true as the first argument of each call
                // and its own masks; reached through variant 8's column.
                this.widgetView.showStatusBoard(true, false, false, 600, this.size, composer, 262198, 4);
                this.widgetView.showStatusRow(true, false, 600, this.size, composer, 32774, 2);
                return;
            case 8:
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                WidgetContent2 widgetContent2 = new WidgetContent2();
                boolean enabled = this.widgetView.enabled;
                androidx.glance.GlanceModifier.Companion defaultShape = androidx.glance.GlanceModifier.Companion;
                androidx.glance.GlanceModifier chipColors = ng.b_2.w1(ng.b_2.x1(defaultShape));
                // A column with centred vertical arrangement whose body is variant 7. Unlike the
                // rows, it is built without any connection or pendingAction check.
                widgetContent2.column(enabled, chipColors, androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.i()), c4.d_2.c.i(), 0, androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 316441708, true, new WidgetSectionLambda(this.size, 7, this.widgetView)), composer, 12779904, 80);
                return;
            case 9: {
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // Only the case's charging icon is inside this Y/s(false) pair; the battery text
                // below is drawn whether or not the case is charging.
                composerImpl.startReplaceableGroup(1584496436);
                // The icon depends on whether the case battery is low and is padded by values
                // derived from size.
                if (WidgetUtil.isCaseCharging()) {
                    // Called statically with the view passed in; the int it returns is wrapped by
                    // ImageProvider as a drawable resource.
                    int overlayIcon = WidgetView.getChargingIcon(this.widgetView, WidgetUtil.isCaseBatteryLow());
                    androidx.glance.ImageProvider imageSource = androidx.glance.ImageKt.ImageProvider(overlayIcon);
                    app.glance.template.CardImage.draw(new IconWidget(imageSource), this.widgetView.getTextPadding(this.size), this.widgetView.getIconPadding(this.size), composerImpl, 8);
                }
                composerImpl.endReplaceableGroup();
                // The text comes from getCradleBatteryText(-1, 1.0f), and its colour from
                // getContentColor, which gets the same low-battery test the icon uses.
                String cradleBatteryText = WidgetUtil.getCradleBatteryText(-1, 1.0f).toString();
                androidx.glance.unit.ColorProvider textColor = this.widgetView.getContentColor(WidgetUtil.isCaseBatteryLow(), composerImpl);
                // The text is sized with getIconSize(size) and passes 400, the value the status
                // board uses in variants 0, 2 and 4.
                app.glance.template.CardText.draw(new CardNewViewHolder(cradleBatteryText, textColor, 1, 0, 16376), this.widgetView.getIconSize(this.size), 400, composerImpl, 8);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // A type 4 widget whose provider is type 2 always gets the black divider.
                // Otherwise a non-light theme gets white and a light theme gets black; for
                // example, widgetType 3 with lightTheme false yields widget_divider_white.
                int drawableDividerLine = this.widgetView.widgetType == 4 && app.glance.template.WidgetUtils.isProviderForType(2, this.widgetView.widgetProvider) ? DrawableIds.widget_divider_black : !this.widgetView.lightTheme ? DrawableIds.widget_divider_white : DrawableIds.widget_divider_black;
                androidx.glance.ImageProvider imageSource = androidx.glance.ImageKt.ImageProvider(drawableDividerLine);
                // The second argument is scale, and the third is 8 × scale capped at size. With
                // scale 2 and size 10 this gives min(16, 10) = 10; with size 20 it gives 16.
                app.glance.template.CardImage.draw(new IconWidget(imageSource), this.widgetView.scale * 1, Math.min(8 * this.widgetView.scale, this.size), composer, 8);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All variants dispatch identically. obj must be a androidx.compose.runtime.Composer and obj2 a non-null Number, or
        // the cast or unboxing throws.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 3:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 4:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 5:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 6:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 7:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 8:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 9:
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                // Covers the divider variant and any variant number not listed above.
                invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
