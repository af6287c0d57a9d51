package com.samsung.accessory.obsato.module.home.card;

import app.util2.AppUtils;

import logging.AppLog;

/**
 * Tip that reminds to clean the earbuds (ear wax). It sits among the tips of the home screen's tip
 * card (CardTips); dismissing it counts one more showing and moves the next one 30 days on
 * (HomeCardClickListener).
 */
public final class CardCleaning {
    private static final String PREF_KEY_SHOW_TIME = "preference_tipcards.cleaning_card_show_time";

    private CardCleaning() {
    }

    /**
     * Due once the stored next show time has come. A time never stored (0) is due at once.
     */
    public static boolean shouldShow() {
        long showTime = AppUtils.getLong(PREF_KEY_SHOW_TIME);
        long curTime = System.currentTimeMillis();
        AppLog.info("Piano_CardCleaning", "needToShow() : showTime=" + showTime + ", curTime=" + curTime);
        return curTime >= showTime;
    }
}
