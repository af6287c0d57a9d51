/*
 * Declares no members; x_2 implements it as a marker.
 */
package androidx.picker.widget;

public interface t_2 {

}
