/*
 * Immutable holder for one tip's display data: its title, description, image and an order number.
 */
package app.tips;

import android.graphics.drawable.Drawable;

public final class TipsItem {
    public final String titleText;
    public final String descriptionText;
    public final Drawable image;
    public final int order;

    public TipsItem(int order, String title, String desc, Drawable image) {
        this.order = order;
        this.titleText = title;
        this.descriptionText = desc;
        this.image = image;
    }
}
