/*
 * Base class for pager adapters. Subclasses supply the page count. destroyItem takes a page off
 * the pager and removes it by position from the adapter's `c` collection. notifyDataSetChanged
 * tells the single observer, then every observer registered on the DataSetObservable.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.picker.widget.SeslDatePicker;
import androidx.picker.widget.h_2;
import androidx.picker.widget.j0_2;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract int getCount();

    // The only implementation is the date picker's page adapter, so this is cast to it directly
    public final void destroyItem(ViewGroup container, int position, j0_2 pickerPage) {
        PathInterpolator pathInterpolator = SeslDatePicker.R0;
        ((h_2) this).d.getClass();
        ((ViewPager) container).removeView(pickerPage);
        ((h_2) this).c.remove(position);
    }

    public final void notifyDataSetChanged() {
        // The lock keeps the observer from changing while it is read; its onChanged callback also
        // runs inside the lock.
        synchronized (this) {
            DataSetObserver observer = this.observer;
            if (observer != null) {
                observer.onChanged();
            }
        }
        // Registered observers are notified outside the lock and after the single observer.
        this.observable.notifyChanged();
    }
}
