package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * A test response to a diagnostics client: the message id, when it was made, the test item and
 * its result.
 */
public class ClientTestResponseFormat {
    @SerializedName("msgID")
    private String requestType;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("testItem")
    private String testItem;
    @SerializedName("testResult")
    private ClientTestResultFormat testResult;

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /** Stamps the response with the current time. */
    public void setTimestamp() {
        this.timestamp = System.currentTimeMillis();
    }

    public void setTestItem(String testItem) {
        this.testItem = testItem;
    }

    public void setTestResult(ClientTestResultFormat testResult) {
        this.testResult = testResult;
    }
}
