/*
 * Handles the two buttons of the account sign-in screen, chosen by the type passed at
 * construction. Type 0 starts sign-in, but first checks the network and shows an OK-only alert
 * when there is none. Any other type logs and shows a cancel-setup confirmation. That dialog's
 * positive button hands control back to the activity, and its negative button just goes back.
 */
package app.setup;

import android.view.View;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.StringIds;
import app.elsanor.AccountLog;
import app.selloff.DeviceUtils;
import app.ui.dialog.DialogClickListener;
import app.ui3.DialogButtonListener;
import app.util2.AppUtils;

import com.samsung.accessory.obsato.module.setupwizard.ElsaNorActivity;

public final class ElsaNorClickListener implements View.OnClickListener {
    public final int type;
    public final ElsaNorActivity activity;

    public ElsaNorClickListener(ElsaNorActivity elsaNorActivity, int i) {
        this.type = i;
        this.activity = elsaNorActivity;
    }

    @Override
    public final void onClick(View view) {
        ElsaNorActivity elsaNorActivity = this.activity;
        switch (type) {
            case 0:
                int signInRequestCode = ElsaNorActivity.signInRequestCode;
                elsaNorActivity.getClass();
                // A network type of -1 is treated as no connection. The early return after the
                // dialog keeps startSignIn from running offline.
                if (DeviceUtils.getNetworkType() == -1) {
                    AccountLog.logInfo("ElsaNorActivity", "No network available");
                    AlertDialogBuilder builder = new AlertDialogBuilder(elsaNorActivity);
                    String title = elsaNorActivity.getString(StringIds.no_network_connect);
                    // Title and message are written straight into the builder's params rather than
                    // through setters.
                    AlertDialogParams params = builder.params;
                    params.title = title;
                    // Devices in the China region get a separate description string under the same
                    // title.
                    params.message = elsaNorActivity.getString(DeviceUtils.isChinaRegion()
                            ? StringIds.no_network_connect_description_chn
                            : StringIds.no_network_connect_description);
                    builder.setPositiveButton(elsaNorActivity.getString(StringIds.ok), new DialogButtonListener(0));
                    builder.show();
                    return;
                }
                AccountLog.logInfo("ElsaNorActivity", "Sign in button clicked.");
                AppUtils.startSignIn(true, elsaNorActivity);
                return;
            default:
                int signInRequestCode2 = ElsaNorActivity.signInRequestCode;
                elsaNorActivity.getClass();
                AccountLog.logInfo("ElsaNorActivity", "cancel button clicked, moving on to tnc.");
                AccountLog.logInfo("ElsaNorActivity", "cancel button clicked, moving on to ElsaNorConfirmSkip.");
                AlertDialogBuilder builder2 = new AlertDialogBuilder(elsaNorActivity);
                // The device name is formatted into the cancel-setup title string.
                String cancelTitle = elsaNorActivity.getString(StringIds.cancel_setup, elsaNorActivity.getString(StringIds.device_name));
                builder2.params.title = cancelTitle;
                builder2.setMessage(StringIds.guide_to_connect_bt);
                // Confirming is handled by DialogClickListener type 4, bound to this activity. The
                // back button uses DialogButtonListener type 14.
                builder2.setPositiveButton(StringIds.cancel_setup_button, new DialogClickListener(4, elsaNorActivity));
                builder2.setNegativeButton(StringIds.back, new DialogButtonListener(14));
                builder2.show();
                return;
        }
    }
}
