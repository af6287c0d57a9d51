package androidx.emoji2.text;

import java.util.Set;

/**
 * Delegates straight to EmojiExclusions and returns its set of int arrays.
 */
public abstract class r_2 {
    public static Set<int[]> a() {
        return EmojiExclusions.getEmojiExclusions();
    }
}
