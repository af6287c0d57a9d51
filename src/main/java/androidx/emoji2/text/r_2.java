package androidx.emoji2.text;

import java.util.Set;

/**
 * Delegates straight to c_2.E and returns its set of int arrays.
 */
public abstract class r_2 {
    public static Set<int[]> a() {
        return com.bumptech.glide.c_2.E();
    }
}
