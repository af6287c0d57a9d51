package app.core;

/**
 * Marks a component kept as a shared static instance rather than made per use; it declares no
 * members.
 */
public interface SharedComponent {
}
