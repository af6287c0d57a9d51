/*
 * Speaks a notification message through the service's text-to-speech helper, as an alarm in mode 0
 * or as a call in any other mode. The call state captured at construction gates each path: alarms
 * need 0, calls need RINGING. When the engine is missing or reports no voices, the task shuts down
 * any old engine, sets initPending and builds a new one with the matching init listener. Otherwise
 * it speaks the stored message at once.
 */
package app.piano.dispatch;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import logging.AppLog;
import notification.NotificationCoreService;

public final class TtsTask implements Runnable
{
	public final NotificationCoreService service;
	public final int mode;

	public final int expectedCallState;
	public final NotificationMessage message;

	public TtsTask(NotificationCoreService service, int callState, NotificationMessage message, int mode)
	{
		this.mode = mode;
		this.service = service;
		expectedCallState = callState;
		this.message = message;
	}

	@Override
	public void run()
	{
		int mode = TtsTask.this.mode;
		NotificationMessage message = TtsTask.this.message;
		int expectedCallState = TtsTask.this.expectedCallState;
		NotificationCoreService service = TtsTask.this.service;
		switch(mode)
		{
			case 0:
				// alarm
				NotificationTtsCore tts = service.tts;
				if(tts!=null && expectedCallState==0)
				{
					AppLog.log("Piano_NotificationTTSCore", "makeAlarm()");


					tts.alarmMessage = message;

					TextToSpeech textToSpeech = tts.textToSpeech;
					// A null voice list counts the same as no engine, so an engine that exists but
					// is not ready is rebuilt.
					if(textToSpeech==null || textToSpeech.getVoices()==null)
					{
						tts.initPending = true;

						if(textToSpeech!=null)
						{
							textToSpeech.shutdown();
						}
						tts.textToSpeech = new TextToSpeech(service.context, tts.alarmInitListener);
					}
					else
					{
						tts.speakAlarm(tts.alarmMessage);
					}
				}
				else
				{
					AppLog.log("Piano_NotificationCoreService", "alarm, call state is not idle");
				}
				break;
			default:
				// call
				AppLog.log("Piano_NotificationCoreService", " mCurCallTTSTh start");

				tts = service.tts;

				if(tts!=null && expectedCallState==TelephonyManager.CALL_STATE_RINGING)
				{
					AppLog.log("Piano_NotificationTTSCore", "makeCall()");

					// The message is stored on the helper even if the live-state check below then
					// skips speaking.
					tts.callMessage = message;

					// The captured state alone is not enough: the helper's own current callState
					// must still be RINGING. If the call was answered or ended meanwhile, only a
					// log line is written.
					if(tts.callState!=TelephonyManager.CALL_STATE_RINGING)
					{
						AppLog.log("Piano_NotificationTTSCore", "mCallState is not ringing");
					}
					else
					{
						TextToSpeech textToSpeech = tts.textToSpeech;
						if(textToSpeech==null || textToSpeech.getVoices()==null)
						{
							tts.initPending = true;

							if(textToSpeech!=null)
							{
								textToSpeech.shutdown();
							}
							tts.textToSpeech = new TextToSpeech(service.context, tts.callInitListener);
						}
						else
						{
							tts.speakCall(tts.callMessage);
						}
					}
				}
				break;
		}
	}
}
