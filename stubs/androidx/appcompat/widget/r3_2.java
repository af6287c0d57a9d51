package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for one dot of the view pager indicator (s3_2) of the maker's AndroidX fork: a plain
 * view the indicator lists in B.
 */
public class r3_2 extends View {
    public r3_2(Context context) {
        super(context);
    }
}
