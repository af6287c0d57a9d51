package accessory.core;

import android.content.Context;

import app.sync.SharedHelper;
import app.util.CommonUtils;

public final class ServicesHolder {
    public final SharedHelper helper;

    /**
     * A null context or services is rejected. The holder keeps only a new SharedHelper.
     */
    public ServicesHolder(Context context, CoreService services, SppConnectionManager sppConnectionManager) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(services, "services");
        this.helper = new SharedHelper();
    }
}
