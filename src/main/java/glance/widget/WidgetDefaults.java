/*
 * Exposes a single shared float constant, DEFAULT_SIZE, fixed at 200.
 */
package glance.widget;

public abstract class WidgetDefaults {
    public static final float DEFAULT_SIZE = 200.0f;
}
