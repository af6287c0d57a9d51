/*
 * Handles the home card's voice detect switch. It stores the new state in the core service's
 * device settings and sends it to the earbuds as a one-byte value message. It then repoints the
 * card's focus block and reports the choice as an event and as a status.
 */
package com.samsung.accessory.obsato.module.home.card;

import android.widget.CompoundButton;

import accessory.core.CoreService2;
import app.galteto.message.SingleValueMsg;
import card.holder.VoiceDetectCardHolder;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import common.CommonUtil;

/**
 * Sends the home card's voice detect switch to the earbuds (app.ui.CheckedChangeListener's kind
 * 4).
 */
public final class VoiceDetectSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CardVoiceDetect target;

    public VoiceDetectSwitchListener(CardVoiceDetect target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // This is the event value for a checked switch; an unchecked one sends "a".
        String str = "b";
        CardVoiceDetect cardVoiceDetect = (CardVoiceDetect) this.target;
        CoreService2 voiceService = Application.coreService;
        voiceService.deviceSettings.voiceDetect = z;
        // A checked switch sends 1 and an unchecked one sends 0.
        voiceService.send(new SingleValueMsg((byte) 122, z ? (byte) 1 : (byte) 0));
        VoiceDetectCardHolder voiceHolder = cardVoiceDetect.holder;
        // The focus block points at the description text only while detection is enabled.
        voiceHolder.focusBlockLayout.setView(!z ? null : cardVoiceDetect.holder.descriptionText);
        SA.Event instance = SA.Event.INSTANCE;
        CommonUtil.sendEvent2(instance.getVOICE_DETECT(), "102", null, !z ? "a" : str);
        // Status "2382" becomes 1 when checked and 0 when unchecked.
        CommonUtil.setStatusInt2(z ? 1 : 0, "2382");
    }
}
