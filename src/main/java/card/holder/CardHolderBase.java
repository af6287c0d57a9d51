/*
 * Common RecyclerView.ViewHolder parent that every card holder here extends, adding nothing to it.
 */
package card.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardHolderBase extends RecyclerView.ViewHolder {
    public CardHolderBase(View itemView) {
        super(itemView);
    }
}
