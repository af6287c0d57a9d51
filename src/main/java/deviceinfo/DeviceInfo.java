package deviceinfo;

import com.samsung.accessory.obsato.Application;

import earbud.info.ModelInfo;

import intents.IntentFilterUtil;

/**
 * The connected earbuds' identity as the update agent registers them (the application's
 * deviceInfo): the device id the update server knows them by ("TWID:" and the serial number, as
 * the sell-out report gives it), model, serial number, sales code (the SKU's last three
 * characters) and software version. refresh reads them again from what the earbuds reported to
 * the core service; with no earbuds, or none that gave a serial number, every field is "".
 */
public final class DeviceInfo {
    public String deviceId = "";
    public String modelName = "";
    public String serialNumber = "";
    public String salesCode = "";
    public String softwareVersion = "";

    public void refresh() {
        ModelInfo info = Application.coreService != null ? Application.coreService.modelInfo : null;
        if (info == null || info.serialNumber == null || info.serialNumber.isEmpty()) {
            this.deviceId = "";
            this.modelName = "";
            this.serialNumber = "";
            this.salesCode = "";
            this.softwareVersion = "";
            return;
        }
        this.serialNumber = info.serialNumber;
        this.deviceId = IntentFilterUtil.concat("TWID:", info.serialNumber);
        this.modelName = info.modelName;
        this.salesCode = info.fotaSku;
        this.softwareVersion = info.firmwareVersion;
    }
}
