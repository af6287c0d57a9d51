package com.samsung.accessory.obsato.module.home.card;

import app.piano.PianoUtil;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;

import com.samsung.accessory.obsato.Application;

/**
 * Tip that invites to set up finding lost earbuds, among the tips of the home screen's tip card
 * (CardTips). It is shown once: either of its buttons marks it shown (HomeCardClickListener), and
 * it is not shown for earbuds already registered for finding.
 */
public final class CardSmartThingsFind {
    private static final String PREF_KEY_SHOWN = "preference_tipcards.smartthings_find_card_shown";

    private CardSmartThingsFind() {
    }

    public static boolean shouldShow() {
        if (AppUtils.getBoolean(PREF_KEY_SHOWN, false)) {
            return false;
        }
        return !PianoUtil.isFindRegistered(Application.instance, DeviceUtils.getDeviceAddress());
    }

    public static void markCardShown() {
        AppUtils.putBoolean(PREF_KEY_SHOWN, true);
    }
}
