/*
 * Renders one of three widget bodies from captured values, chosen by classId. Branch 0 logs which
 * optional template inputs are present, along with the current colors, and then calls
 * ComposeUtils.TemplateContent. Branches 1 and 2 read a packed size from a shared Ref.LongRef and
 * look up a reference size for the WidgetSize ordinal. They turn the height into a clamped scale
 * ratio, log it, and pass it to WidgetPreview.PreviewContent or WidgetContent2.renderBySize.
 * Because sizeState is read during composition rather than copied, a later change to its element
 * is picked up by the next composition.
 */
package glance.widget;

import android.content.Context;

import app.glance.template.CompositionLocals;
import app.glance.template.WidgetStyle;
import app.glance.template.WidgetUtils;
import app.widget.WidgetContent2;
import app.widget.WidgetPreview;

import androidx.glance.action.Action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import compose.ComposeUtils;

import debug.DebugLog;

import kotlin.jvm.functions.Function2;

import intents.IntentFilterUtil;

import java.io.Serializable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import layout.Dimension;

import r3.LocalThemeKeys;

import logging.AppLog;

import base.ChipMeasure;

import b4.ThemeHolder;

import widget.update.WidgetSettings;
import widget.update.WidgetSize;

import kotlin.Unit;

import x1.e_2;

public final class WidgetSizeContent extends Lambda implements Function2 {
    public final int classId;
    /**
     * Holds a Function2 for classId 0, a Ref.ObjectRef for classId 1 and a WidgetSize otherwise.
     * size is null when the five-argument constructor is used.
     */
    public final Object content;
    public final Object context;
    public final Object item;
    public final Object settings;
    public final Object size;
    public final Object type;

    /**
     * For classId 1 the Serializable must be a Ref.ObjectRef whose element is a WidgetSize; for any other classId
     * but 0 it must itself be a WidgetSize. sizeState must be non-null for both.
     */
    public WidgetSizeContent(ChipMeasure chipMeasure, Context context, WidgetSettings widgetSettings, Class cls, Ref.LongRef sizeState, Serializable serializable, int classId) {
    super(2);
    this.classId = classId;
    this.item = chipMeasure;
    this.context = context;
    this.settings = widgetSettings;
    this.type = cls;
    this.size = sizeState;
    this.content = serializable;
}

