/*
 * Holds the final row of SearchSuggestionAdapter's list, looking up its layout once at
 * construction so binding only sets its description and click handler.
 */
package app.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.l1_2;

import app.resources2.ViewIds;

import app.util2.AppUtils;

public final class AllTagsViewHolder extends l1_2 {
    public final RelativeLayout layout;

    public AllTagsViewHolder(View view) {
        super(view);
        AppUtils.logVerbose("Piano_SearchSuggestionAdapter", "MainItemViewHolder Creation");
        this.layout = (RelativeLayout) view.findViewById(ViewIds.app_goto_layout);
    }
}
