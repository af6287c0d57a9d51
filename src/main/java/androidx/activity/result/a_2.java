package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.picker.widget.y0_2;

/**
 * Parcel creator shared by several saved states; the kind picks the state made. Kind 11 is the
 * picker's saved state (y0_2), the only kind the project uses.
 */
public final class a_2<T> implements Parcelable.Creator<T> {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        if (a != 11) {
            throw new IllegalStateException("unknown saved state kind " + a);
        }
        return (T) new y0_2(parcel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) new y0_2[size];
    }
}
