package inputfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A text field with a clear-text end icon: the icon's click empties editText, after which the
 * icon shows only while there is text again.
 */
public final class SearchInputHolder {
    public final TextInputLayout layout;
    public EditText editText;

    public SearchInputHolder(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public void onTextCleared() {
        layout.setEndIconVisible(editText != null && editText.length() > 0);
    }
}
