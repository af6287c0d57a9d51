package app.ui3;

/**
 * Told when a running animation or effect is done with its host: the listener dismisses (ends)
 * the host it was given.
 */
public interface AnimationListener {
    void dismissHost();
}
