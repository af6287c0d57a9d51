package androidx.appcompat.widget;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class p4_2 extends ContextWrapper {
    public static final Object a = new Object();

    public static void a(Context context) {
        // Contexts whose resources are already r4_2 skip these reads entirely.
        if (!(context.getResources() instanceof r4_2)) {
            // Results are not used; only the reads themselves remain.
            context.getResources();
            int value = c5_2.a;
        }
    }

    protected p4_2() {
        super(null);
    }
}
