/*
 * Abstract contract for one card type: create its holder for a RecyclerView parent, bind that
 * holder, and release.
 */
package card.holder;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardFactory {
    public abstract CardHolderBase createHolder(RecyclerView parent);

    public abstract void release();

    public abstract void bind(CardHolderBase holder);
}
