package device;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;

/**
 * The earbuds' state as the core service holds it, for screens that ask without a service at hand.
 */
public final class DeviceState {
    /** The tag the state is logged under. */
    public static final String name = "Piano_DeviceState";

    private DeviceState() {
    }

    /** The earbuds are connected and their extended status has arrived; false before the core service runs. */
    public static boolean isAvailable() {
        CoreService2 coreService = Application.coreService;
        return coreService != null && coreService.isAvailable();
    }
}
