package app.glance.template;

/**
 * The background outline of a widget, chosen in the widget settings (stored as 0 to 4 in this
 * order). Each outline other than None has its own background drawable.
 */
public enum WidgetShape {
    None,
    LeftLeaf,
    RightLeaf,
    LeftSpeechBalloon,
    RightSpeechBalloon
}
