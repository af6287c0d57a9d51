/*
 * Makes a SparseArray parcelable. writeToParcel writes an int count, then an int array of keys,
 * then a Parcelable array of values in index order. The Parcel constructor reads them back in that
 * same order and puts each key-value pair, so the two methods must stay in step. Every stored
 * value must be Parcelable to be written.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.widget.a3_2;

/**
 * A {@link android.util.SparseArray} which includes {@link Parcelable} object.
 */
public final class SparseParcelableArray extends SparseArray implements Parcelable
{

    /**
     * Android looks up this static CREATOR field when it recreates instances from a Parcel.
     */
    public static final Parcelable.Creator<SparseParcelableArray> CREATOR =
            new a3_2(11);

    /**
     * Instantiates a new Sparse parcelable array.
     */
    public SparseParcelableArray()
    {
        super();
    }

    public SparseParcelableArray(Parcel source, ClassLoader loader)
    {
        super();
        final int size = source.readInt();
        int[] keys = new int[size];
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
        // This relies on the values array holding at least size entries, as written by
        // writeToParcel.
        for (int i = 0; i < size; i++)
        {
            put(keys[i], values[i]);
        }
    }

    @Override
    public int describeContents()
    {
        // A return of 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        final int size = size();
        int[] keys = new int[size];
        Parcelable[] objects = new Parcelable[size];
        for (int i = 0; i < size; i++)
        {
            keys[i] = keyAt(i);
            // The raw SparseArray accepts any object, so a non-Parcelable value throws
            // ClassCastException here.
            objects[i] = (Parcelable) valueAt(i);
        }
        dest.writeInt(size);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(objects, flags);
    }
}
