/*
 * Holds device and host details as public string fields that a caller fills in one by one, and
 * that DeviceVoJson later reads to build a request body. The class extends JSONObject but puts
 * none of its fields into the inherited JSON map, so that map stays empty. Serialization to JSON
 * happens in DeviceVoJson.
 */
package app.selloff;

import org.json.JSONObject;

public final class DeviceVO extends JSONObject
{
    public String modelName;
    public String deviceId;
    public String secondDeviceId;
    public String customerCode;
    public String uniqueNumber;
    public String serialNumber;
    public String mccByNetwork;
    public String mncByNetwork;
    public String mccBySim;
    public String mncBySim;
    public String fingerPrint;
    public String fwVersion;
    public String clientVersion;
    public String eulaVersion;
    public String countryIso;
    public String deviceHostModelId;
    public String deviceHostModelOs;
    public String btAddress;
    public String timeStamp;
    /**
     * Neither SellOutThread nor DeviceVoJson sets or writes this token, so it shows up only in
     * toString.
     */
    public String token;

    /**
     * Replaces JSONObject.toString, so printing this object gives a debug listing of the fields
     * rather than JSON text. The labels carry an m prefix and differ from the JSON keys in
     * DeviceVoJson, and null fields print as null.
     */
    @Override
    public String toString()
    {
        return "DeviceVO{" +
                "mModelName='" + modelName + '\'' +
                ", mDeviceID='" + deviceId + '\'' +
                ", mSecondDeviceID='" + secondDeviceId + '\'' +
                ", mCustomerCode='" + customerCode + '\'' +
                ", mUniqueNumber='" + uniqueNumber + '\'' +
                ", mSerialNumber='" + serialNumber + '\'' +
                ", mMccByNetwork='" + mccByNetwork + '\'' +
                ", mMncByNetwork='" + mncByNetwork + '\'' +
                ", mMccBySim='" + mccBySim + '\'' +
                ", mMncBySim='" + mncBySim + '\'' +
                ", mFingerPrint='" + fingerPrint + '\'' +
                ", mFwVersion='" + fwVersion + '\'' +
                ", mClientVersion='" + clientVersion + '\'' +
                ", mEulaVersion='" + eulaVersion + '\'' +
                ", mCountryIso='" + countryIso + '\'' +
                ", mDeviceHostModelID='" + deviceHostModelId + '\'' +
                ", mDeviceHostModelOS='" + deviceHostModelOs + '\'' +
                ", mBTAddress='" + btAddress + '\'' +
                ", mTimeStamp='" + timeStamp + '\'' +
                ", mToken='" + token + '\'' +
                '}';
    }
}
