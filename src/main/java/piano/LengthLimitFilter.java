package piano;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an entered name within a length counted in UTF-8 bytes, the way the earbuds' Bluetooth
 * name is limited, so a name in a script of several bytes a letter gets fewer letters. Returns
 * null when the input fits, otherwise the part of it that fits (possibly empty), never splitting a
 * letter.
 */
public class LengthLimitFilter implements InputFilter {
    public final int maxLength;

    public LengthLimitFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int room = this.maxLength - utf8Length(dest, 0, dstart) - utf8Length(dest, dend, dest.length());
        if (utf8Length(source, start, end) <= room) {
            return null;
        }
        int keep = start;
        int used = 0;
        while (keep < end) {
            int codePoint = Character.codePointAt(source, keep);
            int size = utf8Size(codePoint);
            if (used + size > room) {
                break;
            }
            used += size;
            keep += Character.charCount(codePoint);
        }
        return source.subSequence(start, keep);
    }

    static int utf8Length(CharSequence text, int start, int end) {
        int length = 0;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(text, i);
            length += utf8Size(codePoint);
            i += Character.charCount(codePoint);
        }
        return length;
    }

    private static int utf8Size(int codePoint) {
        return codePoint < 0x80 ? 1 : codePoint < 0x800 ? 2 : codePoint < 0x10000 ? 3 : 4;
    }
}
