/*
 * Plain holder for a page item with its position, width factor, offset and scrolling flag.
 */
package app.pager;

import androidx.picker.widget.j0_2;

public final class ItemInfo {
    public j0_2 item;
    public boolean scrolling;
    public int position;
    public float widthFactor;
    public float offset;
}
