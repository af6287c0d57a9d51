/*
 * Captures the arguments for one of two composable template calls and issues that call when
 * invoked with a Composer and integer flags. The first constructor sets classId 0, which wraps a
 * ThemedTemplateContent in a theme through AppUtils.applyTheme. The second sets classId 1, which
 * calls ComposeUtils.TemplateContent directly with the captured values.
 */
package glance.widget;

import android.os.Bundle;

import app.glance.template.WidgetStyle;
import app.util2.AppUtils;

import androidx.glance.action.Action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import compose.ComposeUtils;

import content.ThemedTemplateContent;

import defaults.DefaultThemes;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.elsanor.b_2;

import b4.ThemeHolder;

import kotlin.Unit;

/**
 * Two layouts share the fields: classId 0 keeps a ThemeHolder in item and a Bundle in extra,
 * classId 1 keeps the Action in item and the label String in extra.
 */
public final class WidgetScaffoldLambda extends Lambda implements Function2 {
    public final int classId;
    public final Function2 content;
    public final Object extra;
    public final int flags;
    public final int changedFlags;
    public final Object item;
    public final String name;
    public final WidgetStyle style;

    /**
     * flags and changedFlags mean different things per constructor. Here both go into
     * ThemedTemplateContent. In the other constructor, flags supplies the changed bits and
     * changedFlags becomes the last argument.
     */
    public WidgetScaffoldLambda(ThemeHolder themeHolder, int flags, String str, WidgetStyle widgetStyle, int changedFlags, Bundle bundle, Function2 function2) {
    super(2);
    this.classId = 0;
    this.item = themeHolder;
    this.flags = flags;
    this.name = str;
    this.style = widgetStyle;
    this.changedFlags = changedFlags;
    this.extra = bundle;
    this.content = function2;
}

    public WidgetScaffoldLambda(String str, WidgetStyle widgetStyle, Action widgetActions, String str2, Function2 function2, int flags, int changedFlags) {
    super(2);
    this.classId = 1;
    this.name = str;
    this.style = widgetStyle;
    this.item = widgetActions;
    this.extra = str2;
    this.content = function2;
    this.flags = flags;
    this.changedFlags = changedFlags;
}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 a Number. The int value of p2 is only used by branch 0's skip
    // check.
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
            Object itemValue = this.item;
            // skip when the composer reports nothing changed
            if ((changed & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            ThemeHolder themeHolder = (ThemeHolder) itemValue;
            // A null theme is replaced with DefaultThemes.DEFAULT, so passing null selects that
            // default.
            if (themeHolder == null) {
                themeHolder = DefaultThemes.DEFAULT;
            }
            // b_2.o receives the composer, the fixed key 1457601761 and the content object. 48 and
            // 0 are fixed flags for applyTheme.
            AppUtils.applyTheme(themeHolder, b_2.o(composer, 1457601761, new ThemedTemplateContent(this.flags, this.name, this.style, this.changedFlags, (Bundle) this.extra, this.content)), composer, 48, 0);
            return;
        default:
            // Unlike branch 0, there is no skip check here. flags | 1 sets bit 0 before
            // updateChangedFlags, so a stored 2 is passed as 3.
            ComposeUtils.TemplateContent(this.name, this.style, (Action) this.item, (String) this.extra, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
            return;
    }
}
}
