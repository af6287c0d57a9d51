/*
 * Static helpers for several unrelated jobs that share only a few static fields. The largest job
 * turns Glance modifiers into RemoteViews calls for app widgets: applyModifiers folds a modifier
 * chain into holders, then applies size, click action, corner radius, padding, margin, enabled
 * state, content description and visibility to the target view. Other groups do the following.
 * They convert WorkManager-style enums to and from stored ints, and serialize content-URI
 * triggers. They read and write SharedPreferences files named after the last Bluetooth address.
 * They keep a single NOTIFICATION table. They resolve reflective Types, read and update the
 * int-packed group records of a Compose slot table, and start account sign-in or token requests.
 */
package app.util2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.compose.ui.platform.z0_2;

import a0.KotlinHelper;

import xui.XuiEventSender;

import androidx.work.Constraints.ContentUriTrigger;
import common.LogUtil;
import androidx.work.WorkInfo.State;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerImpl;

import c4.HeightModifier;
import c4.PaddingDimension;
import c4.PaddingModifier;
import c4.WidthModifier;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.elsanor.view.webview.SaWebViewRelayActivity;

import events.XuiDmEvent;
import events.XuiDownloadEvent;
import events.XuiEventType;
import e7.XuiEvents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import app.support.SizeHolder;

import composable.MeasureBlock;
import runtime.PreviewContentLambda;
import app.support.SupportUtils;

import kotlinx.coroutines.internal.Symbol;

import common.CommonUtil;

import app.elsanor.AccountLog;
import app.elsanor.Utils;

import log.FotaLog;

import androidx.glance.GlanceModifier;
import androidx.glance.Visibility;

import r4.Dimension;
import r4.DpDimension;
import r4.ExpandDimension;
import r4.FillDimension;
import r4.WrapDimension;

import androidx.glance.appwidget.InsertedViewInfo;
import androidx.glance.appwidget.TranslationContext;

import fota.dm.DbException;
import fota.dm.NotificationInfo;
import fota.dm.WidgetLayoutHelper2;

public abstract class AppUtils implements XuiEvents {
    public static Context context;
    public static Boolean booleanState;
    public static app.tracker.EventHolder eventHolder;
    /**
     * Backing flag for isReportingToServer and setReportingToServer; both log its value every time
     * it is read or written.
     */
    public static boolean reportingToServer;
    /**
     * Set through setUserClick; isUserClick checks it first and consults ClickState only when it
     * is false.
     */
    public static boolean userClick;
    /**
     * Read through isDrawingPercentageStates, which logs the value at verbose level on each read.
     */
    public static boolean drawingPercentageStates;
    /**
     * Read and written through isDrawingCopyPercentageStates and setDrawingCopyPercentageStates,
     * both of which log at verbose level.
     */
    public static boolean drawingCopyPercentageStates;
    public static int downloadCheckMode;
    public static final Symbol NULL = new Symbol("NULL");
    /**
     * One shared zero-length array; being empty, it can be handed out to any caller without
     * copying.
     */
    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");
    /**
     * Shared by every createStaticLayout call; each call wraps its arguments in a fresh
     * StaticLayoutArgs and passes them to this one factory.
     */
    public static final m1.LayoutFactory LAYOUT_FACTORY = new m1.LayoutFactory();

