package app.glance.session;

import java.util.HashMap;
import java.util.Map;

/**
 * The container layouts generated for widget boxes, rows and columns, by container kind; read
 * before a size is applied to make sure the table is loaded.
 */
public final class GeneratedLayouts {
    public static final Map containers = new HashMap();

    private GeneratedLayouts() {
    }
}
