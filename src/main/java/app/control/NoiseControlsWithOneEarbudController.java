/*
 * Reads and writes the noise-controls-with-one-earbud flag kept in the core service's earbud info.
 * doAction refreshes through the task that setOnUIUpdate stored, so setOnUIUpdate has to come
 * first.
 */
package app.control;

import android.content.Intent;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;
import app.galteto.message.SetBooleanCommand;
import app.selloff.DeviceUtils;
import debug.DebugLog;
import logging.AppLog;
import refresh.ItemRefreshTask;

/**
 * Drives the noise controls with one earbud setting: sends it to the earbuds and tells the app it
 * changed. app.core.MultiTypeWrapper's kind 27.
 */
public final class NoiseControlsWithOneEarbudController implements Controller {
    // The UI refresh task; null until setOnUIUpdate stores it.
    public ItemRefreshTask value;

    @Override
    public final Boolean getData() {
        AppLog.log("NoiseControlsWithOneEarbudController", "getData() : " + Application.coreService.earBudsInfo.noiseControlsWithOneEarbud);
        return Application.coreService.earBudsInfo.noiseControlsWithOneEarbud;
    }

    @Override
    public final void doAction(int index, Boolean enabled) {
        AppLog.log("NoiseControlsWithOneEarbudController", "doAction() value : " + enabled + ", index : " + index);
        try {
            // Unboxing a null value throws here; the catch logs it and the refresh below still
            // runs.
            boolean booleanValue = enabled.booleanValue();
            CoreService2 coreManager = Application.coreService;
            // The flag is stored before sending, so getData returns the new value at once.
            coreManager.earBudsInfo.noiseControlsWithOneEarbud = booleanValue;
            coreManager.sendMessage(new SetBooleanCommand(booleanValue));
            // Broadcast so receivers of this action can re-read the setting.
            DeviceUtils.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED"));
        } catch (Throwable e) {
            DebugLog.logWarning("doAction() : Exception : ", e, "NoiseControlsWithOneEarbudController");
        }
        // Runs even when sending failed, so the row shows whatever getData now returns.
        value.refresh();
    }

    @Override
    public final void setOnUIUpdate(ItemRefreshTask itemRefreshTask) {
        AppLog.log("NoiseControlsWithOneEarbudController", "setOnUIUpdate()");
        value = itemRefreshTask;
    }
}
