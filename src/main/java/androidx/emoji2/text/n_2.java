/*
 * Runs one of nine small deferred tasks, chosen by the integer passed last to the constructor, and
 * casts the three other constructor arguments to whatever types that task needs. Kind 0 starts
 * emoji metadata loading on the executor built in p_2.a. It hands the callback an o_2 wrapper, so
 * the executor is shut down after loading finishes or fails. Kinds 1 and 3 finish fragment
 * container work, and kind 5 handles an intent and then signals completion. Kind 6 lays out and
 * loads a profile image for a settings menu item, and kinds 7 and above deliver an HTTP result or
 * error to a callback.
 */
package androidx.emoji2.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.l1_2;

import app.elsanor.AccountLog;
import app.elsanor.NamePair;
import app.elsanor.PianoHelper;
import database.SqlExecutor;
import debug.DebugLog;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import http.CallTask;
import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;
import layout.ContainerLayoutParams;
import options.LoadOptions;
import receiver.IntentTask;
import app.resources2.DrawableIds;
import scaling.CenterCropTransform;
import scaling.CenterInsideTransform;
import scaling.FitCenterTransform;
import scaling.ProfileTransform;
import scaling.ScaleMode;
import scaling.ScaleModes;
import targets.ImageViewTarget;
import tasks.TaskCompletion;
import threads.Threading;
import app.util.CommonUtils;
import worker.IntentWorker;

