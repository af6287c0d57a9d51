/*
 * Each invoke call files one modifier element into the SizeHolder of its kind and returns Unit, so
 * the fold's accumulator carries nothing. The holders, passed in by the caller, are what carry the
 * outcome out of the fold. The background is the only kind written straight into the RemoteViews
 * rather than kept. Each modifier type has its own branch, and an element matching none of them is
 * only logged.
 */
package app.glance.session;

import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.glance.GlanceModifier;
import androidx.glance.Visibility;
import androidx.glance.VisibilityModifier;
import androidx.glance.action.ActionModifier;
import androidx.glance.appwidget.InsertedViewInfo;
import androidx.glance.appwidget.TranslationContext;

import app.support.SizeHolder;
import app.util2.AppUtils;

import c4.HeightModifier;
import c4.PaddingModifier;
import c4.WidthModifier;

import fota.dm.WidgetLayoutHelper2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n4.SemanticsModifier;

import r3.BackgroundModifier;

/**
 * The fold step of applying a widget view's modifiers: each modifier of the chain is kept in the
 * holder of its kind (a later one of the same kind replaces an earlier one; paddings add up), and
 * a background is applied to the view at once. The slots for kinds this app never sets stay empty.
 */
public final class ModifierCollector implements Function2<Object, GlanceModifier.Element, Object> {
    /**
     * These holders are objects shared with the caller, so each value written here can still be
     * read once the fold ends.
     */
    private final SizeHolder actionRef;
    private final SizeHolder widthRef;
    private final SizeHolder heightRef;
    private final Context context;
    private final RemoteViews views;
    private final InsertedViewInfo viewInfo;
    private final SizeHolder paddingRef;
    private final SizeHolder marginRef;
    private final WidgetLayoutHelper2 visibilityResource;
    private final SizeHolder visibilityRef;
    private final SizeHolder cornerRadiusRef;
    private final TranslationContext translationContext;
    private final SizeHolder enabledRef;
    private final SizeHolder semanticsRef;
    private final SizeHolder debugRef;

    /**
     * The five holders named as absent are taken but not kept, so this class never writes to them
     * and they stay as the caller passed them.
     */
    public ModifierCollector(SizeHolder actionRef, SizeHolder widthRef, SizeHolder heightRef, Context context,
            RemoteViews views, InsertedViewInfo viewInfo, SizeHolder paddingRef, SizeHolder marginRef,
            SizeHolder secondAbsentRef, SizeHolder thirdAbsentRef, SizeHolder fourthAbsentRef,
            SizeHolder fifthAbsentRef, WidgetLayoutHelper2 visibilityResource, SizeHolder visibilityRef,
            SizeHolder cornerRadiusRef, TranslationContext translationContext, SizeHolder firstAbsentRef,
            SizeHolder enabledRef, SizeHolder semanticsRef, SizeHolder debugRef) {
        this.actionRef = actionRef;
        this.widthRef = widthRef;
        this.heightRef = heightRef;
        this.context = context;
        this.views = views;
        this.viewInfo = viewInfo;
        this.paddingRef = paddingRef;
        this.marginRef = marginRef;
        this.visibilityResource = visibilityResource;
        this.visibilityRef = visibilityRef;
        this.cornerRadiusRef = cornerRadiusRef;
        this.translationContext = translationContext;
        this.enabledRef = enabledRef;
        this.semanticsRef = semanticsRef;
        this.debugRef = debugRef;
    }

    /**
     * The first instanceof branch that matches wins, so an element of more than one listed type
     * goes to the branch that comes earliest.
     */
    @Override
    public Object invoke(Object unit, GlanceModifier.Element modifier) {
        if (modifier instanceof ActionModifier) {
            // The warning is only a log entry: the new action still replaces the earlier one on
            // the next line.
            if (this.actionRef.value != null) {
                Log.w("GWT:ApplyModifiers", "More than one clickable defined on the same GlanceModifier, "
                        + "only the last one will be used.");
            }
            this.actionRef.value = modifier;
        } else if (modifier instanceof WidthModifier) {
            this.widthRef.value = modifier;
        } else if (modifier instanceof HeightModifier) {
            this.heightRef.value = modifier;
        } else if (modifier instanceof BackgroundModifier) {
            // Nothing is kept in a holder, so each background in the chain is applied to the main
            // view id at the moment it is met.
            AppUtils.applyBackgroundTint(this.views, ((BackgroundModifier) modifier).color,
                    this.viewInfo.getMainViewId());
        } else if (modifier instanceof PaddingModifier) {
            // The first padding is stored as it is. Each later padding goes through plus with the
            // stored one as the left operand, so chain order decides that order.
            PaddingModifier previous = (PaddingModifier) this.paddingRef.value;
            this.paddingRef.value = previous == null ? modifier : previous.plus((PaddingModifier) modifier);
        } else if (modifier instanceof VisibilityModifier) {
            // This holder takes the Visibility value, not the modifier itself, unlike every other
            // holder here.
            this.visibilityRef.value = ((VisibilityModifier) modifier).getVisibility();
        } else if (modifier instanceof app.glance.session.MarginModifier) {
            this.marginRef.value = modifier;
        } else if (modifier instanceof DisabledModifier) {
            this.enabledRef.value = modifier;
        } else if (modifier instanceof SemanticsModifier) {
            this.semanticsRef.value = modifier;
        } else if (modifier instanceof DebugInfoModifier) {
            this.debugRef.value = modifier;
        } else {
            Log.w("GWT:ApplyModifiers", "Unknown modifier '" + modifier + "', nothing done.");
        }
        // The fold needs a return value, but Unit carries nothing.
        return Unit.INSTANCE;
    }
}
