/*
 * Legal information screen: four menu rows (open-source licence, legal, privacy policy, safety)
 * each open through a LegalClickDispatcher, a report-diagnostic switch mirrors a stored
 * preference, and two text lines show the EULA and privacy policy versions from
 * TermsAndConditionsActivity. Everything is set up once in onCreate, and no state is refreshed on
 * resume.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

import notice.NoticeContent;

import kotlinx.coroutines.c0_2;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.legal.ConsentCheckListener;
import app.legal.LegalClickDispatcher;

import app.util2.AppUtils;

import intents.IntentFilterUtil;

import app.setup.base.ConnectionActivity;

public class LegalInformationActivity extends ConnectionActivity {

    public static final int INITIAL_VALUE_DEFAULT = 0;
    public LinearLayout reportDiagnosticLayout;
    public SwitchCompat reportDiagnosticSwitch;
    public String generatedId;
    public String openSourceAnnouncement;
    public boolean eulaAccepted;
    public boolean legalAccepted;
    public Button continueButton;
    public CheckBox eulaCheckBox;
    public CheckBox privacyCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layout2.activity_legal_information);
        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(StringIds.about_earbuds_legal_information));
        // Both values are computed once on creation and kept in public fields: the string form of
        // a NoticeContent built with 1, and the result of c0_2.r0 for the named text file.
        generatedId = new NoticeContent(1).toString();
        openSourceAnnouncement = c0_2.r0("OpenSourceAnnouncement_SM-R510.txt");

        reportDiagnosticSwitch = findViewById(ViewIds.switch_report_diagnostic_info);
        reportDiagnosticLayout = findViewById(ViewIds.layout_report_diagnostic_info_switch);
        // The switch starts from the stored consent preference, with false passed as default, and
        // ConsentCheckListener is attached only afterwards, so this initial state is not reported
        // as a change.
        reportDiagnosticSwitch.setChecked(AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", false));
        findViewById(ViewIds.visible_menu_open_source_license).setVisibility(View.VISIBLE);
        // Dispatcher ids 1 to 4 belong to the four menu rows and id 5 to the switch row, while the
        // switch itself uses ConsentCheckListener id 0.
        findViewById(ViewIds.menu_open_source_license).setOnClickListener(new LegalClickDispatcher(this, 1));
        findViewById(ViewIds.menu_samsung_legal).setOnClickListener(new LegalClickDispatcher(this, 2));
        findViewById(ViewIds.menu_privacy_policy).setOnClickListener(new LegalClickDispatcher(this, 3));
        findViewById(ViewIds.menu_safety_information).setOnClickListener(new LegalClickDispatcher(this, 4));
        reportDiagnosticSwitch.setOnCheckedChangeListener(new ConsentCheckListener(this, 0));
        reportDiagnosticLayout.setOnClickListener(new LegalClickDispatcher(this, 5));
        // Each version line starts from an empty builder, passes through
        // IntentFilterUtil.appendString with the label resource and LogUtil.builderWith with " :
        // ", then gets the version from TermsAndConditionsActivity appended.
        StringBuilder eulaVersion = new StringBuilder("");
        eulaVersion = LogUtil.builderWith(IntentFilterUtil.appendString(Application.instance, StringIds.end_user_license_agreement, eulaVersion), " : ");
        eulaVersion.append(TermsAndConditionsActivity.getEulaVersion());
        ((TextView) findViewById(ViewIds.eula_versions)).setText(eulaVersion.toString());
        StringBuilder privacyVersion = new StringBuilder("");
        privacyVersion = LogUtil.builderWith(IntentFilterUtil.appendString(Application.instance, StringIds.privacy_policy, privacyVersion), " : ");
        privacyVersion.append(TermsAndConditionsActivity.getPrivacyVersion());
        ((TextView) findViewById(ViewIds.privacy_notices_versions)).setText(privacyVersion.toString());
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns true after finishing, so the superclass up handling is not invoked.
        finish();
        return true;
    }
}