    /**
     * Applies every modifier in the chain to the main view of viewInfo in two phases: the fold
     * fills one holder per modifier kind, then each holder is applied in a fixed order. Sizing
     * comes first, then click action, corner radius, padding, margin, enabled state, content
     * description and visibility. A failure while building the click intent is logged and the
     * remaining modifiers are still applied. Reflection errors from the visibility step are not
     * caught.
     */
    public static final void applyModifiers(TranslationContext translationContext, RemoteViews views,
            GlanceModifier modifier, InsertedViewInfo viewInfo) throws IllegalAccessException,
            InvocationTargetException {
        Context context = translationContext.getContext();
        SizeHolder widthRef = new SizeHolder();
        SizeHolder heightRef = new SizeHolder();
        SizeHolder paddingRef = new SizeHolder();
        SizeHolder cornerRadiusRef = new SizeHolder();
        SizeHolder visibilityRef = new SizeHolder();
        // Visibility starts as Visible, so a chain with no visibility modifier still ends with the
        // view set visible in the final visibility step.
        visibilityRef.value = Visibility.Visible;
        // Its visibilityResId field stays 0 unless the collector fills it; 0 selects the plain
        // Visibility path at the end rather than the resource path.
        WidgetLayoutHelper2 visibilityResource = new WidgetLayoutHelper2(1);
        SizeHolder actionRef = new SizeHolder();
        SizeHolder enabledRef = new SizeHolder();
        SizeHolder firstAbsentRef = new SizeHolder();
        SizeHolder semanticsRef = new SizeHolder();
        SizeHolder debugRef = new SizeHolder();
        SizeHolder marginRef = new SizeHolder();
        SizeHolder secondAbsentRef = new SizeHolder();
        SizeHolder thirdAbsentRef = new SizeHolder();
        SizeHolder fourthAbsentRef = new SizeHolder();
        SizeHolder fifthAbsentRef = new SizeHolder();
        // ModifierCollector receives every holder and the views, and foldIn hands each modifier
        // element to it, so after this call the holders carry what the chain contained and are
        // read by all later steps.
        modifier.foldIn(app.kt.Unit.INSTANCE,
                new app.glance.session.ModifierCollector(actionRef, widthRef, heightRef, context, views, viewInfo, paddingRef,
                        marginRef, secondAbsentRef, thirdAbsentRef, fourthAbsentRef, fifthAbsentRef,
                        visibilityResource, visibilityRef, cornerRadiusRef, translationContext, firstAbsentRef,
                        enabledRef, semanticsRef, debugRef));
        WidthModifier widthModifier = (WidthModifier) widthRef.value;
        HeightModifier heightModifier = (HeightModifier) heightRef.value;
        Map layouts = app.glance.session.GeneratedLayouts.containers;
        int mainViewId = viewInfo.getMainViewId();
        // A complexViewId of -1 means the view has no wrapping complex layout, so width and height
        // go straight onto the main view through applyWidthModifier and applyHeightModifier.
        if (viewInfo.getComplexViewId() == -1) {
            if (widthModifier != null) {
                applyWidthModifier(views, widthModifier, mainViewId);
            }
            if (heightModifier != null) {
                applyHeightModifier(views, heightModifier, mainViewId);
            }
        } else {
            // The complex-layout branch is only valid below API 31; reaching it on 31 or newer
            // throws at once, before any size stub is inflated.
            if (!(Build.VERSION.SDK_INT < 31)) {
                throw new IllegalStateException("There is currently no valid use case where a complex view is used on Android S"
                        .toString());
            }
            Dimension width = widthModifier != null ? widthModifier.width : null;
            Dimension height = heightModifier != null ? heightModifier.height : null;
            // Only a dp width or height needs the size stub. Wrap, fill and expand are left to the
            // layout, and isDpDimension throws on any other Dimension type.
            if (isDpDimension(width) || isDpDimension(height)) {
                boolean matchWidth = width instanceof FillDimension || width instanceof ExpandDimension;
                boolean matchHeight = height instanceof FillDimension || height instanceof ExpandDimension;
                // The stub layout is picked from whether each axis matches its parent. Example:
                // width Fill with height 48dp gives matchWidth true and matchHeight false, so
                // size_match_wrap is used and only the height is then set on the stub.
                int layoutId = matchWidth && matchHeight ? app.glance.session.GlanceLayouts.size_match_match
                        : matchWidth ? app.glance.session.GlanceLayouts.size_match_wrap
                        : matchHeight ? app.glance.session.GlanceLayouts.size_wrap_match : app.glance.session.GlanceLayouts.size_wrap_wrap;
                int stubId = androidx.glance.appwidget.UtilsKt.inflateViewStub(views, translationContext, app.glance.session.GlanceIds.sizeViewStub,
                        layoutId, null);
                if (width instanceof DpDimension) {
                    // Unit 1 of TypedValue.applyDimension is dp, so the dp value is scaled by the
                    // display density and truncated. At density 2.0, 48dp becomes 96 pixels.
                    views.setInt(stubId, "setWidth", (int) TypedValue.applyDimension(1, ((DpDimension) width).dp,
                            context.getResources().getDisplayMetrics()));
                } else if (!(Objects.equals(width, ExpandDimension.INSTANCE)
                        || Objects.equals(width, FillDimension.INSTANCE)
                        || Objects.equals(width, WrapDimension.INSTANCE) || width == null)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                if (height instanceof DpDimension) {
                    views.setInt(stubId, "setHeight", (int) TypedValue.applyDimension(1, ((DpDimension) height).dp,
                            context.getResources().getDisplayMetrics()));
                } else if (!(Objects.equals(height, ExpandDimension.INSTANCE)
                        || Objects.equals(height, FillDimension.INSTANCE)
                        || Objects.equals(height, WrapDimension.INSTANCE) || height == null)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        }
        KotlinHelper.checkAbsent(secondAbsentRef.value);
        KotlinHelper.checkAbsent(thirdAbsentRef.value);
        KotlinHelper.checkAbsent(fourthAbsentRef.value);
        KotlinHelper.checkAbsent(fifthAbsentRef.value);
        androidx.glance.action.ActionModifier actionModifier = (androidx.glance.action.ActionModifier) actionRef.value;
        if (actionModifier != null) {
            androidx.glance.action.Action action = actionModifier.getAction();
            Integer actionTargetId = translationContext.getActionTargetId();
            // A target id set on the translation context overrides the main view, so the click
            // lands on that view instead.
            int viewId = actionTargetId != null ? actionTargetId : mainViewId;
            try {
                boolean lazyCollectionDescendant = translationContext.isLazyCollectionDescendant();
                int appWidgetId = translationContext.getAppWidgetId();
                ComponentName receiver = translationContext.getActionBroadcastReceiver();
                // Views inside a lazy collection get a fill-in Intent through
                // setOnClickFillInIntent, which is merged into the collection's template. All
                // other views get their own PendingIntent through setOnClickPendingIntent.
                if (lazyCollectionDescendant) {
                    // fillInParameters converts the action's parameters for the fill-in path;
                    // pendingParameters, in the other branch, does the same for PendingIntents.
                    app.glance.session.ModifierLambdas parameters = app.glance.session.ModifierLambdas.fillInParameters;
                    Intent intent;
                    if (action instanceof androidx.glance.action.StartActivityAction) {
                        androidx.glance.action.StartActivityAction startAction = (androidx.glance.action.StartActivityAction) action;
                        intent = qk.ComposeUtils.createStartActivityIntent(startAction, (androidx.glance.action.ActionParameters) parameters
                                .invoke(startAction.getParameters()));
                        // Intent equality ignores extras, so an intent without data gets a URI
                        // unique to this widget and view. Without it, intents for different views
                        // could compare equal and share one delivery target.
                        if (intent.getData() == null) {
                            intent.setData(androidx.glance.appwidget.action.ActionTrampolineKt.createUniqueUri(translationContext, viewId, androidx.glance.appwidget.action.ActionTrampolineType.CALLBACK, ""));
                        }
                    } else if (action instanceof androidx.glance.appwidget.action.SendBroadcastAction) {
                        androidx.glance.appwidget.action.SendBroadcastAction broadcastAction = (androidx.glance.appwidget.action.SendBroadcastAction) action;
                        // Only the intent-carrying broadcast action is supported; any other
                        // SendBroadcastAction subtype throws.
                        if (!(broadcastAction instanceof androidx.glance.appwidget.action.SendBroadcastIntentAction)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        intent = androidx.glance.appwidget.action.ActionTrampolineKt.applyTrampolineIntent(((androidx.glance.appwidget.action.SendBroadcastIntentAction) broadcastAction).getIntent(),
                                translationContext, viewId, androidx.glance.appwidget.action.ActionTrampolineType.BROADCAST, null);
                    } else {
                        // After activity and broadcast actions, LambdaAction is the last supported
                        // type; anything else throws IllegalStateException. That exception is
                        // caught below and logged as an unrecognized action.
                        if (!(action instanceof androidx.glance.action.LambdaAction)) {
                            throw new IllegalStateException(("Cannot create fill-in Intent for action type: " + action)
                                    .toString());
                        }
                        // A lambda is run by sending a broadcast to the receiver component, so a
                        // missing receiver makes the action impossible and throws.
                        if (receiver == null) {
                            throw new IllegalArgumentException("In order to use LambdaAction, actionBroadcastReceiver must be provided"
                                    .toString());
                        }
                        String key = ((androidx.glance.action.LambdaAction) action).getKey();
                        // The broadcast carries the lambda key and widget id as extras. The
                        // receiver needs both to find which lambda of which widget to run.
                        intent = androidx.glance.appwidget.action.ActionTrampolineKt.applyTrampolineIntent(new Intent().setComponent(receiver)
                                .setAction("ACTION_TRIGGER_LAMBDA").putExtra("EXTRA_ACTION_KEY", key)
                                .putExtra("EXTRA_APPWIDGET_ID", appWidgetId), translationContext, viewId, androidx.glance.appwidget.action.ActionTrampolineType.BROADCAST, null);
                    }
                    views.setOnClickFillInIntent(viewId, intent);
                } else {
                    app.glance.session.ModifierLambdas parameters = app.glance.session.ModifierLambdas.pendingParameters;
                    PendingIntent pendingIntent;
                    if (action instanceof androidx.glance.action.StartActivityAction) {
                        androidx.glance.action.StartActivityAction startAction = (androidx.glance.action.StartActivityAction) action;
                        Intent intent = qk.ComposeUtils.createStartActivityIntent(startAction,
                                (androidx.glance.action.ActionParameters) parameters
                                        .invoke(startAction.getParameters()));
                        if (intent.getData() == null) {
                            intent.setData(androidx.glance.appwidget.action.ActionTrampolineKt.createUniqueUri(translationContext, viewId, androidx.glance.appwidget.action.ActionTrampolineType.CALLBACK, ""));
                        }
                        // Every PendingIntent here uses request code 0, so intents for different
                        // views stay distinct only through the unique data URIs set above.
                        pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592, null);
                    } else if (action instanceof androidx.glance.appwidget.action.SendBroadcastAction) {
                        androidx.glance.appwidget.action.SendBroadcastAction broadcastAction = (androidx.glance.appwidget.action.SendBroadcastAction) action;
                        if (!(broadcastAction instanceof androidx.glance.appwidget.action.SendBroadcastIntentAction)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        Intent intent = ((androidx.glance.appwidget.action.SendBroadcastIntentAction) broadcastAction).getIntent();
                        if (intent.getData() == null) {
                            intent.setData(androidx.glance.appwidget.action.ActionTrampolineKt.createUniqueUri(translationContext, viewId, androidx.glance.appwidget.action.ActionTrampolineType.CALLBACK, ""));
                        }
                        // The broadcast intent supplied by the action gets a unique URI only when
                        // it has no data of its own; data the caller set is kept.
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 201326592);
                    } else {
                        if (!(action instanceof androidx.glance.action.LambdaAction)) {
                            throw new IllegalStateException(("Cannot create PendingIntent for action type: " + action)
                                    .toString());
                        }
                        if (receiver == null) {
                            throw new IllegalArgumentException("In order to use LambdaAction, actionBroadcastReceiver must be provided"
                                    .toString());
                        }
                        androidx.glance.action.LambdaAction lambdaAction = (androidx.glance.action.LambdaAction) action;
                        String key = lambdaAction.getKey();
                        Intent intent = new Intent().setComponent(receiver).setAction("ACTION_TRIGGER_LAMBDA")
                                .putExtra("EXTRA_ACTION_KEY", key).putExtra("EXTRA_APPWIDGET_ID", appWidgetId);
                        // The URI includes the lambda key, so two lambdas on the same view still
                        // produce distinct PendingIntents.
                        intent.setData(androidx.glance.appwidget.action.ActionTrampolineKt.createUniqueUri(translationContext, viewId, androidx.glance.appwidget.action.ActionTrampolineType.CALLBACK, lambdaAction.getKey()));
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 201326592);
                    }
                    views.setOnClickPendingIntent(viewId, pendingIntent);
                }
            } catch (Throwable error) {
                String message = "Unrecognized Action: " + action;
                Log.e("GWT:ApplyAction", com.bumptech.glide.c_2.i + " " + message, error);
            }
        }
        Dimension cornerRadius = (Dimension) cornerRadiusRef.value;
        if (cornerRadius != null) {
            // Rounded corners need the API 31 RemoteViews calls; older versions only get a warning
            // and keep square corners.
            if (Build.VERSION.SDK_INT >= 31) {
                app.glance.session.Api31Impl.INSTANCE.setCornerRadius(views, mainViewId, cornerRadius);
            } else {
                Log.w("GWT:ApplyModifiers",
                        com.bumptech.glide.c_2.i + " Cannot set the rounded corner of views before Api 31.");
            }
        }
        PaddingModifier padding = (PaddingModifier) paddingRef.value;
        if (padding != null) {
            Resources resources = context.getResources();
            PaddingDimension leftSpec = padding.left;
            // Each side's padding in dp is the sum of its dimension resources converted to dp plus
            // its plain dp part. Example: one 16px resource at density 2 plus 4dp gives 12dp.
            float left = sumDimensionsDp(leftSpec.resourceIds, resources) + leftSpec.dp;
            PaddingDimension startSpec = padding.start;
            float start = sumDimensionsDp(startSpec.resourceIds, resources) + startSpec.dp;
            PaddingDimension topSpec = padding.top;
            float top = sumDimensionsDp(topSpec.resourceIds, resources) + topSpec.dp;
            PaddingDimension rightSpec = padding.right;
            float right = sumDimensionsDp(rightSpec.resourceIds, resources) + rightSpec.dp;
            PaddingDimension endSpec = padding.end;
            float end = sumDimensionsDp(endSpec.resourceIds, resources) + endSpec.dp;
            PaddingDimension bottomSpec = padding.bottom;
            float bottom = sumDimensionsDp(bottomSpec.resourceIds, resources) + bottomSpec.dp;
            boolean rtl = translationContext.isRtl();
            // Start and end become physical sides by layout direction and are added to the
            // absolute sides. Example: start 8, end 4, left 2 gives absoluteLeft 10 in LTR but 6
            // in RTL, where end lies on the left.
            float absoluteLeft = (rtl ? end : start) + left;
            float absoluteRight = right + (!rtl ? end : start);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // All four sides are converted from dp to pixels and truncated separately before
            // setViewPadding, which takes only integer pixels.
            views.setViewPadding(viewInfo.getMainViewId(), (int) TypedValue.applyDimension(1, absoluteLeft, displayMetrics),
                    (int) TypedValue.applyDimension(1, top, displayMetrics),
                    (int) TypedValue.applyDimension(1, absoluteRight, displayMetrics),
                    (int) TypedValue.applyDimension(1, bottom, displayMetrics));
        }
        // Margins exist only from API 31; when a margin modifier is present, each of the six side
        // type codes is passed to applyMargin in turn.
        if (Build.VERSION.SDK_INT >= 31) {
            app.glance.session.MarginModifier margin = (app.glance.session.MarginModifier) marginRef.value;
            if (margin != null) {
                applyMargin(views, mainViewId, null, 0);
                applyMargin(views, mainViewId, null, 4);
                applyMargin(views, mainViewId, null, 1);
                applyMargin(views, mainViewId, null, 2);
                applyMargin(views, mainViewId, null, 5);
                applyMargin(views, mainViewId, null, 3);
            }
        }
        KotlinHelper.checkAbsent(firstAbsentRef.value);
        app.glance.session.DisabledModifier disabledModifier = (app.glance.session.DisabledModifier) enabledRef.value;
        // A disabled modifier turns the view's setEnabled off; when none is present, setEnabled is
        // not called at all.
        if (disabledModifier != null) {
            views.setBoolean(mainViewId, "setEnabled", false);
        }
        n4.SemanticsModifier semantics = (n4.SemanticsModifier) semanticsRef.value;
        if (semantics != null) {
            // Multiple descriptions are joined with ", " and no limit. Example: Play and Song
            // become "Play, Song".
            List list = (List) semantics.properties.contentDescription();
            if (list != null) {
                views.setContentDescription(mainViewId,
                        kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null));
            }
        }
        int visibilityResId = visibilityResource.visibilityResId;
        // A non-zero resource id means visibility comes from an integer resource instead of the
        // Visibility holder.
        if (visibilityResId != 0) {
            boolean applied = false;
            try {
                // Scans the declared methods of the RemoteViews class for one named
                // hidden_semSetIntInteger. If found, it is called with the resource id so the view
                // resolves visibility itself, and the loop ends.
                Method[] declaredMethods = views.getClass().getDeclaredMethods();
                int index = 0;
                while (true) {
                    if (index >= declaredMethods.length) {
                        // Running off the end of the array throws NoSuchElementException, which
                        // the catch below turns into a warning, leaving applied false.
                        throw new NoSuchElementException("Array contains no element matching the predicate.");
                    }
                    Method method = declaredMethods[index];
                    method.setAccessible(true);
                    if ("hidden_semSetIntInteger".equals(method.getName())) {
                        method.invoke(views, mainViewId, "setVisibility", visibilityResId);
                        applied = true;
                        break;
                    }
                    index++;
                }
            } catch (NoSuchElementException e) {
                Log.w("GWT:ApplyModifiers", com.bumptech.glide.c_2.i + " hidden_semSetIntInteger isn't supported.");
            }
            // Without that method, the resource is read once now: 1 maps to 4 and 2 to 8, the View
            // codes for invisible and gone, and anything else to 0, visible. Later changes to the
            // resource are not followed.
            if (!applied) {
                int integer = context.getResources().getInteger(visibilityResource.visibilityResId);
                int visibility;
                if (integer == 1) {
                    visibility = 4;
                } else if (integer == 2) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                views.setViewVisibility(mainViewId, visibility);
            }
        } else {
            int visibility;
            // Visibility ordinals 0, 1 and 2 map to the View codes 0, 4 and 8; any further
            // constant throws NoWhenBranchMatchedException.
            switch (((Visibility) visibilityRef.value).ordinal()) {
                case 0:
                    visibility = 0;
                    break;
                case 1:
                    visibility = 4;
                    break;
                case 2:
                    visibility = 8;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            views.setViewVisibility(mainViewId, visibility);
        }
        if (app.uiready.DebugFlags.enabled) {
            Object debugInfo = debugRef.value;
            if (debugInfo != null) {
                app.glance.session.DebugInfoModifier debugModifier = (app.glance.session.DebugInfoModifier) debugInfo;
            }
        }
    }

    /**
     * Turns a stored int 0 to 5 into the network type codes 1 to 6 and reverses networkTypeToInt.
     * Example: 3 becomes 4, and networkTypeToInt(4) gives 3 back. Any other input throws
     * IllegalArgumentException.
     */
    public static final int intToNetworkType(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                throw new IllegalArgumentException(KotlinHelper.concat("Could not convert ", value, " to NetworkType"));
        }
    }

    /**
     * Overwrites the single NOTIFICATION record at rowId 1 with six fields of info. A null
     * database is only logged and returns without an exception. An SQLException is logged and
     * turned into DbException. The database always goes to d_2.i0 in the finally block.
     */
    public static void updateNotification(NotificationInfo info) throws DbException {
        ContentValues values = new ContentValues();
        SQLiteDatabase database = com.bumptech.glide.d_2.k0();
        if (database == null) {
            FotaLog.error("db is null");
            return;
        }
        try {
            values.put("appId", Integer.valueOf(info.appId));
            values.put("uiMode", Integer.valueOf(info.uiMode));
            values.put("sessinoId", info.sessionId);
            values.put("serverId", info.serverId);
            values.put("opmode", Integer.valueOf(info.opMode));
            values.put("jobId", Integer.valueOf(info.jobId));
            // The where clause always targets rowId 1. If that row does not exist, nothing is
            // updated and no error is raised.
            database.update("NOTIFICATION", values, "rowId=1", null);
        } catch (SQLException e) {
            FotaLog.error(e.toString());
            throw new DbException();
        } finally {
            com.bumptech.glide.d_2.i0(database);
        }
    }

    /**
     * Before API 31, only wrap, fill and expand heights are accepted, and they return without
     * touching the views; any other height throws. From 31, the height goes to
     * Api31Impl.setHeight, except that wrap and expand are skipped on 31 and 32. Example: API 32
     * with Fill calls setHeight, with Expand it does nothing.
     */
    public static final void applyHeightModifier(RemoteViews views, HeightModifier modifier, int viewId) {
        int sdk = Build.VERSION.SDK_INT;
        Dimension height = modifier.height;
        if (sdk < 31) {
            List allowed = kotlin.collections.CollectionsKt.listOf(
                    new Dimension[]{WrapDimension.INSTANCE, FillDimension.INSTANCE, ExpandDimension.INSTANCE});
            Map layouts = app.glance.session.GeneratedLayouts.containers;
            if (!allowed.contains(height)) {
                throw new IllegalArgumentException("Using a height of " + height
                        + " requires a complex layout before API 31");
            }
            return;
        }
        if (sdk < 33 && kotlin.collections.CollectionsKt.listOf(new Dimension[]{WrapDimension.INSTANCE, ExpandDimension.INSTANCE})
                .contains(height)) {
            return;
        }
        app.glance.session.Api31Impl.INSTANCE.setHeight(views, viewId, height);
    }

    /**
     * Turns a stored int into the policy code: 0 to 1 and 1 to 2, the reverse of
     * outOfQuotaPolicyToInt. Any other value throws IllegalArgumentException.
     */
    public static final int intToOutOfQuotaPolicy(int value) {
        if (value == 0) {
            return 1;
        }
        if (value != 1) {
            throw new IllegalArgumentException(KotlinHelper.concat("Could not convert ", value, " to OutOfQuotaPolicy"));
        }
        return 2;
    }

    /**
     * The match is exact and case-sensitive: "http" gives 2, "https" gives 1, and anything else,
     * including "HTTP", gives 0. A null scheme throws NullPointerException.
     */
    public static int getSchemeType(String scheme) {
        if (!scheme.equals("http")) {
            if (!scheme.equals("https")) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    /**
     * Mirrors applyHeightModifier for width. Below API 31 only wrap, fill and expand pass and
     * nothing is set. On 31 and 32, wrap and expand are skipped. Otherwise the width goes to
     * Api31Impl.setWidth.
     */
    public static final void applyWidthModifier(RemoteViews views, WidthModifier modifier, int viewId) {
        int sdk = Build.VERSION.SDK_INT;
        Dimension width = modifier.width;
        if (sdk < 31) {
            List allowed = kotlin.collections.CollectionsKt.listOf(
                    new Dimension[]{WrapDimension.INSTANCE, FillDimension.INSTANCE, ExpandDimension.INSTANCE});
            Map layouts = app.glance.session.GeneratedLayouts.containers;
            if (!allowed.contains(width)) {
                throw new IllegalArgumentException("Using a width of " + width + " requires a complex layout before API 31");
            }
            return;
        }
        if (sdk < 33 && kotlin.collections.CollectionsKt.listOf(new Dimension[]{WrapDimension.INSTANCE, ExpandDimension.INSTANCE})
                .contains(width)) {
            return;
        }
        app.glance.session.Api31Impl.INSTANCE.setWidth(views, viewId, width);
    }

    /**
     * Turns stored ints 0 to 5 into the six states in declaration order, the reverse of
     * stateToInt. Example: 2 gives SUCCEEDED, and stateToInt(SUCCEEDED) gives 2. Any other int
     * throws.
     */
    public static final State intToState(int value) {
        switch (value) {
            case 0:
                return State.ENQUEUED;
            case 1:
                return State.RUNNING;
            case 2:
                return State.SUCCEEDED;
            case 3:
                return State.FAILED;
            case 4:
                return State.BLOCKED;
            case 5:
                return State.CANCELLED;
            default:
                throw new IllegalArgumentException(KotlinHelper.concat("Could not convert ", value, " to State"));
        }
    }

    public static fota.dm.UrlInfo parseUrl(String url) {
        fota.dm.UrlInfo info = new fota.dm.UrlInfo();
        String remainder;
        String protocol;
        if (url.startsWith("https://")) {
            remainder = url.substring(8, url.length());
            protocol = "https";
        } else {
            if (!url.startsWith("http://")) {
                info.url = "http://";
                return info;
            }
            remainder = url.substring(7, url.length());
            protocol = "http";
        }
        // The path is everything from the first slash of the remainder onward, or empty when there
        // is no slash. The host is what comes before that slash.
        int slashIndex = remainder.indexOf(47);
        String path = slashIndex != -1 ? remainder.substring(slashIndex, remainder.length()) : "";
        String host = remainder.split("/")[0];
        String[] hostParts = host.split(":");
        int port;
        // Only the first two colon-separated parts are used: the second is parsed as the port and
        // the first becomes the host.
        if (hostParts.length >= 2) {
            port = Integer.valueOf(hostParts[1]);
            host = hostParts[0];
        } else {
            port = getSchemeType(protocol) != 1 ? 80 : 443;
        }
        info.url = url;
        info.host = host;
        info.path = path;
        info.protocol = protocol;
        info.port = port;
        return info;
    }

    /**
     * Turns policy code 1 into 0 and 2 into 1, the reverse of intToBackoffPolicy. Any other code
     * throws NoWhenBranchMatchedException.
     */
    public static final int backoffPolicyToInt(int policy) {
        int index = policy - 1;
        if (index == 0) {
            return 0;
        }
        if (index == 1) {
            return 1;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * True only when every JVM member behind the property reports isAccessible: the backing field,
     * the getter and, for a mutable property, the setter. A missing member counts as accessible,
     * so a property with no field, getter or setter returns true.
     */
    public static final boolean isAccessible(kotlin.reflect.KProperty property) {
        if (property instanceof kotlin.reflect.KMutableProperty) {
            AccessibleObject field = kotlin.reflect.jvm.ReflectJvmMapping.getJavaField(property);
            if (field != null ? field.isAccessible() : true) {
                AccessibleObject getter = kotlin.reflect.jvm.ReflectJvmMapping.getJavaMethod(property.getGetter());
                if (getter != null ? getter.isAccessible() : true) {
                    AccessibleObject setter = kotlin.reflect.jvm.ReflectJvmMapping.getJavaMethod(((kotlin.reflect.KMutableProperty) property).getSetter());
                    if (setter != null ? setter.isAccessible() : true) {
                        return true;
                    }
                }
            }
        } else {
            AccessibleObject field = kotlin.reflect.jvm.ReflectJvmMapping.getJavaField(property);
            if (field != null ? field.isAccessible() : true) {
                AccessibleObject getter = kotlin.reflect.jvm.ReflectJvmMapping.getJavaMethod(property.getGetter());
                if (getter != null ? getter.isAccessible() : true) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isReportingToServer() {
        FotaLog.debug("isReportingToServer = " + reportingToServer);
        return reportingToServer;
    }

    /**
     * Two lowercase hex digits per byte, in order. A negative byte prints as its unsigned value,
     * so {0x0a, -1} gives "0aff". An empty array gives "".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return builder.toString();
    }

    public static boolean isUserClick() {
        FotaLog.debug("isUserClick = " + userClick);
        if (userClick) {
            return true;
        }
        // With the flag false, the answer comes from ClickState.isUserInitiated, so a
        // user-initiated state there also counts as a click.
        return th.ClickState.isUserInitiated();
    }

    public static void setReportingToServer(boolean reporting) {
        reportingToServer = reporting;
        FotaLog.debug("isReportingToServer = " + reportingToServer);
    }

    /**
     * Reads the format serializeTriggers writes: an int count, then for each trigger a UTF URI
     * string and a boolean for descendants. A zero-length array returns an empty set without
     * opening a stream. On IOException the stack trace is printed and the triggers read so far are
     * returned.
     */
    public static final LinkedHashSet deserializeTriggers(byte[] bytes) {
        // LinkedHashSet keeps the stream order, so a round trip through serializeTriggers
        // preserves trigger order.
        LinkedHashSet set = new LinkedHashSet<>();
        if (bytes.length == 0) {
            return set;
        }
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        try {
            try {
                ObjectInputStream input = new ObjectInputStream(stream);
                try {
                    int count = input.readInt();
                    for (int i = 0; i < count; i++) {
                        Uri uri = Uri.parse(input.readUTF());
                        boolean readBoolean = input.readBoolean();
                        set.add(new ContentUriTrigger(uri, readBoolean));
                    }
                } catch (Throwable e) {
                    // On failure, closeFinally receives the error before it is rethrown, so the
                    // stream is closed on both the error and the normal path.
                    SupportUtils.closeFinally(input, e);
                    throw e;
                }
                SupportUtils.closeFinally(input, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            SupportUtils.closeFinally(stream, e);
            throw e;
        }
        SupportUtils.closeFinally(stream, null);
        return set;
    }

    /**
     * Looks only at the first content description of the first semantics modifier found by the
     * fold. True when there is no semantics, no description list, or the first entry is null or
     * empty.
     */
    public static final boolean hasNoContentDescription(androidx.glance.Emittable emittable) {
        GlanceModifier modifier = emittable.getModifier();
        l1.GlanceUpdaters findSemantics = l1.GlanceUpdaters.findSemantics;
        String description = null;
        n4.SemanticsModifier semantics = (n4.SemanticsModifier) modifier.foldIn(null, findSemantics);
        n4.SemanticsProperties properties = semantics != null ? semantics.properties : null;
        if (properties != null) {
            List list = (List) properties.contentDescription();
            if (list != null) {
                description = (String) list.get(0);
            }
        }
        return description == null || description.length() == 0;
    }

    public static void setUserClick(boolean click) {
        userClick = click;
        FotaLog.debug("isUserClick = " + userClick);
    }

    /**
     * Replaces JDK or foreign Type implementations with Gson's own, rebuilding parameterized,
     * generic-array and wildcard types. Class arrays become generic array types of their canonical
     * component. A plain non-array Class, or any other Type, is returned unchanged.
     */
    public static Type canonicalize(Type type) {
        if (type instanceof Class) {
            Class c = (Class) type;
            return c.isArray() ? com.google.gson.internal.$Gson$Types.arrayOf(canonicalize(c.getComponentType())) : c;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            return com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(parameterized.getOwnerType(), parameterized.getRawType(),
                    parameterized.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) type;
            return com.google.gson.internal.$Gson$Types.arrayOf(arrayType.getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            WildcardType wildcard = (WildcardType) type;
            return com.google.gson.internal.$Gson$Types.canonicalize(wildcard);
        }
        return type;
    }

    // True for a dp dimension, false for wrap, fill, expand or none.
    public static final boolean isDpDimension(Dimension dimension) {
        if (dimension instanceof DpDimension) {
            return true;
        }
        // Any Dimension subtype besides dp, expand, fill and wrap ends in
        // NoWhenBranchMatchedException, so adding a new Dimension kind fails here instead of being
        // treated as non-dp.
        if (!(Objects.equals(dimension, ExpandDimension.INSTANCE) || Objects.equals(dimension, FillDimension.INSTANCE)
                || Objects.equals(dimension, WrapDimension.INSTANCE) || dimension == null)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return false;
    }

    /**
     * True only on the press transition: previous not pressed and now pressed. A pointer held down
     * across two events gives false.
     */
    public static final boolean changedToDown(androidx.compose.ui.input.pointer.PointerInputChange change) {
        return !change.getPreviousPressed() && change.getPressed();
    }

    public static boolean isMobileConnected(Context context) {
        // Type 0 is ConnectivityManager's mobile type; the answer comes from isNetworkType and the
        // result is logged.
        if (isNetworkType(context, 0)) {
            FotaLog.debug("Mobile Network is connected");
            return true;
        }
        FotaLog.debug("Mobile Network is disconnected");
        return false;
    }

    /**
     * True only on release: previously pressed and now not pressed.
     */
    public static final boolean changedToUp(androidx.compose.ui.input.pointer.PointerInputChange change) {
        return change.getPreviousPressed() && !change.getPressed();
    }

    /**
     * Compares the type of the currently active network with the given type. A null context, a
     * missing ConnectivityManager or no active network each log a warning and return false.
     */
    public static boolean isNetworkType(Context context, int type) {
        if (context == null) {
            FotaLog.warn("Context is null");
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
        if (manager == null) {
            FotaLog.warn("ConnectivityManager is null");
            return false;
        }
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            FotaLog.warn("ActiveNetworkInfo is null");
            return false;
        }
        return activeNetworkInfo.getType() == type;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Edges count as inside. With a width of 100, x = 100 is in and x = 100.5 is out, and any
     * negative coordinate is out. The width is read from the upper 32 bits of size, the height
     * through SizeUtils.height.
     */
    public static final boolean isOutOfBounds(androidx.compose.ui.input.pointer.PointerInputChange change, long size) {
        long position = PointerPositions.packed(change);
        float x = q0.Offsets.x(position);
        float y = q0.Offsets.y(position);
        int height = x1.SizeUtils.height(size);
        return x < 0.0F || x > (int) (size >> 32) || y < 0.0F || y > height;
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Asks about the default data subscription only. Any exception is logged as a warning and
     * treated as not roaming, as is a missing SubscriptionManager.
     */
    public static boolean isRoaming(Context context) {
        boolean roaming = false;
        try {
            int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
            SubscriptionManager manager = (SubscriptionManager) context.getSystemService("telephony_subscription_service");
            if (manager != null && manager.isNetworkRoaming(defaultDataSubscriptionId)) {
                roaming = true;
            }
        } catch (Exception e) {
            FotaLog.warn(e.toString());
        }
        return roaming;
    }

    public static void checkNotPrimitive(Type type) {
        // Rejects only primitive Class objects such as int.class; parameterized, array and other
        // Types always pass.
        com.google.gson.internal.$Gson$Preconditions.checkArgument(!(type instanceof Class) || !((Class) type).isPrimitive());
    }

    /**
     * True when at least one element of the chain satisfies ModifierLambdas.predicate.
     */
    public static final boolean anyMatches(GlanceModifier modifier) {
        return modifier.any(app.glance.session.ModifierLambdas.predicate);
    }

    public static void clearSharedPreferences(String name) {
        // The name is lowercased the same way putPreference and getPreference lowercase theirs, so
        // the same file is cleared whatever case the caller uses.
        String prefName = name.toLowerCase();
        LogUtil.logValue("clearSharedPreferences() : ", prefName, "Piano_Preferences");
        Application.instance.getSharedPreferences(prefName, 4).edit().clear().apply();
    }

    public static boolean isWifiConnected(Context context) {
        // Type 1 is ConnectivityManager's Wi-Fi type; getBearer relies on this check to pick
        // "WIFI" before looking at telephony.
        if (isNetworkType(context, 1)) {
            FotaLog.debug("WiFi Network is connected");
            return true;
        }
        FotaLog.debug("WiFi Network is disconnected");
        return false;
    }

    /**
     * An int[] is widened into a new long[] of the same length. A long[] is returned as the same
     * array, not a copy, so changes by the caller reach the original. Any other Serializable,
     * including null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Logs at warn level under a tag made of the search prefix plus the caller's tag.
     */
    public static void searchWarn(String tag, String message) {
        Log.w("Piano_[SEARCH]_".concat(tag), message);
    }

    // Number of set bits in a 3-bit value.
    public static final int countOneBits(int value) {
        // Starting at 2 lets 3, 5 and 6 fall through unchanged. Example: 6 (binary 110) skips the
        // assignments and returns 2, while 7 reaches the default and returns 3.
        int count = 2;
        switch (value) {
            case 0:
                count = 0;
                break;
            case 1:
            case 2:
            case 4:
                count = 1;
                break;
            case 3:
            case 5:
            case 6:
                break;
            default:
                count = 3;
                break;
        }
        return count;
    }

    /**
     * Before signing in, the account permission (GET_ACCOUNTS) must be granted: without it the
     * launcher asks for it (the answer comes back to the asking screen); with it the sign-in
     * starts, popUp choosing its form as in launchSaSignIn.
     */
    public static void requestAccountPermission(boolean popUp, androidx.activity.result.ActivityResultLauncher launcher) {
        String permission = android.Manifest.permission.GET_ACCOUNTS;
        boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(Application.instance, permission)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
        AccountLog.logDebug("SaPublicInterface", "requestAccountPermission granted : " + granted);
        if (granted) {
            // With no launcher passed, launchSaSignIn starts the sign-in as a new task from the
            // application context, so its result does not come back through this method's
            // launcher.
            launchSaSignIn(popUp, null);
        } else {
            launcher.launch(new String[]{permission});
        }
    }

    /**
     * Builds the sign-in intent and starts it. When isElsaNorAvailable holds, popUp picks between
     * the popup form and the add-account form, both carrying the client id, package name and
     * OSP_VER extras. Otherwise SaWebViewRelayActivity opens in "sign-in" mode. A launcher
     * receives the result; without one, the intent starts from the application context.
     */
    public static void launchSaSignIn(boolean popUp, androidx.activity.result.ActivityResultLauncher launcher) {
        AccountLog.logDebug("SaPublicInterface",
                new StringBuilder("launchSaSignIn isResultLauncherNull : ").append(launcher == null).toString());
        Intent intent;
        if (app.selloff.SaUtils.isElsaNorAvailable()) {
            AccountLog.logDebug("SaPublicInterface", "launchSaSignIn isPopUp: " + popUp);
            if (popUp) {
                Context context = Application.instance;
                intent = new Intent("com.msc.action.elsanor.SIGNIN_POPUP")
                        .putExtra("client_id", piano.ClientIdProvider.getClientId(context))
                        .putExtra("client_secret", "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456")
                        .putExtra("mypackage", context.getPackageName()).putExtra("OSP_VER", "OSP_02");
            } else {
                Context context = Application.instance;
                intent = new Intent("com.sybebex.app.signin.action.ADD_SAMSUNG_ACCOUNT")
                        .putExtra("client_id", piano.ClientIdProvider.getClientId(context)).putExtra("MODE", "ADD_ACCOUNT")
                        .putExtra("client_secret", "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456")
                        .putExtra("mypackage", context.getPackageName()).putExtra("OSP_VER", "OSP_02");
            }
        } else {
            intent = new Intent(Application.instance, SaWebViewRelayActivity.class);
            intent.putExtra("mode", "sign-in");
        }
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            // Starting an activity from the application context rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK, so the null-launcher path adds it first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application.instance.startActivity(intent);
        }
    }

    public static StaticLayout createStaticLayout(CharSequence text, int start, int end, androidx.compose.ui.text.platform.AndroidTextPaint paint,
            int width, TextDirectionHeuristic textDir, Layout.Alignment alignment, int maxLines,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth, float lineSpacingMultiplier, float lineSpacingExtra,
            int justificationMode, boolean includePadding, boolean useFallbackLineSpacing, int breakStrategy,
            int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency, int[] leftIndents,
            int[] rightIndents) {
        // All arguments are packed into one StaticLayoutArgs and built by the shared
        // LAYOUT_FACTORY; nothing is checked or adjusted here.
        return LAYOUT_FACTORY.create(new m1.StaticLayoutArgs(text, start, end, paint, width, textDir, alignment,
                maxLines, ellipsize, ellipsizedWidth, lineSpacingMultiplier, lineSpacingExtra, justificationMode,
                includePadding, useFallbackLineSpacing, breakStrategy, lineBreakStyle, lineBreakWordStyle,
                hyphenationFrequency, leftIndents, rightIndents));
    }

    /**
     * Reverses intToNetworkType: codes 1 to 5 become 0 to 4 through the switch on type - 1, and 6
     * becomes 5. Example: type 6 misses every case, passes the default check and returns 5. Other
     * codes throw with the type's name.
     */
    public static final int networkTypeToInt(int type) {
        switch (type - 1) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                if (type != 6) {
                    throw new IllegalArgumentException("Could not convert " + KotlinHelper.networkTypeName(type)
                            + " to int");
                }
                return 5;
        }
    }

    public static final androidx.compose.ui.text.font.FontFamilyResolverImpl createFontFamilyResolver(Context context) {
        androidx.compose.ui.text.font.AndroidFontLoader loader = new androidx.compose.ui.text.font.AndroidFontLoader(context);
        // The user's font weight adjustment exists in the configuration only from API 31; older
        // versions use 0, meaning no adjustment.
        int weightAdjustment = Build.VERSION.SDK_INT >= 31
                ? context.getResources().getConfiguration().fontWeightAdjustment : 0;
        androidx.compose.ui.text.font.AndroidFontResolveInterceptor adjuster = new androidx.compose.ui.text.font.AndroidFontResolveInterceptor(weightAdjustment);
        // The typeface request cache and the async typeface cache are process-wide globals, so
        // every resolver built here shares loaded typefaces.
        return new androidx.compose.ui.text.font.FontFamilyResolverImpl(loader, adjuster, androidx.compose.ui.text.font.FontFamilyResolverKt.getGlobalTypefaceRequestCache(), new androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter(androidx.compose.ui.text.font.FontFamilyResolverKt.getGlobalAsyncTypefaceCache(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE), new androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter());
    }

    /**
     * A shader, when present, wins and becomes a shader brush. Otherwise the color int becomes a
     * solid brush through a_2.b. A color of 0 with no shader gives null, meaning no brush at all,
     * not a transparent one.
     */
    public static final r0.BrushBase toBrush(androidx.core.content.res.ComplexColorCompat color) {
        Object shaderObject = color.getShader();
        r0.BrushBase brush;
        if (shaderObject != null || color.getColor() != 0) {
            Shader shader = (Shader) shaderObject;
            brush = shader != null ? new r0.ShaderBrushImpl(shader)
                    : new r0.SolidBrush(androidx.compose.ui.graphics.a_2.b(color.getColor()));
        } else {
            brush = null;
        }
        return brush;
    }

    /**
     * Logs at info level under the search prefix plus the caller's tag.
     */
    public static void searchInfo(String tag, String message) {
        Log.i("Piano_[SEARCH]_" + tag, message);
    }

    /**
     * Reverses intToOutOfQuotaPolicy: policy 1 gives 0 and 2 gives 1. Other codes throw
     * NoWhenBranchMatchedException.
     */
    public static final int outOfQuotaPolicyToInt(int policy) {
        int index = policy - 1;
        if (index == 0) {
            return 0;
        }
        if (index == 1) {
            return 1;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void warnSearch(String tag, String message) {
        Log.w("Piano_[SEARCH]_".concat(tag), message);
    }

    /**
     * Appends a PaddingModifier with each side built by paddingDp; the original chain is kept
     * before it.
     */
    public static final GlanceModifier padding(GlanceModifier modifier, float left, float top, float right,
            float bottom) {
        return modifier.then(new PaddingModifier(paddingDp(left), paddingDp(top), paddingDp(right),
                paddingDp(bottom)));
    }

    public static void searchError(String tag, String message) {
        Log.e("Piano_[SEARCH]_" + tag, message);
    }

    /**
     * Each set mask bit zeroes one side instead of using the argument: bit 1 for left, bit 2 for
     * top, bit 8 for bottom. Example: mask 3 zeroes left and top and keeps bottom.
     */
    public static GlanceModifier paddingDefault(GlanceModifier modifier, float left, float top, float bottom,
            int mask) {
        return padding(modifier, (mask & 1) != 0 ? 0 : left, (mask & 2) != 0 ? 0 : top,
                (mask & 4) != 0 ? 0 : 0.0F, (mask & 8) != 0 ? 0 : bottom);
    }

    /**
     * Null-safe equality: two nulls are equal, and a null against a non-null is false.
     */
    public static boolean equal(Type first, Type second) {
        return first == second || first != null && first.equals(second);
    }

    public static kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext base, kotlin.coroutines.CoroutineContext context) {
        // An empty context leaves base as it is. Otherwise each element of context is folded into
        // base with ContextLambdas.PLUS, starting from base, so the result depends on both.
        return context != kotlin.coroutines.EmptyCoroutineContext.INSTANCE ? (kotlin.coroutines.CoroutineContext) context.fold(base, ak.ContextLambdas.PLUS) : base;
    }

    /**
     * Structural equality across Type implementations, so types built by different libraries can
     * match. A Class compares with equals, so it never equals a ParameterizedType. Type variables
     * match when they share a declaration and a name. Example: two List<String> objects match when
     * owner, raw type and arguments all match.
     */
    public static boolean typeEquals(Type first, Type second) {
        if (first == second) {
            return true;
        }
        if (first instanceof Class) {
            return first.equals(second);
        }
        if (first instanceof ParameterizedType) {
            if (!(second instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType firstType = (ParameterizedType) first;
            ParameterizedType secondType = (ParameterizedType) second;
            return equal(firstType.getOwnerType(), secondType.getOwnerType())
                    && firstType.getRawType().equals(secondType.getRawType())
                    && Arrays.equals(firstType.getActualTypeArguments(), secondType.getActualTypeArguments());
        }
        if (first instanceof GenericArrayType) {
            if (!(second instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType firstType = (GenericArrayType) first;
            GenericArrayType secondType = (GenericArrayType) second;
            return typeEquals(firstType.getGenericComponentType(), secondType.getGenericComponentType());
        }
        if (first instanceof WildcardType) {
            if (!(second instanceof WildcardType)) {
                return false;
            }
            WildcardType firstType = (WildcardType) first;
            WildcardType secondType = (WildcardType) second;
            return Arrays.equals(firstType.getUpperBounds(), secondType.getUpperBounds())
                    && Arrays.equals(firstType.getLowerBounds(), secondType.getLowerBounds());
        }
        if (first instanceof TypeVariable) {
            if (!(second instanceof TypeVariable)) {
                return false;
            }
            TypeVariable firstVariable = (TypeVariable) first;
            TypeVariable secondVariable = (TypeVariable) second;
            return firstVariable.getGenericDeclaration() == secondVariable.getGenericDeclaration()
                    && firstVariable.getName().equals(secondVariable.getName());
        }
        return false;
    }

    public static void putBoolean(String key, Boolean value) {
        // The preference file is named after the last connected Bluetooth address. When none is
        // stored, nothing is written and nothing is logged here.
        String prefName = getLastBtAddress();
        if (prefName != null) {
            putPreference(key, value, prefName, false);
        }
    }

    // Blends two ARGB colors in linear space.
    public static int blendColors(int startColor, float fraction, int endColor) {
        // Equal colors return at once and skip the float conversions, so blending a color with
        // itself is exact.
        if (startColor == endColor) {
            return startColor;
        }
        float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        // RGB channels are taken from 0 to 255 to 0 to 1 and then into linear light. Alpha is only
        // scaled to 0 to 1, since it is not gamma encoded.
        float startRed = srgbToLinear((startColor >> 16 & 0xff) / 255.0F);
        float startGreen = srgbToLinear((startColor >> 8 & 0xff) / 255.0F);
        float startBlue = srgbToLinear((startColor & 0xff) / 255.0F);
        float endRed = srgbToLinear((endColor >> 16 & 0xff) / 255.0F);
        float endGreen = srgbToLinear((endColor >> 8 & 0xff) / 255.0F);
        float endBlue = srgbToLinear((endColor & 0xff) / 255.0F);
        float alpha = LogUtil.lerpOffset((endColor >> 24 & 0xff) / 255.0F, startAlpha, fraction, startAlpha);
        float red = LogUtil.lerpOffset(endRed, startRed, fraction, startRed);
        float green = LogUtil.lerpOffset(endGreen, startGreen, fraction, startGreen);
        float blue = LogUtil.lerpOffset(endBlue, startBlue, fraction, startBlue);
        // Each blended channel goes back to sRGB and is rounded to 0 to 255. The four channels are
        // then packed back into one ARGB int with alpha in the top byte.
        float redValue = linearToSrgb(red) * 255.0F;
        float greenValue = linearToSrgb(green) * 255.0F;
        float blueValue = linearToSrgb(blue) * 255.0F;
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int rgb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | rgb;
    }

    public static void putInt(String key, Integer value) {
        // Same last-address rule as putBoolean: the value is dropped when no address is stored.
        String prefName = getLastBtAddress();
        if (prefName != null) {
            putPreference(key, value, prefName, false);
        }
    }

    public static void logSearchWarning(String tag, String message) {
        Log.w("Piano_[SEARCH]_".concat(tag), message);
    }

    public static void putLong(String key, Long value) {
        // Same last-address rule as putBoolean: the value is dropped when no address is stored.
        String prefName = getLastBtAddress();
        if (prefName != null) {
            putPreference(key, value, prefName, false);
        }
    }

    /**
     * Returns the first annotation whose class id converts to the given FqName, wrapped as a
     * ReflectJavaAnnotation. Later matches are ignored, and no match gives null.
     */
    public static final kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation findAnnotation(Annotation[] annotations, kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
        for (Annotation annotation : annotations) {
            if (Objects.equals(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getClassId(annotation.annotationType())
                    .asSingleFqName(), fqName)) {
                return new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation(annotation);
            }
        }
        return null;
    }

    /**
     * Writes one key into the lowercased preference file. A null file name writes nothing and logs
     * an error unless quiet. A null value removes the key. Only String, Integer, Boolean, Long and
     * Float values are stored; other types leave the key untouched, though apply still runs. The
     * file name and value are logged masked unless quiet.
     */
    public static void putPreference(String key, Object value, String prefName, boolean quiet) {
        if (prefName == null) {
            if (!quiet) {
                Log.e("Piano_Preferences",
                        KotlinHelper.startBuilder("[null.", key, "] put(").append(maskAddress(value)).append(") failed!")
                                .toString());
            }
            return;
        }
        String name = prefName.toLowerCase();
        if (name == null) {
            throw new RuntimeException("preferenceName == null");
        }
        SharedPreferences nameList = Application.instance.getSharedPreferences("preference_name_list", 4);
        // Each file name written to is recorded once as a true flag in the preference_name_list
        // file, so that list names every file this method has touched.
        if (!nameList.contains(name)) {
            nameList.edit().putBoolean(name, true).apply();
        }
        SharedPreferences.Editor editor = Application.instance.getSharedPreferences(name, 4).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        editor.apply();
        if (!quiet) {
            logging.AppLog.log("Piano_Preferences",
                    "[" + maskAddress(name) + "." + key + "] put(" + maskAddress(value) + ")");
        }
    }

    /**
     * Wraps each annotation in order in a list sized to the array. An empty array gives an empty
     * list.
     */
    public static final ArrayList toReflectAnnotations(Annotation[] annotations) {
        ArrayList list = new ArrayList<>(annotations.length);
        for (Annotation annotation : annotations) {
            list.add(new kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation(annotation));
        }
        return list;
    }

    public static void putString(String key, String value) {
        // Same last-address rule as putBoolean: the value is dropped when no address is stored.
        String prefName = getLastBtAddress();
        if (prefName != null) {
            putPreference(key, value, prefName, false);
        }
    }

    /**
     * A missing key or a null file name gives defaultValue; getPreference returns null in both
     * cases.
     */
    public static boolean getBooleanPref(String key, String prefName, boolean defaultValue) {
        Boolean value = (Boolean) getPreference(key, Boolean.class, prefName, false);
        return value == null ? defaultValue : value;
    }

    /**
     * Unlike putPreference, there is no null check, so a null prefName throws NullPointerException
     * on toLowerCase. The name list is not updated.
     */
    public static void removePreference(String key, String prefName) {
        String name = prefName.toLowerCase();
        SharedPreferences.Editor editor = Application.instance.getSharedPreferences(name, 4).edit();
        editor.remove(key);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // The value is read from the last connected earbuds' file; without a stored address,
        // getPreference logs and defaultValue is returned.
        return getBooleanPref(key, getLastBtAddress(), defaultValue);
    }

    /**
     * When isElsaNorAvailable holds, the request goes through SaTokenRequester's client path,
     * which holds the context only weakly. A true result from checkPreCondition2 means the
     * precondition failed, and the request stops after logging. Otherwise the scope is stored and
     * the token is requested with expired-token refresh off. Without that availability,
     * requestSaToken2 handles the whole request.
     */
    public static void requestSaToken(Context context, String scope, account.token.TokenCallback callback) {
        AccountLog.logDebug("SaPublicInterface", "requestSaToken() isTokenExpired: false, scope:" + scope);
        if (app.selloff.SaUtils.isElsaNorAvailable()) {
            fenvonor.SAService service = account.token.SaTokenRequester.samsungService;
            AccountLog.logDebug("SaSamsungTokenHelper", "requestSaToken()");
            account.token.SaTokenRequester.contextRef = new WeakReference<>(context);
            if (account.token.SaTokenRequester.checkPreCondition2(context, callback)) {
                AccountLog.logDebug("SaSamsungTokenHelper", "Precondition failed");
            } else {
                account.token.SaTokenRequester.shouldRefreshExpiredToken = false;
                account.token.SaTokenRequester.scope = scope;
                account.token.SaTokenRequester.requestAccessTokenFromSaClient();
            }
        } else {
            account.token.SaTokenRequester.requestSaToken2(context, callback);
        }
    }

    /**
     * Builds the ClassId from the table's qualified name at index, passing whether that name is
     * local.
     */
    public static final kotlin.reflect.jvm.internal.impl.name.ClassId getClassId(kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver table, int index) {
        return kotlin.reflect.jvm.internal.impl.name.ClassId.Companion.fromString(table.getQualifiedClassName(index), table.isLocalClassName(index));
    }

    /**
     * Resolves type variables in toResolve against a context type, rebuilding arrays,
     * parameterized types and wildcards only when a part changes. The visited map stores
     * void.class while a variable is in progress, which stops cycles, and caches the first
     * variable's final result. Example: List's E with context ArrayList<String> first becomes
     * ArrayList's E, then on a second pass String.
     */
    public static Type resolve(Type context, Class contextRawType, Type toResolve, HashMap visitedTypeVariables) {
        TypeVariable resolving = null;
        TypeVariable typeVariable;
        outer:
        do {
            int index = 0;
            if (!(toResolve instanceof TypeVariable)) {
                if (toResolve instanceof Class) {
                    Class original = (Class) toResolve;
                    if (original.isArray()) {
                        Class componentType = original.getComponentType();
                        Type newComponentType = resolve(context, contextRawType, componentType, visitedTypeVariables);
                        if (equal(componentType, newComponentType)) {
                            toResolve = original;
                            break;
                        }
                        toResolve = com.google.gson.internal.$Gson$Types.arrayOf(newComponentType);
                        break;
                    }
                }
                if (toResolve instanceof GenericArrayType) {
                    GenericArrayType original = (GenericArrayType) toResolve;
                    toResolve = original;
                    Type componentType = original.getGenericComponentType();
                    Type newComponentType = resolve(context, contextRawType, componentType, visitedTypeVariables);
                    if (!equal(componentType, newComponentType)) {
                        toResolve = com.google.gson.internal.$Gson$Types.arrayOf(newComponentType);
                    }
                } else if (toResolve instanceof ParameterizedType) {
                    ParameterizedType original = (ParameterizedType) toResolve;
                    toResolve = original;
                    Type ownerType = original.getOwnerType();
                    Type newOwnerType = resolve(context, contextRawType, ownerType, visitedTypeVariables);
                    boolean changed = !equal(newOwnerType, ownerType);
                    Type[] arguments = original.getActualTypeArguments();
                    int length = arguments.length;
                    for (; index < length; index++) {
                        Type resolvedArgument = resolve(context, contextRawType, arguments[index],
                                visitedTypeVariables);
                        if (!equal(resolvedArgument, arguments[index])) {
                            if (!changed) {
                                // The argument array is cloned on the first change only, so the
                                // original type's array is never written and unchanged types need
                                // no copy.
                                arguments = (Type[]) arguments.clone();
                                changed = true;
                            }
                            arguments[index] = resolvedArgument;
                        }
                    }
                    if (changed) {
                        Type rawType = original.getRawType();
                        toResolve = com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(newOwnerType, rawType, arguments);
                    }
                } else if (toResolve instanceof WildcardType) {
                    WildcardType original = (WildcardType) toResolve;
                    toResolve = original;
                    Type[] lowerBounds = original.getLowerBounds();
                    Type[] upperBounds = original.getUpperBounds();
                    if (lowerBounds.length == 1) {
                        Type lowerBound = resolve(context, contextRawType, lowerBounds[0], visitedTypeVariables);
                        if (lowerBound != lowerBounds[0]) {
                            // A resolved bound that is itself a wildcard contributes its own first
                            // bound, so ? super of a wildcard flattens into one level.
                            Type[] bounds = lowerBound instanceof WildcardType
                                    ? ((WildcardType) lowerBound).getLowerBounds() : new Type[]{lowerBound};
                            toResolve = com.google.gson.internal.$Gson$Types.supertypeOf(bounds[0]);
                        }
                    } else if (upperBounds.length == 1) {
                        Type upperBound = resolve(context, contextRawType, upperBounds[0], visitedTypeVariables);
                        if (upperBound != upperBounds[0]) {
                            Type[] bounds = upperBound instanceof WildcardType
                                    ? ((WildcardType) upperBound).getUpperBounds() : new Type[]{upperBound};
                            toResolve = com.google.gson.internal.$Gson$Types.subtypeOf(bounds[0]);
                        }
                    }
                }
                break;
            }
            typeVariable = (TypeVariable) toResolve;
            Type previouslyResolved = (Type) visitedTypeVariables.get(typeVariable);
            if (previouslyResolved != null) {
                // void.class marks a variable still being resolved further up the recursion;
                // meeting it returns the variable itself instead of looping forever.
                return previouslyResolved != void.class ? previouslyResolved : toResolve;
            }
            visitedTypeVariables.put(typeVariable, void.class);
            if (resolving == null) {
                resolving = typeVariable;
            }
            GenericDeclaration declaredBy = typeVariable.getGenericDeclaration();
            Class declaredByRaw;
            if (declaredBy instanceof Class) {
                declaredByRaw = (Class) declaredBy;
            } else {
                declaredByRaw = null;
            }
            if (declaredByRaw != null) {
                // Only variables declared by a class can resolve. Their value is the matching
                // argument in how the context extends or implements that class.
                Type declaredBySupertype = getGenericSupertype(context, contextRawType, declaredByRaw);
                if (declaredBySupertype instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaredByRaw.getTypeParameters();
                    int length = typeParameters.length;
                    for (; index < length; index++) {
                        if (typeVariable.equals(typeParameters[index])) {
                            toResolve = ((ParameterizedType) declaredBySupertype).getActualTypeArguments()[index];
                            // The argument found may itself be a type variable, so the loop starts
                            // again with it instead of returning.
                            continue outer;
                        }
                    }
                    // A variable that is missing from its own declaring class's parameter list
                    // cannot be placed, and throws NoSuchElementException.
                    throw new NoSuchElementException();
                }
            }
            // Variables declared by a method or constructor, or whose supertype is raw, stay
            // unresolved. The loop condition then fails because toResolve equals typeVariable.
            toResolve = typeVariable;
        } while (toResolve != typeVariable);
        if (resolving != null) {
            // Only the first variable met is cached with the final result; intermediate variables
            // keep their void.class mark.
            visitedTypeVariables.put(resolving, toResolve);
        }
        return toResolve;
    }

    /**
     * Mask bit 1 replaces capacity with 0 and bit 2 replaces the overflow with SUSPEND. Then the
     * kotlinx capacity constants pick the channel: -2 buffered, -1 conflated, 0 rendezvous,
     * Integer.MAX_VALUE unlimited, anything else sized.
     */
    public static kotlinx.coroutines.channels.Channel createChannel(int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, int mask) {
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        kotlinx.coroutines.channels.BufferOverflow suspend = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        if ((mask & 2) != 0) {
            onBufferOverflow = suspend;
        }
        int bufferCapacity = 1;
        kotlinx.coroutines.channels.Channel channel;
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // Capacity 1 with DROP_OLDEST behaves like conflated, so it gets the same
                        // conflated channel as capacity -1.
                        if (capacity == 1 && onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST) {
                            channel = new kotlinx.coroutines.channels.ConflatedBufferedChannel(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, null);
                        } else {
                            channel = kotlinx.coroutines.channels.ChannelKt.Channel(capacity, onBufferOverflow, null);
                        }
                    } else {
                        channel = new kotlinx.coroutines.channels.BufferedChannel(Integer.MAX_VALUE, null);
                    }
                } else if (onBufferOverflow == suspend) {
                    channel = new kotlinx.coroutines.channels.BufferedChannel(0, null);
                } else {
                    // A rendezvous channel with a dropping overflow policy is built with capacity
                    // 1, since dropping needs at least one buffered slot.
                    channel = kotlinx.coroutines.channels.ChannelKt.Channel(1, onBufferOverflow, null);
                }
            } else {
                // Conflated already means drop-oldest, so any overflow policy other than the
                // default SUSPEND is rejected.
                if (onBufferOverflow != suspend) {
                    String message = "CONFLATED capacity cannot be used with non-default onBufferOverflow".toString();
                    throw new IllegalArgumentException(message);
                }
                channel = new kotlinx.coroutines.channels.ConflatedBufferedChannel(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, null);
            }
        } else {
            // Buffered capacity uses the library default only with SUSPEND; with a dropping policy
            // the buffer is 1.
            if (onBufferOverflow == suspend) {
                bufferCapacity = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            }
            channel = kotlinx.coroutines.channels.ChannelKt.Channel(bufferCapacity, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * For an ellipsized line with paragraph direction 1 (left to right) whose left edge lies
     * before 0, this returns how far to shift right so the visible text and ellipsis sit as the
     * alignment places them. Visible width is the ellipsis glyph plus the distance from the line's
     * left to the ellipsis start. All other lines give 0.
     */
    public static final float getEllipsizedLeftPadding(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        m1.LayoutCompatHelper helper = m1.LayoutHelpers.SHARED;
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            float ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float textWidth = paint.measureText("\u2026") + ellipsisOffset;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float abs;
            float offset;
            // When the alignment maps to 1, the spare width is halved. Example: layout width 100,
            // text width 60, lineLeft -10 gives 20 + 10 = 30; any other alignment gives 40 + 10 =
            // 50.
            if ((paragraphAlignment == null ? -1
                    : o1.AlignmentMapping.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                abs = Math.abs(lineLeft);
                offset = (layout.getWidth() - textWidth) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                offset = layout.getWidth() - textWidth;
            }
            return offset + abs;
        }
        return 0.0F;
    }

    public static final kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations lazyAnnotations(kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext context,
            kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner annotationsOwner) {
        return new kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations(context, annotationsOwner, false);
    }

    public static float srgbToLinear(float value) {
        // Standard sRGB decoding: a linear segment up to 0.04045, a 2.4 power curve above it.
        // Example: 0.5 gives about 0.214.
        return value <= 0.04045F ? value / 12.92F : (float) Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316);
    }

    /**
     * Mirror of the left version for right-to-left lines (direction -1) whose right edge passes
     * the layout width. It returns the usually negative shift that brings the ellipsized text back
     * inside. Example: width 100, lineRight 120, text width 60 gives -20 - 40 = -60; with the
     * halving alignment, -20 - 20 = -40.
     */
    public static final float getEllipsizedRightPadding(Layout layout, int line, Paint paint) {
        m1.LayoutCompatHelper helper = m1.LayoutHelpers.SHARED;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float ellipsisOffset = layout.getLineRight(line) - primaryHorizontal;
                float textWidth = paint.measureText("\u2026") + ellipsisOffset;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if ((paragraphAlignment != null
                        ? o1.AlignmentMapping.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]
                        : -1) == 1) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - textWidth) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - textWidth;
                }
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    // Binary search over anchors; returns -(insertion point + 1) when not found.
    public static final int search(ArrayList anchors, int location, int effectiveSize) {
        // Anchors must be sorted by effective location. A negative stored location counts back
        // from the end, so effectiveSize is added before comparing. Example: size 10 turns -3 into
        // 7.
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum without a sign error, even if low + high passes
            // Integer.MAX_VALUE.
            int mid = low + high >>> 1;
            int midLocation = ((androidx.compose.runtime.Anchor) anchors.get(mid)).getLocation$runtime_release();
            if (midLocation < 0) {
                midLocation += effectiveSize;
            }
            int compare = Integer.compare(midLocation, location);
            if (compare < 0) {
                low = mid + 1;
                continue;
            }
            if (compare <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // The miss result is -(low + 1). Example: effective locations 2, 5, 7 searched for 6 end
        // with low 2 and return -3; locationOf turns that into insertion point 2.
        low++;
        return -low;
    }

    /**
     * Composable that shows "Err: " followed by the message, either as a Glance box when the local
     * mode is GLANCE_MODE or as a Compose box with text otherwise.
     */
    public static final void errorMessage(int changed, Composer composer, String message) {
        ComposerImpl runtime = (ComposerImpl) composer;
        runtime.startRestartGroup(-1388493682);
        // When the caller passed no change info for message, 4 means changed and 2 means
        // unchanged. The body is skipped only when the result says unchanged and the composer
        // allows skipping.
        if ((((changed & 0xe) == 0 ? (runtime.changed(message) ? 4 : 2) | changed : changed) & 0xb) == 2
                && runtime.getSkipping()) {
            runtime.skipToGroupEnd();
        } else if (Objects.equals(runtime.consume(app.glance.template.CompositionLocals.localMode), app.glance.template.RenderModes.GLANCE_MODE)) {
            runtime.startReplaceableGroup(1295277196);
            GlanceModifier modifier = Utils.fillMaxSize(GlanceModifier.Companion);
            long color = androidx.compose.ui.graphics.a_2.b(581959712);
            r4.FixedColor background = new r4.FixedColor(color);
            androidx.glance.layout.BoxKt.Box(modifier.then(new r3.BackgroundModifier(background)), androidx.glance.layout.Alignment.Companion.getTopStart(),
                    (kotlin.jvm.functions.Function2) app.elsanor.PianoHelper.composableLambda(runtime, 1812427271, new w.ErrorTextLambda(8, message)), runtime, 384, 0);
            runtime.endReplaceableGroup();
        } else {
            // Group starts and ends must pair in reverse order. This branch opens four groups plus
            // one node and closes them in the opposite order below, so adding a start without its
            // end breaks the composition.
            runtime.startReplaceableGroup(1295277660);
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.a(),
                    androidx.compose.ui.graphics.a_2.b(581959712), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            runtime.startReplaceableGroup(733328855);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, runtime, 0);
            runtime.startReplaceableGroup(-1323940314);
            int keyHash = runtime.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = runtime.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            MeasureBlock content = androidx.compose.ui.layout.a_2.f(modifier);
            // The node can only be emitted under Compose UI's applier; any other applier makes
            // invalidApplier throw before a node is created.
            if (!(runtime.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            runtime.startReusableNode();
            // While inserting, a new node comes from the factory; on recomposition the existing
            // node is reused and only its values are updated.
            if (runtime.getInserting()) {
                runtime.createNode(factory);
            } else {
                runtime.useNode();
            }
            com.bumptech.glide.c_2.r0(runtime, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            com.bumptech.glide.c_2.r0(runtime, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written to the node only on insert, or when it differs from
            // the remembered one, which avoids redundant node updates.
            if (runtime.getInserting() || !Objects.equals(runtime.rememberedValue(), keyHash)) {
                runtime.updateRememberedValue(keyHash);
                runtime.apply(keyHash, setKeyHash);
            }
            content.invoke(new PreviewContentLambda(runtime), runtime, 0);
            runtime.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            String text = "Err: ".concat(message);
            androidx.compose.ui.Modifier textModifier = boxScope.a(androidx.compose.foundation.layout.c_2.h());
            long textColor = androidx.compose.ui.graphics.a_2.c(4289724448L);
            b0.TextComposable.text(text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 3,
                    null, null, runtime, 384, 3072, 57336);
            runtime.endReplaceableGroup();
            runtime.endNode();
            runtime.endReplaceableGroup();
            runtime.endReplaceableGroup();
            runtime.endReplaceableGroup();
        }
        // The restart scope exists only when the group read state that can change. It then gets a
        // restart object built from changed and message, so the composable can rerun with the same
        // arguments.
        ScopeUpdateScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new z0_2(changed, 3, message));
        }
    }

    /**
     * Parses the stored expiration string as yyyyMMddHHmmss in the default locale and returns its
     * epoch milliseconds. A string that does not match throws ParseException to the caller, and a
     * null string fails inside parse.
     */
    public static long getDeltaExpirationMillis() throws ParseException {
        String expiration = SupportUtils.getDlExpDt();
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        GregorianCalendar calendar = new GregorianCalendar();
        Date date = format.parse(expiration);
        calendar.getTimeZone().setRawOffset(0);
        calendar.setTime(date);
        FotaLog.info("DL expiration time:" + calendar.getTime());
        return calendar.getTimeInMillis();
    }

    /**
     * Walks up from element to find the nearest ancestor FocusTargetNode. It checks the nodes
     * above element in its own chain first, then each parent layout node's chain from the tail.
     * Layout nodes whose aggregate child kind set lacks the tested bit are skipped whole. It
     * throws when element is not attached.
     */
    public static final void visitFocusAncestors(androidx.compose.ui.focus.FocusTargetNode element, androidx.compose.ui.focus.FocusState state) {
        androidx.compose.ui.Modifier.Node self = element.getNode();
        if (!self.isAttached()) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        androidx.compose.ui.Modifier.Node current = self.getParent$ui_release();
        androidx.compose.ui.node.LayoutNode layoutNode = androidx.compose.ui.node.DelegatableNodeKt.requireLayoutNode(element);
        androidx.compose.ui.Modifier.Node found;
        search:
        while (true) {
            if (layoutNode == null) {
                found = null;
                break;
            }
            // The aggregate set of a chain's head covers every node in that chain, so one bit test
            // rules out a whole layout node before any per-node walk.
            if ((layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x400) != 0) {
                for (; current != null; current = current.getParent$ui_release()) {
                    if ((current.getKindSet$ui_release() & 0x400) != 0) {
                        found = current;
                        androidx.compose.runtime.collection.MutableVector stack = null;
                        while (found != null) {
                            if (found instanceof androidx.compose.ui.focus.FocusTargetNode) {
                                break search;
                            }
                            // A delegating node can hold several matching delegates. The first
                            // replaces found directly, and later ones go onto a stack that is
                            // popped when the current branch yields no focus target.
                            if ((found.getKindSet$ui_release() & 0x400) != 0 && found instanceof androidx.compose.ui.node.DelegatingNode) {
                                int count = 0;
                                for (androidx.compose.ui.Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) found).getDelegate$ui_release(); delegate != null; delegate = delegate.getChild$ui_release()) {
                                    if ((delegate.getKindSet$ui_release() & 0x400) != 0) {
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new androidx.compose.runtime.collection.MutableVector(new androidx.compose.ui.Modifier.Node[16], 0);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            found = ej.NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }
            // Moving to the parent layout node restarts the node walk at the tail of its chain,
            // the node closest to the child.
            layoutNode = layoutNode.getParent$ui_release();
            if (layoutNode != null) {
                androidx.compose.ui.node.NodeChain chain = layoutNode.getNodes$ui_release();
                if (chain != null) {
                    current = chain.getTail$ui_release();
                    continue;
                }
            }
            current = null;
        }
        androidx.compose.ui.modifier.ModifierLocalModifierNode ancestor = (androidx.compose.ui.focus.FocusTargetNode) found;
        if (ancestor != null) {
            androidx.compose.ui.modifier.ModifierLocal key = androidx.compose.ui.layout.BeyondBoundsLayoutKt.getModifierLocalBeyondBoundsLayout();
            KotlinHelper.checkAbsent(ancestor.getCurrent(key));
            KotlinHelper.checkAbsent(element.getCurrent(key));
            if (Objects.equals(null, null)) {
                return;
            }
        }
        KotlinHelper.checkAbsent(element.getCurrent(androidx.compose.ui.layout.BeyondBoundsLayoutKt.getModifierLocalBeyondBoundsLayout()));
    }

    /**
     * Composable that provides a theme to content through LocalThemeKeys.theme. When defaults bit
     * 1 is set, the theme comes from the value already provided above, so nested calls inherit it.
     * Content runs inside the provider with its own change bits passed through.
     */
    public static final void provideTheme(b4.ThemeHolder theme, kotlin.jvm.functions.Function2 content, Composer composer,
            int changed, int defaults) {
        ComposerImpl runtime = (ComposerImpl) composer;
        runtime.startRestartGroup(-1977781714);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = ((defaults & 1) == 0 && runtime.changed(theme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= runtime.changedInstance(content) ? 32 : 16;
        }
        // Both parameters unchanged and skipping allowed means the whole body, including content,
        // is skipped.
        if ((dirty & 0x5b) == 18 && runtime.getSkipping()) {
            runtime.skipToGroupEnd();
        } else {
            runtime.startDefaults();
            // Bit 1 of changed marks defaults already settled in an earlier composition. Unless
            // those defaults are invalid, that skips recomputing them, and the theme parameter is
            // then not taken from the local again.
            if ((changed & 1) != 0 && !runtime.getDefaultsInvalid()) {
                runtime.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else if ((defaults & 1) != 0) {
                theme = (b4.ThemeHolder) runtime.consume(r3.LocalThemeKeys.theme);
                dirty &= ~0xe;
            }
            runtime.endDefaults();
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(new androidx.compose.runtime.ProvidedValue[]{r3.LocalThemeKeys.theme.provides(theme)}, content, runtime,
                    dirty & 0x70 | 8);
        }
        b4.ThemeHolder currentTheme = theme;
        ScopeUpdateScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // The restart captures the theme in effect after defaults, so a rerun uses the same
            // theme without consulting the local again.
            scope.updateScope(new v0.ThemeRestarter(currentTheme, content, changed, defaults, 1));
        }
    }

    /**
     * A missing key or a null file name reads as 0.
     */
    public static float getFloat(String key, String prefName) {
        Float value = (Float) getPreference(key, Float.class, prefName, false);
        return value == null ? 0.0F : value;
    }

    /** The float stored for the last connected earbuds, or defaultValue when none is stored. */
    public static float getFloat(String key, float defaultValue) {
        Float value = (Float) getPreference(key, Float.class, getLastBtAddress(), false);
        return value == null ? defaultValue : value;
    }

    /**
     * When H yields no method, an empty array is returned. When it yields one, a0's result is
     * returned if it is a char array, and null otherwise. Callers can therefore tell "no method"
     * (empty) from "unusable result" (null).
     */
    public static char[] getPrefixCharForSpan(TextPaint paint, String text, char[] chars) {
        Method method = ic.a_2.H(TextUtils.class, "hidden_semGetPrefixCharForSpan", TextPaint.class,
                CharSequence.class, char[].class);
        if (method != null) {
            Object result = ic.a_2.a0(null, method, paint, text, chars);
            if (result instanceof char[]) {
                return (char[]) result;
            }
            return null;
        }
        return new char[0];
    }

    /**
     * Glance Image composable. Defaults bits 2, 4, 8 and 16 mark the description, modifier, scale
     * and filter as omitted. Omitted ones become no description, the empty modifier, scale 1 and
     * no filter. A description is attached as a semantics modifier, and the node is created or
     * reused with four updaters writing provider, modifier, scale and filter.
     */
    public static final void image(androidx.glance.ImageProvider provider, String contentDescription, GlanceModifier modifier,
            int contentScale, androidx.glance.ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ComposerImpl runtime = (ComposerImpl) composer;
        runtime.startRestartGroup(491792371);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (runtime.changed(provider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= runtime.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        GlanceModifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= runtime.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int scaleDefault = defaults & 8;
        if (scaleDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= runtime.changed(contentScale) ? 2048 : 1024;
        }
        int filterDefault = defaults & 0x10;
        androidx.glance.ColorFilter currentFilter;
        if (filterDefault != 0) {
            dirty |= 0x6000;
            currentFilter = colorFilter;
        } else if ((0xe000 & changed) == 0) {
            currentFilter = colorFilter;
            dirty |= runtime.changed(colorFilter) ? 16384 : 8192;
        } else {
            currentFilter = colorFilter;
        }
        // Every parameter unchanged and skipping allowed means the node is left untouched.
        if ((dirty & 0xb6db) == 9362 && runtime.getSkipping()) {
            runtime.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = GlanceModifier.Companion;
            }
            if (scaleDefault != 0) {
                contentScale = 1;
            }
            if (filterDefault != 0) {
                currentFilter = null;
            }
            GlanceModifier finalModifier;
            if (contentDescription != null) {
                runtime.startReplaceableGroup(1277508085);
                // The semantics lambda is remembered and rebuilt only when the description changes
                // or nothing is remembered yet, so the modifier stays equal across recompositions.
                boolean descriptionChanged = runtime.changed(contentDescription);
                Object remembered = runtime.rememberedValue();
                if (descriptionChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new u.SemanticsLambda(contentDescription, 2);
                    runtime.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) remembered;
                runtime.endReplaceableGroup();
                finalModifier = n4.SemanticsModifier.semantics(currentModifier, semantics);
            } else {
                finalModifier = currentModifier;
            }
            r3.EmittableFactories factory = r3.EmittableFactories.IMAGE;
            runtime.startReplaceableGroup(-1115894518);
            runtime.startReplaceableGroup(1886828752);
            // Image nodes exist only under Glance's applier; anything else makes invalidApplier
            // throw.
            if (!(runtime.getApplier() instanceof androidx.glance.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            runtime.startNode();
            if (runtime.getInserting()) {
                runtime.createNode(new y.FactoryLambda(factory, 5));
            } else {
                runtime.useNode();
            }
            // Each updater runs only when its value changed since the last composition, or when
            // the node was just created.
            com.bumptech.glide.c_2.r0(runtime, provider, l1.GlanceUpdaters.updateProvider);
            com.bumptech.glide.c_2.r0(runtime, finalModifier, l1.GlanceUpdaters.updateModifier);
            com.bumptech.glide.c_2.r0(runtime, new c4.ContentScaleValue(contentScale),
                    l1.GlanceUpdaters.updateContentScale);
            com.bumptech.glide.c_2.r0(runtime, currentFilter, l1.GlanceUpdaters.updateColorFilter);
            runtime.endNode();
            runtime.endReplaceableGroup();
            runtime.endReplaceableGroup();
        }
        ScopeUpdateScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // The restart receives the resolved modifier and filter, not the raw arguments, so a
            // rerun sees the defaults already filled in.
            scope.updateScope(new r3.ImageRestarter(provider, contentDescription, currentModifier, contentScale,
                    currentFilter, changed, defaults));
        }
    }

    /**
     * Finds how rawType extends or implements toResolve, in the generic form written in the
     * declaration. Interfaces are searched first, recursing through any that inherit toResolve,
     * then the superclass chain. Example: context ArrayList<String>, rawType ArrayList, toResolve
     * List gives List<E> with ArrayList's own E. No match gives toResolve itself.
     */
    public static Type getGenericSupertype(Type context, Class rawType, Class toResolve) {
        if (toResolve == rawType) {
            return context;
        }
        if (toResolve.isInterface()) {
            Class[] interfaces = rawType.getInterfaces();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                Class candidate = interfaces[i];
                if (candidate == toResolve) {
                    return rawType.getGenericInterfaces()[i];
                }
                if (toResolve.isAssignableFrom(candidate)) {
                    return getGenericSupertype(rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
                }
            }
        }
        if (!rawType.isInterface()) {
            Class superclass;
            for (; rawType != Object.class; rawType = superclass) {
                superclass = rawType.getSuperclass();
                if (superclass == toResolve) {
                    return rawType.getGenericSuperclass();
                }
                if (toResolve.isAssignableFrom(superclass)) {
                    return getGenericSupertype(rawType.getGenericSuperclass(), superclass, toResolve);
                }
            }
        }
        return toResolve;
    }

    /**
     * Writes the trigger count, then for each trigger its URI as a UTF string and its descendant
     * flag, in the set's iteration order. An empty set gives a zero-length array, which
     * deserializeTriggers reads back as an empty set. Any failure is rethrown unchecked through
     * sneakyThrow.
     */
    public static final byte[] serializeTriggers(Set triggers) {
        if (triggers.isEmpty()) {
            return new byte[0];
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream output = new ObjectOutputStream(stream);
            try {
                output.writeInt(triggers.size());
                for (ContentUriTrigger trigger : (Set<ContentUriTrigger>) triggers) {
                    output.writeUTF(trigger.getUri().toString());
                    output.writeBoolean(trigger.isTriggeredForDescendants());
                }
            } catch (Throwable e) {
                SupportUtils.closeFinally(output, e);
                throw e;
            }
            SupportUtils.closeFinally(output, null);
        } catch (Throwable e) {
            SupportUtils.closeFinally(stream, e);
            throw sneakyThrow(e);
        }
        SupportUtils.closeFinally(stream, null);
        // Closing a ByteArrayOutputStream does not discard its buffer, so the bytes are still
        // readable after both closes.
        return stream.toByteArray();
    }

    /**
     * Standard sRGB encoding, the inverse of srgbToLinear: a linear segment up to 0.0031308, a
     * 1/2.4 power curve above it. Example: 0.214 gives about 0.5.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308F ? value * 12.92F
                : (float) (Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    /**
     * Note the argument order: the default comes before the key, unlike getIntPref. The value
     * comes from the last-address file.
     */
    public static int getInt(int defaultValue, String key) {
        return getIntPref(key, getLastBtAddress(), defaultValue);
    }

    public static final void applyMargin(RemoteViews views, int viewId, com.bumptech.glide.c_2 value, int type) {
        if (Build.VERSION.SDK_INT >= 31) {
            j2.RemoteViewsHelper.setLayoutMargin(views, viewId, type, 0.0F);
        }
    }

    /**
     * x fills the upper 32 bits and y the lower 32, both as float bit patterns.
     */
    public static final long packOffset(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        // The mask stops sign extension: y = -1f has bits 0xBF800000, which without the mask widen
        // to 0xFFFFFFFFBF800000 and overwrite x. With it, x = 1f and y = -1f pack to
        // 0x3F800000BF800000.
        long packed = Float.floatToIntBits(y) & 0xffffffffL | xBits << 32;
        int unspecified = q0.Offsets.unspecified;
        return packed;
    }

    /**
     * A missing key or a null file name gives defaultValue; a stored 0 is returned as 0, since
     * getPreference checks that the key exists.
     */
    public static int getIntPref(String key, String prefName, int defaultValue) {
        Integer value = (Integer) getPreference(key, Integer.class, prefName, false);
        return value == null ? defaultValue : value;
    }

    public static final int stateToInt(State state) {
        // Uses the enum ordinal, so it stays in step with intToState only while State keeps its
        // six constants in this order.
        switch (state.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static l1.TextParagraph createParagraph(String text, androidx.compose.ui.text.TextStyle style, long constraints,
            androidx.compose.ui.unit.Density density, androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver, int maxLines) {
        // The same empty list is passed for both list arguments, so the paragraph is built from
        // the plain text alone.
        kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
        return new l1.TextParagraph(new t1.TextIntrinsics(style, fontFamilyResolver, density, text, empty, empty),
                maxLines, false, constraints);
    }

    public static String getLastBtAddress() {
        // The address is stored under one key in the "manager" file; null when absent, which makes
        // every per-device get and put skip the device file.
        return getStringPref("launch_activity.last_bt_address", null, "manager");
    }

    /**
     * Reads a system property as a decimal long within minValue and maxValue, or returns
     * defaultValue when it is unset or unreadable. A value that is present but empty, not a
     * number, overflowing or out of range throws IllegalStateException instead of falling back.
     */
    public static final long systemPropLong(String propertyName, long defaultValue, long minValue, long maxValue) {
        int processors = kotlinx.coroutines.internal.SystemPropsKt.getAVAILABLE_PROCESSORS();
        String value = null;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException e) {
            // Property not readable; the default is used.
        }
        if (value != null) {
            Utils.checkRadix(10);
            int length = value.length();
            Long parsed = null;
            parse:
            if (length != 0) {
                char first = value.charAt(0);
                long limit = -9223372036854775807L;
                int index;
                boolean negative;
                // A leading sign is allowed only with at least one digit after it; a lone "-" or
                // "+", or any other leading character below '0', leaves parsed null.
                if (first < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (first == '+') {
                        negative = false;
                    } else {
                        break parse;
                    }
                    index = 1;
                } else {
                    index = 0;
                    negative = false;
                }
                // Digits are added negatively, so Long.MIN_VALUE fits without overflow, and the
                // sign is flipped at the end. Example: "-12" builds 0, -1, -12 and keeps -12; "+7"
                // builds -7 and returns 7.
                long result = 0L;
                long limitForMultiply = -256204778801521550L;
                while (index < length) {
                    int digit = Character.digit((int) value.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    // The first time result drops below the initial multiply limit, the limit is
                    // recomputed once from limit / 10. Still being below it means the next
                    // multiplication would overflow.
                    if (result < limitForMultiply) {
                        if (limitForMultiply != -256204778801521550L) {
                            break parse;
                        }
                        limitForMultiply = limit / 10;
                        if (result < limitForMultiply) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10;
                    // Checks the subtraction before doing it, so a final digit that would go past
                    // limit stops the parse instead of wrapping around.
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    result = multiplied - digit;
                    index++;
                }
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '"
                        + value + "'").toString());
            }
            defaultValue = parsed;
            // The range is inclusive at both ends; a parsed value outside it throws with the name,
            // the range and the value.
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException(("System property '" + propertyName + "' should be in range "
                        + minValue + ".." + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    // Masks the middle of a colon-separated address outside debug builds.
    public static String maskAddress(Object value) {
        // Only values whose text splits into exactly six colon-separated parts are changed.
        // Outside debuggable builds they keep only the first and last parts, so "a:b:c:d:e:f"
        // shows as a, four blanks and f inside << >>. Debuggable builds keep every part inside the
        // same brackets. Other text is returned unchanged, empty text as it is, and null as
        // "null".
        if (value != null) {
            String text = value.toString();
            if (TextUtils.isEmpty(text)) {
                return text;
            }
            if (text.split(":").length == 6) {
                if (!Application.isDebuggable && !TextUtils.isEmpty(text)) {
                    String[] parts = text.split(":");
                    if (parts.length < 1) {
                        return "<< SPLIT ERROR! >>";
                    }
                    return KotlinHelper.finish(new StringBuilder("<< ").append(parts[0]).append(":__:__:__:__:"),
                            parts[parts.length - 1], " >>");
                }
                text = KotlinHelper.wrap("<< ", text, " >>");
            }
            return text;
        }
        return "null";
    }

    /**
     * A missing key or a null file name gives defaultValue.
     */
    public static long getLongPref(long defaultValue, String key, String prefName) {
        Long value = (Long) getPreference(key, Long.class, prefName, false);
        return value == null ? defaultValue : value;
    }

    /**
     * Mask bit 4 forces the minimum to 1 and bit 8 the maximum to Integer.MAX_VALUE. The long
     * result is cast to int, which cannot truncate as long as the bounds stay within int.
     */
    public static int systemPropInt(String propertyName, int defaultValue, int minValue, int maxValue, int mask) {
        return (int) systemPropLong(propertyName, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Each group takes five ints; the second holds flags in its upper bits and the node count in
     * its lower 26. This tests one flag of group's record.
     */
    public static final boolean containsMark(int group, int[] groups) {
        return (groups[group * 5 + 1] & 0x4000000) != 0;
    }

    public static long getLong(String key) {
        return getLongPref(0L, key, getLastBtAddress());
    }

    public static final kotlin.Pair pair(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }

    public static final int parentAnchor(int group, int[] groups) {
        // The fourth int of a group's five-int record holds its parent anchor; updateParentAnchor
        // writes the same slot.
        return groups[group * 5 + 3];
    }

    public static final kotlin.reflect.jvm.internal.impl.name.Name getName(kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver table, int index) {
        return kotlin.reflect.jvm.internal.impl.name.Name.guessByFirstCharacter(table.getString(index));
    }

    public static final PaddingDimension paddingDp(float value) {
        return new PaddingDimension(value, 2);
    }

    /**
     * Tests another flag bit in the same flags word as containsMark and isNode.
     */
    public static final boolean hasAux(int group, int[] groups) {
        return (groups[group * 5 + 1] & 0x10000000) != 0;
    }

    /**
     * Returns the stored value of the requested boxed type, or null when the key is missing. A
     * null file name returns null after an error log, and a type other than the five handled also
     * returns null. The lowercased name matches putPreference. The masked result is logged unless
     * quiet.
     */
    public static Object getPreference(String key, Class type, String prefName, boolean quiet) {
        Object value = null;
        if (prefName == null) {
            Log.e("Piano_Preferences", "[null." + key + "] null - failed!");
            return null;
        }
        String name = prefName.toLowerCase();
        SharedPreferences sharedPreferences = Application.instance.getSharedPreferences(name, 4);
        // Checking contains first tells a missing key apart from a stored zero or false, which the
        // typed getters would return for both.
        if (sharedPreferences.contains(key)) {
            if (type == String.class) {
                value = sharedPreferences.getString(key, null);
            } else if (type == Integer.class) {
                value = sharedPreferences.getInt(key, 0);
            } else if (type == Boolean.class) {
                value = sharedPreferences.getBoolean(key, false);
            } else if (type == Long.class) {
                value = sharedPreferences.getLong(key, 0L);
            } else if (type == Float.class) {
                value = sharedPreferences.getFloat(key, 0.0F);
            }
        }
        if (!quiet) {
            logging.AppLog.log("Piano_Preferences", "[" + maskAddress(name) + "." + key + "] " + maskAddress(value));
        }
        return value;
    }

    public static String typeToString(Type type) {
        // A Class prints its binary name, for example java.lang.String, instead of the "class ..."
        // form of toString; other Types use toString.
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    /**
     * Returns a new array two longer with first and second placed at index and the rest shifted
     * right. Example: [a, b, c] at 1 gives [a, first, second, b, c]. index must lie within 0 and
     * the array length.
     */
    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        kotlin.collections.ArraysKt.copyInto(array, result, 0, 0, index);
        kotlin.collections.ArraysKt.copyInto(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    public static String getPath(int size, int[] stack, String[] names) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            int scope = stack[i];
            if (scope != 3) {
                if (scope != 4) {
                    if (scope == 5) {
                        builder.append('/');
                        String name = names[i];
                        if (name != null) {
                            builder.append(name);
                            if (i == size - 1) {
                                builder.append("/text()");
                            }
                        }
                    }
                } else if (names[i] != null) {
                    builder.append("[@");
                    builder.append(names[i]);
                    builder.append(']');
                }
            } else {
                builder.append('/');
                String name = names[i];
                if (name != null) {
                    builder.append(name);
                }
            }
        }
        return builder.length() == 0 ? "/" : builder.toString();
    }

    public static void printSearchWarning(String tag, String message) {
        Log.w("Piano_[SEARCH]_".concat(tag), message);
    }

    public static final boolean isNode(int group, int[] groups) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    /**
     * Reduces any Type to a Class. Type variables become Object, and wildcards use their first
     * upper bound. Generic arrays become the array class of their raw component, so List<String>[]
     * gives List[]. null or an unknown Type throws IllegalArgumentException naming the value.
     */
    public static Class getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            // A parameterized type whose raw type is not a Class is rejected, since the cast below
            // would fail.
            com.google.gson.internal.$Gson$Preconditions.checkArgument(rawType instanceof Class);
            return (Class) rawType;
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (!(type instanceof WildcardType)) {
            String className = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type
                    + "> is of type " + className);
        }
        return getRawType(((WildcardType) type).getUpperBounds()[0]);
    }

    /**
     * Wraps readNotification so callers never see an exception: a DbException is logged and
     * reported, any other exception only logged, and null is returned in both cases and when no
     * row exists.
     */
    public static NotificationInfo loadNotification() {
        NotificationInfo info = null;
        try {
            info = readNotification();
            if (info != null) {
                FotaLog.info(String.format(Locale.US, "%d, %d, %s", Integer.valueOf(info.appId),
                        Integer.valueOf(info.uiMode), info.sessionId));
            }
        } catch (DbException e) {
            FotaLog.error(e.toString());
            e.report();
        } catch (Exception e) {
            FotaLog.error(e.toString());
        }
        return info;
    }

    public static final int locationOf(ArrayList anchors, int location, int effectiveSize) {
        // A miss, -(point + 1), is turned back into the insertion point; a hit returns the found
        // index. So the result is always where location is or would go.
        int index = search(anchors, location, effectiveSize);
        if (index < 0) {
            index++;
            index = -index;
        }
        return index;
    }

    public static String getString(String key, String defaultValue) {
        // The value is read from the last-address file; defaultValue is returned when the key or
        // the address is missing.
        return getStringPref(key, defaultValue, getLastBtAddress());
    }

    /**
     * Returns "WIFI" when Wi-Fi is the active network. Otherwise it maps the telephony network
     * type: 13 to "LTE", 20 to "5G", the listed others to "3G", anything else to "". A failed
     * telephony lookup counts as type 0, giving "". Any other exception is logged and gives null.
     */
    public static String getBearer() {
        try {
            String bearer;
            if (isWifiConnected(com.samsung.accessory.obsato.Application.instance)) {
                bearer = "WIFI";
            } else {
                int networkType;
                try {
                    TelephonyManager manager = (TelephonyManager) r6.SystemServices.get("phone");
                    if (manager != null) {
                        networkType = manager.getNetworkType();
                    } else {
                        networkType = 0;
                    }
                } catch (Exception e) {
                    FotaLog.error(e.toString());
                    networkType = 0;
                }
                FotaLog.debug("xdmGetUsingBearer : " + networkType);
                switch (networkType) {
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        bearer = "3G";
                        break;
                    case 13:
                        bearer = "LTE";
                        break;
                    case 20:
                        bearer = "5G";
                        break;
                    default:
                        bearer = "";
                        break;
                }
            }
            FotaLog.info("szBearer : ".concat(bearer));
            return bearer;
        } catch (Exception e) {
            FotaLog.exception(e);
            return null;
        }
    }

    public static final int nodeCount(int group, int[] groups) {
        // The lower 26 bits of the flags word hold the node count; updateNodeCount writes them
        // without touching the flags above.
        return groups[group * 5 + 1] & 0x3ffffff;
    }

    /**
     * Returns defaultValue when the key is absent; the lookup is logged.
     */
    public static String getStringPref(String key, String defaultValue, String prefName) {
        String value = (String) getPreference(key, String.class, prefName, false);
        return value != null ? value : defaultValue;
    }

    public static boolean isDrawingCopyPercentageStates() {
        FotaLog.verbose("m_bDrawingCopyPercentageStates = " + drawingCopyPercentageStates);
        return drawingCopyPercentageStates;
    }

    /**
     * Returns a new array two shorter without the pair at index and index + 1. Example: [a, b, c,
     * d] at 1 gives [a, d].
     */
    public static final Object[] removePair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        kotlin.collections.ArraysKt.copyInto(array, result, 0, 0, index);
        kotlin.collections.ArraysKt.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * Same as getStringPref, but with logging off, for reads whose value should not appear in the
     * log.
     */
    public static String getStringPrefQuiet(String key, String defaultValue, String prefName) {
        String value = (String) getPreference(key, String.class, prefName, true);
        return value != null ? value : defaultValue;
    }

    public static void setDrawingCopyPercentageStates(boolean states) {
        FotaLog.verbose("set to m_bDrawingCopyPercentageStates: " + states);
        drawingCopyPercentageStates = states;
    }

    /**
     * Returns a new array one shorter without the element at index. Example: [a, b, c] at 1 gives
     * [a, c].
     */
    public static final Object[] removeAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        kotlin.collections.ArraysKt.copyInto(array, result, 0, 0, index);
        kotlin.collections.ArraysKt.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Gives the supertype's generic form with the context's arguments filled in. Example: context
     * ArrayList<String> and supertype Collection give Collection<String>. A wildcard context uses
     * its first upper bound. contextRawType must be assignable to supertype, and each call
     * resolves with a fresh visited map.
     */
    public static Type getSupertype(Type context, Class contextRawType, Class supertype) {
        if (context instanceof WildcardType) {
            context = ((WildcardType) context).getUpperBounds()[0];
        }
        com.google.gson.internal.$Gson$Preconditions.checkArgument(supertype.isAssignableFrom(contextRawType));
        return resolve(context, contextRawType, getGenericSupertype(context, contextRawType, supertype),
                new HashMap<>());
    }

    public static boolean isDrawingPercentageStates() {
        FotaLog.verbose("m_bDrawingPercentageStates = " + drawingPercentageStates);
        return drawingPercentageStates;
    }

    /**
     * A group's slots start at its data anchor plus one per set flag in the top bits, since each
     * such flag takes a leading slot. Example: flags with bits 28 and 30 set give 0b101, so the
     * slot anchor is the data anchor plus 2.
     */
    public static final int slotAnchor(int group, int[] groups) {
        int address = group * 5;
        int dataAnchor = groups[address + 4];
        return countOneBits(groups[address + 1] >> 28) + dataAnchor;
    }

    /**
     * Names the scope on top of the stack for error messages; scope 2 or any unknown code throws
     * IOException unchecked through sneakyThrow.
     */
    public static String getStateName(int size, int[] stack) {
        int top = size - 1;
        switch (stack[top]) {
            case 0:
                return "EMPTY_DOCUMENT";
            case 1:
                return "NONEMPTY_DOCUMENT";
            case 3:
                return "ELEMENT_OPENING";
            case 4:
                return "ELEMENT_ATTRIBUTE";
            case 5:
                return "ELEMENT_CONTENT";
            case 6:
                return "CLOSED";
            default:
                throw sneakyThrow(new IOException("Unexpected token on top of the stack. Was " + stack[top]));
        }
    }

    /**
     * Each dimension resource is read in pixels and divided by the display density to get dp.
     * Example: 24px at density 2 adds 12. An empty list gives 0.
     */
    public static final float sumDimensionsDp(List resourceIds, Resources resources) {
        float total = 0;
        int defaultValue = x1.DpConstants.defaultValue;
        Iterator iterator = resourceIds.iterator();
        while (iterator.hasNext()) {
            total += resources.getDimension(((Number) iterator.next()).intValue())
                    / resources.getDisplayMetrics().density;
        }
        return total;
    }

    public static void logVersion(String tag, String message) {
        LogUtil.logValue("(2.0.02)", message, tag);
    }

    /**
     * Deletes every row whose sessinoId matches. String.valueOf turns a null sessionId into the
     * text "null". Errors are only logged, and the database goes to d_2.i0 in the finally block.
     */
    public static void deleteNotification(String sessionId) {
        SQLiteDatabase database = com.bumptech.glide.d_2.k0();
        if (database == null) {
            FotaLog.error("db is null");
            return;
        }
        try {
            database.delete("NOTIFICATION", "sessinoId=?", new String[]{String.valueOf(sessionId)});
        } catch (SQLException e) {
            FotaLog.error(e.toString());
        } finally {
            com.bumptech.glide.d_2.i0(database);
        }
    }

    /**
     * The anchor must not be negative, or runtimeCheck fails; it is stored in the same slot
     * parentAnchor reads.
     */
    public static final void updateParentAnchor(int group, int anchor, int[] groups) {
        androidx.compose.runtime.ComposerKt.runtimeCheck(anchor >= 0);
        groups[group * 5 + 3] = anchor;
    }

    public static void logSearchInfo(String tag, String message) {
        Log.i("Piano_[SEARCH]_" + tag, message);
    }

    /**
     * True when the NOTIFICATION table has at least one row. A null database or cursor, and any
     * SQLException, give false. The cursor is closed on success and on error, with a close failure
     * added as suppressed.
     */
    public static boolean hasNotification() {
        String[] columns = {"rowid", "appId", "uiMode", "sessinoId", "serverId"};
        SQLiteDatabase database = com.bumptech.glide.d_2.j0();
        if (database == null) {
            FotaLog.error("db is null");
            return false;
        }
        try {
            Cursor cursor = database.query(true, "NOTIFICATION", columns, null, null, null, null, null, null);
            boolean found;
            try {
                if (cursor == null) {
                    FotaLog.error("cursor is null");
                    return false;
                }
                found = cursor.getCount() > 0;
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            cursor.close();
            return found;
        } catch (SQLException e) {
            FotaLog.error(e.toString());
            return false;
        } finally {
            com.bumptech.glide.d_2.i0(database);
        }
    }

    /**
     * The count must fit the 26-bit field, with 67108863 itself also refused. The upper flag bits
     * are kept and the lower bits replaced. Example: flags 0x40000000 with count 3 store
     * 0x40000003.
     */
    public static final void updateNodeCount(int group, int count, int[] groups) {
        androidx.compose.runtime.ComposerKt.runtimeCheck(count >= 0 && count < 67108863);
        int address = group * 5 + 1;
        groups[address] = count | groups[address] & 0xfc000000;
    }

    /**
     * Turns a stored int into the policy code: 0 to 1 and 1 to 2, the reverse of
     * backoffPolicyToInt. Any other value throws IllegalArgumentException.
     */
    public static final int intToBackoffPolicy(int value) {
        if (value == 0) {
            return 1;
        }
        if (value != 1) {
            throw new IllegalArgumentException(KotlinHelper.concat("Could not convert ", value, " to BackoffPolicy"));
        }
        return 2;
    }

    /**
     * Reads the first row of NOTIFICATION into a new NotificationInfo, filling only appId, uiMode,
     * sessinoId and serverId. With no rows it returns null, as it does for a null database or
     * cursor. An SQLException is logged and becomes DbException.
     */
    public static NotificationInfo readNotification() throws DbException {
        String[] columns = {"rowid", "appId", "uiMode", "sessinoId", "serverId"};
        SQLiteDatabase database = com.bumptech.glide.d_2.j0();
        NotificationInfo info = null;
        if (database == null) {
            FotaLog.error("db is null");
            return null;
        }
        try {
            Cursor cursor = database.query(true, "NOTIFICATION", columns, null, null, null, null, null, null);
            try {
                if (cursor == null) {
                    FotaLog.error("cursor is null");
                    return null;
                }
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    info = new NotificationInfo();
                    cursor.getInt(0);
                    info.appId = cursor.getInt(1);
                    info.uiMode = cursor.getInt(2);
                    info.sessionId = cursor.getString(3);
                    info.serverId = cursor.getString(4);
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
            cursor.close();
            return info;
        } catch (SQLException e) {
            FotaLog.error(e.toString());
            throw new DbException();
        } finally {
            com.bumptech.glide.d_2.i0(database);
        }
    }

    /**
     * Only acts from API 31. A fixed color becomes one tint list, a resource color is passed by
     * id, and a day-night color passes two lists. Any other source clears the tint with null.
     * Below API 31 the views are left unchanged.
     */
    public static final void applyBackgroundTint(RemoteViews views, r4.ColorSource color, int viewId) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (color instanceof r4.FixedColor) {
                ColorStateList list = ColorStateList
                        .valueOf(androidx.compose.ui.graphics.a_2.i(((r4.FixedColor) color).color));
                b3.RemoteViewsUtils.setColorStateList(views, viewId, "setBackgroundTintList", list);
            } else if (color instanceof r4.ResourceColor) {
                int resId = ((r4.ResourceColor) color).resId;
                b3.RemoteViewsUtils.setColorStateListResource(views, viewId, "setBackgroundTintList", resId);
            } else if (color instanceof b4.DayNightColor) {
                b4.DayNightColor dayNight = (b4.DayNightColor) color;
                ColorStateList dayList = ColorStateList.valueOf(androidx.compose.ui.graphics.a_2.i(dayNight.day));
                ColorStateList nightList = ColorStateList.valueOf(androidx.compose.ui.graphics.a_2.i(dayNight.night));
                b3.RemoteViewsUtils.setColorStateLists(views, viewId, "setBackgroundTintList", dayList, nightList);
            } else {
                b3.RemoteViewsUtils.setColorStateList(views, viewId, "setBackgroundTintList", null);
            }
        }
    }

    /**
     * Writes value big-endian into four bytes from offset. Example: 0x01020304 gives 01, 02, 03,
     * 04. The array needs room at offset + 3, or an index exception is thrown.
     */
    public static void writeInt32Be(byte[] bytes, int value, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    /**
     * Adds a new NOTIFICATION row with the same six fields that updateNotification writes. Unlike
     * the update, a null database or an SQLException is only logged and never thrown.
     */
    public static void insertNotification(NotificationInfo info) {
        ContentValues values = new ContentValues();
        SQLiteDatabase database = com.bumptech.glide.d_2.k0();
        if (database == null) {
            FotaLog.error("db is null");
            return;
        }
        try {
            values.put("appId", Integer.valueOf(info.appId));
            values.put("uiMode", Integer.valueOf(info.uiMode));
            values.put("sessinoId", info.sessionId);
            values.put("serverId", info.serverId);
            values.put("opmode", Integer.valueOf(info.opMode));
            values.put("jobId", Integer.valueOf(info.jobId));
            database.insert("NOTIFICATION", null, values);
        } catch (SQLException e) {
            FotaLog.error(e.toString());
        } finally {
            com.bumptech.glide.d_2.i0(database);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so callers can write throw
        // sneakyThrow(e) with nothing declared, and the original exception reaches the caller's
        // caller unchanged.
        throw (T) thrown;
    }

    // Log lines of the search screens and providers, each under the caller's tag.
    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /** Starts sign-in from the setup screen, its result coming back to that screen. */
    public static void startSignIn(boolean popUp,
            com.samsung.accessory.obsato.module.setupwizard.ElsaNorActivity activity) {
        launchSaSignIn(popUp, activity.signInLauncher);
    }

    /** A value the caller cannot go on without: null throws IllegalArgumentException. */
    public static Object requireNotNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return value;
    }
}
