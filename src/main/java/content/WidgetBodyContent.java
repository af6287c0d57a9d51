package content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.widget.WidgetLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the quick-control card's column: the grid of buttons laid out for the card's size,
 * with count buttons starting at option firstOption.
 */
public final class WidgetBodyContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final WidgetLayout layout;
    public final long size;
    public final int count;
    public final int firstOption;

    public WidgetBodyContent(WidgetLayout layout, long size, int count, int firstOption) {
        super(2);
        this.layout = layout;
        this.size = size;
        this.count = count;
        this.firstOption = firstOption;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Nothing read here has changed: the composer may skip the grid.
        if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            this.layout.drawGrid(this.size, this.count, this.firstOption, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
