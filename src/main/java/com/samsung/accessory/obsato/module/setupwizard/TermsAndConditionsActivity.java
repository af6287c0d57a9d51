package com.samsung.accessory.obsato.module.setupwizard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.setup.TermsAndConditionsFragment;
import app.setup.base.OrientationActivity;
import app.util2.AppUtils;
import notice.NoticeContent;
import piano.ClientIdProvider;

/**
 * The terms and conditions step of the setup wizard, reached from the launcher screen on first
 * start. It hosts TermsAndConditionsFragment in fm_terms_and_conditions (the age check screens
 * replace it there) and routes the results of the screens it opens: notification access
 * settings, the ask-parent step and the final setup screen. Nothing here passes the age or
 * consent checks: a declined age check ends the wizard.
 */
public class TermsAndConditionsActivity extends OrientationActivity {
    /**
     * The app-wide preference file. The agreed document versions are kept in the preference file
     * of the last device (AppUtils.putString/getString), where TermsAndConditionsFragment writes
     * them.
     */
    public static final String PREF_NAME = "manager";
    public static final String KEY_VERSION_EULA = "terms_and_conditions.version_eula";
    public static final String KEY_VERSION_PN = "terms_and_conditions.version_pn";
    /** No saved value. */
    public static final int DEFAULT_VALUE = -1;
    /** The continue flow's first state. */
    public static final int INITIAL_STATE = 1;
    /** Request code of the notification access settings screen. */
    public static int notificationRequestCode = 1002;

    public Context context;
    public Dialog notificationDialog;
    public AnimatedVectorDrawable animatedDrawable;
    public View progressView;
    public Button continueButton;

    public static boolean isAccepted() {
        return !TextUtils.isEmpty(AppUtils.getString(KEY_VERSION_EULA, ""));
    }

    public static boolean getPrivacyState() {
        return !TextUtils.isEmpty(AppUtils.getString(KEY_VERSION_PN, ""));
    }

    /** The user agreed to both the licence and the privacy notice. */
    public static boolean isAgreed() {
        return isAccepted() && getPrivacyState();
    }

    /** The licence version the user agreed to; empty before any agreement. */
    public static String getEulaVersion() {
        return AppUtils.getString(KEY_VERSION_EULA, "");
    }

    /** The privacy notice version the user agreed to; empty before any agreement. */
    public static String getPrivacyVersion() {
        return AppUtils.getString(KEY_VERSION_PN, "");
    }

    /** The version of the terms this app ships, the one an agreement now would store. */
    public static String getCurrentTermsVersion() {
        return NoticeContent.EULA_VERSION;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_TermsAndConditionsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(Layout2.activity_terms_and_conditions);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.fm_terms_and_conditions, new TermsAndConditionsFragment())
                    .commit();
        }
    }

    private TermsAndConditionsFragment termsFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fm_terms_and_conditions);
        return fragment instanceof TermsAndConditionsFragment ? (TermsAndConditionsFragment) fragment : null;
    }

    /**
     * Continues from the continue button: with checkAge the age check runs first (an under-age
     * user must get a parent's consent), otherwise the permission and agreement steps start.
     */
    public void continueSetup(boolean checkAge) {
        TermsAndConditionsFragment fragment = termsFragment();
        if (fragment == null) {
            return;
        }
        if (checkAge) {
            fragment.onClickButtonContinueUnder14(true);
        } else {
            fragment.onClickButtonContinueStart2();
        }
    }

    /** Continues with the permission and agreement steps. */
    public void proceed() {
        continueSetup(false);
    }

    /** The notification access dialog was cancelled: the flow goes on without that access. */
    public void handleCancel() {
        this.notificationDialog = null;
        TermsAndConditionsFragment fragment = termsFragment();
        if (fragment != null) {
            fragment.handleContinueState();
        }
    }

    /**
     * Associating the earbuds with the phone (companion device) failed: the continue flow goes on
     * from its current state without the association, as after a cancelled dialog.
     */
    public void onAssociateFailed() {
        Log.i("Piano_TermsAndConditionsActivity", "onAssociateFailed()");
        TermsAndConditionsFragment fragment = termsFragment();
        if (fragment != null) {
            fragment.handleContinueState();
        }
    }

    /** The age check failed without a parent's consent: the wizard ends here. */
    public void onDecline() {
        Log.i("Piano_TermsAndConditionsActivity", "onDecline()");
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Piano_TermsAndConditionsActivity", "onActivityResult() : requestCode=" + requestCode + ", resultCode=" + resultCode);
        if (requestCode == notificationRequestCode) {
            TermsAndConditionsFragment fragment = termsFragment();
            if (fragment != null) {
                fragment.handleContinueState();
            }
        } else if (requestCode == ClientIdProvider.requestCode) {
            // Only a parent's consent (RESULT_OK) lets an under-age user go on.
            if (resultCode == RESULT_OK) {
                proceed();
            } else {
                onDecline();
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // The final setup screen finished the wizard.
            setResult(RESULT_OK);
            finish();
        }
    }
}
