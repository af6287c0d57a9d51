package androidx.picker.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the month view of the date picker of the maker's AndroidX fork: one page of the
 * picker's month pager.
 */
public class j0_2 extends View {
    public j0_2(Context context) {
        super(context);
    }
}
