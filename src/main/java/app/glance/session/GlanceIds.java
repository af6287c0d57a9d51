package app.glance.session;

/** View ids of the Glance widget layouts. */
public final class GlanceIds {
    /** The stub a complex view inflates its size layout into. */
    public static final int sizeViewStub = androidx.glance.appwidget.R.id.sizeViewStub;

    private GlanceIds() {
    }
}
