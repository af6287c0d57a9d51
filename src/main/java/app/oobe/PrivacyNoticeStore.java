package app.oobe;

import support.PushToken;

import strings.ArrayUtils;

/**
 * Process-wide holder that PrivacyNoticeCallback fills in. Both fields stay null until a response
 * completes.
 */
public abstract class PrivacyNoticeStore {
    public static final String TAG = ArrayUtils.concat("OOB:", PushToken.forClass(PrivacyNoticeStore.class).simpleName());
    public static String mapTable;
    public static String path;
}
