/*
 * Composes the right half of the battery row, mirroring RingIconContent. It uses the right-side
 * charging and low-battery state from WidgetUtil. Unless the composer skips, it emits a charging
 * icon, an alignment spacer or an empty replaceable group. It then always draws the right text,
 * coloured and sized through the captured WidgetView.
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
 * Right side of the battery row: a charging icon (or an empty spacer that keeps it aligned
 * with the left side), followed by the right battery text or "R".
 */
public final class TextLabelContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final WidgetView widgetView;

    public final float scale;

    public final boolean reserveIconSpace;
    public final boolean showBatteryLevel;
    public final int textFlags;
    /**
     * Unlike the left side, this takes no extra flag. showBatteryLevel here decides the text
     * itself rather than being passed to WidgetUtil.
     */
    public TextLabelContent(WidgetView widgetView, float scale, boolean reserveIconSpace, boolean showBatteryLevel, int textFlags) {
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
            // The right icon is drawn whenever the right side charges, whatever the left does. The
            // right low-battery flag selects the icon variant.
            if (WidgetUtil.isRightCharging()) {
                ((ComposerImpl) composer).startReplaceableGroup(543156304);
                app.glance.template.CardImage.draw(new app.glance.template.IconWidget(androidx.glance.ImageKt.ImageProvider(WidgetView.getChargingIcon(this.widgetView, WidgetUtil.isRightBatteryLow()))), this.widgetView.getTextPadding(this.scale), this.widgetView.getIconPadding(this.scale), composer, 8);
                ((ComposerImpl) composer).endReplaceableGroup();
            } else if (this.reserveIconSpace && WidgetUtil.isLeftCharging()) {
                ((ComposerImpl) composer).startReplaceableGroup(543170982);
                // Reached only when the left side charges and the right does not. Padding comes
                // from scale and from widgetSize, exactly as on the left side.
                new WidgetContent2().spacer(false, ng.b_2.u0(ng.b_2.u1(this.widgetView.getTextPadding(this.scale)), this.widgetView.getIconPadding(this.scale)), androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(this.widgetView.getTextPadding(x1.e_2.a(this.widgetView.widgetSize))), this.widgetView.getIconPadding(x1.e_2.a(this.widgetView.widgetSize))), composer, 0, 1);
                ((ComposerImpl) composer).endReplaceableGroup();
            } else {
                ((ComposerImpl) composer).startReplaceableGroup(-341346749);
                ((ComposerImpl) composer).endReplaceableGroup();
            }
            // When the level is hidden the text is the fixed "R" and WidgetUtil is not queried for
            // text. Otherwise the right text is used, with its first two arguments in the opposite
            // order from the left call.
            String text = (!this.showBatteryLevel ? "R" : WidgetUtil.getRightBatteryText(1.0f, -1, true).toString());
            // Colour follows the right low-battery state, and the text size uses the same scale as
            // the padding.
            app.glance.template.CardText.draw(new CardNewViewHolder(text, this.widgetView.getContentColor(WidgetUtil.isRightBatteryLow(), composer), 1, 0, 16376), this.widgetView.getIconSize(this.scale), this.textFlags, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
