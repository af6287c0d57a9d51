/*
 * Forwards clicks on its stretch of text to a debounced listener, so link taps go through the same
 * listener as view clicks.
 */
package app.oobe;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui3.DebouncedClickListener;

public final class ClickableLinkSpan extends ClickableSpan {
    public final View.OnClickListener listener;

    public ClickableLinkSpan(DebouncedClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View clicked) {
        this.listener.onClick(clicked);
    }
}
