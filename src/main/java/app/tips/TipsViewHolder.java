/*
 * View holder for one tips row. It caches the image, title, description and divider views, and
 * keeps the adapter it was given as its listener. Taps on the row's item layout go to a listener
 * that is given this holder.
 */
package app.tips;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.o3_2;
import androidx.recyclerview.widget.l1_2;

import app.resources2.ViewIds;
import app.search.SuggestionAdapter;

public final class TipsViewHolder extends l1_2 {
    // Marker field used to trigger class initialization
    public static final int CLASS_INIT;
    public final SuggestionAdapter listener;
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final View divider;

    static {
        CLASS_INIT = 0;
    }

    public TipsViewHolder(SuggestionAdapter searchAdapter, View view) {
        super(view);
        this.listener = searchAdapter;
        this.image = (ImageView)view.findViewById(ViewIds.tips_image);
        this.title = (TextView)view.findViewById(ViewIds.tips_title);
        this.description = (TextView)view.findViewById(ViewIds.tips_desc);
        this.divider = view.findViewById(ViewIds.divider);
        LinearLayout tipsList = (LinearLayout)view.findViewById(ViewIds.tips_list);
        RelativeLayout itemLayout = (RelativeLayout)view.findViewById(ViewIds.item_list);
        // The click target is the whole item layout rather than the inner text or image views.
        itemLayout.setOnClickListener(new o3_2(28, this));
    }
}
