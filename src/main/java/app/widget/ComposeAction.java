/*
 * Captures the arguments of a column or row call on a ChipMeasure target, so the call can be
 * replayed through invoke with only a composer. The constructor used fixes the kind. The one
 * taking a vertical arrangement and a horizontal alignment sets kind 0, which later calls column.
 * The one taking a vertical alignment and a horizontal arrangement sets kind 1, which calls row.
 * Both kinds share the option and style fields, whose types differ per kind and are cast back in
 * composeLayout. Incoming flags are unboxed but ignored, and the stored changed flags go out with
 * their lowest bit set.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import base.ChipMeasure;

import kotlin.Unit;

public final class ComposeAction extends Lambda implements Function2 {
    public final int kind;
    public final ChipMeasure target;
    public final boolean enabled;
    public final androidx.glance.GlanceModifier sizeModifier;
    public final androidx.compose.ui.Modifier padding;
    /**
     * Holds the Arrangement.Vertical for kind 0 or the Alignment.Vertical for kind 1; only kind
     * tells which.
     */
    public final Object option;
    public final int count;
    public final int itemIndex;
    /**
     * Holds the Alignment.Horizontal for kind 0 or the Arrangement.Horizontal for kind 1.
     */
    public final Object style;
    public final Function2 content;
    public final int changed;
    public final int defaultsChanged;

    public ComposeAction(ChipMeasure target, boolean enabled, androidx.glance.GlanceModifier size, androidx.compose.ui.Modifier padding, int count, int itemIndex, androidx.compose.foundation.layout.Arrangement.Vertical buttonColors, androidx.compose.ui.Alignment.Horizontal gravity, Function2 content, int changed, int defaultsChanged) {
        super(2);
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.sizeModifier = size;
        this.padding = padding;
        this.count = count;
        this.itemIndex = itemIndex;
        this.option = buttonColors;
        this.style = gravity;
        this.content = content;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    public ComposeAction(ChipMeasure target, boolean enabled, androidx.glance.GlanceModifier sizeModifier, androidx.compose.ui.Modifier padding, androidx.compose.ui.Alignment.Vertical state, int spacing, int columns, androidx.compose.foundation.layout.Arrangement.Horizontal modifier, Function2 content, int changed, int defaultsChanged) {
        super(2);
        this.kind = 1;
        this.target = target;
        this.enabled = enabled;
        this.sizeModifier = sizeModifier;
        this.padding = padding;
        this.option = state;
        // For this kind, count and itemIndex carry spacing and columns. row takes them right after
        // the vertical alignment, while column takes them before its arrangement.
        this.count = spacing;
        this.itemIndex = columns;
        this.style = modifier;
        this.content = content;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    public final void composeLayout(Composer composer, int flags) {
        int changedFlags = this.changed;
        Object style = this.style;
        Object option = this.option;
        switch (this.kind) {
            case 0:
                // These casts hold only because kind 0 is set solely by the constructor that
                // stores these two types; every other kind takes the row branch.
                this.target.column(enabled, sizeModifier, padding, count, itemIndex, (androidx.compose.foundation.layout.Arrangement.Vertical) option, (androidx.compose.ui.Alignment.Horizontal) style, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsChanged);
                return;
            default:
                this.target.row(enabled, sizeModifier, padding, (androidx.compose.ui.Alignment.Vertical) option, count, itemIndex, (androidx.compose.foundation.layout.Arrangement.Horizontal) style, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultsChanged);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                composeLayout((Composer) composer, ((Number) flags).intValue());
                return unit;
            default:
                composeLayout((Composer) composer, ((Number) flags).intValue());
                return unit;
        }
    }
}
