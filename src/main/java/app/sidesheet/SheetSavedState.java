/*
 * Parcelable saved state for a side sheet that stores the behavior's state int together with the
 * parent's saved state. The write order, parent state then int, must match the read order in the
 * parcel constructor. CREATOR is the static factory that Android's Parcelable machinery uses to
 * rebuild instances.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.a3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.customview.view.AbsSavedState;

public final class SheetSavedState
        extends AbsSavedState {

    public static final Parcelable.Creator<SheetSavedState>
            CREATOR =
            new a3_2(13);
    public final int state;

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // AbsSavedState's constructor has already read the parent state, so the next value in the
        // parcel is the int written last by writeToParcel.
        this.state = parcel.readInt();
    }

    public SheetSavedState(
            AbsSavedState
                    superState,
            SideSheetBehavior
                    behavior) {
        super(superState);
        // Records the behavior's state at the moment of saving; later changes are not reflected.
        this.state = behavior.getState();
    }

    @Override
    public void
    writeToParcel(
            Parcel parcel,
            int flags) {
        // Writing the super state first keeps the layout that the reading constructor expects.
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.state);
    }
}
