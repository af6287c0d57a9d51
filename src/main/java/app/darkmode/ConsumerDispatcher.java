/*
 * Adapts a Kotlin Function1 (here a BundleFormatter) to java.util.function.Consumer, so it can be
 * passed to Stream.forEach. Each accepted element is forwarded unchanged to the wrapped function.
 * Every kind branch forwards in the same way; the branches differ only in a static field they read
 * first.
 */
package app.darkmode;

import ae.GlanceBaseWidget;
import ae.WidgetBaseProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.datastore.preferences.core.Preferences;

import java.util.function.Consumer;

public final class ConsumerDispatcher implements Consumer {

    public final int kind;
    public final Function1 function;

    public ConsumerDispatcher(int kind,BundleFormatter lambda) {
        this.kind = kind;
        this.function =lambda;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Throws if the wrapped function is null, before any element is forwarded.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;


            case 1:
                Preferences.Key testKey =
                        GlanceBaseWidget.randomTestKey;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;

            default:

                int mode =
                        WidgetBaseProvider.MODE_NONE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;

        }
    }
}
