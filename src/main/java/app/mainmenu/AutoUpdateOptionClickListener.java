package app.mainmenu;

import android.view.View;

import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;

/**
 * A row of the auto-update dialog: tapping it turns its radio button on (0 never, 1 Wi-Fi only,
 * 2 Wi-Fi or mobile); the radio's own listener stores the choice.
 */
public final class AutoUpdateOptionClickListener implements View.OnClickListener {
    public final EarbudsSoftwareUpdateActivity activity;
    public final int index;

    public AutoUpdateOptionClickListener(EarbudsSoftwareUpdateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.autoUpdateNeverRadio.setChecked(true);
                return;
            case 1:
                activity.autoUpdateWlanRadio.setChecked(true);
                return;
            default:
                activity.autoUpdateMobileRadio.setChecked(true);
                return;
        }
    }
}
