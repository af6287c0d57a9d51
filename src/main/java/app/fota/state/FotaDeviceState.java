package app.fota.state;

import android.content.Context;

import java.util.ArrayList;

import app.provider.DeviceBarState;
import app.selloff.DeviceUtils;
import database.DeviceFilter;

/**
 * Which kind of wearable the update agent serves, read off the registry row of the current
 * device's address (its fixed name): 1 earbuds, 2 a fitness band, 3 a ring. The update policy of
 * the plugin (app.config.PluginConfigHolder) is picked from it; earbuds are the default.
 */
public final class FotaDeviceState {
    public static final int EARBUDS = 1;
    public static final int BAND = 2;
    public static final int RING = 3;

    private FotaDeviceState() {
    }

    public static int getDeviceState(Context context) {
        if (context == null) {
            return EARBUDS;
        }
        ArrayList<DeviceBarState> rows = DeviceFilter.getOldProviderData(DeviceUtils.getDeviceAddress());
        for (DeviceBarState row : rows) {
            String name = row.fixedName != null ? row.fixedName : row.aliasName;
            switch (DeviceUtils.getDeviceType(name)) {
                case 1:
                    return BAND;
                case 4:
                    return RING;
                default:
                    return EARBUDS;
            }
        }
        return EARBUDS;
    }
}
