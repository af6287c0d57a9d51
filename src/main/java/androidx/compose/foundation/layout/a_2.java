package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** The scope of a Box's content for Java callers: a child modifier placed in the middle of the box. */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** modifier, centred in the box. */
    public Modifier a(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getCenter());
    }
}
