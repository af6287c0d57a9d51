/*
 * Composes the quick control row in one pass. It draws an optional leading spacer, then buttons
 * for slots 1 through optionCount, then an optional trailing spacer. Slot 1 is bound to
 * firstOption and each later slot to its own index. That option drives the slot's feature state,
 * icon, label and click action. Replaceable groups bracket the leading spacer, the loop and each
 * divider, with every start paired by an end.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.samsung.accessory.obsato.Application;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.glance.template.WidgetUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Row of quick control buttons, optionally separated and framed by dividers. */
public final class WidgetGridContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final boolean showDividers;

    /**
     * Multiplier on dividerWidth for the edge spacers. For example, 0.5 with dividerWidth 8 passes
     * 4, together with itemSize, to each edge spacer.
     */
    public final float edgeSpacing;

    public final WidgetLayout layout;

    public final float dividerWidth;

    public final float itemSize;

    public final int optionCount;

    public final float cornerRadius;

    public final int firstOption;
    public WidgetGridContent(boolean showDividers, float edgeSpacing, WidgetLayout layout, float dividerWidth, float itemSize, int optionCount, float cornerRadius, int firstOption) {
        super(2);
        this.showDividers = showDividers;
        this.edgeSpacing = edgeSpacing;
        this.layout = layout;
        this.dividerWidth = dividerWidth;
        this.itemSize = itemSize;
        this.optionCount = optionCount;
        this.cornerRadius = cornerRadius;
        this.firstOption = firstOption;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((num.intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(905635027);
            // Read once and reused for the trailing spacer, so both ends pass the same test and
            // size.
            float edge = this.edgeSpacing;
            // Edge spacers appear only when dividers are on and edge is positive. A zero or
            // negative edge leaves the ends bare.
            if (this.showDividers && edge > 0.0f) {
                new WidgetContent2().spacer(this.layout.visible, ng.b_2.e1(edge * this.dividerWidth, this.itemSize), androidx.compose.foundation.layout.c_2.e(edge * this.dividerWidth, this.itemSize), composerImpl, 0, 0);
            }
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(905649446);
            int count = this.optionCount;
            // Slots run from 1 to count inclusive, so count 3 gives 1, 2 and 3. A count of zero or
            // less draws no buttons.
            int end = count + 1;
            for (int index = 1; index < end; index++) {
                float size = this.itemSize;
                float radius = this.cornerRadius;
                float stroke = WidgetLayout.strokeWidth;
                widget.update.WidgetUtils helper = widget.update.WidgetUtils.INSTANCE;
                Context context = this.layout.context;
                // The first slot shows the configured option, the others their own index.
                int option = this.firstOption;
                // The slot's feature state chooses the first colour given to the capsule, and
                // whether 100 or 15 is passed last. The second colour is always the off colour.
                boolean highlighted = WidgetUtils.isFeatureOn(context, index == 1 ? option : index);
                Bitmap bitmap = WidgetUtils.createCapsuleBitmap(size, size, stroke, radius, this.layout.colorFor(highlighted), this.layout.colorFor(false), highlighted ? 100 : 15);
                int iconRes = WidgetUtils.getIconRes(index == 1 ? option : index);
                int activeOption = index == 1 ? option : index;
                Context appContext = this.layout.context;
                // active repeats the feature query behind highlighted, because appContext and
                // context are both layout.context. Only active reaches drawBackground.
                boolean active = WidgetUtils.isFeatureOn(appContext, activeOption);
                String label = WidgetUtils.getContentDescription(appContext, index == 1 ? option : index);
                // From here option is the slot's bound option. With firstOption 4, slot 1 keeps 4
                // and slot 2 becomes 2.
                if (index != 1) {
                    option = index;
                }
                int appWidgetId = this.layout.info.widgetId;
                Class<?> providerClass = this.layout.providerClass;
                Intent intent;
                // While coreService is not connected, every button gets the launch-activity action
                // regardless of its option. Otherwise options 1 to 4 get their own action, and any
                // other value, such as 0 or 7, gets the option-0 action.
                if (!Application.coreService.isConnected()) {
                    intent = WidgetUtils.getProviderIntent(appWidgetId, appContext, providerClass, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY");
                } else if (option == 1) {
                    intent = WidgetUtils.getProviderIntent(appWidgetId, appContext, providerClass, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1");
                } else if (option == 2) {
                    intent = WidgetUtils.getProviderIntent(appWidgetId, appContext, providerClass, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2");
                } else if (option == 3) {
                    intent = WidgetUtils.getProviderIntent(appWidgetId, appContext, providerClass, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3");
                } else if (option == 4) {
                    intent = WidgetUtils.getProviderIntent(appWidgetId, appContext, providerClass, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_4");
                } else {
                    intent = WidgetUtils.getProviderIntent(appWidgetId, appContext, providerClass, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_0");
                }
                this.layout.drawBackground(iconRes, bitmap, this.itemSize, active, label, intent, composerImpl, 2359360, 0);
                composerImpl.startReplaceableGroup(905704302);
                // Dividers follow every slot but the last, so count 3 puts them after slots 1 and
                // 2. The surrounding group is started and ended in both cases.
                if (index < count && this.showDividers) {
                    composerImpl.startReplaceableGroup(905740337);
                    new WidgetContent2().spacer(this.layout.visible, ng.b_2.e1(this.dividerWidth, this.itemSize), androidx.compose.foundation.layout.c_2.e(this.dividerWidth, this.itemSize), composerImpl, 0, 0);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
            }
            composerImpl.endReplaceableGroup();
            // Trailing spacer, matching the leading one in condition and size.
            if (this.showDividers && edge > 0.0f) {
                new WidgetContent2().spacer(this.layout.visible, ng.b_2.e1(edge * this.dividerWidth, this.itemSize), androidx.compose.foundation.layout.c_2.e(edge * this.dividerWidth, this.itemSize), composerImpl, 0, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
