package androidx.compose.ui.platform;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective handles used to rebuild a view's display list: View.updateDisplayListIfDirty
 * (Q) and View.mRecreateDisplayList (R), whether the lookup was made (S), and whether using them
 * has failed (T).
 */
public final class b2 {
    public static Method Q;
    public static Field R;
    public static boolean S;
    public static boolean T;

    private b2() {
    }
}
