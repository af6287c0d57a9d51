/*
 * Holds one SharedHelper created at construction; the context and services arguments are only
 * null-checked, and the SppConnectionManager argument is never read.
 */
package accessory.core;

import android.content.Context;

import app.sync.SharedHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ServicesHolder {
    public final SharedHelper helper;

    public ServicesHolder(Context context, CoreService services, SppConnectionManager sppConnectionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(services, "services");
        this.helper = new SharedHelper();
    }
}
