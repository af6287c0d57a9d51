package app.elsanor;

import static app.elsanor.AccountLog.logError;
import static app.elsanor.AccountLog.logInfo;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;

import callbacks.ProfileResultCallback;
import delegates.Dispatcher;

/**
 * Reacts to the mobile service session result, and every failure path delivers an empty
 * ProfileData.
 */
public final class ProfileSessionCallback implements SeMobileServiceSession.ConnectionResultCallback {
    public final ResultCallback callback;

    public ProfileSessionCallback(final ProfileResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a() {
        final String tag = "SaProfileServiceUtil";
        final boolean isSupported = ProfileServiceUtil.session.i();
        if (isSupported) {
            logInfo(tag, "Session success, creating disposable");
            // The observer is kept in ProfileServiceUtil.disposable so disconnectAndDeliver can
            // dispose the subscription once a result arrives.
            final Dispatcher dispatcher = new Dispatcher(10);
            final rj.b_2 source = new rj.b_2(dispatcher);
            final lj.c_2 subscribeScheduler = uj.e_2.a;
            // A null scheduler throws before anything is subscribed.
            if (subscribeScheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            final rj.d_2 subscribedSource = new rj.d_2(source, subscribeScheduler, 1);
            final lj.c_2 observeScheduler = mj.c_2.a;
            if (observeScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            final ni.a_2 observedSource = new rj.d_2(subscribedSource, observeScheduler, 0);
            final ProfileDisposableObserver observer = new ProfileDisposableObserver(this.callback);
            observedSource.G0(observer);
            ProfileServiceUtil.disposable = observer;
        } else {
            logError(tag, "Profile API is not supported");
            // Given null data, disconnectAndDeliver substitutes an empty ProfileData.
            ProfileServiceUtil.disconnectAndDeliver(this.callback, null);
        }
    }

    @Override
    public final void b(final int errorCode) {
        final String tag = "SaProfileServiceUtil";
        logError(tag, "Session failed, reason: " + errorCode);
        ProfileServiceUtil.disconnectAndDeliver(this.callback, null);
    }
}
