package app.modifier;

/**
 * A node of the layout tree that takes pointer input.
 */
public interface InputNode {
}
