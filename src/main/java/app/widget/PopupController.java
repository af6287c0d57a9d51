package app.widget;

/**
 * The controller of a widget's popup; the widget keeps it as D.
 */
public final class PopupController {
}
