/*
 * Reacts when a card carousel stops scrolling by turning the view returned by snapHelper.e into an
 * adapter position with the layout manager. It then refreshes the tips card's adapter and marks
 * the page dot for that position as selected. The layout manager and snapHelper must be the ones
 * attached to the scrolled RecyclerView, or the position belongs to another list.
 */
package app.velribex.tips;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;

import card.holder.TipsCardHolder;

import com.samsung.accessory.obsato.module.home.card.CardTips;

import debug.DebugLog;

public final class CardSnapScrollListener extends RecyclerView.OnScrollListener {
    public final CardTips card;
    public final LinearLayout dotContainer;
    public final int dotBackgroundRes;
    public final RecyclerView.LayoutManager layoutManager;
    public final c0_2 snapHelper;

    public CardSnapScrollListener(CardTips card, LinearLayout dotLayout, int i, LinearLayoutManager lm, c0_2 snapHelper) {
        this.card = card;
        this.dotContainer = dotLayout;
        this.dotBackgroundRes = i;
        this.layoutManager = lm;
        this.snapHelper = snapHelper;
    }

    @Override // androidx.recyclerview.widget.y0_2
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Only react once scrolling has settled
        if (i == 0) {
            int i2 = this.layoutManager.getPosition(this.snapHelper.e(this.layoutManager));
            DebugLog.logValue("", i2, "Snapped Item Position:");
            TipsCardHolder cueHolder = this.card.viewHolder;
            // The card may have no holder yet, in which case only the dots are updated.
            if (cueHolder != null) {
                cueHolder.adapter.notifyDataSetChanged();
            }
            if (this.dotContainer.getChildCount() > 1) {
                // Positions wrap by the dot count: with 3 dots, position 4 selects dot 1. With one
                // dot or none the dots are left unchanged.
                int childCount = i2 % this.dotContainer.getChildCount();
                for (int i3 = 0; i3 < this.dotContainer.getChildCount(); i3++) {
                    this.dotContainer.getChildAt(i3).setSelected(i3 == childCount);
                }
            }
        }
    }
}
