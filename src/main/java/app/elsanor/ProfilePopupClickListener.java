/*
 * Handles a button press in a dialog on the settings screen. It dismisses the dialog, then starts
 * one of two activities, chosen by the action given at construction.
 */
package app.elsanor;

import static app.elsanor.AccountLog.logError;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.samsung.accessory.obsato.module.elsanor.view.webview.SaWebViewRelayActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;

public final class ProfilePopupClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; the pressed button index i is not consulted.
     */
    public final int action;
    public final Context context;

    public ProfilePopupClickListener(final SettingsActivity activity, final int action) {
        this.action = action;
        this.context = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        switch (action) {
            // Action 0 opens SaWebViewRelayActivity with mode sign_out; every other value falls
            // through to the default branch, which opens a browser view.
            case 0:
                dialogInterface.dismiss();
                final Intent signOutIntent =
                        new Intent(context, SaWebViewRelayActivity.class);
                signOutIntent.putExtra("mode", "sign_out");
                context.startActivity(signOutIntent);
                break;
            default:
                dialogInterface.dismiss();
                final Intent intent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.samsung.com"));
                // If no app can handle the view intent, the error is caught and logged, and the
                // dialog is already gone with nothing opened.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    final String tag = "SaUiUtils";
                    logError(tag, "showProfileClickPopUp: No browser apps is available");
                }
                break;
        }
    }
}
