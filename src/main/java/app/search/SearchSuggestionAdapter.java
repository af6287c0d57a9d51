/*
 * Shows at most six saved suggestions. Positions 0 to 4 become HistoryViewHolder rows with the
 * suggestion text, and position 5 becomes an AllTagsViewHolder row. The view-type method picks
 * 1001 or 1004 from the position, the holder factory turns 1001 into a history row and any other
 * type into the all-tags row, and the bind method fills whichever holder it is given.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.o3_2;
import androidx.appcompat.widget.p3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import java.util.ArrayList;

import app.resources2.Layout2;
import app.resources2.StringIds;

import app.search2.SearchSuggestionsViewModel;

import app.util2.AppUtils;

import suggestion.cache.SavedSuggestionItem;

public final class SearchSuggestionAdapter extends j0_2 {
    public final Context context;
    public final ArrayList items;
    public final SearchSuggestionsViewModel listener;

    public SearchSuggestionAdapter(Context context, ArrayList arrayList, SearchSuggestionsViewModel suggestionsViewModel) {
        this.context = context;
        this.listener = suggestionsViewModel;
        this.items = arrayList;
    }

    @Override
    public final int a() {
        // Caps the count at 6: 10 items give 6 and 3 items give 3, so the all-tags row at position
        // 5 appears only when there are at least six suggestions.
        return Math.min(this.items.size(), 6);
    }

    @Override
    public final int c(int i) {
        ArrayList arrayList = this.items;
        // A null list yields -1, which g handles like 1004 and turns into the all-tags row.
        if (arrayList == null) {
            AppUtils.logDebug("Piano_SearchSuggestionAdapter", "inside viewtype but list is null");
            return -1;
        }
        ((SavedSuggestionItem) arrayList.get(i)).getClass();
        // Casting the entry throws if it is not a SavedSuggestionItem; otherwise the type depends
        // only on the position.
        return i < 5 ? 1001 : 1004;
    }

    @Override
    public final void f(l1_2 l1_2Var, int i) {
        ArrayList arrayList = this.items;
        SavedSuggestionItem savedSuggestionItem = (SavedSuggestionItem) arrayList.get(i);
        String str = savedSuggestionItem.suggestionString;
        if (l1_2Var instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) l1_2Var;
            // Shows the suggestion as a tag; for example "beach" is displayed as "#beach".
            StringBuilder sb = new StringBuilder("#");
            sb.append(((SavedSuggestionItem) arrayList.get(i)).suggestionString);
            historyViewHolder.nameView.setText(sb.toString());
            p3_2 clickListener = new p3_2(this, 5, str);
            historyViewHolder.layout.setOnClickListener(clickListener);
        } else if (l1_2Var instanceof AllTagsViewHolder) {
            AllTagsViewHolder allTagsViewHolder = (AllTagsViewHolder) l1_2Var;
            String string = this.context.getResources().getString(StringIds.search_open_all_tags_button_desc);
            View view = allTagsViewHolder.layout;
            view.setContentDescription(string);
            view.setOnClickListener(new o3_2(9, this));
        }
    }

    @Override
    public final l1_2 g(RecyclerView recyclerView, int i) {
        AppUtils.logVerbose("Piano_SearchSuggestionAdapter", "onCreateViewHolder: inside");
        if (i == 1001) {
            return new HistoryViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(Layout2.searchable_entry_suggestion_items, recyclerView, false));
        }
        return new AllTagsViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(Layout2.searchable_suggestions_open_all_items, recyclerView, false));
    }
}