import com.samsung.accessory.obsato.module.settings.CustomSaSettingsMenuItem;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class n_2 implements Runnable {
    /**
     * Kinds 0 to 7 pick a case. Any other value, including a negative one, falls to the default
     * branch, which treats C, D and E as an HTTP task, a callback and a throwable.
     */
    public final int B;
    /**
     * C, D and E hold the first, second and third constructor arguments. Each case casts them, so
     * a mismatch between kind and argument types fails with ClassCastException only when run()
     * executes.
     */
    public final Object C;
    public final Object D;
    public final Object E;

    /**
     * The kind is passed last but stored in B, while the three objects go to C, D and E in order.
     * For example, p_2.a passes (this, callback, executor, 0).
     */
    public n_2(Object first, Object second, Object third, int kind) {
        B = kind;
        C = first;
        D = second;
        E = third;
    }

    @Override
    public final void run() {
        // B selects which of the merged tasks below runs
        int kind = B;
        switch (kind) {
            case 0:
                {
                    // Kind 0 runs on the single-thread executor that p_2.a created and passed in
                    // as E, not on the thread that called p_2.a.
                    p_2 initializer = (p_2) C;
                    EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) D;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) E;
                    initializer.getClass();
                    try {
                        // A null result from c_2.t means no configuration was found. The
                        // RuntimeException thrown for it is caught below like any other failure,
                        // so it reaches the callback through onFailed.
                        h_2 config = com.bumptech.glide.c_2.t(initializer.B);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        x_2 loader = (x_2) config.a;
                        // The executor is assigned to the loader's G field while holding the lock
                        // on the loader's E field, so code that reads G under the same lock sees
                        // the new value.
                        synchronized (loader.E) {
                            loader.G = executor;
                        }
                        // Wrapping the callback in o_2 passes the job of shutting down the
                        // executor to whichever of onLoaded or onFailed runs. On success this
                        // branch returns without shutting the executor down itself.
                        config.a.a(new o_2(callback, executor));
                    } catch (Throwable t) {
                        callback.onFailed(t);
                        executor.shutdown();
                    }
                    return;
                }
            case 1:
                {
                    List list = (List) C;
                    l1_2 operation = (l1_2) D;
                    androidx.fragment.app.l_2 controller = (androidx.fragment.app.l_2) E;
                    CommonUtils.checkParameterNotNull(list, "$awaitingContainerChanges");
                    CommonUtils.checkParameterNotNull(operation, "$operation");
                    CommonUtils.checkParameterNotNull(controller, "this$0");
                    // The operation is removed only while it is still awaiting container changes.
                    // Running this task again for the same operation, or after the operation was
                    // taken out elsewhere, applies nothing.
                    if (list.contains(operation)) {
                        list.remove(operation);
                        // The state and the view reached through operation.c.f0 are passed to
                        // DebugLog.applyState. The view must be non-null, or checkValueNotNull
                        // throws.
                        View view = operation.c.f0;
                        int state = operation.a;
                        CommonUtils.checkValueNotNull(view, "view");
                        DebugLog.applyState(state, view);
                    }
                    return;
                }
            case 2:
                {
                    g1_2 impl = (g1_2) C;
                    View view = (View) D;
                    Rect rect = (Rect) E;
                    // Only impl and rect are null-checked. The view is passed unchecked to g1_2.g
                    // together with the epicenter rectangle.
                    CommonUtils.checkParameterNotNull(impl, "$impl");
                    CommonUtils.checkParameterNotNull(rect, "$lastInEpicenterRect");
                    g1_2.g(rect, view);
                    return;
                }
            case 3:
                {
                    androidx.fragment.app.l_2 controller = (androidx.fragment.app.l_2) C;
                    View view = (View) D;
                    IntentTask animationInfo = (androidx.fragment.app.h_2) E;
                    CommonUtils.checkParameterNotNull(controller, "this$0");
                    CommonUtils.checkParameterNotNull(animationInfo, "$animationInfo");
                    // The container's transition on the view is ended first, and only then is the
                    // animation info marked ended.
                    controller.a.endViewTransition(view);
                    animationInfo.end();
                    return;
                }
            case 4:
                {
                    SqlExecutor sqlExecutor = (SqlExecutor) C;
                    String sql = (String) D;
                    List list = (List) E;
                    CommonUtils.checkParameterNotNull(sqlExecutor, "this$0");
                    CommonUtils.checkParameterNotNull(sql, "$sql");
                    CommonUtils.checkParameterNotNull(list, "$inputArguments");
                    throw null;
                }
            case 5:
                {
                    IntentWorker worker = (IntentWorker) C;
                    Intent intent = (Intent) D;
                    TaskCompletion completion = (TaskCompletion) E;
                    int counter = IntentWorker.counter;
                    worker.getClass();
                    // Completion is signalled in finally, so waiters on the TaskCompletion are
                    // released with null even when handleIntent throws. The exception still
                    // propagates out of run().
                    try {
                        worker.handleIntent(intent);
                    } finally {
                        completion.complete(null);
                    }
                    return;
                }
            case 6:
                {
                    SettingsActivity settingsActivity = (SettingsActivity) C;
                    CustomSaSettingsMenuItem customSaSettingsMenuItem = (CustomSaSettingsMenuItem) D;
                    NamePair namePair = (NamePair) E;
                    int flags = SettingsActivity.DEFAULT_FLAGS;
                    settingsActivity.getClass();
                    // The title shows namePair.first only when PianoHelper.isSignedIn2 reports
                    // true for this activity, and is set to null otherwise. The image URL is
                    // logged either way.
                    customSaSettingsMenuItem.setTitleText(PianoHelper.isSignedIn2(settingsActivity) ? namePair.first : null);
                    String imageUrl = namePair.second;
                    AccountLog.logInfo("CustomSaSettingsMenuItem", "setProfileImage Url: " + imageUrl);
                    // A null or empty URL selects the compact layout. Any other URL selects the
                    // larger framed layout in the else branch.
                    boolean empty = TextUtils.isEmpty(imageUrl);
                    CardView cardView = customSaSettingsMenuItem.imageContainer;
                    View textContainer = customSaSettingsMenuItem.textContainer;
                    ImageView imageView = customSaSettingsMenuItem.imageView;
                    if (empty) {
                        // In the compact layout the image is a 48dp square with no padding, and
                        // the card's corner radius is 24dp, half of the 48dp side.
                        int dpToPx = customSaSettingsMenuItem.dpToPx(48.0);
                        imageView.getLayoutParams().height = dpToPx;
                        imageView.getLayoutParams().width = dpToPx;
                        imageView.setPadding(customSaSettingsMenuItem.dpToPx(0.0), customSaSettingsMenuItem.dpToPx(0.0), customSaSettingsMenuItem.dpToPx(0.0), customSaSettingsMenuItem.dpToPx(0.0));
                        cardView.setForegroundGravity(16);
                        cardView.setRadius((float) customSaSettingsMenuItem.dpToPx(24.0));
                        // The text end padding is 80dp here and 115dp in the framed layout, 35dp
                        // more for an image that is 35dp wider (83 versus 48).
                        textContainer.setPaddingRelative(customSaSettingsMenuItem.dpToPx(24.0), customSaSettingsMenuItem.dpToPx(17.0), customSaSettingsMenuItem.dpToPx(80.0), customSaSettingsMenuItem.dpToPx(17.0));
                        View marginView = customSaSettingsMenuItem.textContainer;
                        // In the compact layout every margin of the text container is reset to
                        // zero.
                        int left = customSaSettingsMenuItem.dpToPx(0.0);
                        int top = customSaSettingsMenuItem.dpToPx(0.0);
                        int right = customSaSettingsMenuItem.dpToPx(0.0);
                        int bottom = customSaSettingsMenuItem.dpToPx(0.0);
                        ((ContainerLayoutParams) marginView.getLayoutParams()).setMargins(left, top, right, bottom);
                    } else {
                        // In the framed layout the image is 83dp with 1.5dp padding on each side,
                        // and the corner radius is 41.5dp, exactly half of 83.
                        int dpToPx = customSaSettingsMenuItem.dpToPx(83.0);
                        imageView.getLayoutParams().height = dpToPx;
                        imageView.getLayoutParams().width = dpToPx;
                        imageView.setPadding(customSaSettingsMenuItem.dpToPx(1.5), customSaSettingsMenuItem.dpToPx(1.5), customSaSettingsMenuItem.dpToPx(1.5), customSaSettingsMenuItem.dpToPx(1.5));
                        cardView.setRadius((float) customSaSettingsMenuItem.dpToPx(41.5));
                        textContainer.setPaddingRelative(customSaSettingsMenuItem.dpToPx(24.0), customSaSettingsMenuItem.dpToPx(17.0), customSaSettingsMenuItem.dpToPx(115.0), customSaSettingsMenuItem.dpToPx(17.0));
                        // Text taller than 94dp gets zero margins, and shorter text gets a top
                        // margin. getHeight() returns 0 for a view that has not been laid out yet,
                        // so an unmeasured container takes the shorter-text branch.
                        if (textContainer.getHeight() > customSaSettingsMenuItem.dpToPx(94.0)) {
                            imageView.setForegroundGravity(16);
                            View marginView = customSaSettingsMenuItem.textContainer;
                            int left = customSaSettingsMenuItem.dpToPx(0.0);
                            int top = customSaSettingsMenuItem.dpToPx(0.0);
                            int right = customSaSettingsMenuItem.dpToPx(0.0);
                            int bottom = customSaSettingsMenuItem.dpToPx(0.0);
                            ((ContainerLayoutParams) marginView.getLayoutParams()).setMargins(left, top, right, bottom);
                        } else {
                            imageView.setForegroundGravity(48);
                            // Without the adjusted-margin device setting, the top margin is a
                            // fixed 13dp.
                            if (!DeviceUtils.useAdjustedMargin()) {
                                View marginView = customSaSettingsMenuItem.textContainer;
                                int left = customSaSettingsMenuItem.dpToPx(0.0);
                                int top = customSaSettingsMenuItem.dpToPx(13.0);
                                int right = customSaSettingsMenuItem.dpToPx(0.0);
                                int bottom = customSaSettingsMenuItem.dpToPx(0.0);
                                ((ContainerLayoutParams) marginView.getLayoutParams()).setMargins(left, top, right, bottom);
                            } else {
                                View marginView = customSaSettingsMenuItem.textContainer;
                                int left = customSaSettingsMenuItem.dpToPx(0.0);
                                // The top margin is the shortfall to 94dp but never less than
                                // 13dp. Text 60dp tall gives max(34, 13) = 34dp, text 90dp tall
                                // gives max(4, 13) = 13dp, and an unmeasured height of 0 gives
                                // 94dp.
                                int top = Math.max(customSaSettingsMenuItem.dpToPx(94.0) - textContainer.getHeight(), customSaSettingsMenuItem.dpToPx(13.0));
                                int right = customSaSettingsMenuItem.dpToPx(0.0);
                                int bottom = customSaSettingsMenuItem.dpToPx(0.0);
                                ((ContainerLayoutParams) marginView.getLayoutParams()).setMargins(left, top, right, bottom);
                            }
                        }
                    }
                    // Builds an image request for this activity from imageUrl, referring to the
                    // default profile drawable twice, then applies ProfileTransform to it.
                    com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.d(settingsActivity);
                    requestManager.getClass();
                    LoadOptions loadOptions = (com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) new com.bumptech.glide.m_2(requestManager.B, requestManager,
                            Drawable.class, requestManager.C).y(imageUrl).j(DrawableIds.ic_samsung_account_profile_default))
                            .e(DrawableIds.ic_samsung_account_profile_default);
                    loadOptions.getClass();
                    ScaleMode fitMode = ScaleModes.FIT;
                    com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) loadOptions.transform(new ProfileTransform());
                    request.getClass();
                    Threading.verifyThread();
                    AppUtils.checkNotNull(imageView);
                    LoadOptions scaledOptions;
                    // Scale-type transforms are added only when bit 2048 of request.B is clear,
                    // request.O is true and the image view reports a scale type. Each branch works
                    // on a clone, so request itself is left unchanged.
                    if (!LoadOptions.isSet(request.B, 2048) && request.O && imageView.getScaleType() != null) {
                        switch (imageView.getScaleType()) {
                            case CENTER_CROP:
                                // CENTER_CROP is the only transforming branch that leaves
                                // scaleApplied unset.
                                scaledOptions = request.clone().applyScale(ScaleModes.CROP, new CenterCropTransform());
                                break;
                            case CENTER_INSIDE:
                                scaledOptions = request.clone().applyScale(ScaleModes.INSIDE, new CenterInsideTransform());
                                scaledOptions.scaleApplied = true;
                                break;
                            case FIT_CENTER:
                            case FIT_START:
                            case FIT_END:
                                scaledOptions = request.clone().applyScale(ScaleModes.FIT, new FitCenterTransform());
                                scaledOptions.scaleApplied = true;
                                break;
                            // FIT_XY is mapped to the center-inside transform, the same as
                            // CENTER_INSIDE.
                            case FIT_XY:
                                scaledOptions = request.clone().applyScale(ScaleModes.INSIDE, new CenterInsideTransform());
                                scaledOptions.scaleApplied = true;
                                break;
                            // Other scale types, such as CENTER and MATRIX, keep the unmodified
                            // request.
                            default:
                                scaledOptions = request;
                                break;
                        }
                    } else {
                        scaledOptions = request;
                    }
                    request.e0.c.getClass();
                    Class<Bitmap> bitmapClass = Bitmap.class;
                    Class transcodeClass = request.d0;
                    ImageViewTarget target;
                    // The target kind depends on request.d0. Exactly Bitmap gives kind 0, Drawable
                    // or any subclass gives kind 1, and any other class throws
                    // IllegalArgumentException before the request starts.
                    if (bitmapClass.equals(transcodeClass)) {
                        target = new ImageViewTarget(imageView, 0);
                    } else {
                        if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                            throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                    + ", try .as*(Class).transcode(ResourceTranscoder)");
                        }
                        target = new ImageViewTarget(imageView, 1);
                    }
                    // Starts the request against the target with scaledOptions, which is either
                    // the clone carrying the scale transform or request itself.
                    request.x(target, scaledOptions);
                    return;
                }
            case 7:
                {
                    CallTask task = (CallTask) C;
                    ResponseCallback callback = (ResponseCallback) D;
                    HttpResponse response = (HttpResponse) E;
                    HttpCall call = (HttpCall) task.call;
                    // A call cancelled before this runs is reported as a failure with
                    // IOException("Canceled") instead of delivering the response, so the callback
                    // receives exactly one of onFailure or onResponse.
                    if (call.canceler.isCanceled()) {
                        callback.onFailure(call, new IOException("Canceled"));
                    } else {
                        callback.onResponse(call, response);
                    }
                    return;
                }
            default:
                {
                    // The throwable in E is forwarded as a failure of the task's call.
                    CallTask task = (CallTask) C;
                    ResponseCallback callback = (ResponseCallback) D;
                    Throwable t = (Throwable) E;
                    callback.onFailure((HttpCall) task.call, t);
                    return;
                }
        }
    }
}
