package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import card.holder.CardFactory;
import card.holder.CardHolderBase;

import com.samsung.accessory.obsato.module.home.card.CardTips;

import java.util.List;

/**
 * Adapter of a home screen's card list. items is the screen's own list (the screen adds to it
 * and removes from it); each card type is a view type, and the card builds and binds its holder.
 * screen tells which home screen owns it (0 the multi-device home, 1 the single-device one).
 */
public final class CardAdapter extends RecyclerView.Adapter<CardHolderBase> {
    public final int screen;
    public final List items;

    public CardAdapter(int screen, List items) {
        this.screen = screen;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** One view type for each card class, so a recycled holder is only bound by its own card. */
    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getClass().getName().hashCode();
    }

    @Override
    public final CardHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Object item : items) {
            if (item.getClass().getName().hashCode() == viewType) {
                return ((CardFactory) item).createHolder((RecyclerView) parent);
            }
        }
        throw new IllegalStateException("no card of view type " + viewType);
    }

    @Override
    public final void onBindViewHolder(CardHolderBase holder, int position) {
        ((CardFactory) items.get(position)).bind(holder);
    }

    /** Re-binds every card, e.g. after a configuration or state change. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Removes the tips card at the head of the list, if there is one. */
    public final void removeTipCard() {
        if (!items.isEmpty() && items.get(0) instanceof CardTips) {
            items.remove(0);
            notifyItemRemoved(0);
        }
    }
}
