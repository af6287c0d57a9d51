/*
 * Declares the callback methods that arrive over Binder, each carrying a Bundle; SACallbackStub
 * unpacks incoming transactions and dispatches them to these methods.
 */
package fenvonor;

import android.os.Bundle;
import android.os.IInterface;

/**
 * {@link SACallback} is an AIDL interface.
 */
public interface SACallback extends IInterface {

    /**
     * @see SACallbackStub
     */
    public void onCallbackResult(int i, boolean success, Bundle bundle);

    public void onResultReceived(Bundle bundle);

    public void onStatusChanged(Bundle bundle);

    public void onEventReceived(Bundle bundle);

    public void onStateUpdated(Bundle bundle);

    public void onErrorReceived(Bundle bundle);
}
