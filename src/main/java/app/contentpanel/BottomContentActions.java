/*
 * Callback pair that ButtonClickListener calls for the first and second bottom buttons.
 */
package app.contentpanel;

public interface BottomContentActions {
    void onFirstClick();

    void onSecondClick();
}
