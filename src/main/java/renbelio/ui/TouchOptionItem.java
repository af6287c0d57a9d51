/*
 * Data for one option row: id is the value reported on selection, and viewType picks left or right
 * handling. id, title and viewType are fixed. selected, enabled and icon can change later, and
 * selected starts false until OptionViewHolder.selectItem sets it.
 */
package renbelio.ui;

import android.graphics.drawable.Drawable;

public final class TouchOptionItem {
    public final int id;
    public final String title;
    public boolean selected;
    public final int viewType;
    public boolean enabled;
    public Drawable icon;

    public TouchOptionItem(int id, String title, int viewType, boolean enabled, Drawable icon) {
        super();
        this.id = id;
        this.title = title;
        this.selected = false;
        this.viewType = viewType;
        this.enabled = enabled;
        this.icon = icon;
    }
}
