package fota.dm;

/**
 * Holds the integer resource that sets a widget view's visibility, when the modifier chain
 * names one (0: none, the plain visibility value is used).
 */
public final class WidgetLayoutHelper2 {
    public final int kind;
    public int visibilityResId;

    public WidgetLayoutHelper2(int kind) {
        this.kind = kind;
    }
}
