/*
 * Caps the length of a device-name field with the platform LengthFilter. Whenever that filter
 * trims or rejects input, it shows an invalid-length message and tints the field with the error
 * color. The kind chooses whose label and edit field get the error: the about-earbuds rename
 * dialog or the home screen. Input within the limit passes through untouched, and this class never
 * clears the error state it sets.
 */
package app.legal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import app.resources2.ColorIds;
import app.resources2.StringIds;
import app.setup.base.PermissionCheckActivity;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;

public final class EditTextLengthFilter extends InputFilter.LengthFilter {

    // 0: AboutEarbudsActivity, otherwise HomeOneUI8xActivity
    public final int kind;
    /**
     * Cast to the concrete activity inside filter. The kind must agree with the activity's actual
     * type or the cast throws.
     */
    public final PermissionCheckActivity target;

    public EditTextLengthFilter(PermissionCheckActivity activity, int maxLength, int kind) {
        super(maxLength);
        this.kind = kind;
        this.target = activity;
    }

    @Override // android.text.InputFilter.LengthFilter, android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.kind) {
            case 0:
                // LengthFilter returns null to keep the input as is, an empty string when no room
                // is left, or the prefix of source that fits. For example, with max 10, 8
                // characters already in dest and "abcd" typed, it returns "ab".
                CharSequence filter = super.filter(source, start, end, dest, dstart, dend);
                // A non-null result means the input was cut, so show the length error
                if (filter != null) {
                    AboutEarbudsActivity aboutEarbudsActivity = (AboutEarbudsActivity) this.target;
                    aboutEarbudsActivity.unusedTextView.setText(aboutEarbudsActivity.getResources().getString(StringIds.about_earbuds_edit_invalid_length));
                    aboutEarbudsActivity.unusedTextView.setTextColor(aboutEarbudsActivity.getResources().getColor(ColorIds.edit_text_error_under_line_color));
                    // 0 is View.VISIBLE, so the label appears even if it was hidden before.
                    aboutEarbudsActivity.unusedTextView.setVisibility(0);
                    View view = aboutEarbudsActivity.nameInput;
                    Context applicationContext = aboutEarbudsActivity.getApplicationContext();
                    int errorColorRes = ColorIds.edit_text_error_under_line_color;
                    // The underline tint uses the same error color as the label text.
                    view.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(applicationContext, errorColorRes)));
                }
                return filter;
            default:
                // Same check as kind 0, but the error goes to the home screen's invalid-reason
                // label and name field.
                CharSequence filter2 = super.filter(source, start, end, dest, dstart, dend);
                if (filter2 != null) {
                    HomeOneUI8xActivity homeOneUI8xActivity = (HomeOneUI8xActivity) this.target;
                    homeOneUI8xActivity.invalidReasonText.setText(homeOneUI8xActivity.getResources().getString(StringIds.about_earbuds_edit_invalid_length));
                    homeOneUI8xActivity.invalidReasonText.setTextColor(homeOneUI8xActivity.getResources().getColor(ColorIds.edit_text_error_under_line_color));
                    homeOneUI8xActivity.invalidReasonText.setVisibility(0);
                    View view2 = homeOneUI8xActivity.deviceNameEdit;
                    Context applicationContext2 = homeOneUI8xActivity.getApplicationContext();
                    int errorColorRes2 = ColorIds.edit_text_error_under_line_color;
                    view2.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(applicationContext2, errorColorRes2)));
                }
                // Returning the parent's result unchanged means this class never alters what is
                // kept, only how the error is shown.
                return filter2;
        }
    }
}
