package u6;

/**
 * The download status reports sent to the update server (the OMA download install-notify codes);
 * index 1 reports too little free storage.
 */
public final class ResultCodes {
    public static final String[] VALUES = {"900 Success", "901 Insufficient memory", "902 User Cancelled",
            "903 Loss of Service", "905 Attribute mismatch", "906 Invalid descriptor", "951 Invalid DDVersion",
            "952 Device Aborted", "953 Non-Acceptable Content", "954 Loader Error"};

    private ResultCodes() {
    }
}
