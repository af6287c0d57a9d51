/*
 * Implements many single-method callback interfaces in one class, so one small object carrying two
 * untyped values, C and D, can be handed to fragment, Volley, async, push, metrics and network
 * code alike. Each interface method casts C and D to the types its branch expects. An instance is
 * therefore only usable through the method, and with the kind code, it was built for; other
 * combinations fail with ClassCastException. Methods accept, e and d ignore the kind; the rest
 * branch on it and send every unmatched kind to their default branch.
 */
package androidx.fragment.app;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import app.landelor.FotaStartupTask;
import async.AsyncResult;
import async.CompletionListener;
import async.ResultMapper;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaUserInfoResponse;
import com.samsung.accessory.obsato.module.elsanor.view.webview.SaWebViewRelayActivity;
import com.samsung.accessory.obsato.module.settings.CustomSaSettingsMenuItem;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;
import com.samsung.scsp.common.Holder;
import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.DefaultErrorListener;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.api.AbstractApiControl;
import com.samsung.scsp.framework.core.decorator.AbstractDecorator;
import com.samsung.scsp.framework.core.network.HttpRequest;
import com.samsung.scsp.framework.core.network.okhttp.OkHttpNetworkImpl;
import common.CommonUtil;
import executor.TaskExecutor;
import guard.GuardedBlock;
import handler.ResultHandler;
import app.mainthread.MainHandlerDispatcher;
import metrics.DropReason;
import prefs.PrefStore;
import push.IntentHandler;
import push.MessageProcessor;
import push.RequestDeduplicator;
import app.elsanor.AccountLog;
import app.elsanor.AuthInfoHelper;
import app.elsanor.NamePair;
import app.elsanor.ResultCallback;
import signal.CancelListener;
import store.EventStore;
import app.elsanor.token.TokenCallback;
import upload.EventUploader;
import upload.ProgressReporter;
import app.elsanor.request.UserInfoRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

// Shared implementation of several callbacks; B selects which one an instance performs.
public final class f_2 implements CancelListener, GuardedBlock, CompletionListener, ResultMapper, Response.Listener, ResultCallback, FaultBarrier.ThrowableRunnable, kotlinx.coroutines.m0_2, Response.ErrorListener {
    /**
     * The kind code is compared only inside the switch statements; a value outside the matched
     * cases falls to each switch's default branch, so for example kind 3 in run() reports an HTTP
     * error.
     */
    public final int B;
    public final Object C;
    public final Object D;

    /**
     * The argument order is first, kind, second: first lands in C and second in D, unlike the
     * field order B, C, D.
     */
    public f_2(Object first, int kind, Object second) {
        this.B = kind;
        this.C = first;
        this.D = second;
    }

    /**
     * Kind 0 stops an unfinished animation on a fragment's view and clears the fragment's t0. Any
     * other kind removes the runnable in D from the dispatcher's handler queue, so it no longer
     * runs if it had not yet started.
     */
    @Override
    public final void a() {
        int kind = this.B;
        Object second = this.D;
        Object first = this.C;
        switch (kind) {
            case 0:
                final z_2 fragment = (z_2) first;
                final WeakReference weakReference = (WeakReference) second;
                // getClass on the fragment throws NullPointerException if C is null, before any
                // view work.
                fragment.getClass();
                // The view is held weakly and may already be collected; then the animation step is
                // skipped but t0 is still cleared.
                View view = (View) weakReference.get();
                if (view != null) {
                    Animation animation = view.getAnimation();
                    // A null or already ended animation is left alone, so only a running one is
                    // logged and cleared.
                    if (animation != null && !animation.hasEnded()) {
                        Log.d("FragmentManager", "Fragment Animation was canceled by back press");
                        view.clearAnimation();
                    }
                }
                fragment.t0 = null;
                return;
            default:
                MainHandlerDispatcher dispatcher = (MainHandlerDispatcher) first;
                Runnable runnable = (Runnable) second;
                dispatcher.handler.removeCallbacks(runnable);
                return;
        }
    }

    /**
     * Ignores the kind; C must be the settings activity, D the menu item and the result a
     * NamePair.
     */
    @Override
    public final void accept(Object result) {
        final SettingsActivity settingsActivity = (SettingsActivity) this.C;
        final CustomSaSettingsMenuItem customSaSettingsMenuItem = (CustomSaSettingsMenuItem) this.D;
        final NamePair namePair = (NamePair) result;
        int defaultFlags = SettingsActivity.DEFAULT_FLAGS;
        // Nothing is posted once the activity is destroyed or finishing, so a late result never
        // touches that activity's views.
        if (settingsActivity.isDestroyed() || settingsActivity.isFinishing()) {
            return;
        }
        // runOnUiThread runs the task at once when called on the UI thread and queues it
        // otherwise.
        settingsActivity.runOnUiThread(new androidx.emoji2.text.n_2(settingsActivity, customSaSettingsMenuItem, namePair, 6));
    }

