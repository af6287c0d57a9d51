package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView's pager snap helper under the short name the code uses: a() attaches it, e() finds
 * the view it snaps to.
 */
public class c0_2 extends PagerSnapHelper {
    public final void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    public final View e(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }
}
