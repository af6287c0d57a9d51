package item;

import android.net.Uri;

import androidx.appcompat.widget.u_2;

import app.util.item.TypedItem;

/**
 * One row of the device-search results (SFinderSearchContentProvider): its id within its group,
 * icon, title, group label and the action that opens it.
 */
public final class ResultItem implements TypedItem {
    public final String id;
    public final Uri icon;
    public final String title;
    public final String group;
    public final u_2 action;

    public ResultItem(String id, Uri icon, String title, String group, u_2 action) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.group = group;
        this.action = action;
    }
}
