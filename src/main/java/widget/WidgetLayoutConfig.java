package widget;

import android.content.Context;

import java.util.Map;
import java.util.Set;

/**
 * An app widget's known layouts: each layout with its index, the next free index, and the
 * indexes in use.
 */
public final class WidgetLayoutConfig {
    public final Context context;
    public final Map<?, Integer> layouts;
    public int nextIndex;
    public final int appWidgetId;
    public final Set<Integer> existingLayoutIds;

    public WidgetLayoutConfig(Context context, Map<?, Integer> layouts, int nextIndex, int appWidgetId,
            Set<Integer> existingLayoutIds) {
        this.context = context;
        this.layouts = layouts;
        this.nextIndex = nextIndex;
        this.appWidgetId = appWidgetId;
        this.existingLayoutIds = existingLayoutIds;
    }
}
