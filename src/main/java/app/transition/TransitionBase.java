/*
 * Adds no members of its own; it only inherits the fixed level from TransitionApi28.
 */
package app.transition;

public abstract class TransitionBase extends TransitionApi28 {
}
