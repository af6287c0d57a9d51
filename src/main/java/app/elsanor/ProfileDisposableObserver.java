package app.elsanor;

import static app.elsanor.AccountLog.logError;

import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This is a single-use observer, allowing one subscription and one delivery through
 * ProfileServiceUtil.disconnectAndDeliver.
 */
public final class ProfileDisposableObserver implements lj.d_2, nj.b_2 {
    public final ResultCallback callback;
    public final AtomicReference<nj.b_2> disposableState;

    public ProfileDisposableObserver(final ResultCallback callback) {
        this.callback = callback;
        this.disposableState = new AtomicReference<>();
    }

    @Override
    public final void a() {
        pj.b_2.c(this.disposableState);
    }

    @Override
    public final boolean b() {
        // True only once the state holds the DISPOSED marker.
        return this.disposableState.get() == pj.b_2.DISPOSED;
    }

    @Override
    public final void c(final Object dataObj) {
        // Anything other than a ProfileData here throws ClassCastException.
        final ProfileData data = (ProfileData) dataObj;
        ProfileServiceUtil.disconnectAndDeliver(this.callback, data);
    }

    @Override
    public final void d(final nj.b_2 disposable) {
        final AtomicReference<nj.b_2> reference = this.disposableState;
        if (disposable == null) {
            throw new NullPointerException("next is null");
        }
        // Only the first disposable is kept, and the loop repeats only while a failed compare
        // still sees null.
        boolean wasSet;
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
            disposable.a();
            if (reference.get() != pj.b_2.DISPOSED) {
                final String name = ProfileDisposableObserver.class.getName();
                p5.f_2.D1(new bb.b_2("It is not allowed to subscribe with a(n) " + name
                        + " multiple times. Please create a fresh instance of " + name
                        + " and subscribe that to the target source instead.", 1));
            }
        }
    }

    @Override
    public final void e(final Throwable e) {
        final String tag = "SaProfileServiceUtil";
        // These three types change only the log text, since every error delivers an empty
        // ProfileData.
        if (e instanceof NotConnectedException || e instanceof NotAuthorizedException ||
                e instanceof NotSupportedApiException) {
            logError(tag, "ProfileApi unsupported exception: " + e.getMessage());
        } else {
            logError(tag, "ProfileApi exception: " + e.getMessage());
        }
        ProfileServiceUtil.disconnectAndDeliver(this.callback, null);
    }
}
