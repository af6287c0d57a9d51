/*
 * Builds a display name from first and last names. The order comes from the language of the
 * device's first locale, and the space is dropped when both parts are written wholly in CJK,
 * Hangul or kana scripts. The static blocks fill three lists of Unicode blocks, and
 * isAsianScriptName checks each letter against them. If both names are empty or null, a localized
 * default string is returned instead.
 */
package app.elsanor;

import static app.elsanor.AccountLog.logInfo;

import android.os.LocaleList;
import android.text.TextUtils;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.resources2.StringIds;

public abstract class NameFormatUtil {
    // Unicode blocks for Hangul characters (Korean)
    public static final ArrayList<Character.UnicodeBlock> HANGUL_BLOCKS = new ArrayList<>();
    /**
     * Blocks for CJK ideographs, radicals, compatibility forms and CJK symbols.
     */
    public static final ArrayList<Character.UnicodeBlock> PRC_CHI_JPN_BLOCKS = new ArrayList<>();
    /**
     * Katakana, hiragana and katakana extension blocks for Japanese kana.
     */
    public static final ArrayList<Character.UnicodeBlock> KANA_BLOCKS = new ArrayList<>();

    static {
        HANGUL_BLOCKS.add(Character.UnicodeBlock.HANGUL_SYLLABLES);
        HANGUL_BLOCKS.add(Character.UnicodeBlock.HANGUL_JAMO);
        HANGUL_BLOCKS.add(Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO);
    }

    static {
        KANA_BLOCKS.add(Character.UnicodeBlock.KATAKANA);
        KANA_BLOCKS.add(Character.UnicodeBlock.HIRAGANA);
        KANA_BLOCKS.add(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS);
    }

    // Unicode blocks for CJK characters (Chinese, Japanese, Korean)
    static {
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS);
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A);
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B);
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION);
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT);
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_COMPATIBILITY);
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS);
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS);
        PRC_CHI_JPN_BLOCKS.add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT);
    }

    // Format the name with appropriate spacing and order
    public static String getFormattedName(String firstName, String lastName) {
        final String tag = "SaUiUtils";
        logInfo(tag, "getFormattedName");

        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            return Application.instance.getString(StringIds.samsung_account);
        }
        // Null parts become empty only after the both-empty check, so when one part is missing the
        // result is the other name alone, once trimmed.
        firstName = firstName == null ? "" : firstName;
        lastName = lastName == null ? "" : lastName;
        // Languages in which the family name comes first:
        // Korean (ko)
        // Chinese (zh)
        // Japanese (ja)
        // Thai (th)
        // Vietnamese (vi)
        // Hungarian (hu)
        final Set<Locale> orderA = new HashSet<>();
        orderA.add(new Locale("ko"));
        orderA.add(new Locale("zh"));
        orderA.add(new Locale("ja"));
        orderA.add(new Locale("th"));
        orderA.add(new Locale("vi"));
        orderA.add(new Locale("hu"));

        final String currentLanguage = LocaleList.getDefault().get(0).getLanguage();
        // Only the language code is compared, because each set entry is a bare language Locale;
        // for example ko-KR gives ko and matches, while en-US gives en and keeps the
        // given-name-first order.
        final boolean isOrderA = orderA.contains(new Locale(currentLanguage));

        String seprate = " ";
        // isAsianScriptName returns false for an empty string, so a lone Asian-script name keeps
        // the space, and trim then removes it.
        if (isAsianScriptName(firstName) && isAsianScriptName(lastName)) {
            seprate = "";
        }
        logInfo(tag, "is family name first: " + isOrderA);
        if (isOrderA) {
            // For example, first 가나 and last 다 on a ko locale give 다가나, with the family name first
            // and no space.
            return (lastName + seprate + firstName).trim();
        } else {
            return (firstName + seprate + lastName).trim();
        }
    }

    // Check if a string consists only of Asian script characters
    public static Boolean isAsianScriptName(String name) {
        if (name.isEmpty()) {
            return false;
        }
        int charCount = name.length();

        // Steps by code point rather than by char, so a supplementary character, such as one from
        // CJK Extension B, is read whole from its surrogate pair.
        for (int i = 0; i < charCount; i += Character.charCount(name.codePointAt(i))) {

            int currentCodePoint = Character.codePointAt(name, i);
            // dismiss numbers and punctuation
            if (Character.isLetter(currentCodePoint)) {
                Character.UnicodeBlock block = Character.UnicodeBlock.of(currentCodePoint);
                if (!PRC_CHI_JPN_BLOCKS.contains(block) && !HANGUL_BLOCKS.contains(block) &&
                        !KANA_BLOCKS.contains(block)) {
                    return false;
                }
            } else {
                // Any non-letter, including spaces, digits and punctuation, makes the whole name
                // count as not Asian-script.
                return false;
            }
        }
        return true;
    }
}
