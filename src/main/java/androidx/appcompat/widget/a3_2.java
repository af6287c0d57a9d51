/*
 * Rebuilds one of three saved states from a parcel, the kind fixed at construction choosing which.
 * The one-argument createFromParcel passes a null loader on to the two-argument form, which does
 * the work, and newArray makes arrays of the matching state type.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;
import app.sidesheet.SheetSavedState;
import app.ui2.SparseParcelableArray;

/**
 * Parcel creator shared by several saved states; the kind picks the one made: 6 the pager's state,
 * 11 a sparse array of parcelables, 13 the side sheet's state.
 */
public final class a3_2<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int a;

    public a3_2(int kind) {
        this.a = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // A parcel read without a class loader hands null to the saved state's constructor.
        return createFromParcel(parcel, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (a) {
            case 6:
                return (T) new PagerSavedState(parcel, loader);
            case 11:
                return (T) new SparseParcelableArray(parcel, loader);
            case 13:
                return (T) new SheetSavedState(parcel, loader);
            default:
                // An unknown kind fails here on the first read.
                throw new IllegalStateException("unknown saved state kind " + a);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (a) {
            case 6:
                return (T[]) new PagerSavedState[size];
            case 11:
                return (T[]) new SparseParcelableArray[size];
            default:
                // Every kind other than 6 and 11, 13 included, lands here.
                return (T[]) new SheetSavedState[size];
        }
    }
}
