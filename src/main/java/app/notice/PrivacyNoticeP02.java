/*
 * Supplies the file lookup for privacy notice P02: thirty keys, all plain language codes except
 * "en-rUS", each naming one translated asset file. English splits by country: an "en" locale with
 * country US matches "en-rUS", while English from any other country reaches the "en" key. Locales
 * matching nothing anywhere in the list end on the US English default.
 */
package app.notice;

import java.util.HashMap;
import java.util.Locale;

public final class PrivacyNoticeP02 extends AssetNotice {

    /**
     * Shared by all instances and filled once by the static block; being public and mutable, any
     * entry added elsewhere changes every later lookup.
     */
    public static final HashMap files = new HashMap();

    static {
        files.put("sq","[P02] Galaxy Wearable Privacy Notice P02.03.03 Albanian.txt");
        files.put("bs" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Bosnian.txt");
        files.put("bg" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Bulgarian.txt");
        files.put("ca" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Catalan.txt");
        files.put("hr" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Croatian.txt");
        files.put("cs" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Czech.txt");
        files.put("da" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Danish.txt");
        files.put("nl" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Dutch.txt");
        // An "en" locale from another country, such as GB, misses "en-rGB" and lands here through
        // the language-only key.
        files.put("en" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 English_UK.txt");
        files.put("en-rUS" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 English_US.txt");
        files.put("et" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Estonian.txt");
        files.put("fi" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Finnish.txt");
        files.put("fr" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 French.txt");
        files.put("de" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 German.txt");
        files.put("el" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Greek.txt");
        files.put("hu" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Hungarian.txt");
        files.put("is" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Icelandic.txt");
        files.put("it" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Italian.txt");
        files.put("lv" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Latvian.txt");
        files.put("lt" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Lithuanian.txt");
        files.put("mk" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Macedonian.txt");
        files.put("no" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Norwegian.txt");
        files.put("pl" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Polish.txt");
        files.put("pt" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Portuguese.txt");
        files.put("ro" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Romanian.txt");
        files.put("sr" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Serbian.txt");
        files.put("sk" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Slovak.txt");
        files.put("sl" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Slovenian.txt");
        files.put("es" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Spanish.txt");
        files.put("sv" ,"[P02] Galaxy Wearable Privacy Notice P02.03.03 Swedish.txt");
    }

    /**
     * The whole lookup and read run inside the super constructor, which calls getFileName on this
     * subclass; that works because files is static and filled before any instance exists.
     */
    public PrivacyNoticeP02(Locale[] localearray) {
        super("P02", localearray);
    }

    @Override
    public final String getFileName(String localestring) {
        return (String)files.get(localestring);
    }

    @Override
    public final String getDefaultFileName() {
        // The default is the US file, not the "en" entry, so an unmatched locale gets different
        // English text than a British one.
        return "[P02] Galaxy Wearable Privacy Notice P02.03.03 English_US.txt";
    }
}
