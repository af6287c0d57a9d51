/*
 * Saved view state carrying two ints on top of the parent state. B and C are written and read in
 * the same order, B then C, and the Parcel constructor relies on that order.
 */
package androidx.picker.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.a_2;

public final class y0_2 extends View.BaseSavedState {

    public static final Parcelable.Creator<y0_2> CREATOR = new a_2(11);

    public final int C;
    public final int B;

    public y0_2(final Parcelable parcelable, final int index, final int count) {
        super(parcelable);
        this.B = index;
        this.C = count;
    }

    public y0_2(final Parcel parcel) {
        super(parcel);
        this.B = parcel.readInt();
        this.C = parcel.readInt();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.B);
        parcel.writeInt(this.C);
    }
}
