package androidx.appcompat.widget;

/**
 * The search view's query listener under the short names the screens implement: {@link #m} gets
 * every change of the query text, {@link #q} the submitted query. The library's
 * {@link SearchView.OnQueryTextListener} calls are passed on to them; a change counts as handled,
 * a submit is left to the search view's own handling (it hides the keyboard).
 */
public interface x2_2 extends SearchView.OnQueryTextListener {
    void m(String query);

    void q(String query);

    @Override
    default boolean onQueryTextChange(String newText) {
        m(newText);
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        q(query);
        return false;
    }
}
