package action;

/**
 * Marks a controller that acts on a menu item's value.
 */
public interface ActionListener {
}
