/*
 * Draws an icon card through a WidgetView built with 8 and sizes it from one dimension of size. To
 * get that size it removes two paddings, a header height and a gap of one unit times scale. When
 * the changed flags show nothing changed, Compose can skip the body.
 */
package app.widget;

import android.content.Context;
import widget.update.WidgetSettings;

public final class ChartLabelContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final int widgetId;
    public final boolean firstOption;
    public final Class receiverClass;
    public final boolean secondOption;
    public final float scale;
    public final long size;
    public final unit.Dp[] paddings;
    /**
     * Subtracted from the height along with the paddings before the card is sized.
     */
    public final float headerHeight;

    public ChartLabelContent(Context context, int widgetId, WidgetSettings settings, boolean firstOption, Class receiverClass, boolean secondOption, float scale, long size, unit.Dp[] paddings, float headerHeight) {
        super(2);
        this.context = context;
        this.widgetId = widgetId;
        this.firstOption = firstOption;
        this.receiverClass = receiverClass;
        this.secondOption = secondOption;
        this.scale = scale;
        this.size = size;
        this.paddings = paddings;
        this.headerHeight = headerHeight;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // The cast and assignment run only when the masked flags equal 2; the body is skipped only
        // if the composer is also skipping.
        if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            int stable = layout.Dimension.DEFAULT;
            WidgetView view = new WidgetView(this.context, this.widgetId, 8, this.firstOption, this.receiverClass, this.secondOption, this.scale, this.size);
            float height = x1.e_2.a(this.size);
            // Passes (x1.e_2.a(size) − paddings[1] − paddings[3] − headerHeight − scale) × 0.592 /
            // 2, so 200, paddings 10 and 10, header 40 and scale 1 give 41.144; paddings needs
            // four entries.
            view.showIconCard(0, 0, null, null, (height - this.paddings[1].value - this.paddings[3].value - this.headerHeight - 1 * this.scale) * 0.592F / 2, composer, 262144, 15);
        }
        return kotlin.Unit.INSTANCE;
    }
}
