package kotlinx.coroutines.internal;

/**
 * One of the small callback objects the files create under this name and keep in static fields
 * (WidgetLayoutHelper's no-op, empty holder and default callbacks); the kind tells them apart.
 */
public final class k_2 {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }
}
