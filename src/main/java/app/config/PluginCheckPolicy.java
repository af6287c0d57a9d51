package app.config;

import app.galteto.message.SamsungPayBridge;
import dm.support.AccessoryFotaHelper;
import policy.BasePolicy;

import java.util.concurrent.TimeUnit;


public final class PluginCheckPolicy extends BasePolicy {
    public final int variant;

    /**
     * Variant 1 uses AccessoryFotaHelper, variant 2 SamsungPayBridge(23), and every other value
     * SamsungPayBridge(22).
     */
    public PluginCheckPolicy(int variant) {
        super(13, variant == 1 ?
                new AccessoryFotaHelper() :
                (variant == 2 ?
                        new SamsungPayBridge(23) :
                        new SamsungPayBridge(22)));
        this.variant = variant;
    }

    /**
     * The last update screen stands for the "no updatable version" answer: it titles itself so and
     * words the last update's time for it.
     */
    private boolean calledByNoUpdatable;

    public final boolean isCalledByNoUpdatable() {
        return calledByNoUpdatable;
    }

    /** Set before the last update screen opens, as the answer to a check found no update. */
    public final void setCalledByNoUpdatable(boolean calledByNoUpdatable) {
        this.calledByNoUpdatable = calledByNoUpdatable;
    }

    public final boolean isAllowed() {
        // Only variant 0 is restricted: it is refused when com.samsung.accessory.obsato.Application.instance reports that exact package name.
        // Other variants always allow.
        if (variant == 0) {
            return !"com.samsung.android.neatplugin".equals(com.samsung.accessory.obsato.Application.instance.getPackageName());
        }
        return true;
    }

    @Override
    public final long getTimeoutMillis() {
        if (variant == 2) {
            // Variant 2 overrides the base timeout with a fixed 40 s, which is 40000 ms.
            return TimeUnit.SECONDS.toMillis(40L);
        }
        return super.getTimeoutMillis();
    }
}
