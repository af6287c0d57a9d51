/*
 * Supplies the lookup for privacy notice P06 with only US English and Portuguese files. English
 * from any other country matches nothing, so unless a later locale is Portuguese it ends on the US
 * English default.
 */
package app.notice;

import java.util.HashMap;
import java.util.Locale;

public final class PrivacyNoticeP06 extends AssetNotice {

    public static final HashMap files = new HashMap();

    static {
        files.put("en-rUS","[P06] Galaxy Wearable Privacy Notice P06.03.02 English_US.txt");
        files.put("pt" ,"[P06] Galaxy Wearable Privacy Notice P06.03.02 Portuguese.txt");
    }

    public PrivacyNoticeP06(Locale[] localearray) {
        super("P06", localearray);
    }

    @Override
    public final String getFileName(String localestring) {
        return (String)files.get(localestring);
    }

    @Override
    public final String getDefaultFileName() {
        return "[P06] Galaxy Wearable Privacy Notice P06.03.02 English_US.txt";
    }
}
