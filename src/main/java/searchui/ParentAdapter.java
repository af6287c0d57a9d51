package searchui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import java.util.List;

/**
 * The outer list of the search results: one row per result block, each row holding the block's
 * own view (kind 0, the only kind the screen uses).
 */
public final class ParentAdapter extends j0_2 {
    public final int kind;
    public final List<AppItem> items;

    public ParentAdapter(int kind, List<AppItem> items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void f(l1_2 holder, int position) {
        FrameLayout container = (FrameLayout) holder.itemView;
        View view = items.get(position).view;
        container.removeAllViews();
        if (view != null) {
            // A block view moves between rows when the list is re-sorted.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }

    @Override
    public l1_2 g(RecyclerView parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new l1_2(container) {
        };
    }
}
