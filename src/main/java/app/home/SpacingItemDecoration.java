/*
 * An item decoration that adds a fixed bottom gap under every list item except the last. Both
 * modes compute the same offset.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int mode;

    /**
     * The gap in pixels written to rect.bottom; the other sides of the rect are left as given.
     */
    public final int bottomSpacing;

    public SpacingItemDecoration(int bottomSpacing, int mode) {
        super();
        this.mode = mode;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = this.mode;
        int i1 = this.bottomSpacing;
        switch(i) {
            case 0: {
                recyclerView.getClass();
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                int position = -1;
                if(holder != null) {
                    RecyclerView owner = recyclerView;
                    if(owner != null) {
                        // The position comes from the adapter, so it follows data order. A view
                        // without a holder keeps -1, and a view with no adapter position also gets
                        // -1 (RecyclerView.NO_POSITION); both still get the gap whenever the
                        // adapter has items.
                        position = owner.getChildAdapterPosition(holder.itemView);
                    }
                }

                // Every item except the last gets bottom spacing
                if(position < recyclerView.getAdapter().getItemCount() - 1) {
                    // Example: with 3 items, positions 0 and 1 get the gap and position 2 does
                    // not. With 0 items the limit is -1, so no position gets the gap.
                    rect.bottom = i1;
                }
                return;
            }
            default: {
                recyclerView.getClass();
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                int position = -1;
                if(holder != null) {
                    RecyclerView owner = recyclerView;
                    if(owner != null) {
                        position = owner.getChildAdapterPosition(holder.itemView);
                    }
                }

                if(position < recyclerView.getAdapter().getItemCount() - 1) {
                    rect.bottom = i1;
                }
                return;
            }
        }
    }
}
