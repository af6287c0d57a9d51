/*
 * Records whether icon labels, widget labels and shadows are on, plus a title bar flag, as a value
 * type: equals, hashCode and toString all cover the same four fields.
 */
package app.glance.template;

public final class TemplateState {

    public final boolean iconLabelOn;
    public final boolean widgetLabelOn;
    public final boolean showShadow;
    /**
     * This is the only mutable field and it starts false. It takes part in equals and hashCode, so
     * changing it after the object is stored as a hash set element or map key means lookups no
     * longer find it.
     */
    public boolean hasTitleBar;

    /**
     * Mask bit 1 forces iconLabelOn true, bit 2 forces widgetLabelOn false, and bit 4 forces
     * showShadow false. For example, mask 6 with all arguments true yields true, false and false.
     */
    public TemplateState(boolean iconLabelOn, boolean widgetLabelOn, boolean showShadow, int mask) {
        boolean a;
        if ((mask & 0b0001) != 0) {
            a = true;
        } else {
            a = iconLabelOn;
        }
        boolean b;
        if ((mask & 0b0010) != 0) {
            b = false;
        } else {
            b = widgetLabelOn;
        }
        boolean c;
        if ((mask & 0b0100) != 0) {
            c = false;
        } else {
            c = showShadow;
        }
        this.iconLabelOn = a;
        this.widgetLabelOn = b;
        this.showShadow = c;
        this.hasTitleBar = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TemplateState)) return false;

        if (this.iconLabelOn != ((TemplateState) other).iconLabelOn) return false;
        if (this.widgetLabelOn != ((TemplateState) other).widgetLabelOn) return false;
        if (this.showShadow != ((TemplateState) other).showShadow) return false;
        return this.hasTitleBar == ((TemplateState) other).hasTitleBar;
    }

    @Override
    public final int hashCode() {
        // Folds the four flags in declaration order with the usual multiply-by-31 step, so states
        // that differ in any flag usually hash differently.
        int result = 0;
        result = result * 31 + Boolean.hashCode(this.iconLabelOn);
        result = result * 31 + Boolean.hashCode(this.widgetLabelOn);
        result = result * 31 + Boolean.hashCode(this.showShadow);
        return result * 31 + Boolean.hashCode(this.hasTitleBar);
    }

    @Override
    public final String toString() {
        boolean hasTitleBar = this.hasTitleBar;
        return "TemplateState(iconLabelOn=" + this.iconLabelOn + ", widgetLabelOn=" + this.widgetLabelOn + ", showShadow=" + this.showShadow + ", hasTitleBar=" + hasTitleBar + ")";
    }
}
