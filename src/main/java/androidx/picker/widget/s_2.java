/*
 * Declares no members and serves only as a marker type.
 */
package androidx.picker.widget;

public interface s_2 {

}
