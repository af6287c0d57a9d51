package widgetresources;

/**
 * Stand-in for the layout ids of the maker's AndroidX fork (picker library). Its toast layout is
 * not to be had; the platform's one-line list item, a single TextView, takes its place.
 */
public final class LayoutIds {
    public static final int sesl_custom_toast_layout = android.R.layout.simple_list_item_1;

    private LayoutIds() {
    }
}
