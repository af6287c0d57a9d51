/*
 * Holds the shared log tag and the privacy-notice map table and path, which are null until
 * PrivacyNoticeCallback sets them.
 */
package app.oobe;

import kotlin.jvm.internal.Reflection;

import intents.IntentFilterUtil;

public abstract class PrivacyNoticeStore {
    public static final String TAG = IntentFilterUtil.concat("OOB:", Reflection.getOrCreateKotlinClass(PrivacyNoticeStore.class).getSimpleName());
    public static String mapTable;
    public static String path;
}
