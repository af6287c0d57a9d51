package app.provider;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always uses the non-accessory authority, unlike ProviderUris.SETTINGS_URI, which depends on the
 * device variant.
 */
public abstract class SettingsUriHolder {
    public static final Uri SETTINGS_URI;

    /** The Settings table's key and value columns (status.AppLog writes its rows the same way). */
    public static final String[] COLUMNS = {"keyField", "keyValue"};

    static {
        Uri uri = Uri.parse("content://com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider/Settings");
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        SETTINGS_URI = uri;
    }
}
