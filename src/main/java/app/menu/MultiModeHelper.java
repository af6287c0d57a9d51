/*
 * Packs several unrelated callbacks into one class whose single Object field holds a different
 * kind of object for each role, and each method casts that field to the type it needs. The roles
 * are binding the Labs menu row, turning neck-posture context codes into a notification and an
 * optional spoken alert, and adapting a Retrofit call into a future. The others are completing a
 * CompletableFuture from a Task, supplying supertype neighbours for a depth-first search over
 * Kotlin class descriptors, and pushing byte strings onto a stack of ropes. An instance must be
 * built with the field that matches the methods it will be called through.
 */
package app.menu;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchGuideActivity;

import timing.TimedSource;

import clock.TimeSources;

import accessory.core.NeckPostureManagerImpl;

import androidx.core.app.NotificationCompat.BigTextStyle;
import notifications.CompatLock;
import androidx.core.app.NotificationCompat;

import colors.ContextColorUtil;

import app.core.MultiTypeWrapper;

import app.resources2.AudioFeature;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.FeatureChecker;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.legal.ClickDispatcher;

import app.piano.dispatch.DispatchRunnable;
import app.piano.dispatch.NotificationMessage;
import app.piano.dispatch.NotificationTtsCore;
import app.piano.dispatch.NotificationUtil;

import app.util2.AppUtils;

import app.callback.RangeListener;

import earbud.info.EarBudsBatteryInfo;

import common.CommonUtil;

import logging.AppLog;

import log.FotaLog;

import errors.TaskFailureException;

import labs.LabsFeature;

import status.DeviceStatus;

import storage.Container;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Stack;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.KProperty;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

import kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString;

import retrofit2.Call;
import retrofit2.CallAdapter;
import http.CallFuture;
import http.CallFutureCallback;

