/*
 * Bundles four captured values with a classId and, when invoked with a Composer and an integer
 * flags value, renders one of four composable bodies chosen by classId. Each branch first honours
 * the composer's skip request. It then casts the untyped fields to the types that branch needs and
 * hands them to PianoUtil.TopLevelLayout, a sequence of content lambdas,
 * PreviewSession.renderPreviews or WidgetContent2.renderBySize. A field of the wrong type for the
 * chosen classId only shows up as a ClassCastException during composition.
 */
package glance.widget;

import android.content.Context;

import app.glance.template.CompositionLocals;
import app.glance.template.WidgetStyle;
import app.glance.template.WidgetUtils;
import app.piano.PianoUtil;
import app.preview.PreviewSession;
import app.widget.WidgetContent2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import debug.DebugLog;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import layout.Dimension;

import r3.LocalThemeKeys;

import widget.update.WidgetSettings;

import kotlin.Unit;

import x1.e_2;

/**
 * Field contents differ per classId, in item, settings, context, type order: 0 holds a String,
 * WidgetStyle, traced value and Function2; 1 two Ref.ObjectRef holders, a traced value and a Function2; 2 a
 * PreviewSession, Context, List and Function2; others a Context, WidgetSettings, WidgetContent2
 * and Class.
 */
public final class WidgetHostLambda extends Lambda implements Function2 {
    public final int classId;
    public final Object context;
    public final Object item;
    public final Object settings;
    public final Object type;

    public WidgetHostLambda(Object item, Object settings, Object context, Object type, int classId) {
    super(2);
    this.classId = classId;
    this.item = item;
    this.settings = settings;
    this.context = context;
    this.type = type;
}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
    // Every branch unboxes p2 the same way and returns Unit.INSTANCE, so only compose tells the
    // classIds apart.
    switch (this.classId) {
        case 0:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        case 1:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        case 2:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        default:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
    }
}

    public final void compose(Composer composer, int changed) {
    switch (this.classId) {
        case 0: {
            Object itemValue = this.item;
            // skip when the composer reports nothing changed
            if ((changed & 11) == 2) {
                // The mask 11 is binary 1011, so the test passes only when bit 1 is set and bits 0
                // and 3 are clear. Changed values 2 or 6 reach the skip check, while 3 or 10
                // always compose. Even then the branch returns early only if getSkipping reports
                // true.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            // In this branch the context field is only traced. The fixed 512 is TopLevelLayout's
            // flags argument, and the incoming changed value is not forwarded.
            DebugLog.trace(this.context);
            PianoUtil.TopLevelLayout((String) itemValue, (WidgetStyle) this.settings, (Function2) this.type, composer, 512);
            return;
        }
        case 1: {
            Object itemValue = this.item;
            if ((changed & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            // The Function2 in each Ref.ObjectRef is optional and skipped when null, but type is invoked
            // unchecked, so it must not be null. Each call sits between its own Y call and a
            // matching s(false), and the optional ones keep that pair even when skipped.
            Function2 firstContent = (Function2) ((Ref.ObjectRef) itemValue).element;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Keys 1266281147, 1266281192 and 1266281338 mark three separate replaceable groups
            // and must stay distinct and stable across compositions for the composer to match each
            // slot.
            composerImpl.startReplaceableGroup(1266281147);
            if (firstContent != null) {
                // Each content lambda receives flags 0, not the incoming changed value.
                firstContent.invoke(composerImpl, 0);
            }
            composerImpl.endReplaceableGroup();
            Function2 secondContent = (Function2) ((Ref.ObjectRef) this.settings).element;
            composerImpl.startReplaceableGroup(1266281192);
            if (secondContent != null) {
                secondContent.invoke(composerImpl, 0);
            }
            composerImpl.endReplaceableGroup();
            Object contextValue = this.context;
            Object typeValue = this.type;
            // Here context is traced after both optional slots and before the required type lambda
            // runs.
            DebugLog.trace(contextValue);
            composerImpl.startReplaceableGroup(1266281338);
            ((Function2) typeValue).invoke(composerImpl, 0);
            composerImpl.endReplaceableGroup();
            return;
        }
        case 2: {
            Object itemValue = this.item;
            if ((changed & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            // 4168 is a fixed flags value. In this branch, settings must hold the Context and
            // context must hold the List.
            PreviewSession.renderPreviews((PreviewSession) itemValue, (Context) this.settings, (List) this.context, (Function2) this.type, composer, 4168);
            return;
        }
        default: {
            if ((changed & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            CompositionLocal compositionLocal = CompositionLocals.highContrastLocal;
            // Reads the Dimension from CompositionLocals.highContrastLocal at this point in
            // composition, so its value comes from whatever provides that local around this call.
            int dimension = ((Dimension) ((ComposerImpl) composer).consume(compositionLocal)).value;
            Object contextValue = this.item;
            Object settingsValue = this.settings;
            boolean lightTheme = WidgetUtils.isLightTheme((Context) contextValue, (WidgetSettings) settingsValue);
            // The value under LocalThemeKeys.size goes through e_2.packed into a long that
            // renderBySize receives unchanged.
            long packedSize = e_2.packed(((ComposerImpl) composer).consume(LocalThemeKeys.size));
            // renderBySize is given a fixed scale of 0.0f and trailing flags 1839616 and 256,
            // rather than a ratio computed from the size.
            Object widgetContent = this.context;
            Object typeValue = this.type;
            ((WidgetContent2) widgetContent).renderBySize(1, dimension, (Context) contextValue, (WidgetSettings) settingsValue, lightTheme, (Class) typeValue, false, packedSize, 0.0f, composer, 1839616, 256);
            return;
        }
    }
}
}
