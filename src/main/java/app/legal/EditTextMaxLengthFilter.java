/*
 * Limits a device-name field through LengthLimitFilter and reacts whenever that filter changes the
 * input. On a change, it shows an invalid-length message and tints the field's underline with the
 * error color. The kind chooses whether the about-earbuds rename dialog or the home screen
 * receives the error. The parent's result is handed back unchanged, so LengthLimitFilter alone
 * decides what text is kept.
 */
package app.legal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spanned;
import android.view.View;

import app.resources2.ColorIds;
import app.resources2.StringIds;
import app.setup.base.PermissionCheckActivity;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import piano.LengthLimitFilter;

public final class EditTextMaxLengthFilter extends LengthLimitFilter {

    // 0: AboutEarbudsActivity, otherwise HomeOneUI8xActivity
    public final int kind;
    /**
     * Cast to the concrete activity inside filter. The kind must match the activity's real type or
     * a ClassCastException is thrown.
     */
    public final PermissionCheckActivity target;

    public EditTextMaxLengthFilter(PermissionCheckActivity activity, int maxLength, int kind) {
        // maxLength is passed straight to LengthLimitFilter, and this class keeps no copy of it.
        super(maxLength);
        this.kind = kind;
        this.target = activity;
    }

    @Override // piano.LengthLimitFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.kind) {
            case 0:
                // Whatever the parent returns, including null, is returned as is. This branch only
                // adds the visible error.
                CharSequence filter = super.filter(source, start, end, dest, dstart, dend);
                // A non-null result means the input was cut, so show the length error
                if (filter != null) {
                    AboutEarbudsActivity aboutEarbudsActivity = (AboutEarbudsActivity) this.target;
                    aboutEarbudsActivity.unusedTextView.setText(aboutEarbudsActivity.getResources().getString(StringIds.about_earbuds_edit_invalid_length));
                    aboutEarbudsActivity.unusedTextView.setTextColor(aboutEarbudsActivity.getResources().getColor(ColorIds.edit_text_error_under_line_color));
                    // 0 is View.VISIBLE. Nothing in this class hides the label again once the
                    // limit is hit.
                    aboutEarbudsActivity.unusedTextView.setVisibility(0);
                    View view = aboutEarbudsActivity.nameInput;
                    Context applicationContext = aboutEarbudsActivity.getApplicationContext();
                    int errorColorRes = ColorIds.edit_text_error_under_line_color;
                    // The name field's tint is set from the application context, using the same
                    // error color as the label.
                    view.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(applicationContext, errorColorRes)));
                }
                return filter;
            default:
                // Same handling as kind 0, applied to the home screen's invalid-reason label and
                // device name field.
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
                // The parent's result is returned untouched here too.
                return filter2;
        }
    }
}
