/*
 * Holds the fixed camelCase key names for identity API parameters as string constants, grouped
 * under one nested interface so every caller uses the same spelling for each key.
 */
package com.samsung.scsp.framework.core.identity.api;

public class IdentityApiContract {

    /**
     * Fields declared in an interface are implicitly public, static and final, so each is read as
     * IdentityApiContract.Parameter.NAME with no instance; editing a string here changes the key
     * for every user of that constant.
     */
    public interface Parameter {
        public static final String ACCESS_TOKEN = "accessToken";
        public static final String ALIAS = "alias";
        public static final String APP = "app";
        public static final String APP_PROPERTIES = "appProperties";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String CSC = "csc";
        public static final String DEVICE = "device";
        public static final String DEVICE_PROPERTIES = "deviceProperties";
        public static final String E2EE_TYPE = "e2eeType";
        public static final String EXPIRES_AT = "expiresAt";
        public static final String MODEL_CODE = "modelCode";
        public static final String MODEL_NAME = "modelName";
        public static final String OS_TYPE = "osType";
        public static final String OS_VERSION = "osVersion";
        public static final String PLATFORM_VERSION = "platformVersion";
        public static final String PUSHES = "pushes";
        public static final String SIM_MCC = "simMcc";
        public static final String SIM_MNC = "simMnc";
        public static final String TOKEN_TYPE = "tokenType";
        /**
         * TYPE is the bare key, separate from E2EE_TYPE, OS_TYPE and TOKEN_TYPE, which each carry
         * their own prefix.
         */
        public static final String TYPE = "type";
        public static final String VERSION = "version";
    }
}
