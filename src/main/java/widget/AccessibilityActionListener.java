package widget;

/**
 * Listener that an AccessibilitySeekBarLayout hands the accessibility actions it does not handle
 * itself to; the listener's owner (the screen holding the seek bar) carries out the step.
 */
public interface AccessibilityActionListener {
}
