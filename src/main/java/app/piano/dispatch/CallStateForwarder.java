/*
 * Forwards each telephony call-state change to its owner IntCallback, passing the state integer on
 * unchanged.
 */
package app.piano.dispatch;

import android.telephony.TelephonyCallback;

public final class CallStateForwarder extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final IntCallback owner;

    public CallStateForwarder( IntCallback owner ) {
        this.owner = owner;
    }

    @Override
    public final void onCallStateChanged( int state ) {
        this.owner.onEvent( state );
    }



}
