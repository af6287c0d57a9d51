package app.layout;

/**
 * Where a layout sits on screen, as pointer positions are mapped into it.
 */
public interface LayoutPosition {
}