    /**
     * Always sets classId 0. item holds the String logged as appWidgetDescription, context the
     * String logged as appWidgetLabel, and type the Action.
     */
    public WidgetSizeContent(String str, WidgetStyle widgetStyle, String str2, Action widgetActions, Function2 function2) {
    super(2);
    this.classId = 0;
    this.item = str;
    this.settings = widgetStyle;
    this.context = str2;
    this.type = widgetActions;
    this.size = null;
    this.content = function2;
}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
    // All three branches unbox the same way, so only compose tells the classIds apart.
    switch (this.classId) {
        case 0:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        case 1:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        default:
            compose((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
    }
}

    public final void compose(Composer composer, int changed) {
    // Starts false and is set only in branch 0, when the label String is non-null.
    boolean hasLabel = false;
    switch (this.classId) {
        case 0: {
            Object itemValue = this.item;
            // skip when the composer reports nothing changed
            if ((changed & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            String str = (String) itemValue;
            // Only the presence of the description and label strings is logged, never their text.
            // The WidgetStyle is appended through its toString.
            boolean hasDescription = str != null;
            WidgetStyle widgetStyle = (WidgetStyle) this.settings;
            String str2 = (String) this.context;
            if (str2 != null) {
                hasLabel = true;
            }
            // The ThemeHolder from LocalThemeKeys.colors becomes text through d_2.V and is used
            // only for the log line.
            String colorsText = com.bumptech.glide.d_2.V((ThemeHolder) ((ComposerImpl) composer).consume(LocalThemeKeys.colors), composer);
            StringBuilder sb = new StringBuilder("appWidgetDescription=");
            sb.append(hasDescription);
            sb.append(", appWidgetBackground=");
            sb.append(widgetStyle);
            sb.append(", appWidgetLabel=");
            sb.append(hasLabel);
            sb.append(", colors=");
            sb.append(colorsText);
            // The logged text reads like appWidgetDescription=true, appWidgetBackground= followed
            // by the style, appWidgetLabel=false, colors= followed by the color text, under the
            // tag GlanceTemplate.
            IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", sb.toString(), "GlanceTemplate");
            Action widgetActions = (Action) this.type;
            Object sizeValue = this.size;
            Function2 function2 = (Function2) this.content;
            // With the five-argument constructor, size is null, so the trace receives null.
            DebugLog.trace(sizeValue);
            // 4608 and 0 are fixed flags. The incoming changed value serves only the skip check
            // above.
            ComposeUtils.TemplateContent(str, widgetStyle, widgetActions, str2, function2, composer, 4608, 0);
            return;
        }
        case 1: {
            // The skip check runs before any field is cast, so nothing is read when the composer
            // skips.
            if ((changed & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            WidgetPreview widgetPreview = (WidgetPreview) this.item;
            Context context = (Context) this.context;
            WidgetSettings widgetSettings = (WidgetSettings) this.settings;
            // lightTheme is recomputed from context and settings on every composition, before any
            // size work.
            boolean lightTheme = WidgetUtils.isLightTheme(context, widgetSettings);
            Class cls = (Class) this.type;
            Ref.LongRef sizeState = (Ref.LongRef) this.size;
            // Width and height are both read from sizeState.element, and packedSize is also passed on
            // unchanged.
            long packedSize = sizeState.element;
            // The WidgetSize is read from the ref on each composition, so replacing its element
            // changes the reference size on the next pass.
            WidgetSize widgetType = (WidgetSize) ((Ref.ObjectRef) this.content).element;
            float width = e_2.b(packedSize);
            // width is used only in the log line. height drives the ratio.
            float height = e_2.a(sizeState.element);
            // reference size in dp of each widget type
            float referenceHeight;
            float referenceWidth;
            // Matched on ordinal, so reordering or inserting WidgetSize constants changes which
            // reference size each type gets. Ordinals 0, 24 and above 28 fall to the default. The
            // default branch repeats this table; keep both in step.
            switch (widgetType.ordinal()) {
                // Ordinals 13 to 23 reuse sizes of lower ordinals; for example, 13 and 19 share
                // 160 by 103 with ordinal 1. Ordinals 25 to 28 have four sizes of their own.
                case 1:
                case 13:
                case 19:
                    referenceWidth = 160.0F;
                    referenceHeight = 103.0F;
                    break;
                case 2:
                case 20:
                    referenceWidth = 160.0F;
                    referenceHeight = 215.0F;
                    break;
                case 3:
                case 14:
                    referenceWidth = 244.0F;
                    referenceHeight = 103.0F;
                    break;
                case 4:
                case 21:
                    referenceWidth = 244.0F;
                    referenceHeight = 215.0F;
                    break;
                case 5:
                case 15:
                    referenceWidth = 328.0F;
                    referenceHeight = 103.0F;
                    break;
                case 6:
                    referenceWidth = 328.0F;
                    referenceHeight = 215.0F;
                    break;
                case 7:
                case 16:
                case 22:
                    referenceWidth = 242.0F;
                    referenceHeight = 43.0F;
                    break;
                case 8:
                case 23:
                    referenceHeight = 94.0F;
                    referenceWidth = 242.0F;
                    break;
                case 9:
                case 17:
                    referenceWidth = 372.0F;
                    referenceHeight = 43.0F;
                    break;
                case 10:
                    referenceHeight = 94.0F;
                    referenceWidth = 372.0F;
                    break;
                case 11:
                case 18:
                    referenceWidth = 503.0F;
                    referenceHeight = 43.0F;
                    break;
                case 12:
                    referenceHeight = 94.0F;
                    referenceWidth = 503.0F;
                    break;
                case 25:
                    referenceHeight = 62.0F;
                    referenceWidth = 136.0F;
                    break;
                case 26:
                    referenceHeight = 62.0F;
                    referenceWidth = 302.0F;
                    break;
                case 27:
                    referenceHeight = 156.0F;
                    referenceWidth = 136.0F;
                    break;
                case 28:
                    referenceHeight = 156.0F;
                    referenceWidth = 302.0F;
                    break;
                default:
                    referenceHeight = 0.0F;
                    referenceWidth = 0.0F;
                    break;
            }
            // scale by height, clamped to [0.7, 1.2]
            float ratio;
            // The test is on referenceWidth, but every row sets both values positive or both zero,
            // so the division never runs with a zero referenceHeight.
            if (referenceWidth > 0.0F) {
                // Example for ordinal 1 (160 by 103): a height of 123.6 gives 1.2, a height of
                // 51.5 gives 0.5 which is raised to 0.7, and a height of 82.4 stays 0.8. Ordinals
                // that reach the default always get 1.0.
                ratio = Math.max(Math.min(height / referenceHeight, 1.2F), 0.7F);
            } else {
                ratio = 1.0F;
            }
            // Uses the same tag and format as branch 2, so both produce identical lines for the
            // same inputs.
            AppLog.log("Piano_WidgetSizeManager",
                    "widgetType : " + widgetType + ", width : " + width + ", height : " + height + ", mRatio : " + ratio);
            // The clamped ratio and packedSize go to PreviewContent with the fixed flags 28744 and
            // 0.
            widgetPreview.PreviewContent(context, widgetSettings, lightTheme, cls, false, packedSize, ratio, composer, 28744, 0);
            return;
        }
        // Same early exit and reference table as classId 1, but content is a WidgetSize itself
        // rather than a Ref.ObjectRef, and the dimension composition local is also passed to renderBySize.
        default: {
            // This is the same mask test as the other branches: 2 or 6 reach getSkipping, while 3
            // or 10 always compose.
            if ((changed & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            // For this branch, the object passed as chipMeasure must also be a WidgetContent2, or
            // the cast fails when renderBySize is reached.
            Object widgetContent = this.item;
            CompositionLocal compositionLocal = CompositionLocals.highContrastLocal;
            // The Dimension value from CompositionLocals.highContrastLocal becomes renderBySize's
            // second argument.
            int dimension = ((Dimension) ((ComposerImpl) composer).consume(compositionLocal)).value;
            Object contextValue = this.context;
            Object settingsValue = this.settings;
            boolean lightTheme = WidgetUtils.isLightTheme((Context) contextValue, (WidgetSettings) settingsValue);
            Class cls2 = (Class) this.type;
            Ref.LongRef sizeState = (Ref.LongRef) this.size;
            long packedSize = sizeState.element;
            // Cast directly, so a Ref.ObjectRef here, as branch 1 expects, throws
            // ClassCastException.
            WidgetSize widgetType = (WidgetSize) this.content;
            float width = e_2.b(packedSize);
            float height = e_2.a(sizeState.element);
            // reference size in dp of each widget type
            float referenceHeight;
            float referenceWidth;
            // Example: ordinal 27 gives 136 by 156, so a height of 187.2 yields 1.2, and a height
            // of 78 yields 0.5, which is clamped to 0.7.
            switch (widgetType.ordinal()) {
                case 1:
                case 13:
                case 19:
                    referenceWidth = 160.0F;
                    referenceHeight = 103.0F;
                    break;
                case 2:
                case 20:
                    referenceWidth = 160.0F;
                    referenceHeight = 215.0F;
                    break;
                case 3:
                case 14:
                    referenceWidth = 244.0F;
                    referenceHeight = 103.0F;
                    break;
                case 4:
                case 21:
                    referenceWidth = 244.0F;
                    referenceHeight = 215.0F;
                    break;
                case 5:
                case 15:
                    referenceWidth = 328.0F;
                    referenceHeight = 103.0F;
                    break;
                case 6:
                    referenceWidth = 328.0F;
                    referenceHeight = 215.0F;
                    break;
                case 7:
                case 16:
                case 22:
                    referenceWidth = 242.0F;
                    referenceHeight = 43.0F;
                    break;
                case 8:
                case 23:
                    referenceHeight = 94.0F;
                    referenceWidth = 242.0F;
                    break;
                case 9:
                case 17:
                    referenceWidth = 372.0F;
                    referenceHeight = 43.0F;
                    break;
                case 10:
                    referenceHeight = 94.0F;
                    referenceWidth = 372.0F;
                    break;
                case 11:
                case 18:
                    referenceWidth = 503.0F;
                    referenceHeight = 43.0F;
                    break;
                case 12:
                    referenceHeight = 94.0F;
                    referenceWidth = 503.0F;
                    break;
                case 25:
                    referenceHeight = 62.0F;
                    referenceWidth = 136.0F;
                    break;
                case 26:
                    referenceHeight = 62.0F;
                    referenceWidth = 302.0F;
                    break;
                case 27:
                    referenceHeight = 156.0F;
                    referenceWidth = 136.0F;
                    break;
                case 28:
                    referenceHeight = 156.0F;
                    referenceWidth = 302.0F;
                    break;
                default:
                    referenceHeight = 0.0F;
                    referenceWidth = 0.0F;
                    break;
            }
            // scale by height, clamped to [0.7, 1.2]
            float ratio;
            if (referenceWidth > 0.0F) {
                ratio = Math.max(Math.min(height / referenceHeight, 1.2F), 0.7F);
            } else {
                ratio = 1.0F;
            }
            // After logging, renderBySize receives the computed ratio, packedSize, the fixed flags
            // 1839616 and a final 0. WidgetHostLambda's default branch instead passes a 0.0f scale
            // and 256.
            AppLog.log("Piano_WidgetSizeManager",
                    "widgetType : " + widgetType + ", width : " + width + ", height : " + height + ", mRatio : " + ratio);
            ((WidgetContent2) widgetContent).renderBySize(1, dimension, (Context) contextValue, (WidgetSettings) settingsValue, lightTheme, cls2, false, packedSize, ratio, composer, 1839616, 0);
            return;
        }
    }
}
}
