/*
 * Supplies rows for the search history list, at most six of them. Each row shows a saved query
 * with a row click that runs it and a delete button that removes it. Both actions go through
 * SearchHistoryClickListener to the activity held in the controller.
 */
package app.searchhistory;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import app.core.TypedHolder;
import app.listener.SearchHistoryTouchListener;
import app.resources2.Layout2;
import app.util2.AppUtils;
import suggestion.cache.SuggestionPair;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryAdapter extends j0_2 {
    /**
     * This is the caller's list object itself, not a copy. Its entries are SuggestionPair values
     * whose first element is the query text.
     */
    public List items;

    public final TypedHolder controller;

    public SearchHistoryAdapterRef swipeHelper;

    public SearchHistoryAdapter(ArrayList arrayList, TypedHolder controller) {
        items = arrayList;
        this.controller = controller;
        // swipeHelper is always null at this point, so every adapter gets its own SearchHistoryAdapterRef.
        if (swipeHelper == null) {
            swipeHelper = new SearchHistoryAdapterRef(this);
        }
    }

    @Override  // androidx.recyclerview.widget.j0_2
    public final int a() {
        // The count is capped at six; with eight saved queries, only six are reported.
        return Math.min(items.size(), 6);
    }

    @Override  // androidx.recyclerview.widget.j0_2
    public final int c(int i) {
        List list = items;
        if(list == null) {
            AppUtils.logError("Piano_SearchHistoryAdapter", "inside viewtype but list is null");
            // With no list, this logs and returns -1 instead of a row type.
            return -1;
        }
        ((SuggestionPair)list.get(i)).getClass();
        // Throws if the entry at i is null. Positions 0 to 4 give 1001, and position 5 gives 1004,
        // since a() never reports more than six.
        return i < 5 ? 1001 : 1004;
    }

    @Override  // androidx.recyclerview.widget.j0_2
    public final void f(l1_2 holder, int position) {
        String query = ((SuggestionPair)items.get(position)).first;
        // Holders of any other type are left unbound.
        if(holder instanceof SearchHistoryViewHolder) {
            SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder)holder;
            viewHolder.nameText.setText(query);
            // New listeners are made on every bind and carry this row's query, so a recycled view
            // does not act on its old text. Mode 0 runs the query and mode 1 deletes it.
            SearchHistoryClickListener onClickListener = new SearchHistoryClickListener(this, query, 0);
            View layout = viewHolder.layout;
            layout.setOnClickListener(onClickListener);
            SearchHistoryClickListener onClickListener1 = new SearchHistoryClickListener(this, query, 1);
            viewHolder.deleteButton.setOnClickListener(onClickListener1);
            layout.setOnTouchListener(new SearchHistoryTouchListener(2, this));
        }
    }

    @Override  // androidx.recyclerview.widget.j0_2
    public final l1_2 g(RecyclerView recyclerView, int viewType) {
        AppUtils.logVerbose("Piano_SearchHistoryAdapter", "onCreateViewHolder: inside");
        // viewType is not used: every row inflates the same history layout, and it is not yet
        // attached to the parent.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(Layout2.searchable_entry_history_item, recyclerView, false);
        return new SearchHistoryViewHolder(view);
    }
}
