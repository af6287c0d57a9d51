/*
 * Caps a default by an optional limit: (4, 9) gives 4 and (null, 9) gives 9.
 */
package piano;

import com.samsung.accessory.obsato.Application;

public abstract class TouchExpansionUtil {
    public static final boolean debug = Application.isDebuggable;

    public static int minOrDefault(Integer num, int def) {
        return num != null ? (int) Math.min(num.intValue(), def) : def;
    }
}
