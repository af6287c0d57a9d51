/*
 * Forwards every telephony call-state change and its incoming number to the static
 * NotificationCoreService.onCallState handler, passing along the service given at construction.
 */
package app.piano.dispatch;

import android.telephony.PhoneStateListener;
import notification.NotificationCoreService;

public final class PhoneCallListener extends PhoneStateListener
{
	public final NotificationCoreService service;

	public PhoneCallListener(NotificationCoreService service)
	{
		this.service = service;
	}

	@Override
	public void onCallStateChanged(int callState, String incomingNumber)
	{
		NotificationCoreService.onCallState(service, callState, incomingNumber);
	}
}
