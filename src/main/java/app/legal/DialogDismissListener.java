/*
 * Runs cleanup when one of several dialogs is dismissed, choosing both the action and the target's
 * type by kind. Kinds 0 and 1 hide the soft keyboard, for the about-earbuds rename dialog and the
 * home screen respectively. Kind 2 and any other value log the dismissal and clear the stored
 * notification dialog on the terms activity or fragment.
 */
package app.legal;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.setup.TermsAndConditionsFragment;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    /**
     * Held as Object and cast in onDismiss, so the kind passed in must match the target's real
     * type or a ClassCastException is thrown.
     */
    public final Object target;

    public DialogDismissListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                AboutEarbudsActivity aboutEarbudsActivity = (AboutEarbudsActivity) this.target;
                ((InputMethodManager) aboutEarbudsActivity.getSystemService("input_method")).hideSoftInputFromWindow(aboutEarbudsActivity.nameInput.getWindowToken(), 1);
                return;
            case 1:
                HomeOneUI8xActivity homeOneUI8xActivity = (HomeOneUI8xActivity) this.target;
                ((InputMethodManager) homeOneUI8xActivity.getSystemService("input_method")).hideSoftInputFromWindow(homeOneUI8xActivity.getWindow().getDecorView().getWindowToken(), 1);
                return;
            case 2:
                Log.i("Piano_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : onDismiss()");
                ((TermsAndConditionsActivity) this.target).notificationDialog = null;
                return;
            default:
                Log.i("Piano_TermsAndConditionsFragment", "showAllowNotificationAccessDialog() : onDismiss()");
                ((TermsAndConditionsFragment) this.target).notificationDialog = null;
                return;
        }
    }
}
