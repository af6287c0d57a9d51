package app.glance.session;

/** The Glance size stub layouts, chosen by which axes match the parent. */
public final class GlanceLayouts {
    public static final int size_match_match = androidx.glance.appwidget.R.layout.size_match_match;
    public static final int size_match_wrap = androidx.glance.appwidget.R.layout.size_match_wrap;
    public static final int size_wrap_match = androidx.glance.appwidget.R.layout.size_wrap_match;
    public static final int size_wrap_wrap = androidx.glance.appwidget.R.layout.size_wrap_wrap;

    private GlanceLayouts() {
    }
}
