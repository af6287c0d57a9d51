/*
 * Click handler for three settings menu items, selected by the mode given to the constructor and
 * invoked through DebouncedClickListener's onSingleClick. Each click first sends an analytics
 * event for the earbuds settings screen and then navigates. Mode 0 opens the software update
 * screen when background auto FOTA is supported and the terms are agreed, and otherwise asks
 * FotaDeviceState to request a software update. Mode 1 opens the About screen, and any other mode
 * opens a help page through a voc URI and logs any failure to launch it.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.ui3.DebouncedClickListener;
import common.CommonUtil;
import logging.AppLog;
import fota.FotaDeviceState;

public final class SettingsMenuClickListener extends DebouncedClickListener {
    /**
     * 0 is software update, 1 is About, and any other value is diagnostics.
     */
    public final int mode;
    public final SettingsActivity activity;

    public SettingsMenuClickListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override // app.ui3.DebouncedClickListener
    public final void onSingleClick(View view) {
        // The activity serves as the context for every launch, so new screens start on the
        // settings activity's task.
        Context context = activity;
        switch (this.mode) {
            case 0:
                CommonUtil.sendEvent2(SA.Event.UPDATE_EARBUDS_SOFTWARE, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                // Both checks must pass to open the update screen; with the feature supported but
                // terms not agreed, for example, the click falls back to the update request below.
                if (FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA) && TermsAndConditionsActivity.isAgreed()) {
                    AppLog.info("Piano_SettingsActivity", "background auto fota enable");
                    try {
                        // never runs; keeps the handler below valid for the compiler
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        int none = EarbudsSoftwareUpdateActivity.NONE;
                        context.startActivity(new Intent(context, EarbudsSoftwareUpdateActivity.class));
                        return;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                AppLog.info("Piano_SettingsActivity", "send broadcast : SOFTWARE_UPDATE");
                // The request goes through the application instance rather than the activity, so
                // it does not depend on this screen staying alive.
                FotaDeviceState.requestSoftwareUpdate(Application.instance);
                return;
            case 1:
                AppLog.info("Piano_SettingsActivity", "mOnClickItemAboutEarbuds");
                CommonUtil.sendEvent2(SA.Event.ABOUT_EARBUDS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                context.startActivity(new Intent(context, AboutEarbudsActivity.class));
                return;
            default:
                CommonUtil.sendEvent2(SA.Event.DIAGNOSTICS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                SDLog.logMessageWithTag("Piano_SettingsActivity", "mOnClickItemDiagnostics", "Diagnostics menu is clicked");
                try {
                    // The VIEW intent carries a voc URI asking for the GETHELP tab with a
                    // BUDS_PLUGIN referer and resolves to whichever app handles that scheme.
                    Uri uri = Uri.parse("voc://view/main?tab=GETHELP&referer=BUDS_PLUGIN");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(uri);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    SDLog.logError("Piano_SettingsActivity", "mOnClickItemDiagnostics", "exception occurred " + e.getMessage());
                    return;
                }
        }
    }
}
