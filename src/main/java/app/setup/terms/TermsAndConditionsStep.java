/*
 * Runs a terms step of setup. onCreate2 wraps the terms, privacy notice and optional diagnostic
 * data rows in OobeItemHolders with listeners indexed 0 to 2, registers them with the agree-all
 * layout, shows the cancel text, and then calls onResume. onResume hides the combined agreement
 * layout, builds the permissions description with its link listener, refreshes the rows, and
 * updates the agree-all state and the Agree button.
 */
package app.setup.terms;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.oobe.StringSpanHelper;
import app.drawable.DrawableLoader;
import app.oobe.OobeItemHolder;
import app.push.CheckBoxAllLayout;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.TermsView;

public final class TermsAndConditionsStep extends TermsAndConditionsImplAbstract {
    /** No saved value. */
    public static final int DEFAULT_VALUE = -1;
    public OobeItemHolder eulaCheckbox;
    public OobeItemHolder privacyCheckbox;
    public androidx.appcompat.app.AlertDialog stopDialog;

    public TermsAndConditionsStep(Activity activity, TermsView termsView) {
        super(activity, termsView);
    }

    @Override
    public final void onResume() {
        // 8 is View.GONE, so the combined license-and-privacy layout stays hidden each time this
        // step resumes.
        this.activity.findViewById(ViewIds.layout_end_user_license_agreement_and_privacy_notice).setVisibility(8);
        // Index 4 is the description link's action, apart from 0 to 2 for the rows and 3 for
        // cancel.
        UsaClickListener usaClickListener = new UsaClickListener(this, 4);
        // The markers "%1$s" and "%2$s" are passed as arguments so they come back out of
        // String.format as text. Only the app name gets filled in here, and StringSpanHelper still
        // receives the markers.
        StringSpanHelper multiHelper = DeviceUtils.isAppNameUsed()
                ? new StringSpanHelper(String.format(this.activity.getString(StringIds.see_permission_for_app_name_and_how_they_re_used), "%1$s", this.activity.getString(StringIds.app_name), "%2$s"), 1)
                : new StringSpanHelper(this.activity.getString(StringIds.see_permission_for_galaxy_wearable_and_how_they_re_used), 1);
        multiHelper.applyStyles(0, usaClickListener);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((SpannableString) multiHelper.primary);
        this.descriptionView2.setText(spannableStringBuilder);
        // The listener is set only where DeviceUtils.isTouchBlocked() is true; otherwise
        // it is cleared to null, even though the styled span above still carries the same
        // listener.
        this.descriptionView2.setOnClickListener(!DeviceUtils.isTouchBlocked() ? null : usaClickListener);
        // These holders are created in onCreate2, so if onResume ran before it, these calls would
        // dereference null.
        this.eulaCheckbox.refresh();
        this.privacyCheckbox.refresh();
        this.marketingCheckBox.refresh();
        updateAgreeAllState();
        updateAgreeButton();
    }

    @Override
    public final int getLayoutResId() {
        // Both branches return the same layout, so the result does not depend on isAppNameUsed.
        return DeviceUtils.isAppNameUsed() ? Layout2.layout_terms_and_conditions : Layout2.layout_terms_and_conditions;
    }

    @Override
    public final void onCreate2(Bundle bundle) {
        // This runs first, because agreeAllLayout and navigator are read below and are not set in
        // this class.
        super.onCreate2(bundle);
        View findViewById = this.activity.findViewById(ViewIds.checkbox_item_eula);
        this.eulaCheckbox = new OobeItemHolder(
                findViewById,
                StringIds.terms_and_conditions,
                null,
                new UsaCheckListener(this, 0),
                new UsaClickListener(this, 0)
        );
        View findViewById2 = this.activity.findViewById(ViewIds.checkbox_item_privacy_notice);
        this.privacyCheckbox = new OobeItemHolder(
                findViewById2,
                StringIds.privacy_policy,
                null,
                new UsaCheckListener(this, 1),
                new UsaClickListener(this, 1)
        );
        // 0 is View.VISIBLE, which makes the privacy row's description text visible.
        findViewById2.findViewById(ViewIds.text_checkbox_item_description).setVisibility(0);
        View findViewById3 = this.activity.findViewById(ViewIds.checkbox_item_diagnostic_data);
        // The diagnostic data row is stored in the marketingCheckBox field, which onResume also
        // refreshes.
        this.marketingCheckBox = new OobeItemHolder(
                findViewById3,
                StringIds.sending_of_diagnostic_data_optional,
                null,
                new UsaCheckListener(this, 2),
                new UsaClickListener(this, 2)
        );
        CheckBoxAllLayout checkBoxAllLayout = this.agreeAllLayout;
        // Without an agree-all layout, the three rows are simply not registered with it.
        if (checkBoxAllLayout != null) {
            checkBoxAllLayout.addCheckBox(this.eulaCheckbox);
            this.agreeAllLayout.addCheckBox(this.privacyCheckbox);
            this.agreeAllLayout.addCheckBox(this.marketingCheckBox);
        }
        this.navigator.getCancelText().setOnClickListener(
                new UsaClickListener(this, 3)
        );
        this.navigator.getCancelText().setVisibility(0);
        DeviceUtils.isAppNameUsed();
        // Calls onResume directly, so the description and button state are set as soon as the
        // views are wired.
        onResume();
    }

    public final void updateAgreeButton() {
        this.navigator.getContinueButton().setText(StringIds.agree);
        // Only the terms and privacy rows are required, and the diagnostic row never affects the
        // button. For example, terms checked and privacy unchecked gives a disabled button with
        // the unselect background.
        this.navigator.getContinueButton().setEnabled(this.eulaCheckbox.isChecked() && this.privacyCheckbox.isChecked());
        DeviceUtils.isAppNameUsed();
        if (!this.eulaCheckbox.isChecked() || !this.privacyCheckbox.isChecked()) {
            this.navigator.getContinueButton().setBackground(
                    DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect)
            );
        } else {
            this.navigator.getContinueButton().setBackground(
                    DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select)
            );
        }
    }
}
