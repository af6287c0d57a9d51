/*
 * Abstract base for the drawer list adapters, giving them a shared default view type of zero.
 */
package app.drawer;

import android.widget.BaseAdapter;

import java.util.concurrent.Executors;

public abstract class DrawerBaseAdapter extends BaseAdapter {
    public static final int DEFAULT_VIEW_TYPE = 0;

    static {
        Executors.newFixedThreadPool(4);
    }
}
