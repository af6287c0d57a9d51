/*
 * A WidgetStyle subtype that WidgetStyle.toString reports as "color"; the no-argument form uses
 * WidgetShape.None, and checkShape rejects a null shape before the super call.
 */
package app.glance.template;

import kotlin.jvm.internal.Intrinsics;

public final class ColorWidgetStyle extends WidgetStyle {
    public ColorWidgetStyle() {
        this(WidgetShape.None);
    }

    public ColorWidgetStyle(WidgetShape widgetShape) {
        super(checkShape(widgetShape));
    }

    private static WidgetShape checkShape(WidgetShape widgetShape) {
        Intrinsics.checkNotNullParameter(widgetShape, "shape");
        return widgetShape;
    }
}
