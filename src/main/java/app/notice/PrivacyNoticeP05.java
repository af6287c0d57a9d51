/*
 * Supplies the lookup for privacy notice P05 from two parallel maps over the same five keys:
 * consent versions while the setup-wizard-done preference is false, plain versions once it is
 * true. The preference is read on every call, so the choice follows its value during construction.
 * The fallback is the "zh" entry of whichever map is active.
 */
package app.notice;

import java.util.HashMap;
import java.util.Locale;


public final class PrivacyNoticeP05 extends AssetNotice {

    public static final HashMap consentFiles = new HashMap();
    public static final HashMap plainFiles = new HashMap();

    static {
        consentFiles.put("zh","[P05][Consent] Galaxy Wearable Privacy Notice P05.05.03 Chinese Simplified.txt");
        consentFiles.put("zh-rHK" ,"[P05][Consent] Galaxy Wearable Privacy Notice P05.05.03 Chinese Traditional_HongKong.txt");
        consentFiles.put("zh-rTW" ,"[P05][Consent] Galaxy Wearable Privacy Notice P05.05.03 Chinese Traditional_Taiwan.txt");
        consentFiles.put("en" ,"[P05][Consent] Galaxy Wearable Privacy Notice P05.05.03 English_UK.txt");
        consentFiles.put("ko" ,"[P05][Consent] Galaxy Wearable Privacy Notice P05.05.03 Korean.txt");

        plainFiles.put("zh","[P05] Galaxy Wearable Privacy Notice P05.05.03 Chinese Simplified.txt");
        plainFiles.put("zh-rHK" ,"[P05] Galaxy Wearable Privacy Notice P05.05.03 Chinese Traditional_HongKong.txt");
        plainFiles.put("zh-rTW" ,"[P05] Galaxy Wearable Privacy Notice P05.05.03 Chinese Traditional_Taiwan.txt");
        plainFiles.put("en" ,"[P05] Galaxy Wearable Privacy Notice P05.05.03 English_UK.txt");
        plainFiles.put("ko" ,"[P05] Galaxy Wearable Privacy Notice P05.05.03 Korean.txt");
    }

    public PrivacyNoticeP05(Locale[] localearray) {
        super("P05", localearray);
    }

    @Override
    public final String getFileName(String localestring) {
        // A missing preference counts as false, which selects the consent files.
        if (app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false)) {
            return (String)plainFiles.get(localestring);
        } else {
            return (String)consentFiles.get(localestring);
        }
    }

    @Override
    public final String getDefaultFileName() {
        if (app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false)) {
            // Locales matching none of the five keys in any form end on this "zh" file.
            return (String)plainFiles.get("zh");
        } else {
            return (String)consentFiles.get("zh");
        }
    }
}
