/*
 * Reacts to the outcome of connecting ProfileServiceUtil.session. When a() runs and session.i()
 * returns true, it runs ProfileFetcher on the io scheduler, observes the result on the Android
 * main thread and stores the observer in ProfileServiceUtil.disposable. If i() returns false, or
 * when b() reports a failure code, it delivers an empty ProfileData straight away.
 */
package app.elsanor;

import static app.elsanor.AccountLog.logError;
import static app.elsanor.AccountLog.logInfo;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ProfileSessionCallback implements SeMobileServiceSession.ConnectionResultCallback {
    public final ResultCallback callback;

    public ProfileSessionCallback(final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        final String tag = "SaProfileServiceUtil";
        // Needs ProfileServiceUtil.session to be set by this point; a null session throws
        // NullPointerException here.
        final boolean isSupported = ProfileServiceUtil.session.i();
        if (isSupported) {
            logInfo(tag, "Session success, creating disposable");
            final ProfileFetcher dispatcher = new ProfileFetcher();
            final SingleFromCallable<Object> source = new SingleFromCallable<>(dispatcher);
            final Scheduler subscribeScheduler = Schedulers.io();
            if (subscribeScheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // subscribeOn makes the callable run on an io thread, which keeps the fetch off the
            // main thread.
            final SingleSubscribeOn<Object> subscribedSource = new SingleSubscribeOn<>(source, subscribeScheduler);
            final Scheduler observeScheduler = AndroidSchedulers.mainThread();
            if (observeScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            // observeOn delivers onSuccess and onError on the main thread, so the callback runs
            // there.
            final Single<Object> observedSource = new SingleObserveOn<>(subscribedSource, observeScheduler);
            final ProfileDisposableObserver observer = new ProfileDisposableObserver(this.callback);
            observedSource.subscribe(observer);
            ProfileServiceUtil.disposable = observer;
        } else {
            logError(tag, "Profile API is not supported");
            ProfileServiceUtil.disconnectAndDeliver(this.callback, null);
        }
    }

    @Override
    public final void b(final int errorCode) {
        final String tag = "SaProfileServiceUtil";
        logError(tag, "Session failed, reason: " + errorCode);
        // The error code is only logged; the callback still gets an empty ProfileData if a session
        // is held.
        ProfileServiceUtil.disconnectAndDeliver(this.callback, null);
    }
}
