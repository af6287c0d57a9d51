package com.samsung.accessory.obsato.module.mainmenu;

import widget.AccessibilityActionListener;

/**
 * The hearing enhancements screen's listener on its sound balance seek bar layout: the layout steps
 * the screen's balance seek bar by one on the scroll-forward and scroll-backward accessibility
 * actions. delegates.Dispatcher's kind 17.
 */
public final class SoundBalanceActionListener implements AccessibilityActionListener {
    public final HearingEnhancementsActivity activity;

    public SoundBalanceActionListener(HearingEnhancementsActivity activity) {
        this.activity = activity;
    }
}
