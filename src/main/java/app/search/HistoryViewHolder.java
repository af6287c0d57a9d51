/*
 * Holds one suggestion row for SearchSuggestionAdapter, looking up its clickable layout and its
 * text view once at construction, so binding only sets the "#"-prefixed text and the click
 * handler.
 */
package app.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import app.resources2.ViewIds;

import app.util2.AppUtils;

public final class HistoryViewHolder extends l1_2 {
    public final RelativeLayout layout;
    public final TextView nameView;

    public HistoryViewHolder(View view) {
        super(view);
        AppUtils.logVerbose("Piano_SearchSuggestionAdapter", "ViewHolder: inside");
        this.layout = (RelativeLayout) view.findViewById(ViewIds.history_item_layout);
        this.nameView = (TextView) view.findViewById(ViewIds.history_name);
    }
}
