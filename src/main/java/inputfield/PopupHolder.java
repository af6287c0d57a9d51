package inputfield;

import android.widget.AutoCompleteTextView;

/**
 * A drop-down text field whose end icon closes the list of choices.
 */
public final class PopupHolder {
    public final AutoCompleteTextView textView;

    public PopupHolder(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    public void hidePopup() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        }
    }
}
