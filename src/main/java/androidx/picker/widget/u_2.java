/*
 * Callback taking one boolean; x0_2 implements it.
 */
package androidx.picker.widget;

public interface u_2 {

    void a(final boolean enabled);
}
