/*
 * Callback given a SeslNumberPicker with its old and new value; x0_2 implements it.
 */
package androidx.picker.widget;

public interface w_2 {

    void b(final SeslNumberPicker picker, final int oldValue, final int newValue);
}
