package n4;

import androidx.glance.GlanceModifier;

import kotlin.jvm.functions.Function1;

/** Accessibility properties of a widget view, filled in by a block. */
public final class SemanticsModifier implements GlanceModifier.Element {
    public final SemanticsProperties properties;

    public SemanticsModifier(SemanticsProperties properties) {
        this.properties = properties;
    }

    /** modifier followed by the properties that block sets. */
    public static GlanceModifier semantics(GlanceModifier modifier, Function1 block) {
        SemanticsProperties properties = new SemanticsProperties();
        block.invoke(properties);
        return modifier.then(new SemanticsModifier(properties));
    }
}
