package androidx.appcompat.widget;

/**
 * A widget that shows a popup through its controller D.
 */
public final class k_2 {
    public final Object D;

    public k_2(Object controller) {
        this.D = controller;
    }
}
