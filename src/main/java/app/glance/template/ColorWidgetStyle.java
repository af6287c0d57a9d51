package app.glance.template;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shape is fixed at construction; the no-arg form uses WidgetShape.None.
 */
public final class ColorWidgetStyle extends WidgetStyle {
    public ColorWidgetStyle() {
        this(WidgetShape.None);
    }

    public ColorWidgetStyle(WidgetShape widgetShape) {
        // A null shape is rejected here, before it reaches the base field.
        Intrinsics.checkNotNullParameter(widgetShape, "shape");
        super(widgetShape);
    }
}
