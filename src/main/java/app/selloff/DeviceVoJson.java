/*
 * Wraps a DeviceVO as a JSON object whose single key, deviceVO, holds a nested object of the
 * device fields under the key names sent to the server. It also keeps the source DeviceVO for
 * direct field access.
 */
package app.selloff;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceVoJson extends JSONObject
{
    public final DeviceVO deviceInfo;

    public DeviceVoJson(DeviceVO deviceVO)
    {
        try
        {
            JSONObject deviceVoJson = new JSONObject();
            // In org.json, putting a null value removes the key, so any unset field is left out of
            // the nested object instead of appearing as null.
            deviceVoJson.put("deviceModelName", deviceVO.modelName);
            deviceVoJson.put("deviceID", deviceVO.deviceId);
            deviceVoJson.put("secondDeviceID", deviceVO.secondDeviceId);
            deviceVoJson.put("customerCode", deviceVO.customerCode);
            deviceVoJson.put("uniqueNumber", deviceVO.uniqueNumber);
            deviceVoJson.put("serialNumber", deviceVO.serialNumber);
            deviceVoJson.put("mccByNetwork", deviceVO.mccByNetwork);
            deviceVoJson.put("mncByNetwork", deviceVO.mncByNetwork);
            deviceVoJson.put("mccBySim", deviceVO.mccBySim);
            deviceVoJson.put("mncBySim", deviceVO.mncBySim);
            deviceVoJson.put("fingerPrint", deviceVO.fingerPrint);
            deviceVoJson.put("fwVersion", deviceVO.fwVersion);
            deviceVoJson.put("clientVersion", deviceVO.clientVersion);
            deviceVoJson.put("eulaVersion", deviceVO.eulaVersion);
            deviceVoJson.put("countryIso", deviceVO.countryIso);
            deviceVoJson.put("deviceHostModelID", deviceVO.deviceHostModelId);
            deviceVoJson.put("deviceHostModelOS", deviceVO.deviceHostModelOs);
            // The Bluetooth address and timestamp are sent under accessory-prefixed keys. The
            // token field is never written.
            deviceVoJson.put("accessoryBDAddress", deviceVO.btAddress);
            deviceVoJson.put("accessoryTimeStamp", deviceVO.timeStamp);
            this.put("deviceVO", deviceVoJson);
        } catch (JSONException e)
        {
            // On failure this prints the stack trace, and the object may lack the deviceVO key
            // while construction still completes.
            e.printStackTrace();
        }
        // This is assigned after the try block so the final field is definitely set on both the
        // normal path and the exception path.
        this.deviceInfo = deviceVO;
    }
}
