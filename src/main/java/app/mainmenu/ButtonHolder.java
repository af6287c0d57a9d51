/*
 * Pairs a button with an integer position so the two travel together as one value.
 */
package app.mainmenu;

import android.widget.Button;

public final class ButtonHolder {
    public final Button button;
    public final int position;

    public ButtonHolder(Button button, int position) {
        this.button = button;
        this.position = position;
    }
}
