/*
 * Listens for cover changes from the cover SDK and logs each switch state. It copies that state
 * into the service's coverOpen flag, so the flag always matches the latest getSwitchState value.
 */
package app.piano.dispatch;

import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;
import logging.AppLog;
import notification.NotificationCoreService;

public final class CoverStateListener extends ScoverManager.StateListener
{
	public final NotificationCoreService service;

	public CoverStateListener(NotificationCoreService service)
	{
		this.service = service;
	}

	@Override
	public void onCoverStateChanged(ScoverState state)
	{
		AppLog.log("Piano_NotificationCoreService", "cover = "+state.getSwitchState());
		if(state.getSwitchState())
		{
			service.coverOpen = true;
		}
		else
		{
			service.coverOpen = false;
		}
	}
}
