package app.glance.template;

import app.util.CommonUtils;

/**
 * Shape is fixed at construction; the no-arg form uses WidgetShape.None.
 */
public final class ColorWidgetStyle extends WidgetStyle {
    public ColorWidgetStyle() {
        this(WidgetShape.None);
    }

    public ColorWidgetStyle(WidgetShape widgetShape) {
        // A null shape is rejected here, before it reaches the base field.
        CommonUtils.checkParameterNotNull(widgetShape, "shape");
        super(widgetShape);
    }
}
