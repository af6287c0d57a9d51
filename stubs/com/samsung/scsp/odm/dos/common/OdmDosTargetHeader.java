package com.samsung.scsp.odm.dos.common;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for the cloud resource SDK's target device header: the device fields sent with a list request. */
public final class OdmDosTargetHeader {
    public final Map<String, String> values;

    private OdmDosTargetHeader(Map<String, String> values) {
        this.values = values;
    }

    /** Builds the header; appId and appVersion are required, every other field optional. */
    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder(String appId, String appVersion) {
            values.put("appId", appId);
            values.put("appVersion", appVersion);
        }

        private Builder put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder deviceType(String v) { return put("deviceType", v); }
        public Builder modelName(String v) { return put("modelName", v); }
        public Builder modelCode(String v) { return put("modelCode", v); }
        public Builder platformVersion(String v) { return put("platformVersion", v); }
        public Builder countryCode(String v) { return put("countryCode", v); }
        public Builder csc(String v) { return put("csc", v); }
        public Builder osType(String v) { return put("osType", v); }
        public Builder osVersion(String v) { return put("osVersion", v); }

        public OdmDosTargetHeader build() {
            return new OdmDosTargetHeader(new LinkedHashMap<>(values));
        }
    }
}
