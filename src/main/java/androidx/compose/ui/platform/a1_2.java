package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function0;

/**
 * Defaults of composition locals that have no default: reading one that nothing provided is an
 * error, as with Compose's own platform locals. Each constant names the template local it serves.
 */
public final class a1_2 implements Function0<Object> {
    /** The template's host type. */
    public static final a1_2 e0 = new a1_2("LocalHostType");
    /** The template's compositor. */
    public static final a1_2 f0 = new a1_2("LocalCompositor");
    /** The template's context data. */
    public static final a1_2 d0 = new a1_2("LocalContextData");

    private final String name;

    private a1_2(String name) {
        this.name = name;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
