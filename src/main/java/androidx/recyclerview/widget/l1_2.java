package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView's view holder under the short name the code uses; c() is its position in the
 * adapter that bound it.
 */
public abstract class l1_2 extends RecyclerView.ViewHolder {
    public l1_2(View itemView) {
        super(itemView);
    }

    /** The position in the binding adapter, or NO_POSITION. */
    public final int c() {
        return getBindingAdapterPosition();
    }
}
