/*
 * Runnable that starts the service's text-to-speech helper with the service context and a true
 * flag. Mode 0 first checks that the helper exists; any other mode calls it directly.
 */
package app.piano.dispatch;

import notification.NotificationCoreService;

public final class CallTask implements Runnable
{
	public final NotificationCoreService service;
	public final int mode;

	public CallTask(NotificationCoreService service, int mode)
	{
		this.mode = mode;
		this.service = service;
	}

	@Override
	public void run()
	{
		NotificationCoreService service = CallTask.this.service;
		switch(mode)
		{
			case 0:
				NotificationTtsCore tts = service.tts;
				if(tts!=null)
				{
					tts.start(service.context, true);
				}
				break;

			default:
				service.tts.start(service.context, true);
				break;
		}
	}
}
