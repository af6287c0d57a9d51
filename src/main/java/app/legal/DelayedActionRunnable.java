package app.legal;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutmenu.EnhancementAmbientVolumeActivity;

import accessory.core.CoreService2;

import app.compose.ComposeUtils;
import app.galteto.message.SettingsMessage;
import app.search4.SearchUtil;

import earbud.info.EarBudsBatteryInfo;

/**
 * kind 0 highlights the search target named in the launching intent. Any other kind cancels the
 * pending volumeLevel work and then sends the full custom ambient state.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final EnhancementAmbientVolumeActivity activity;

    public DelayedActionRunnable(EnhancementAmbientVolumeActivity enhancementAmbientVolumeActivity, int value) {
        this.kind = value;
        this.activity = enhancementAmbientVolumeActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SearchUtil.highlightFromIntent(activity, activity.getIntent());
                return;
            default:
                {
                    ComposeUtils.cancel(activity.volumeLevel);
                    CoreService2 coreService = Application.coreService;
                    EarBudsBatteryInfo settings = activity.settings;
                    boolean customAmbientEnabled = settings.ambientAmplifyEnabled;
                    int leftVolume = settings.ambientLeftLevel;
                    int rightVolume = settings.ambientRightLevel;
                    int tone = settings.customAmbientTone;
                    boolean enhancementEnabled = settings.ambientEnhancementEnabled;
                    int enhancementLevel = settings.ambientEnhancementLevel;
                    // The constructor takes enhancementLevel before enhancementEnabled, which is
                    // not the order the fields are read in. Keep the argument order as written.
                    coreService.sendMessage(new SettingsMessage(customAmbientEnabled, leftVolume, rightVolume, tone, enhancementLevel, enhancementEnabled));
                    return;
                }
        }
    }
}
