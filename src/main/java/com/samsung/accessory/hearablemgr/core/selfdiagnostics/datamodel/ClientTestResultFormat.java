/*
 * Holds the result part of a test response, filled through setters and serialized by Gson under
 * each field's SerializedName key; every field is a String except batteryCapacity, which is a
 * boxed Integer so that it stays null until a battery reading is set.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * The result part of a test response to a diagnostics client; fields left unset stay out of the
 * JSON.
 */
public class ClientTestResultFormat {
    /**
     * The Java name differs from its JSON key: setStatus fills what the client reads as
     * testStatus.
     */
    @SerializedName("testStatus")
    private String status;
    @SerializedName("budsStatus")
    private String budsStatus;
    @SerializedName("caseStatus")
    private String caseStatus;
    @SerializedName("testDetails")
    private String testDetails;
    @SerializedName("earLocation")
    private String earLocation;
    @SerializedName("micTestOperation")
    private String micTestOperation;
    @SerializedName("batteryCapacity")
    private Integer batteryCapacity;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBudsStatus(String budsStatus) {
        this.budsStatus = budsStatus;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public void setTestDetails(String testDetails) {
        this.testDetails = testDetails;
    }

    public void setEarLocation(String earLocation) {
        this.earLocation = earLocation;
    }

    public void setMicTestOperation(String micTestOperation) {
        this.micTestOperation = micTestOperation;
    }

    /**
     * Takes a plain int and boxes it, so once set, the capacity cannot be cleared back to null
     * through this class.
     */
    public void setBatteryCapacity(int batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }
}
