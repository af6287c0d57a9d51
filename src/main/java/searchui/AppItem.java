package searchui;

import android.view.View;

/**
 * One block of the search results: the view of a result category (homes 0, settings 1, tips 2)
 * as the category's search view built it. The result list keeps at most one block per category
 * and orders them by category.
 */
public final class AppItem {
    public final View view;
    public int category;

    public AppItem(View view) {
        this.view = view;
    }
}
