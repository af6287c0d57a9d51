/*
 * Handler contract for matched emoji ranges: b() processes one range, and a() returns the
 * collected result.
 */
package androidx.emoji2.text;

public interface t_2 {
    Object a();

    boolean b(CharSequence charSequence, int start, int end, b0_2 emoji);
}