    /**
     * Kind 1 deletes stored events by id; any other kind records one drop entry per map item. Both
     * branches return null.
     */
    @Override
    public final Object b() {
        int kind = this.B;
        Object second = this.D;
        Object first = this.C;
        switch (kind) {
            case 1:
                EventUploader uploader = (EventUploader) first;
                Iterable iterable = (Iterable) second;
                // getClass on the store is a null check, so a missing event store throws before
                // the iterable is read.
                EventStore eventStore = (EventStore) uploader.eventStore;
                eventStore.getClass();
                // An empty iterable skips the statement, so no DELETE is built or run.
                if (iterable.iterator().hasNext()) {
                    // The id list is written into the SQL text by EventStore.toInClause and run as
                    // a compiled statement with no bound arguments.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                EventUploader metricsUploader = (EventUploader) first;
                Map map = (Map) second;
                metricsUploader.getClass();
                // Each key is a name and each value an Integer count, and each pair gives one
                // record with reason INVALID_PAYLOD. For example, {"x": 4} records count 4 under
                // "x"; a null value throws NullPointerException on intValue.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ((EventStore) metricsUploader.metricsStore).record(new ProgressReporter(((Integer) entry.getValue()).intValue(), (String) entry.getKey(), DropReason.INVALID_PAYLOD));
                }
                return null;
        }
    }

    /**
     * Ignores the kind. The null check on the operation runs before end(), so a null D throws
     * without stopping the animator. end() moves the animator to its final values, and the log is
     * written only when FragmentManager logging at level 2 is on.
     */
    @Override
    public final void e() {
        Animator animator = (Animator) this.C;
        l1_2 operation = (l1_2) this.D;
        Intrinsics.checkNotNullParameter(operation, "$operation");
        animator.end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Kind 0 turns the Volley error into an error response for the token callback; any other kind
     * logs it and finishes the relay activity.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        int kind = this.B;
        Object second = this.D;
        Object first = this.C;
        switch (kind) {
            case 0:
                com.google.gson.internal.e_2 tokenRequest = (com.google.gson.internal.e_2) first;
                TokenCallback tokenCallback = (TokenCallback) second;
                tokenRequest.getClass();
                AccountLog.logDebug("SaGetAccessTokenRequest", "handleErrorResponse");
                tokenCallback.onError(CommonUtil.parseErrorResponse(error));
                return;
            default:
                UserInfoRequest userInfoRequest = (UserInfoRequest) first;
                FotaStartupTask fotaStartupTask = (FotaStartupTask) second;
                userInfoRequest.getClass();
                AccountLog.logError("SaGetUserInfoRequest", "handleErrorResponse");
                SaJsonErrorResponse parseErrorResponse = CommonUtil.parseErrorResponse(error);
                fotaStartupTask.getClass();
                AccountLog.logDebug("SaWebViewRelayActivity", "requestUserProfileInfo error: " + parseErrorResponse.errorDescription);
                SaWebViewRelayActivity saWebViewRelayActivity = (SaWebViewRelayActivity) fotaStartupTask.target;
                int noRequest = SaWebViewRelayActivity.NO_REQUEST;
                // finishWithResult receives -1, the same value both exits of the user-info branch
                // in onResponse pass, so the result code alone does not separate this outcome from
                // those.
                saWebViewRelayActivity.finishWithResult(-1);
                return;
        }
    }

    /**
     * Kind 4 retries through bindAndSend only when the task's Integer result is 402, and otherwise
     * passes the task through unchanged. Any other kind drops the key from the deduplicator's
     * pending entries and returns the same task.
     */
    @Override
    public final Object b0(AsyncResult task) {
        Context context;
        switch (this.B) {
            case 4:
                Object first = this.C;
                Object second = this.D;
                Object lock = MessageProcessor.LOCK;
                context = (Context) first;
                Intent intent = (Intent) second;
                // Unboxing throws NullPointerException if the result is null, and the cast fails
                // if it is not an Integer.
                if (((Integer) task.getResult()).intValue() != 402) {
                    return task;
                }
                // The returned value is the new chain from bindAndSend, which replaces the
                // original task.
                return MessageProcessor.bindAndSend(context, intent).then(new TaskExecutor(9), new ResultHandler(5));
            default:
                RequestDeduplicator deduplicator = (RequestDeduplicator) this.C;
                String key = (String) this.D;
                // The removal holds the deduplicator's monitor, so it does not interleave with
                // other code that locks the same object around pending.
                synchronized (deduplicator) {
                    deduplicator.pending.remove(key);
                }
                return task;
        }
    }

    /**
     * Ignores both the task's outcome and the kind; completion always calls complete with the
     * stored intent.
     */
    @Override
    public final void d(AsyncResult task) {
        IntentHandler intentHandler = (IntentHandler) this.C;
        Intent intent = (Intent) this.D;
        int defaultMode = IntentHandler.DEFAULT_MODE;
        intentHandler.complete(intent);
    }

