/*
 * Receives the outcome of a cross-process WorkManager call as a Binder callback and exposes it
 * through resultSink. Incoming transactions are routed by code: onSuccess completes the future
 * with the returned bytes, and onFailure completes it with a RuntimeException. BinderDeathListener
 * calls onFailure when the watched binder dies. After either outcome, the death listener is
 * unlinked from mIBinder if that is set.
 */
package app.work.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.multiprocess.IWorkManagerImplCallback;

import java.util.NoSuchElementException;

public final class WorkCallbackStub extends Binder implements IWorkManagerImplCallback {
    public final BinderDeathListener mDeathRecipient;
    /**
     * The constructor sets this to null; when it is non-null, both outcomes unlink mDeathRecipient
     * from it.
     */
    public IBinder mIBinder;

    /**
     * Completed by the first of success, failure or binder death; a SettableFuture ignores later
     * attempts to complete it.
     */
    public final SettableFuture resultSink;

    public WorkCallbackStub() {
        super();
        // Registering under the descriptor lets queryLocalInterface in asInterface return this
        // object when caller and stub share a process.
        this.attachInterface(this, "androidx.work.multiprocess.IWorkManagerImplCallback");
        this.mIBinder = null;
        this.resultSink = SettableFuture.create();
        this.mDeathRecipient = new BinderDeathListener(this);
    }

    public static IWorkManagerImplCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface("androidx.work.multiprocess.IWorkManagerImplCallback");
        IInterface iInterface = local;
        if (iInterface != null) {
            // A local object of the right type is used directly; any other binder is wrapped in
            // CallbackProxy.
            if (iInterface instanceof IWorkManagerImplCallback) {
                return (IWorkManagerImplCallback)local;
            }
        }
        return new CallbackProxy(iBinder);
    }

    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onFailure(String message) {
        this.resultSink.setException(new RuntimeException(message));
        IBinder iBinder = this.mIBinder;
        if (iBinder != null) {
            try {
                // unlinkToDeath throws NoSuchElementException when the listener was never linked;
                // that case is ignored so the recorded outcome stands.
                iBinder.unlinkToDeath(this.mDeathRecipient, 0);
            } catch (NoSuchElementException unused) {
            }
        }
    }

    public final boolean dispatchTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // For call codes 1 to 0xFFFFFF, the parcel's interface token must match the descriptor
        // before it is read, or enforceInterface throws.
        if (transactionCode >= 1 && transactionCode <= 0xFFFFFF) {
            data.enforceInterface("androidx.work.multiprocess.IWorkManagerImplCallback");
        }
        // Interface transaction: answer with the descriptor.
        if (transactionCode == 0x5F4E5446) {
            reply.writeString("androidx.work.multiprocess.IWorkManagerImplCallback");
            return true;
        }
        switch(transactionCode) {
            // Code 1 carries a byte array for onSuccess and code 2 a message string for onFailure.
            // Neither writes a reply, and other codes go to Binder.onTransact.
            case 1: {
                this.onSuccess(data.createByteArray());
                return true;
            }
            case 2: {
                this.onFailure(data.readString());
                return true;
            }
        }
        return super.onTransact(transactionCode, data, reply, flags);
    }

    @Override  // android.os.Binder
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        return this.dispatchTransact(transactionCode, data, reply, flags);
    }

    @Override
    public final void onSuccess(byte[] payload) {
        this.resultSink.set(payload);
        IBinder iBinder = this.mIBinder;
        if (iBinder != null) {
            try {
                iBinder.unlinkToDeath(this.mDeathRecipient, 0);
            } catch (NoSuchElementException unused) {
            }
        }
    }
}
