package inputfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A password field whose end icon shows or hides the text; refresh() redraws the icon for the
 * new state.
 */
public final class PasswordFieldHolder {
    public final TextInputLayout layout;
    public EditText passwordView;

    public PasswordFieldHolder(TextInputLayout layout) {
        this.layout = layout;
        this.passwordView = layout.getEditText();
    }

    public void refresh() {
        layout.refreshEndIconDrawableState();
    }
}
