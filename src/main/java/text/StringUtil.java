package text;

import java.util.ArrayList;
import java.util.List;

/**
 * Small string helpers: plain containment and prefix tests, a character swap, the part after the
 * last delimiter, and a split on literal delimiters.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static StringBuilder concat(Object a, Object b) {
        return new StringBuilder().append(a).append(b);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text != null && part != null && text.toString().contains(part);
    }

    public static boolean startsWith(String text, String prefix) {
        return text != null && text.startsWith(prefix);
    }

    public static String replace(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }

    /** The text after the last delimiter, or missing when there is none. */
    public static String replaceChars(char delimiter, String text, String missing) {
        int at = text.lastIndexOf(delimiter);
        return at < 0 ? missing : text.substring(at + 1);
    }

    /** Splits at every occurrence of any of the literal delimiters, keeping empty parts. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String hit = null;
            for (String d : delimiters) {
                if (!d.isEmpty() && s.startsWith(d, i)) {
                    hit = d;
                    break;
                }
            }
            if (hit != null) {
                parts.add(s.substring(start, i));
                i += hit.length();
                start = i;
            } else {
                i++;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }
}
