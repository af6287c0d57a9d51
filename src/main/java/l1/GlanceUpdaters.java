package l1;

import androidx.glance.ColorFilter;
import androidx.glance.EmittableImage;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageProvider;

import c4.ContentScaleValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n4.SemanticsModifier;

/**
 * The setters the widget image composable hands to the composer, one per property of the image
 * node, and the fold step that finds the semantics modifier of a modifier chain.
 */
public final class GlanceUpdaters implements Function2<Object, Object, Object> {
    public static final GlanceUpdaters findSemantics = new GlanceUpdaters(0);
    public static final GlanceUpdaters updateProvider = new GlanceUpdaters(1);
    public static final GlanceUpdaters updateModifier = new GlanceUpdaters(2);
    public static final GlanceUpdaters updateContentScale = new GlanceUpdaters(3);
    public static final GlanceUpdaters updateColorFilter = new GlanceUpdaters(4);

    private final int kind;

    private GlanceUpdaters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (this.kind == 0) {
            // Folding: the last semantics modifier of the chain wins.
            return second instanceof SemanticsModifier ? second : first;
        }
        EmittableImage image = (EmittableImage) first;
        switch (this.kind) {
            case 1:
                image.setProvider((ImageProvider) second);
                break;
            case 2:
                image.setModifier((GlanceModifier) second);
                break;
            case 3:
                ImageScales.setContentScale(image, ((ContentScaleValue) second).value);
                break;
            default:
                ColorFilter filter = (ColorFilter) second;
                image.setColorFilterParams(filter != null ? filter.getColorFilterParams() : null);
                break;
        }
        return Unit.INSTANCE;
    }
}
