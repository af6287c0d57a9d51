/*
 * Holds one row of SuggestionAdapter's mode-0 list: the clickable layout, the name text and the
 * divider are found by id once, and lastIndex lets binding hide the divider on the final row.
 */
package app.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import app.resources2.ViewIds;

public final class SuggestionItemViewHolder extends l1_2 {
    public final SuggestionAdapter adapter;
    public final View dividerView;
    public final int lastIndex;
    public final RelativeLayout suggestionLayout;
    public final TextView nameView;
    public static final int ITEM_TYPE = 0;

    public SuggestionItemViewHolder(SuggestionAdapter suggestionAdapter, View view) {
        super(view);
        this.adapter = suggestionAdapter;
        this.suggestionLayout = (RelativeLayout) view.findViewById(ViewIds.suggestion_item_layout);
        this.nameView = (TextView) view.findViewById(ViewIds.suggestion_name);
        this.dividerView = view.findViewById(ViewIds.divider_view);
        // Taken once at construction: 5 items give 4, and the value does not change if the list
        // later changes size.
        this.lastIndex = suggestionAdapter.items.size() - 1;
    }
}
