package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Stand-in for the date picker of the maker's AndroidX fork: a month header, previous and next
 * buttons and a pager of months, with the fields the project's own picker code reads.
 */
public class SeslDatePicker extends LinearLayout {
    /** Interpolator of the month paging. */
    public static final PathInterpolator R0 = new PathInterpolator(0.22f, 0.25f, 0.0f, 1.0f);

    public final Context C;
    /** The date shown and the date chosen. */
    public final Calendar O = Calendar.getInstance();
    public final Calendar L = Calendar.getInstance();
    /** Mode: 0 calendar, 1 spinner. */
    public int S;
    /** The month header. */
    public final TextView u0;
    /** The pager of months, its current page and page count. */
    public final ViewPager s0;
    public int m0;
    public int n0 = 1;
    /** Previous and next month buttons. */
    public final ImageButton D0;
    public final ImageButton E0;
    private int minYear = 1902;
    private int maxYear = 2100;

    public SeslDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        C = context;
        u0 = new TextView(context);
        D0 = new ImageButton(context);
        E0 = new ImageButton(context);
        s0 = new ViewPager(context);
        addView(u0);
        addView(D0);
        addView(E0);
        addView(s0);
    }

    public int getMinYear() {
        return minYear;
    }

    public int getMaxYear() {
        return maxYear;
    }

    /** The header text for the month of the given date. */
    public static String a(SeslDatePicker picker, Calendar date) {
        return new SimpleDateFormat("LLLL y", picker.getResources().getConfiguration().getLocales().get(0))
                .format(date.getTime());
    }

    /** Fades and enables or disables the previous month button. */
    public static void c(SeslDatePicker picker, float alpha, boolean enabled) {
        picker.D0.setAlpha(alpha);
        picker.D0.setEnabled(enabled);
    }

    /** Fades and enables or disables the next month button. */
    public static void d(SeslDatePicker picker, float alpha, boolean enabled) {
        picker.E0.setAlpha(alpha);
        picker.E0.setEnabled(enabled);
    }

    /** Shows the header for the date shown. */
    public void l() {
        u0.setText(a(this, O));
    }
}
