/*
 * Holds the loaders map and the creation guard flag for one ViewModelStore, so both outlive the
 * screens that use them. When the store clears it, every loader is fully retired and the map is
 * emptied.
 */
package app.loader;

import androidx.lifecycle.ViewModel;

import t.SparseArrayCompat;

public final class LoaderViewModel extends ViewModel {
    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory();
    public boolean creatingLoader = false;
    public final SparseArrayCompat loaders = new SparseArrayCompat();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        SparseArrayCompat sparseArrayCompat = this.loaders;
        int size = sparseArrayCompat.size();
        for (int i = 0; i < size; i++) {
            ((LoaderInfo) sparseArrayCompat.valueAt(i)).retireLoader(true);
        }
        // Nulls every value slot, resets the size and drops the garbage flag, which leaves the
        // array empty with nothing left to compact.
        int i2 = sparseArrayCompat.size;
        Object[] objArr = sparseArrayCompat.values;
        for (int i3 = 0; i3 < i2; i3++) {
            objArr[i3] = null;
        }
        sparseArrayCompat.size = 0;
        sparseArrayCompat.garbage = false;
    }
}
