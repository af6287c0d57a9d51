/*
 * Shows a consent screen for sending diagnostic data. The checkbox row starts from a stored
 * preference, and onResume refills the title and description. Continue is enabled only while the
 * row is checked. UsePersonalInfoClickListener instances with selectors 0, 1 and 2 handle the row,
 * cancel and continue. When a launched activity returns RESULT_OK, this screen also closes with
 * RESULT_OK, using a fade transition.
 */
package com.samsung.accessory.obsato.module.setupwizard.termsandconditions;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.p_2;

import app.resources2.AnimRes;
import app.resources2.StringIds;
import app.resources2.Layout2;
import app.resources2.ViewIds;

import app.setup.base.OrientationActivity;

import app.setup.terms.UsePersonalInfoClickListener;

import app.oobe.OobeItemHolder;

import app.util2.AppUtils;

import logging.AppLog;

public class UsePersonalInformationForActivity extends OrientationActivity {
    /** Read by PersonalInfoCheckListener only so that this class is initialised first (a class-init marker). */
    public static int UNUSED_STATIC_INT;

    public p_2 activityLauncher;

    public TextView titleText;
    public TextView descriptionText;
    public OobeItemHolder personalInfoCheckItem;
    public Button continueButton;

    @Override
    public final void finish() {
        // The transition is overridden after super.finish(), so every close uses the fade,
        // including the one in onActivityResult.
        super.finish();
        overridePendingTransition(AnimRes.activity_fade_in, AnimRes.activity_fade_out);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppLog.log("Piano_UsePersonalInformationForActivity",
                "onActivityResult() : requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Only RESULT_OK is passed on. Any other result, such as a cancel, leaves this screen
        // open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppLog.log("Piano_UsePersonalInformationForActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        setContentView(Layout2.activity_use_personal_information_for);

        titleText = findViewById(ViewIds.text_title);
        descriptionText = findViewById(ViewIds.text_description);
        // Wraps the row view with its description string, a null second argument, the check
        // listener and click-listener selector 0.
        personalInfoCheckItem = new OobeItemHolder(findViewById(ViewIds.checkbox_item_personal_info), StringIds.diagnostic_for_china_description_2,
                null,
        new PersonalInfoCheckListener(this),
        new UsePersonalInfoClickListener(this, 0));

        TextView cancelButton = findViewById(ViewIds.text_cancel);
        cancelButton.setOnClickListener(new UsePersonalInfoClickListener(this, 1));

        continueButton = findViewById(ViewIds.button_continue);
        continueButton.setOnClickListener(new UsePersonalInfoClickListener(this, 2));

        // Defaults to false when the preference was never stored, so the box starts unchecked.
        boolean shouldReportDiagnosticInfo = AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", false);
        personalInfoCheckItem.checkBox.setChecked(shouldReportDiagnosticInfo);
    }

    @Override
    public final void onResume() {
        AppLog.log("Piano_UsePersonalInformationForActivity", "onResume()");
        super.onResume();
        AppLog.log("Piano_UsePersonalInformationForActivity", "updateUI()");

        // Both strings put the diagnostic-data phrase into their placeholder. The texts are set
        // again on every resume, and the description ends with a newline.
        titleText.setText(getString(StringIds.use_personal_information_for, getString(StringIds.sending_of_diagnostic_data)));
        descriptionText.setText(getString(StringIds.is_a_secondary_function, getString(StringIds.sending_of_diagnostic_data)) + "\n");

        // The row is refreshed before it is read, so continue follows the current check state. For
        // example, a stored false leaves continue disabled.
        personalInfoCheckItem.refresh();

        continueButton.setEnabled(personalInfoCheckItem.isChecked());
    }
}
