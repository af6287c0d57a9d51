package androidx.fragment.app;

/**
 * The fragment transaction the code names a_2 (the library's back stack record): h replaces the
 * fragment in a container, e adds one (operation 1) with a tag, d commits, allowing state loss
 * when asked. Built on FragmentManager's public transaction.
 */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public final void h(int containerViewId, Fragment fragment) {
        this.transaction.replace(containerViewId, fragment);
    }

    public final void e(int containerViewId, Fragment fragment, String tag, int operation) {
        this.transaction.add(containerViewId, fragment, tag);
    }

    public final int d(boolean allowStateLoss) {
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}
