/*
 * Holds the three views of a history row, looked up once when the holder is created so each bind
 * reuses them.
 */
package app.searchhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import app.resources2.ViewIds;
import app.util2.AppUtils;

public final class SearchHistoryViewHolder extends l1_2 {
    public final RelativeLayout layout;
    public final ImageView deleteButton;
    public final TextView nameText;

    public SearchHistoryViewHolder(View view) {
        super(view);
        AppUtils.logVerbose("Piano_SearchHistoryAdapter", "ViewHolder: inside");
        // findViewById returns null for an id that is missing from the inflated layout, which
        // leaves that field null.
        layout = view.findViewById(ViewIds.history_item_layout);
        deleteButton = view.findViewById(ViewIds.history_delete);
        nameText = view.findViewById(ViewIds.history_name);
    }
}
