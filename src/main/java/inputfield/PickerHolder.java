package inputfield;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the text input layout whose edit text labels a picker for accessibility.
 */
public class PickerHolder {
    public final TextInputLayout inputLayout;

    public PickerHolder(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
