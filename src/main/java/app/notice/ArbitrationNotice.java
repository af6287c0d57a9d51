/*
 * Loads the arbitration notice A01, choosing between English and Spanish asset files by locale and
 * falling back to the English file for any other locale.
 */
package app.notice;

import java.util.HashMap;
import java.util.Locale;

public final class ArbitrationNotice extends AssetNotice {

    public static final HashMap files = new HashMap();

    static {
        files.put("en","Arbitration Agreement ON DEVICE.txt");
        files.put("es" ,"Arbitration Agreement ON DEVICE_SP.txt");
    }

    public ArbitrationNotice(Locale[] localearray) {
        super("A01", localearray);
    }

    @Override
    public final String getFileName(String localestring) {
        return (String)files.get(localestring);
    }

    @Override
    public final String getDefaultFileName() {
        return (String)files.get("en");
    }
}