public final class MultiModeHelper implements ItemBinder, RangeListener,
        OnCompleteListener, Neighbors, CallAdapter {

    // Selects which of the merged roles this instance plays.
    public int mode;

    /**
     * Holds a MultiTypeWrapper for onNeckContext, a Stack for pushNode, a CompletableFuture for
     * onComplete, a Locale for toString in mode 2, a Type for responseType, or a
     * JvmBuiltInsCustomizer for getNeighbors. No method checks the type before casting, so a
     * mismatched role throws ClassCastException.
     */
    public Object mNeckPostureManagerModel;

    public MultiModeHelper(int mode, Object neckPostureManagerModel) {
        this.mode = mode;
        mNeckPostureManagerModel = neckPostureManagerModel;
    }

    /**
     * Code 1 warns the user, code 2 withdraws the warning, and any other code is ignored; a null
     * field makes the whole call a no-op. The wrapper's value must be the NeckPostureManagerImpl
     * that owns the context and the notification manager.
     */
    public final void onNeckContext(short contextType) {
        if (mNeckPostureManagerModel != null) {
            AppUtils.logDebug("EarbudsContextDetector", "Send context to galteto app");
            MultiTypeWrapper viewModel = (MultiTypeWrapper) mNeckPostureManagerModel;
            AppLog.log("Piano_NeckManagerImpl", "onContextReceived : " + contextType);

            if (contextType == 1) { // NECK_WARNING
                AppLog.log("Piano_NeckManagerImpl", "ContextType.NECK_WARNING");
                EarBudsBatteryInfo earbudsState = Application.coreService.earbudsState;
                // The warning is raised only while both earbuds report being worn; otherwise only
                // a log line is written and no event is sent.
                if (earbudsState.wearingLeft && earbudsState.wearingRight) {
                    NeckPostureManagerImpl manager = (NeckPostureManagerImpl) viewModel.value;
                    Context context = manager.context;
                    AppLog.log("Piano_NeckManagerImpl", "makeNeckNotification");
                    try {
                        // Returning here also skips the spoken alert and the event below, not just
                        // the notification.
                        if (context == null) {
                            AppLog.log("Piano_NeckManagerImpl", "makeNeckNotification - context is null");
                            return;
                        }
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "040_neck_notification");
                        String title = context.getString(StringIds.neck_earbuds_noti_title);
                        String text = context.getString(StringIds.neck_earbuds_noti_text);
                        builder.setContentTitle(title);
                        builder.setContentText(text);
                        builder.setSmallIcon(DrawableIds.ic_notify);
                        BigTextStyle style = new BigTextStyle();
                        style.bigText(text);
                        builder.setStyle(style);
                        int colorPrimary = ColorIds.color_primary;
                        Object lock = CompatLock.LOCK;
                        builder.setColor(ContextColorUtil.getColor(context, colorPrimary));
                        Intent intent = new Intent(context, NeckStretchGuideActivity.class);
                        intent.putExtra("android.intent.extra.TEXT", 0);
                        // Both intents use request code 0.
                        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                                new Intent()
                                .setAction("com.samsung.accessory.obsato.service.action.ACTION_NECK_NOTIFICATION_REMOVE"),
                                PendingIntent.FLAG_IMMUTABLE);
                        // All defaults (which also shows the lights), and the notification goes
                        // away when tapped.
                        builder.setDefaults(-1);
                        builder.setAutoCancel(true);
                        builder.setContentIntent(activity);
                        builder.setDeleteIntent(broadcast);
                        // The id is fixed at 0, so a new warning replaces one still showing
                        // instead of stacking up.
                        manager.notificationManager.notify(0, builder.build());
                    } catch (NullPointerException e) {
                        // The exception is only logged, so the spoken-alert step below still runs
                        // after a failed notification.
                        AppLog.log("Piano_NeckManagerImpl", e.toString());
                    }
                    // If neckStretch is not suppressed, a spoken alert is tried and the event ends
                    // in "b". If it is suppressed, nothing is spoken and the event ends in "a".
                    if (!NotificationUtil.isSuppressed(context, "neckStretch")) {
                        Log.i("Piano_NeckManagerImpl", "neckStretchTTS()");
                        Context managerContext = manager.context;
                        // Speech is queued only when audio goes out over Bluetooth; the "b" event
                        // is sent either way.
                        if (!NotificationUtil.isBluetoothOutput(managerContext)) {
                            AppLog.log("Piano_NeckManagerImpl", "speakTTS:: Not bluetooth out put");
                        } else {
                            NotificationTtsCore ttsCore = Application.notificationCoreService.tts;
                            ttsCore.enqueue(new NotificationMessage(4869, 0L, "",
                                    managerContext.getString(StringIds.neck_earbuds_noti_tts), "", ""));
                            // When messages are waiting and the device status isn't active, a
                            // DispatchRunnable is posted 3000 ms later. The no-argument Handler
                            // uses the calling thread's Looper, so this path needs a thread that
                            // has one.
                            if (ttsCore.pendingCount() > 0 && !DeviceStatus.isActive()) {
                                new Handler().postDelayed(new DispatchRunnable(manager, 3, ttsCore), 3000L);
                            }
                        }
                        CommonUtil.sendEvent2("SET150", "SET015", null, "b");
                    } else {
                        CommonUtil.sendEvent2("SET150", "SET015", null, "a");
                    }
                } else {
                    AppLog.log("Piano_NeckManagerImpl", "not wearing status");
                }
            } else if (contextType == 2) { // NECK_RELEASE
                AppLog.log("Piano_NeckManagerImpl", "ContextType.NECK_RELEASE");
                ((NeckPostureManagerImpl) viewModel.value).cancelNeckNotification();
                CommonUtil.sendEvent2("SET151", "SET015", null, "b");
            }
        }
    }

    /**
     * Starts the call asynchronously with enqueue and returns the CallFuture at once without
     * waiting; the same future is handed to the enqueued callback.
     */
    @Override
    public final Object adapt(Call call) {
        CallFuture future = new CallFuture(call);
        call.enqueue(new CallFutureCallback(this, 0, future));
        return future;
    }

    // Pushes a string onto the stack of ropes, merging neighbours smaller than its depth allows.
    public final void pushNode(ByteString node) {
        // The field must hold a Stack, as mode 7 creates. Balanced pieces go through the merging
        // below. Unbalanced ropes are split, and any other unbalanced type is rejected with
        // IllegalArgumentException.
        if (node.isBalanced()) {
            int nodeLen = node.size();
            int[] minLengths = RopeByteString.MIN_LENGTH_BY_DEPTH;
            int nodeBin = Arrays.binarySearch(minLengths, nodeLen);
            // A miss is turned into the index of the largest minimum length below nodeLen. If
            // nodeLen falls between entries 3 and 4, binarySearch returns -5, the increment makes
            // -4, and negating and subtracting one gives 3. An exact hit keeps its own index.
            if (nodeBin < 0) {
                nodeBin++;
                nodeBin = -nodeBin - 1;
            }
            // This is the minimum length one depth up; a stack top shorter than it must be merged
            // before the node can be pushed.
            int nextLength = minLengths[nodeBin + 1];

            if (!((Stack) mNeckPostureManagerModel).isEmpty()
                    && ((ByteString) ((Stack) mNeckPostureManagerModel).peek()).size() < nextLength) {

                // Smaller pieces below the top are folded in too, each popped one going on the
                // left so that earlier bytes stay first.
                int binLength = minLengths[nodeBin];
                ByteString accumulated = (ByteString) ((Stack) mNeckPostureManagerModel).pop();

                while (!((Stack) mNeckPostureManagerModel).isEmpty()
                        && ((ByteString) ((Stack) mNeckPostureManagerModel).peek()).size() < binLength) {
                    ByteString left = (ByteString) ((Stack) mNeckPostureManagerModel).pop();
                    accumulated = new RopeByteString(left, accumulated);
                }

                RopeByteString rope = new RopeByteString(accumulated, node);
                // Keeps absorbing entries shorter than the minimum one bin above the rope's
                // length. The bin is recomputed on each pass because the rope grows with every
                // merge, and an entry at or above the limit stops the loop.
                while (!((Stack) mNeckPostureManagerModel).isEmpty()) {
                    int[] ropeLengths = RopeByteString.MIN_LENGTH_BY_DEPTH;
                    int collectedBin = Arrays.binarySearch(ropeLengths, rope.totalLength);
                    if (collectedBin < 0) {
                        collectedBin++;
                        collectedBin = -collectedBin - 1;
                    }
                    collectedBin++;
                    int limit = ropeLengths[collectedBin];
                    if (((ByteString) ((Stack) mNeckPostureManagerModel).peek()).size() >= limit) {
                        break;
                    }
                    ByteString left = (ByteString) ((Stack) mNeckPostureManagerModel).pop();
                    rope = new RopeByteString(left, rope);
                }

                ((Stack) mNeckPostureManagerModel).push(rope);
            } else {
                ((Stack) mNeckPostureManagerModel).push(node);
            }
        } else if (node instanceof RopeByteString) {
            // Recursing left then right pushes the pieces in byte order.
            RopeByteString binaryNode = (RopeByteString) node;
            pushNode(binaryNode.left);
            pushNode(binaryNode.right);
        } else {
            String valueOf = String.valueOf(node.getClass());
            StringBuilder sb = new StringBuilder(valueOf.length() + 49);
            sb.append("Has a new type of ByteString been created? Found ");
            sb.append(valueOf);
            String str = sb.toString();
            throw new IllegalArgumentException(str);
        }
    }

    @Override
    public final void bind(View view) {
        // The row stays visible if labs are available, double tap on the side is supported, or
        // pass-through is supported, and is hidden only when all three are missing. Example: labs
        // unavailable, no double tap, pass-through supported gives VISIBLE.
        boolean showLabs = true;
        if (!LabsFeature.isAvailable() && !FeatureChecker.isSupported(AudioFeature.DOUBLE_TAP_SIDE)) {
            if (FeatureChecker.isSupported(AudioFeature.PASS_THROUGH)) {
                showLabs = true;
            } else {
                showLabs = false;
            }
        }

        view.findViewById(ViewIds.layout_visible_labs).setVisibility(showLabs ? 0 : 8);
        view.findViewById(ViewIds.layout_item_labs).setOnClickListener(new ClickDispatcher(12, this));
    }

    /**
     * The field must be a CompletableFuture. On failure it is completed exceptionally with the
     * task's exception wrapped in TaskFailureException; on success it gets the result cast to
     * String.
     */
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (!task.isSuccessful()) {
            FotaLog.debug("Fetching FCM registration token failed. " + task.getException());
            ((CompletableFuture) mNeckPostureManagerModel)
                    .completeExceptionally(new TaskFailureException(task.getException(), 0));
            // Returning keeps the future from also being completed normally; getResult on a failed
            // task would throw.
            return;
        }
        ((CompletableFuture) mNeckPostureManagerModel).complete((String) task.getResult());
    }

    /**
     * Mode 2 reports the language code of the Locale in the field; every other mode falls back to
     * Object's identity string.
     */
    @Override
    public final String toString() {
        switch (mode) {
            case 2:
                return ((Locale) mNeckPostureManagerModel).getLanguage();
            default:
                return super.toString();
        }
    }

    /**
     * These range listener callbacks and moveBuffer further down are empty, so size or position
     * changes have no effect here.
     */
    @Override
    public final void updateSize(int count, int position) {
    }

    @Override
    public final void updatePosition(int count, int position) {
    }

    @Override
    public final void resizeBuffer(int count, int position) {
    }

    @Override
    public final Type responseType() {
        return (Type) mNeckPostureManagerModel;
    }

    /**
     * Mode 7, so the field starts as an empty Stack ready for pushNode.
     */
    public MultiModeHelper() {
        this(7);
    }

    /**
     * Wraps the unit in a TimedSource over the default time source and passes it to the
     * TimedSource constructor, which sets mode 8.
     */
    public MultiModeHelper(TimeUnit timeUnit) {
        this(new TimedSource(TimeSources.DEFAULT, timeUnit));
    }

    // Modes 5, 7 and 8 create their own backing object.
    public MultiModeHelper(int mode) {
        // Any mode other than 5, 7 or 8 leaves the field null, so the public field must be
        // assigned before a method that dereferences it is used.
        this.mode = mode;
        if (mode == 5) {
            mNeckPostureManagerModel = new Container();
        } else if (mode == 7) {
            mNeckPostureManagerModel = new Stack<>();
        } else if (mode == 8) {
            mNeckPostureManagerModel = new TimedSource(TimeSources.DEFAULT, TimeUnit.MINUTES);
        }
    }

    public MultiModeHelper(TimedSource timeUnitRef) {
        mode = 8;
        mNeckPostureManagerModel = timeUnitRef;
    }

    @Override
    public final void moveBuffer(int startPosition, int itemCount) {
    }

    @Override
    public final void clear() {
    }

    /**
     * Returns the Java class descriptors to which the JvmBuiltInsCustomizer in the field maps a
     * class descriptor's direct supertypes.
     */
    @Override
    public final Iterable getNeighbors(Object item) {
        JvmBuiltInsCustomizer form = (JvmBuiltInsCustomizer) mNeckPostureManagerModel;
        ClassifierDescriptor descriptor = (ClassDescriptor) item;
        KProperty[] delegateProvider = JvmBuiltInsCustomizer.DELEGATED_PROPERTIES;

        Iterable captured = (Iterable) descriptor.getTypeConstructor().getSupertypes();

        ArrayList capturedClasses = new ArrayList();

        // A supertype is skipped when it has no declaration, when its original declaration isn't a
        // ClassDescriptor, or when mapClass returns null. The result is a new list, empty if
        // nothing maps.
        for (Object supertype : captured) {
            KotlinType bound = (KotlinType) supertype;
            ClassifierDescriptor declaration = bound.getConstructor().getDeclarationDescriptor();
            LazyJavaClassDescriptor mappedTo = null;
            ClassifierDescriptor original;
            if (declaration != null) {
                original = declaration.getOriginal();
            } else {
                original = null;
            }

            ClassDescriptor entry;
            if (original instanceof ClassDescriptor) {
                entry = (ClassDescriptor) original;
            } else {
                entry = null;
            }

            if (entry != null) {
                mappedTo = form.mapClass(entry);
            }
            if (mappedTo != null) {
                capturedClasses.add(mappedTo);
            }
        }

        return capturedClasses;
    }
}
