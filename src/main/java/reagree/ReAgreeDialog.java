package reagree;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import agreement.ReAgreeManager;

import app.resources2.StringIds;

import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

/**
 * Asks the user to agree to the updated terms. Agree opens the terms screen, where the agreement
 * is made; cancelling closes the screen that asked, so the app is not used without agreeing.
 */
public final class ReAgreeDialog {
    public final Activity activity;
    public final AlertDialog dialog;

    public ReAgreeDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle(StringIds.terms_and_conditions)
                .setMessage(StringIds.to_continue_agree_to_our_updated_eula_and_pn)
                .setPositiveButton(StringIds.agree, (dialogInterface, which) -> onConfirmed())
                .setOnCancelListener(dialogInterface -> activity.finish())
                .create();
    }

    /** Agree: the answer is noted and the terms screen opens, where the agreement is made. */
    public void onConfirmed() {
        ReAgreeManager.answered();
        activity.startActivity(new Intent(activity, TermsAndConditionsActivity.class));
    }

    public boolean isOpen() {
        return dialog.isShowing();
    }

    public void open() {
        dialog.show();
    }
}
