/*
 * Base style that holds one shape. Its toString prints "color" for ColorWidgetStyle and
 * "transparent" for anything else, each followed by the shape.
 */
package app.glance.template;

public abstract class WidgetStyle {
    public final WidgetShape shape;

    public WidgetStyle(WidgetShape widgetShape) {
        this.shape = widgetShape;
    }

    @Override
    public String toString() {
        if (this instanceof ColorWidgetStyle) {
            return "color, shape=" + this.shape;
        }
        return "transparent, shape=" + this.shape;
    }
}
