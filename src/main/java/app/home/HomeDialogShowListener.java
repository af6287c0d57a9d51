/*
 * Styles a dialog as it appears: the positive button turns red when present and the title is set
 * to 17sp. The actionId picks which activity type the stored host is cast to when fetching the
 * colour: 0 for HomeOneUI8xActivity, 1 for ConnectionsActivity, and any other value for
 * SettingsActivity.
 */
package app.home;

import android.content.DialogInterface;
import android.widget.TextView;

import app.resources2.ColorIds;

import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public final class HomeDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    /**
     * Must match the host's real class, or the cast in onShow throws ClassCastException.
     */
    public final int actionId;
    public final AppCompatActivity activity;

    public HomeDialogShowListener(AppCompatActivity screenHost, AlertDialog alertDialog, int i) {
        this.actionId = i;
        this.activity = screenHost;
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.actionId;
        AlertDialog alertDialog = this.dialog;
        switch (i) {
            case 0:
                // getButton(-1) asks for BUTTON_POSITIVE; the null check skips colouring when the
                // dialog has no positive button.
                if (alertDialog.getButton(-1) != null) {
                    alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(((HomeOneUI8xActivity) this.activity).getApplicationContext(), ColorIds.color_functional_red));
                }
                ((TextView) alertDialog.findViewById(androidx.appcompat.R.id.alertTitle)).setTextSize(17.0F);
                return;
            case 1:
                // Same styling as case 0; only the cast type differs.
                if (alertDialog.getButton(-1) != null) {
                    alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(((ConnectionsActivity) this.activity).getApplicationContext(), ColorIds.color_functional_red));
                }
                ((TextView) alertDialog.findViewById(androidx.appcompat.R.id.alertTitle)).setTextSize(17.0F);
                return;
            default:
                // Any id other than 0 and 1 lands here and requires a SettingsActivity host.
                if (alertDialog.getButton(-1) != null) {
                    alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(((SettingsActivity) this.activity).getApplicationContext(), ColorIds.color_functional_red));
                }
                ((TextView) alertDialog.findViewById(androidx.appcompat.R.id.alertTitle)).setTextSize(17.0F);
                return;
        }
    }
}
