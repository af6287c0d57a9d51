/*
 * Each check change sets the activity's continue button to the personal information item's current
 * checked state, read from the item itself, so the button matches that one item whichever button
 * fired the callback.
 */
package com.samsung.accessory.obsato.module.setupwizard.termsandconditions;

import android.widget.CompoundButton;

/**
 * Enables the continue button only while the personal information item is checked
 * (app.ui.CheckedChangeListener's kind 8).
 */
public final class PersonalInfoCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The activity whose check item and continue button every change reads and updates.
     */
    public final UsePersonalInformationForActivity target;

    public PersonalInfoCheckListener(UsePersonalInformationForActivity target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        UsePersonalInformationForActivity usePersonalInformationForActivity = (UsePersonalInformationForActivity) this.target;
        i = UsePersonalInformationForActivity.UNUSED_STATIC_INT;
        usePersonalInformationForActivity.continueButton.setEnabled(usePersonalInformationForActivity.personalInfoCheckItem.isChecked());
    }
}
