/*
 * Rejects device-name input containing characters that DeviceUtils reports as invalid, and drops a
 * lone newline. For each inserted chunk, it records on the target activity whether that chunk was
 * invalid. On rejection it shows an invalid-character message and tints the field with the error
 * color. Kind 0 targets the about-earbuds rename dialog, and any other kind targets the home
 * screen.
 */
package app.legal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import app.resources2.ColorIds;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.setup.base.PermissionCheckActivity;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;

public final class InvalidCharacterFilter implements InputFilter {

    // 0: AboutEarbudsActivity, otherwise HomeOneUI8xActivity
    public final int kind;
    /**
     * Cast by kind inside filter, so the two must agree or the cast throws.
     */
    public final PermissionCheckActivity target;

    public InvalidCharacterFilter(PermissionCheckActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.kind) {
            case 0:
                // Line breaks are always dropped
                if ("\n".equals(source)) {
                    return "";
                }
                AboutEarbudsActivity aboutEarbudsActivity = (AboutEarbudsActivity) this.target;
                // The whole source chunk is tested, so one bad character rejects the entire
                // insertion, including valid characters pasted alongside it.
                boolean invalid = DeviceUtils.hasInvalidCharacter(source);
                // The flag is overwritten on each call, so a valid insertion after a rejected one
                // resets it to false.
                aboutEarbudsActivity.pending = invalid;
                if (!invalid) {
                    return source;
                }
                aboutEarbudsActivity.unusedTextView.setText(aboutEarbudsActivity.getResources().getString(StringIds.about_earbuds_edit_invalid_character));
                aboutEarbudsActivity.unusedTextView.setTextColor(aboutEarbudsActivity.getResources().getColor(ColorIds.edit_text_error_under_line_color));
                aboutEarbudsActivity.unusedTextView.setVisibility(0);
                View view = aboutEarbudsActivity.nameInput;
                Context applicationContext = aboutEarbudsActivity.getApplicationContext();
                int errorColorRes = ColorIds.edit_text_error_under_line_color;
                view.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(applicationContext, errorColorRes)));
                // The empty string replaces the insertion with nothing, leaving dest as it was.
                // The error label stays shown, because this filter never hides it.
                return "";
            default:
                if ("\n".equals(source)) {
                    return "";
                }
                HomeOneUI8xActivity homeOneUI8xActivity = (HomeOneUI8xActivity) this.target;
                boolean invalid2 = DeviceUtils.hasInvalidCharacter(source);
                // The home screen keeps the same per-call flag, reset by the next valid insertion.
                homeOneUI8xActivity.invalidCharacterEntered = invalid2;
                if (!invalid2) {
                    return source;
                }
                homeOneUI8xActivity.invalidReasonText.setText(homeOneUI8xActivity.getResources().getString(StringIds.about_earbuds_edit_invalid_character));
                homeOneUI8xActivity.invalidReasonText.setTextColor(homeOneUI8xActivity.getResources().getColor(ColorIds.edit_text_error_under_line_color));
                homeOneUI8xActivity.invalidReasonText.setVisibility(0);
                View view2 = homeOneUI8xActivity.deviceNameEdit;
                Context applicationContext2 = homeOneUI8xActivity.getApplicationContext();
                int errorColorRes2 = ColorIds.edit_text_error_under_line_color;
                view2.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(applicationContext2, errorColorRes2)));
                // As in kind 0, the rejected chunk is dropped whole and the existing text is left
                // unchanged.
                return "";
        }
    }
}
