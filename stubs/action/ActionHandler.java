/*
 * Stand-in for the voice assistant SDK's action handler: the type an app registers for one
 * assistant action. The assistant that would call it belongs to the maker's platform and is never
 * present here, so no handler is ever run.
 */
package action;

public abstract class ActionHandler {
}
