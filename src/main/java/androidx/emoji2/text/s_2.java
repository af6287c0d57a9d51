/*
 * Collects emoji spans for one text. Each matched range whose emoji lacks bit 4 gets a c0_2 span,
 * and a() returns the d0_2 wrapper, or null if no span was added.
 */
package androidx.emoji2.text;

import android.text.Spanned;
import android.text.Spannable;
import android.text.SpannableString;

import spans.SpanFactory;

public final class s_2 implements t_2 {
    public d0_2 a;
    public final SpanFactory b;

    public s_2(d0_2 spannable, SpanFactory spanFactory) {
        this.a = spannable;
        this.b = spanFactory;
    }

    @Override
    public final Object a() {
        return a;
    }

    @Override
    public final boolean b(CharSequence charSequence, int start, int end, b0_2 emoji) {
        // Ranges flagged by u_2 get no span but still return true.
        if ((emoji.c & 4) > 0) {
            return true;
        }
        if (a == null) {
            // A Spannable input is wrapped directly, so the spans land on the caller's object; any
            // other text is first copied into a SpannableString.
            a = new d0_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        b.getClass();
        c0_2 span = new c0_2(emoji);
        a.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }
}
