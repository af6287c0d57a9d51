package app.setup;

import android.widget.Button;
import android.widget.TextView;

/*
* This interface declares all methods required for showing the UI of Terms and conditions screen
* */
public interface TermsView {
    /**
     * TermsAndConditionsFragment answers each onClick here by covering the terms panels with a
     * detail or permissions popup.
     */
    void onClickPrivacyPolicy2();

    void onClickAufGalaxyBudsInfo();

    Button getContinueButton();

    void onClickPermissions2();

    void onClickReportDiagnosticInfo2();

    void onClickEula();

    TextView getCancelText();

    void onClickAufGalaxyWearableInfo();
}
