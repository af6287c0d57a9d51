/*
 * Composes the left half of the battery row from WidgetUtil's charging and low-battery state as
 * read during composition. Unless the composer skips, it emits one of three replaceable groups: a
 * charging icon, an alignment spacer or an empty group. It then always draws the left battery
 * text. The WidgetView captured at construction supplies the text and icon padding, text size,
 * colour and icon.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import widget2.WidgetUtil;
import app.glance.template.CardNewViewHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Left side of the battery row: a charging icon (or an empty spacer that keeps it aligned
 * with the right side), followed by the left battery text.
 */
public final class RingIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final WidgetView widgetView;

    public final float scale;

    public final boolean reserveIconSpace;
    public final boolean showBatteryLevel;
    public final int textFlags;
    /**
     * The fifth argument is accepted but not kept. scale feeds both the icon padding and the text
     * size.
     */
    public RingIconContent(WidgetView widgetView, float scale, boolean reserveIconSpace, boolean showBatteryLevel, boolean unusedFlag, int textFlags) {
        super(2);
        this.widgetView = widgetView;
        this.scale = scale;
        this.reserveIconSpace = reserveIconSpace;
        this.showBatteryLevel = showBatteryLevel;
        this.textFlags = textFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((num.intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // The left icon is drawn whenever the left side charges, whatever the right side does.
            // The low-battery flag chooses which charging icon WidgetView returns.
            if (WidgetUtil.isLeftCharging()) {
                ((ComposerImpl) composer).startReplaceableGroup(-559005590);
                app.glance.template.CardImage.draw(new app.glance.template.IconWidget(androidx.glance.ImageKt.ImageProvider(WidgetView.getChargingIcon(this.widgetView, WidgetUtil.isLeftBatteryLow()))), this.widgetView.getTextPadding(this.scale), this.widgetView.getIconPadding(this.scale), composer, 8);
                ((ComposerImpl) composer).endReplaceableGroup();
            } else if (this.reserveIconSpace && WidgetUtil.isRightCharging()) {
                ((ComposerImpl) composer).startReplaceableGroup(-558990911);
                // Reached only when the right side charges and the left does not. The spacer
                // receives the padding pair computed at scale, and again at a value derived from
                // widgetSize.
                new WidgetContent2().spacer(false, ng.b_2.u0(ng.b_2.u1(this.widgetView.getTextPadding(this.scale)), this.widgetView.getIconPadding(this.scale)), androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(this.widgetView.getTextPadding(x1.e_2.a(this.widgetView.widgetSize))), this.widgetView.getIconPadding(x1.e_2.a(this.widgetView.widgetSize))), composer, 0, 1);
                ((ComposerImpl) composer).endReplaceableGroup();
            } else {
                ((ComposerImpl) composer).startReplaceableGroup(-148627064);
                ((ComposerImpl) composer).endReplaceableGroup();
            }
            // The left text always comes from getLeftBatteryText, with showBatteryLevel passed
            // through. TextLabelContent instead swaps in a fixed letter when the level is hidden.
            String text = WidgetUtil.getLeftBatteryText(-1, 1.0f, this.showBatteryLevel, true).toString();
            // Colour follows the left low-battery state. Text size comes from getIconSize at the
            // same scale used for the icon padding.
            app.glance.template.CardText.draw(new CardNewViewHolder(text, this.widgetView.getContentColor(WidgetUtil.isLeftBatteryLow(), composer), 1, 0, 16376), this.widgetView.getIconSize(this.scale), this.textFlags, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
