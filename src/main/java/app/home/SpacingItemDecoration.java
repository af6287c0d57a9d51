package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l1_2;
import androidx.recyclerview.widget.q0_2;

/**
 * Both modes give the same result: bottomSpacing under every item except the last.
 */
public final class SpacingItemDecoration extends q0_2 {

    public final int mode;

    public final int bottomSpacing;

    public SpacingItemDecoration(int bottomSpacing, int mode) {
        super();
        this.mode = mode;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void a(Rect rect, View view, RecyclerView recyclerView) {
        int i = this.mode;
        int i1 = this.bottomSpacing;
        switch(i) {
            case 0: {
                recyclerView.getClass();
                l1_2 holder = RecyclerView.c0(view);
                // Position stays -1 when the view has no holder or the holder has no owner. For
                // example, with 4 items, positions 0 to 2 and any -1 get spacing, while position 3
                // does not. With 0 items, -1 < -1 is false, so no spacing is added.
                int position = -1;
                if(holder != null) {
                    RecyclerView owner = holder.r;
                    if(owner != null) {
                        position = owner.Y(holder);
                    }
                }

                // Every item except the last gets bottom spacing
                if(position < recyclerView.getAdapter().a() - 1) {
                    rect.bottom = i1;
                }
                return;
            }
            default: {
                recyclerView.getClass();
                l1_2 holder = RecyclerView.c0(view);
                int position = -1;
                if(holder != null) {
                    RecyclerView owner = holder.r;
                    if(owner != null) {
                        position = owner.Y(holder);
                    }
                }

                if(position < recyclerView.getAdapter().a() - 1) {
                    rect.bottom = i1;
                }
                return;
            }
        }
    }
}
