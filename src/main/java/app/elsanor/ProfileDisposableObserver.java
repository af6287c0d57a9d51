/*
 * Receives the single result of the profile fetch and passes it to
 * ProfileServiceUtil.disconnectAndDeliver, or passes null on error, which becomes an empty
 * ProfileData. It also serves as the Disposable stored in ProfileServiceUtil.disposable and keeps
 * the upstream subscription in disposableState. onSubscribe accepts only the first subscription
 * and disposes any later one, so each instance serves a single subscribe call.
 */
package app.elsanor;

import static app.elsanor.AccountLog.logError;

import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ProfileDisposableObserver implements SingleObserver<Object>, Disposable {
    public final ResultCallback callback;
    /**
     * Holds null before subscription, the upstream Disposable after it, and
     * DisposableHelper.DISPOSED once disposed.
     */
    public final AtomicReference<Disposable> disposableState;

    public ProfileDisposableObserver(final ResultCallback callback) {
        this.callback = callback;
        this.disposableState = new AtomicReference<>();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.disposableState);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposableState.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSuccess(final Object dataObj) {
        // The cast expects the source to emit a ProfileData; any other type throws
        // ClassCastException here.
        final ProfileData data = (ProfileData) dataObj;
        ProfileServiceUtil.disconnectAndDeliver(this.callback, data);
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        final AtomicReference<Disposable> reference = this.disposableState;
        if (disposable == null) {
            throw new NullPointerException("next is null");
        }
        boolean wasSet;
        // Tries compareAndSet until the slot is claimed or seen non-null; the loop repeats only if
        // the value read back after a failed swap is null again.
        while (true) {
            if (reference.compareAndSet(null, disposable)) {
                wasSet = true;
                break;
            }
            if (reference.get() != null) {
                wasSet = false;
                break;
            }
        }
        // A second subscription is disposed at once and reported unless this observer is already disposed
        if (!wasSet) {
            disposable.dispose();
            // If this observer was disposed before onSubscribe, the incoming disposable is
            // cancelled without raising an error.
            if (reference.get() != DisposableHelper.DISPOSED) {
                final String name = ProfileDisposableObserver.class.getName();
                RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name
                        + " multiple times. Please create a fresh instance of " + name
                        + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public final void onError(final Throwable e) {
        final String tag = "SaProfileServiceUtil";
        // All three listed exception kinds and any other error end the same way, with an empty
        // ProfileData; only the log text differs.
        if (e instanceof NotConnectedException || e instanceof NotAuthorizedException ||
                e instanceof NotSupportedApiException) {
            logError(tag, "ProfileApi unsupported exception: " + e.getMessage());
        } else {
            logError(tag, "ProfileApi exception: " + e.getMessage());
        }
        ProfileServiceUtil.disconnectAndDeliver(this.callback, null);
    }
}
