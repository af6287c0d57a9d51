/*
 * A WidgetShape.None style with equality by type: any two TransparentWidgetStyle objects,
 * including INSTANCE, are equal and share a fixed hash constant. toString returns "Transparent"
 * instead of the WidgetStyle form.
 */
package app.glance.template;

public final class TransparentWidgetStyle extends WidgetStyle {
    public static final TransparentWidgetStyle INSTANCE = new TransparentWidgetStyle();

    public TransparentWidgetStyle() {
        super(WidgetShape.None);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransparentWidgetStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1674227244;
    }

    @Override
    public final String toString() {
        return "Transparent";
    }
}
