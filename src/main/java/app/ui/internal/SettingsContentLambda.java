/*
 * Implements one Compose content lambda whose behaviour depends on an integer variant chosen at
 * construction. The Compose runtime calls invoke with a composer and a boxed changed-flags number.
 * invoke unboxes them and calls compose, which reads the four captured objects and the captured
 * flag bits for the chosen variant and forwards them to a composable: a captured Function5,
 * PianoUtil.TopLevelLayout, or PreviewSession.show.
 */
package app.ui.internal;

import android.content.Context;

import app.glance.template.WidgetStyle;
import app.piano.PianoUtil;
import app.preview.PreviewSession;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import java.util.List;

import kotlin.Unit;

import debug.DebugLog;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;


// One class serves several composable lambdas, selected by variant.
public final class SettingsContentLambda extends Lambda implements Function2 {

    /**
     * Chooses the compose branch: 0 and 1 as written, and any other value falls to the
     * PreviewSession branch.
     */
    public final int variant;
    public final Object owner;
    public final Object value;
    public final Object items;
    public final Object extra;
    /**
     * Changed-flag bits captured at creation; compose always sends these, never the flags it
     * receives.
     */
    public final int flagsHolder;

    public SettingsContentLambda(Object owner, Object value, Object items, Object extra, int flagsHolder, int variant) {
        super(2);
        this.variant = variant;
        this.owner = owner;
        this.value = value;
        this.items = items;
        this.extra = extra;
        this.flagsHolder = flagsHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Every branch makes the same call; the variant is read again inside compose.
        switch (this.variant) {
            case 0 -> this.compose((Composer) composer, ((Number) changed).intValue());
            case 1 -> this.compose((Composer) composer, ((Number) changed).intValue());
            default -> this.compose((Composer) composer, ((Number) changed).intValue());
        }
        return unit;
    }

    public final void compose(Composer nc, int flags) {
        switch (this.variant) {
            case 0 -> {
                // owner must be a Function5 taking value, items, extra, composer and flags. Here
                // the low bit is ORed in after updateChangedFlags, while the other two branches OR
                // it in before the call.
                CommonUtils.checkParameterNotNull(nc, "nc");
                ((Function5) this.owner).invoke(this.value, this.items, this.extra, nc, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsHolder) | 1);
            }
            case 1 -> {
                // In variant 1, owner is the layout text, value the style and extra the content
                // lambda. items is only passed to DebugLog.trace.
                String text = (String) this.owner;
                WidgetStyle style = (WidgetStyle) this.value;
                DebugLog.trace(this.items);
                PianoUtil.TopLevelLayout(text, style, (Function2) this.extra, nc, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsHolder | 1));
            }
            default -> {
                // The default branch casts owner to PreviewSession, value to Context and items to
                // List. A field of another type throws ClassCastException here.
                PreviewSession.show((PreviewSession) this.owner, (Context) this.value, (List) this.items, (Function2) this.extra, nc, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsHolder | 1));
            }
        }
    }

}
