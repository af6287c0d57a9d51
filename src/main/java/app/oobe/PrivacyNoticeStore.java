package app.oobe;

import kotlin.jvm.internal.Reflection;

import strings.ArrayUtils;

/**
 * Process-wide holder that PrivacyNoticeCallback fills in. Both fields stay null until a response
 * completes.
 */
public abstract class PrivacyNoticeStore {
    public static final String TAG = ArrayUtils.concat("OOB:", Reflection.getOrCreateKotlinClass(PrivacyNoticeStore.class).getSimpleName());
    public static String mapTable;
    public static String path;
}
