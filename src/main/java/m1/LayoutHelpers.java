package m1;

/** The one shared {@link LayoutCompatHelper}. */
public final class LayoutHelpers {
    public static final LayoutCompatHelper SHARED = new LayoutCompatHelper();

    private LayoutHelpers() {
    }
}
