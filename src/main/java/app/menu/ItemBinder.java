/*
 * Lets a menu item view be set up for one row and cleared.
 */
package app.menu;

import android.view.View;

public interface ItemBinder {
    void bind(View itemView);

    void clear();
}
