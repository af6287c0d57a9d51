/*
 * Builds the remove payload from several sources: fixed model identity strings, the stored
 * nickname and product code for one device address, the firmware version and a feature list. It
 * adds the usual per-side detail block. The constructor passes the address to the base class and
 * also keeps it for the per-device lookups.
 */
package app.fmm.model;

import com.google.gson.JsonObject;
import com.samsung.accessory.obsato.Application;

import app.elsanor.PianoHelper;
import app.util2.AppUtils;
import piano.fmm.FmmBaseModel;

public final class RemoveModel extends FmmBaseModel {
    /**
     * Key for the settings and preference lookups below; it is the same string handed to the base
     * constructor.
     */
    public final String address;

    public RemoveModel(String str) {
        super("REMOVE", str);
        this.address = str;
    }

    @Override
    public final JsonObject buildData() {
        JsonObject leftObject = new JsonObject();
        leftObject.addProperty("sn", PianoHelper.getLeftSerialNumber());
        leftObject.addProperty("connected", PianoHelper.isDeviceReady());
        leftObject.addProperty("battery", PianoHelper.getLeftBattery());
        leftObject.addProperty("status", PianoHelper.getLeftStatus());
        JsonObject rightObject = new JsonObject();
        rightObject.addProperty("sn", PianoHelper.getRightSerialNumber());
        rightObject.addProperty("connected", PianoHelper.isSecondaryConnected());
        rightObject.addProperty("battery", PianoHelper.getRightBattery());
        rightObject.addProperty("status", PianoHelper.getRightStatus());
        JsonObject buildDetailObject = new JsonObject();
        if (PianoHelper.isDeviceReady()) {
            buildDetailObject.add("left", leftObject);
        }
        if (PianoHelper.isSecondaryConnected()) {
            buildDetailObject.add("right", rightObject);
        }
        JsonObject jsonObject = new JsonObject();
        // The model name and model number are constant literals, not values read from the device.
        jsonObject.addProperty("model_name", "Galaxy Buds Core");
        String deviceName = Application.settingsManager.getDeviceName(this.address);
        jsonObject.addProperty("nickname", deviceName);
        jsonObject.addProperty("model_number", "SM-R410");
        // If no product code is stored for this address, the literal default given here is sent.
        String string = AppUtils.getStringPref("preference_sell_out.device_sku", "ZZZ", this.address);
        jsonObject.addProperty("product_code", string);
        // The live firmware version from the core service takes priority. The stored preference is
        // used only when the live value is null.
        String firmwareVersion = Application.coreService.deviceInfo.firmwareVersion;
        if (firmwareVersion == null) {
            firmwareVersion = AppUtils.getString("preference_device_fw_version", null);
        }
        // If both sources are null, Gson records the property as JSON null.
        jsonObject.addProperty("fwVer", firmwareVersion);
        jsonObject.add("supportOprtList", PianoHelper.buildFeatureList());
        jsonObject.add("detail", buildDetailObject);
        return jsonObject;
    }
}
