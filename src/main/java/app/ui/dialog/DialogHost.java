/*
 * Marker interface with no members, implemented by SamsungDialogFragment.
 */
package app.ui.dialog;

public interface DialogHost {
}
