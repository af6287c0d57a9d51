package androidx.appcompat.widget;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class p4_2 extends ContextWrapper {
    public static final Object a = new Object();

    public static void a(Context context) {
        // Contexts whose resources are already TintResources skip these reads entirely.
        if (!(context.getResources() instanceof TintResources)) {
            // Results are not used; only the reads themselves remain.
            context.getResources();
            int value = VectorEnabledTintResources.MAX_SDK_WHERE_REQUIRED;
        }
    }

    protected p4_2() {
        super(null);
    }
}
