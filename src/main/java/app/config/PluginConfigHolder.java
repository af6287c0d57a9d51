/*
 * Builds the shared PluginCheckPolicy once, when the class loads, from the ordinal of the app's
 * FOTA device state.
 */
package app.config;

import app.fota.state.FotaDeviceState;
import strings.ArrayUtils;


public abstract class PluginConfigHolder {
    public static PluginCheckPolicy config = createConfig();

    public static PluginCheckPolicy createConfig() {
        int variant = ArrayUtils.ordinal(FotaDeviceState.getDeviceState(com.samsung.accessory.obsato.Application.instance));
        // Ordinals map unevenly: 1 gives variant 0, 2 gives variant 2, and every other ordinal
        // gives variant 1.
        if (variant == 1) {
            return new PluginCheckPolicy(0);
        }
        if (variant != 2) {
            return new PluginCheckPolicy(1);
        }
        return new PluginCheckPolicy(2);
    }
}
