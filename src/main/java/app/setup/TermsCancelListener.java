/*
 * Sends a dialog cancel to one of three owners, chosen by type. Type 0 hands it to the terms
 * activity's cancel handling, type 1 to the terms fragment's continue step, and any other value
 * finishes the activity held by the re-agree dialog. Each case logs first. The owner must be of
 * the class that matches its type, or the cast fails.
 */
package app.setup;

import android.content.DialogInterface;
import android.util.Log;

import reagree.ReAgreeDialog;

import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

public final class TermsCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object owner;
    public TermsCancelListener(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int type = this.type;
        Object obj = this.owner;
        switch (type) {
            case 0:
                Log.i("Piano_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : onCancel()");
                ((TermsAndConditionsActivity) obj).handleCancel();
                return;
            case 1:
                // Unlike the activity case, a cancel on the fragment continues setup rather than
                // cancelling.
                Log.i("Piano_TermsAndConditionsFragment", "showAllowNotificationAccessDialog() : onCancel()");
                ((TermsAndConditionsFragment) obj).handleContinueState();
                return;
            default:
                Log.d("Piano_ReAgreeingDialog", "mOnCancel.onCancel()");
                ((ReAgreeDialog) obj).activity.finish();
                return;
        }
    }
}