    /**
     * Kind 6 parses the body as token info; any other kind parses it as a user profile, stores it
     * and finishes the relay activity.
     */
    @Override
    public final void onResponse(Object response) {
        int kind = this.B;
        Object second = this.D;
        Object first = this.C;
        switch (kind) {
            case 6:
                com.google.gson.internal.e_2 tokenRequest = (com.google.gson.internal.e_2) first;
                TokenCallback tokenCallback = (TokenCallback) second;
                String body = (String) response;
                tokenRequest.getClass();
                // The try also covers onTokenInfoUpdated, so an exception thrown inside that
                // callback also leads to onError, with an empty SaJsonErrorResponse.
                try {
                    AccountLog.logDebug("SaGetAccessTokenRequest", "handleSuccessResponse");
                    tokenCallback.onTokenInfoUpdated((SaAuthInfoResponse) CommonUtil.parseJson(SaAuthInfoResponse.class, body));
                    return;
                } catch (Exception e) {
                    AccountLog.logError("SaGetAccessTokenRequest", "handleSuccessResponse - Exception" + e.getMessage());
                    tokenCallback.onError(new SaJsonErrorResponse());
                    return;
                }
            default:
                UserInfoRequest userInfoRequest = (UserInfoRequest) first;
                FotaStartupTask fotaStartupTask = (FotaStartupTask) second;
                String userInfoBody = (String) response;
                userInfoRequest.getClass();
                AccountLog.logDebug("SaGetUserInfoRequest", "handleSuccessResponse = " + userInfoBody);
                // A body that fails to parse leaves the profile as it was and the activity
                // finishes as on an error response.
                SaWebViewRelayActivity saWebViewRelayActivity = (SaWebViewRelayActivity) fotaStartupTask.target;
                SaUserInfoResponse saUserInfoResponse;
                try {
                    saUserInfoResponse = (SaUserInfoResponse) CommonUtil.parseJson(SaUserInfoResponse.class, userInfoBody);
                } catch (Exception e) {
                    AccountLog.logError("SaGetUserInfoRequest", "handleSuccessResponse parse failed");
                    saWebViewRelayActivity.finishWithResult(-1);
                    return;
                }
                AuthInfoHelper authInfoHelper = saWebViewRelayActivity.accountData;
                authInfoHelper.getClass();
                AccountLog.logDebug("SaDataHelper", "setUserInfo()");
                PrefStore userStore = authInfoHelper.secondaryStore;
                // Profile fields go into the secondary store under fixed keys, one putString each;
                // a field left null in the parsed response is passed on as null.
                userStore.putString("birthdate", saUserInfoResponse.birthdate);
                userStore.putString("given_name", saUserInfoResponse.givenName);
                userStore.putString("family_name", saUserInfoResponse.familyName);
                userStore.putString("picture", saUserInfoResponse.picture);
                userStore.putString("locale", saUserInfoResponse.locale);
                userStore.putString("sub", saUserInfoResponse.sub);
                userStore.putString("user_status_code", saUserInfoResponse.userStatusCode);
                userStore.putString("country_code", saUserInfoResponse.countryCode);
                userStore.putString("preferred_username", saUserInfoResponse.preferredUsername);
                userStore.putString("email", saUserInfoResponse.email);
                boolean isEmailVerified = saUserInfoResponse.isEmailVerified;
                ((SharedPreferences) userStore.preferences).edit().putBoolean("email_verified", isEmailVerified).apply();
                userStore.putString("nickname", saUserInfoResponse.nickname);
                userStore.putString("user_type_code", saUserInfoResponse.userTypeCode);
                String preferredUsername = saUserInfoResponse.preferredUsername;
                // The preferred username is stored twice: as preferred_username in the secondary
                // store and as loginId in the primary store.
                authInfoHelper.primaryStore.putString("loginId", preferredUsername);
                // The activity finishes only after every write above has been issued.
                saWebViewRelayActivity.finishWithResult(-1);
                return;
        }
    }

    /**
     * Kinds 10, 11 and 12 call static helpers with C and D; any other kind reports the exception D
     * for request C. The throws clause lets checked IOException and NoSuchMethodException pass to
     * the caller of the runnable.
     */
    @Override
    public final void run() throws IOException, NoSuchMethodException {
        int kind = this.B;
        Object second = this.D;
        Object first = this.C;
        switch (kind) {
            case 10:
                DefaultErrorListener.readErrorStream((Holder) first, (InputStream) second);
                return;
            case 11:
                AbstractApiControl.bindApiClass((AbstractApiControl) first, (Class) second);
                return;
            case 12:
                AbstractDecorator.bindDecoratorClass((AbstractDecorator) first, (Class) second);
                return;
            default:
                OkHttpNetworkImpl.reportError((HttpRequest) first, (ScspException) second);
                return;
        }
    }
}
