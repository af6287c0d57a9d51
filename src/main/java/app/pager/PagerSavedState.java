/*
 * Saved view state for a pager: the current position and the adapter's own saved state, stored
 * after the superclass state. The Parcel constructor reads the fields back in the order
 * writeToParcel writes them.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.a3_2;

import androidx.customview.view.AbsSavedState;

public final class PagerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new a3_2(6);
    public Parcelable adapterState;
    public int position;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            // Without a loader, readParcelable could not resolve the adapter state's class, so
            // this class's own loader is used.
            classLoader = PagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }

    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final String toString() {
        return "FragmentPager.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " position=" + this.position + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the Parcel constructor: superclass state, then position, then
        // adapter state. Reordering one side breaks restoring.
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, flags);
    }
}
