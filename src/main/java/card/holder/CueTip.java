package card.holder;

import android.view.View;

/**
 * One tip of the tips card: its text, an icon (-1 for none), the texts of its two buttons (empty
 * for a button that isn't shown) and the listener both buttons share.
 */
public final class CueTip {
    public final String text;
    public final int iconRes;
    public final String primaryButtonText;
    public final String secondaryButtonText;
    public final View.OnClickListener clickListener;

    public CueTip(String text, int iconRes, String primaryButtonText, String secondaryButtonText, View.OnClickListener clickListener) {
        this.text = text;
        this.iconRes = iconRes;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.clickListener = clickListener;
    }
}
