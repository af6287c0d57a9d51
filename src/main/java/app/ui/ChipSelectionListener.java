/*
 * Interface without members; it declares no methods for implementers.
 */
package app.ui;

public interface ChipSelectionListener {
}
