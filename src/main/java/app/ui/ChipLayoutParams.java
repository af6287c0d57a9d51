package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout parameters whose no-argument form wraps content in both directions.
 **/
public final class ChipLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Reads size and margins from the XML attributes.
     */
    public ChipLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Copies width and height from the source. Margins start at zero.
     */
    public ChipLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ChipLayoutParams() {
        // Default size for Wrapping content for children
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
