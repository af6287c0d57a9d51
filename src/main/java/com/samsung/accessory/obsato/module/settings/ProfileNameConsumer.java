package com.samsung.accessory.obsato.module.settings;

import app.elsanor.NamePair;
import app.elsanor.ResultCallback;

/**
 * Takes the account's name and image URL (a NamePair) for the settings screen's account row and
 * shows them on the UI thread through ProfileItemUpdater; a result arriving once the screen is
 * finishing or gone is dropped (androidx.fragment.app.f_2's kind 8).
 */
public final class ProfileNameConsumer implements ResultCallback {
    public final SettingsActivity settingsActivity;
    public final CustomSaSettingsMenuItem customSaSettingsMenuItem;

    public ProfileNameConsumer(SettingsActivity settingsActivity, CustomSaSettingsMenuItem customSaSettingsMenuItem) {
        this.settingsActivity = settingsActivity;
        this.customSaSettingsMenuItem = customSaSettingsMenuItem;
    }

    @Override
    public final void accept(Object result) {
        final SettingsActivity settingsActivity = this.settingsActivity;
        final NamePair namePair = (NamePair) result;
        // A result arriving after the activity is finishing or destroyed is dropped, so no UI work
        // is queued on it.
        if (settingsActivity.isDestroyed() || settingsActivity.isFinishing()) {
            return;
        }
        // runOnUiThread runs the update at once when already on the UI thread, and posts it
        // otherwise.
        settingsActivity.runOnUiThread(new ProfileItemUpdater(settingsActivity, this.customSaSettingsMenuItem, namePair));
    }
}
