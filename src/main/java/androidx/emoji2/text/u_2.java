/*
 * Looks for one exact string among matched emoji ranges and flags the emoji whose range equals it.
 */
package androidx.emoji2.text;

import android.text.TextUtils;

public final class u_2 implements t_2 {
    public final int a;
    public final String b;

    /**
     * Both branches store the text; the type only affects toString.
     */
    public u_2(String text, int type) {
        a = type;
        if (type != 1) {
            this.b = text;
            return;
        }
        this.b = text;
    }

    @Override
    public final Object a() {
        return this;
    }

    @Override
    public final boolean b(CharSequence charSequence, int start, int end, b0_2 emoji) {
        if (TextUtils.equals(charSequence.subSequence(start, end), b)) {
            // Keeps the low two bits of c and sets 4, so c = 3 becomes 7 and c = 9 becomes 5. s_2
            // then skips this emoji and adds no span for it.
            emoji.c = emoji.c & 3 | 4;
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        switch (a) {
            case 1:
                return b;
            default:
                return super.toString();
        }
    }
}
