package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * A diagnostics client's request, read from its JSON: the message id, the test item and the
 * parameters (the earbuds' address and the side to test).
 */
public class ClientRequestFormat {
    @SerializedName("msgID")
    private String msgId;
    @SerializedName("testItem")
    private String testItem;
    @SerializedName("parameters")
    private Parameters parameters;

    /** The request's parameters. */
    public static class Parameters {
        @SerializedName("deviceAddress")
        private String deviceAddress;
        @SerializedName("earLocation")
        private String earLocation;

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public String getEarLocation() {
            return earLocation;
        }

        @Override
        public String toString() {
            return "{deviceAddress=" + deviceAddress + ", earLocation=" + earLocation + "}";
        }
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTestItem() {
        return testItem;
    }

    public Parameters getParameters() {
        return parameters != null ? parameters : new Parameters();
    }

    @Override
    public String toString() {
        return "{msgID=" + msgId + ", testItem=" + testItem + ", parameters=" + parameters + "}";
    }
}
