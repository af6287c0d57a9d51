/*
 * Base for search result row holders. It keeps the item view's context for subclasses and requires
 * bind to fill a row from a settings item, the search query and a listener that may be null.
 */
package app.searchable.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.l1_2;

import searchui.SearchItemListener;
import settings.item.SettingsItem;

public abstract class BaseViewHolder extends l1_2 {
    public final Context context;

    public BaseViewHolder(View view) {
        super(view);
        this.context = view.getContext();
    }

    public abstract void bind(SettingsItem settingsItem, String query, SearchItemListener multiHelper);
}
