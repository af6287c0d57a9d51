package app.glance.template;

public abstract class WidgetStyle {
    public final WidgetShape ColorScheme;

    public WidgetStyle(WidgetShape widgetShape) {
        // ColorScheme holds the shape passed in, not a colour.
        this.ColorScheme = widgetShape;
    }

    /**
     * Any subclass other than ColorWidgetStyle is labelled transparent here.
     */
    @Override
    public String toString() {
        if (this instanceof ColorWidgetStyle) {
            return "color, shape=" + this.ColorScheme;
        }
        return "transparent, shape=" + this.ColorScheme;
    }
}
