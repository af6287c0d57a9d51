package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * Tells a diagnostics client the state of the earbuds' software update.
 */
public class BudsFotaUpdateResponseFormat {
    @SerializedName("msgID")
    private String msgId;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("fotaUpdateState")
    private String fotaUpdateState;

    public void setMsgId() {
        this.msgId = "budsFotaUpdate";
    }

    /** Stamps the response with the current time. */
    public void setTimestamp() {
        this.timestamp = System.currentTimeMillis();
    }

    public void setFotaUpdateState(String fotaUpdateState) {
        this.fotaUpdateState = fotaUpdateState;
    }
}
