package app.home;

import android.content.DialogInterface;
import android.widget.TextView;

import app.resources2.ColorIds;

import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;

import app.receiver.l_2;
import app.receiver.o_2;

/**
 * Styles a dialog when it is shown; actionId selects the host cast: 0 home, 1 connections, any
 * other settings. An id that does not match the host's type throws ClassCastException.
 */
public final class HomeDialogShowListener implements DialogInterface.OnShowListener {
    public final l_2 dialog;
    public final int actionId;
    public final o_2 activity;

    public HomeDialogShowListener(o_2 screenHost, l_2 alertDialog, int i) {
        this.actionId = i;
        this.activity = screenHost;
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.actionId;
        l_2 alertDialog = this.dialog;
        switch (i) {
            case 0:
                // Dialogs without a positive button skip the red tint; the title size is still
                // set.
                if (alertDialog.g(-1) != null) {
                    alertDialog.g(-1).setTextColor(k2.b_2.a(((HomeOneUI8xActivity) this.activity).getApplicationContext(), ColorIds.color_functional_red));
                }
                ((TextView) alertDialog.findViewById(d.g_2.alertTitle)).setTextSize(17.0F);
                return;
            case 1:
                if (alertDialog.g(-1) != null) {
                    alertDialog.g(-1).setTextColor(k2.b_2.a(((ConnectionsActivity) this.activity).getApplicationContext(), ColorIds.color_functional_red));
                }
                ((TextView) alertDialog.findViewById(d.g_2.alertTitle)).setTextSize(17.0F);
                return;
            default:
                if (alertDialog.g(-1) != null) {
                    alertDialog.g(-1).setTextColor(k2.b_2.a(((SettingsActivity) this.activity).getApplicationContext(), ColorIds.color_functional_red));
                }
                ((TextView) alertDialog.findViewById(d.g_2.alertTitle)).setTextSize(17.0F);
                return;
        }
    }
}
