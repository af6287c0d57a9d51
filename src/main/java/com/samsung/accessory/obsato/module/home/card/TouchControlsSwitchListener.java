/*
 * Each switch change updates the shared device settings first. It then sends one lock message
 * built from those settings, refreshes the card's tips and content description, and logs an event
 * from the switch's state.
 */
package com.samsung.accessory.obsato.module.home.card;

import android.widget.CompoundButton;

import accessory.core.CoreService2;
import app.galteto.message.LockTouchpadMsg;
import card.holder.SoundEffectCardHolder;
import common.CommonUtil;

/**
 * Sends the home card's touch controls switch to the earbuds with the other touch lock flags
 * (app.ui.CheckedChangeListener's kind 3).
 */
public final class TouchControlsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CardMenuControl target;

    public TouchControlsSwitchListener(CardMenuControl target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CardMenuControl cardMenuControl = (CardMenuControl) this.target;
        CoreService2 menuService = cardMenuControl.settings;
        // Stored before the message is built, so the flag read back below is the new value; the
        // other six flags go out unchanged from the settings.
        menuService.deviceSettings.touchControlsEnabled = z;
        CoreService2 lockService = cardMenuControl.settings;
        lockService.send(new LockTouchpadMsg(lockService.deviceSettings.touchControlsEnabled, lockService.deviceSettings.singleTapEnabled, lockService.deviceSettings.doubleTapEnabled, lockService.deviceSettings.tripleTapEnabled, lockService.deviceSettings.renbeLioEnabled, lockService.deviceSettings.doubleTapForCallsEnabled, lockService.deviceSettings.renbeLioForCallsEnabled));
        cardMenuControl.updateTips();
        cardMenuControl.updateContentDescription();
        SoundEffectCardHolder menuHolder = cardMenuControl.holder;
        // Reads the switch itself, not z: an unchecked switch logs "a", a checked one "b".
        CommonUtil.sendEvent2("SET0007", "102", null, !menuHolder.touchControlsSwitch.isChecked() ? "a" : "b");
    }
}
