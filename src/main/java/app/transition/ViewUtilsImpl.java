package app.transition;

/**
 * The view helper of the transitions for the API levels the app runs on (28 and up).
 */
public class ViewUtilsImpl extends TransitionBase {
}
