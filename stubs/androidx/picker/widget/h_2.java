package androidx.picker.widget;

import android.util.SparseArray;

import app.pager.PagerAdapter;

/**
 * Stand-in for the month pager adapter of the date picker of the maker's AndroidX fork: the month
 * views made so far by position and the picker they belong to.
 */
public class h_2 extends PagerAdapter {
    public final SparseArray<j0_2> c = new SparseArray<>();
    public final SeslDatePicker d;

    public h_2(SeslDatePicker picker) {
        d = picker;
    }

    /** One page a month, as many as the picker's page count. */
    @Override
    public int getCount() {
        return d.n0;
    }
}
