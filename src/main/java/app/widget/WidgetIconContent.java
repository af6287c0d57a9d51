/*
 * Holds the arguments of one WidgetLayout.drawBackground call for a single button: icon resource,
 * background bitmap, size, active state, label and click intent. It repeats that call when the
 * composer invokes it, so one button can be recomposed without redrawing the whole row.
 */
package app.widget;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WidgetIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final WidgetLayout layout;

    public final int iconRes;

    public final Bitmap background;

    public final float size;

    public final boolean active;

    public final String label;

    public final Intent clickIntent;

    /**
     * Flags of the call being repeated. Bit 0 is set on them before each replay.
     */
    public final int changed;

    public final int defaults;
    public WidgetIconContent(WidgetLayout layout, int iconRes, Bitmap background, float size, boolean active, String label, Intent clickIntent, int changed, int defaults) {
        super(2);
        this.layout = layout;
        this.iconRes = iconRes;
        this.background = background;
        this.size = size;
        this.active = active;
        this.label = label;
        this.clickIntent = clickIntent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The num argument of invoke plays no part. The captured bitmap and intent are passed as
        // held, and the same objects reach every replay.
        this.layout.drawBackground(this.iconRes, this.background, this.size, this.active, this.label, this.clickIntent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
