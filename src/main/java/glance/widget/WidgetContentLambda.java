/*
 * Wraps a composable call to d_2.g as a two-argument function. The constructor captures every
 * argument, invoke unboxes a Composer and an integer flags value, and compose forwards the
 * captured values along with that composer. The classId field is stored, but both branches of each
 * switch do the same work, so its value does not change behaviour.
 */
package glance.widget;

import app.glance.template.WidgetStyle;

import androidx.glance.action.Action;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import b4.ThemeHolder;

import kotlin.Unit;

public final class WidgetContentLambda extends Lambda implements Function2 {
    public final int classId;
    public final ThemeHolder colors;
    public final Action actions;
    public final int changedFlags;
    public final Function2 content;
    public final int defaultFlags;
    public final String label;
    public final String name;
    public final WidgetStyle style;

    /**
     * Arguments land in fields under other names: str becomes name, str2 becomes label and
     * function2 becomes content. changedFlags and defaultFlags are later forwarded with only bit 0
     * changed.
     */
    public WidgetContentLambda(String str, WidgetStyle widgetStyle, ThemeHolder themeHolder, Action widgetActions, String str2, Function2 function2, int changedFlags, int defaultFlags, int classId) {
    super(2);
    this.classId = classId;
    this.name = str;
    this.style = widgetStyle;
    this.colors = themeHolder;
    this.actions = widgetActions;
    this.label = str2;
    this.content = function2;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
    switch (this.classId) {
        case 0:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        default:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
    }
}

    public final void compose(Composer composer, int changed) {
    switch (this.classId) {
        case 0:
            // The incoming changed argument is ignored. changedFlags | 1 sets bit 0 before
            // updateChangedFlags, so a stored 4 goes in as 5.
            com.bumptech.glide.d_2.g(this.name, this.style, this.colors, this.actions, this.label, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return;
        default:
            com.bumptech.glide.d_2.g(this.name, this.style, this.colors, this.actions, this.label, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return;
    }
}
}
