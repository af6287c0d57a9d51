package widgetresources;

/**
 * Stand-in for the view ids of the maker's AndroidX fork (picker library): the toast's message
 * view, which is the TextView of the layout LayoutIds names.
 */
public final class ViewIds {
    public static final int message = android.R.id.text1;

    private ViewIds() {
    }
}
