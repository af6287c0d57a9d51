/*
 * Carries the in-ear detection for media switch to the earbuds: on each change it logs the new
 * value, stores it in the screen's settings, records it as status 1 or 0, and sends it to the
 * earbuds through the core service.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.util.Log;
import android.widget.CompoundButton;

import accessory.core.CoreService2;
import app.galteto.message.SingleValueMsg;
import com.samsung.accessory.obsato.Application;
import common.CommonUtil;

/**
 * Sends the in-ear detection for media switch to the earbuds (app.ui.CheckedChangeListener's kind
 * 7).
 */
public final class InEarMediaSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final InEarDetectionActivity target;

    public InEarMediaSwitchListener(InEarDetectionActivity target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i;
        InEarDetectionActivity inEarDetectionActivity = (InEarDetectionActivity) this.target;
        i = InEarDetectionActivity.DEFAULT_INDEX;
        Log.i("Piano_InEarDetectionActivity", "initInEarForMedia() setOnCheckedChangeListener : " + z);
        inEarDetectionActivity.settings.inEarMedia = z;
        CommonUtil.setStatusInt2(z ? 1 : 0, com.samsung.accessory.obsato.core.bigdata.Status.IN_EAR_DETECTION_MEDIA_STATUS);
        CoreService2 inEarService = Application.coreService;
        // The byte is read back from settings.inEarMedia, just set to z, so message 108 carries 1
        // when the switch is on and 0 when off.
        inEarService.send(new SingleValueMsg((byte) 108, (byte) (inEarDetectionActivity.settings.inEarMedia ? 1 : 0)));
    }
}
