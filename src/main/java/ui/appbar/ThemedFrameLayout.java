/*
 * Base FrameLayout that rejects a null context and leaves each subclass to reapply its resources
 * for a given Context through updateResource.
 */
package ui.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemedFrameLayout extends FrameLayout {

    public ThemedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public abstract void updateResource(Context context);
}
