/*
 * Receives the privacy-notice result and stores its map table and path in PrivacyNoticeStore's
 * static fields for other code to read. The log prints the previous values, because it runs before
 * they are replaced.
 */
package app.oobe;

import android.util.Log;

import com.samsung.wearable.cloudhelper.privacynotice.PrivacyNoticeInfo;
import com.samsung.wearable.cloudhelper.privacynotice.PrivacyNoticeRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyNoticeCallback implements PrivacyNoticeRequest.Callback {
    @Override
    public final void onComplete(PrivacyNoticeInfo info) {
        // A null info throws here, before anything is logged or stored.
        Intrinsics.checkNotNullParameter(info, "info");
        Log.i(
                PrivacyNoticeStore.TAG,
                "XXX updatePrivacyNotice : onComplete() "
                        + PrivacyNoticeStore.mapTable
                        + ", "
                        + PrivacyNoticeStore.path);
        PrivacyNoticeStore.mapTable = info.getMapTable();
        PrivacyNoticeStore.path = info.getPath();
    }
}
