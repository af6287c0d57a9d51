/*
 * Keeps the earbuds' always-on mic feature in step with the phone's voice assistant. It reads the
 * assistant's locale and wake-up phrase from the assistant's settings provider and sends each to
 * the earbuds as a single-value message. It tells the assistant's external wake-up service the mic
 * state by starting that service with an explicit intent. The constructor creates two settings
 * observers and three broadcast receivers that call back into this manager, registers the three
 * receivers, and enables the AomReceiver component once setup is done. The locale stored by
 * sendBixbyLocale is carried by every mic-state intent, so until it runs those intents send an
 * empty locale.
 */
package aom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.datastore.preferences.protobuf.h_2;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.aom.AomReceiver;

import kotlin.jvm.internal.Intrinsics;

import accessory.core.CoreService2;

import app.selloff.DeviceUtils;

import earbud.info.EarBudsBatteryInfo;

import feature.FloatingFeatureHolder;

import common.CommonUtil;

import compat.ReceiverCompat;

import java.util.List;

import app.galteto.message.SingleValueMsg;


import compose.ComposeUtils;

import logging.AppLog;

import csc.CscFeatureHolder;

public final class AomManager {
    /**
     * Last mic state passed to the wake-up service; it is written only after startService returns,
     * so it stays unchanged when AOM is unsupported or the start throws.
     */
    public boolean micOn;
    public final Context context;
    public final CoreService2 coreService;
    /**
     * Set only when sendBixbyLocale finds an exact match in supportedLocales, so an unlisted
     * locale keeps whatever value was stored before.
     */
    public String locale = "";
    /**
     * Order matters because a locale's position plus one is the byte sent to the earbuds: en-US is
     * index 2 and goes out as 3, so reordering or inserting entries changes what the earbuds
     * receive.
     */
    public final String[] supportedLocales = {
            "de-DE", "en-GB", "en-US", "es-ES", "fr-FR",
            "it-IT", "ko-KR", "pt-BR", "zh-CN", "es-MX"
    };
    /**
     * Kind 0 makes the observer send the locale and kind 1 the wake-up phrase when the setting
     * changes.
     */
    public final AomSettingsObserver localeObserver;
    public final AomSettingsObserver wakeupKeywordObserver;
    /**
     * Receivers get kinds 0, 1 and 2, which line up with the connection, package and bond filters
     * they are registered with below.
     */
    public final AomBroadcastReceiver connectionReceiver;
    public final AomBroadcastReceiver packageReceiver;
    public final AomBroadcastReceiver bluetoothReceiver;

    public AomManager(Context mContext) {
		Intrinsics.checkNotNullParameter(mContext, "mContext");
		this.context = mContext;
		// Taken from the application's static field, not from the context; the null check throws
		// at once if that field is unset, so the manager must be created after the core service
		// exists.
		CoreService2 service = Application.coreService;
		Intrinsics.checkNotNullExpressionValue(service, "getCoreService(...)");
		this.coreService = service;
		// The no-argument Handler binds to the calling thread's Looper, so the constructor must
		// run on a thread that has one, such as the main thread.
		this.localeObserver = new AomSettingsObserver(this, new Handler(), 0);
		this.wakeupKeywordObserver = new AomSettingsObserver(this, new Handler(), 1);
		this.connectionReceiver = new AomBroadcastReceiver(this, 0);
		this.packageReceiver = new AomBroadcastReceiver(this, 1);
		this.bluetoothReceiver = new AomBroadcastReceiver(this, 2);
		IntentFilter connectionFilter = new IntentFilter();
		connectionFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED");
		connectionFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
		connectionFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
		connectionFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY");
		ReceiverCompat.register(mContext, this.connectionReceiver, connectionFilter, null, 4);
		IntentFilter packageFilter = new IntentFilter();
		packageFilter.addAction("android.intent.action.PACKAGE_DATA_CLEARED");
		packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
		packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
		packageFilter.addAction("android.intent.action.PACKAGE_REPLACED");
		// Package broadcasts carry a package: URI, and a filter with no data scheme would match
		// none of them.
		packageFilter.addDataScheme("package");
		ReceiverCompat.register(mContext, this.packageReceiver, packageFilter, null, 2);
		IntentFilter bondFilter = new IntentFilter();
		bondFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
		ReceiverCompat.register(mContext, this.bluetoothReceiver, bondFilter, null, 2);
		// Only a true setup-wizard preference changes the component here; otherwise its current
		// enabled state is left as it is.
		if(app.util2.AppUtils.getBoolean("preference_setup_wizard.done", false)) {
			this.setAomEnabled(true);
		}
	}

	/**
	 * Sends a single-value message with value 0, clears the cached aomEnabled flag, and writes
	 * status 0 under key "2701". It then reports the mic as off to the wake-up service, which is
	 * skipped when AOM is unsupported.
	 */
	public static final void disableAom(AomManager manager) {
		Application.coreService.sendSppMessage(new SingleValueMsg((byte) -105, (byte) 0));
		manager.coreService.earBudsInfo.aomEnabled = false;
		CommonUtil.setStatusInt2(0, "2701");
		manager.setBixbyMic(false);
	}

	/**
	 * Reads the locale from the first column of the provider's first row. It sends that locale's
	 * 1-based position in supportedLocales, so fr-FR at index 4 goes out as 5, and an unlisted
	 * locale goes out as 0. With no cursor or no row nothing is sent; exceptions are printed and
	 * swallowed, and the cursor is closed on every path.
	 */
	public static final void sendBixbyLocale(AomManager manager) {
		String[] supportedLocales = manager.supportedLocales;
		Cursor aomCursor = null;
		try {
			aomCursor = manager.context.getContentResolver().query(Uri.parse("content://com.samsung.android.bixby.agent.common.settings/bixby_locale"), null, null, null, null);
			if(aomCursor == null || !aomCursor.moveToNext()) {
				return;
			}

			String bixbyLocale = aomCursor.getString(0);
			int length = supportedLocales.length;
			int index;
			// Linear search that leaves index at the match position or at -1; the log below shows
			// the stored locale, which is the earlier one when nothing matched.
			for(index = 0; true; ++index) {
				if(index >= length) {
					index = -1;
					break;
				}
				else if(Intrinsics.areEqual(supportedLocales[index], bixbyLocale)) {
					manager.locale = supportedLocales[index];
					break;
				}
			}

			AppLog.log("Piano_AomManager", "sendSPPMessageBixbyLanguage : " + manager.locale);
			CoreService2 service = manager.coreService;
			// sent 1-based, so an unsupported locale goes out as 0
			index += 1;
			service.sendSppMessage(new SingleValueMsg((byte) -103, (byte) index));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			DeviceUtils.closeQuietly(aomCursor);
		}
	}

	/**
	 * Reads the wake-up phrase from the provider's first row and compares it with the first two
	 * WAKEUP_PHRASES entries. The message is sent and earBudsInfo.bixbyKeyword is updated even
	 * when the cursor is null or empty, in which case the value is 0.
	 */
	public static final void sendBixbyWakeupKeyword(AomManager manager) {
		Context context = manager.context;
		CoreService2 service = manager.coreService;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(Uri.parse("content://com.samsung.android.bixby.agent.common.settings/wakeup_phrase"), null, null, null, null);
			// index of the matching wakeup phrase, 0 when nothing matches
			int keyword = 0;
			if(cursor != null && cursor.moveToNext()) {
				String phrase = cursor.getString(0);
				String matched = "";
				// Only entries 0 and 1 are checked; equals is called on the array entry, so a null
				// phrase simply fails to match and matched stays empty in the log.
				for(int index = 0; index < 2; index++) {
					String[] phrases = ComposeUtils.WAKEUP_PHRASES;
					if(phrases[index].equals(phrase)) {
						keyword = index;
						matched = phrases[index];
						break;
					}
				}

				AppLog.log("Piano_AomManager", "sendSPPMessageBixbyWakeupKeyword : " + matched);
			}

			service.sendSppMessage(new SingleValueMsg((byte) 102, (byte) keyword));
			EarBudsBatteryInfo info = service.earBudsInfo;
			info.bixbyKeyword = keyword;
			Log.i("Piano_AomManager", "sendSPPMessageBixbyWakeupKeyword bixbyKeyword = " + info.bixbyKeyword);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			DeviceUtils.closeQuietly(cursor);
		}
	}

	/**
	 * Returns true whenever the query returns without throwing, including when it returns a null
	 * cursor. No row is read; the cursor is opened only to probe the provider and is then closed.
	 */
	public static boolean isBixbyLocaleAvailable() {
		boolean available;
		Cursor cursor;
		try {
			cursor = Application.instance.getContentResolver().query(Uri.parse("content://com.samsung.android.bixby.agent.common.settings/bixby_locale"), null, null, null, null);
			available = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			available = false;
			cursor = null;
		}

		if(cursor != null) {
			cursor.close();
		}

		return available;
	}

	/**
	 * True when the package manager resolves at least one service for the wake-up action aimed
	 * explicitly at the external wake-up service class.
	 */
	public static boolean isWakeupServiceAvailable() {
		Intent intent = new Intent("samsung.intent.action.WAKEUP_COMMAND");
		intent.setClassName("com.samsung.android.bixby.wakeup", "com.samsung.android.bixby.wakeup.ExternalWakeupService");
		List<ResolveInfo> services = Application.instance.getPackageManager().queryIntentServices(intent, 0);
		Intrinsics.checkNotNullExpressionValue(services, "queryIntentServices(...)");
		return services.size() > 0;
	}

	/**
	 * Requires all three: the assistant's deep link resolves to an activity, the device and
	 * floating feature checks pass, and the CscFeatureHolder flag does not disable it.
	 */
	public static boolean isBixbySupported() {
		int agentFound;
		ComponentName agent = new Intent("android.intent.action.VIEW", Uri.parse("bixbyvoice://com.samsung.android.bixby.agent/GoToFeature?featureName=AssistantHome")).resolveActivity(Application.instance.getPackageManager());
		if(agent != null) {
			agentFound = 1;
		}
		else {
			AppLog.log("Piano_AomManager", "bixby not support");
			agentFound = 0;
		}

		if((DeviceUtils.isSupportedDevice()) && (FloatingFeatureHolder.getInstance().isBixbySupported())) {
			// The shared holder is created on first use.
			if(CscFeatureHolder.instance == null) {
				CscFeatureHolder.instance = new CscFeatureHolder();
			}

			if(!CscFeatureHolder.instance.getBoolean("CscFeature_Common_DisableBixby") && (agentFound != 0)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * All four checks run on every call, even after one fails, so the log always shows each
	 * result; h_2.b() is a fourth condition ANDed in.
	 */
	public static boolean isAomSupported() {
		boolean bixbySupported = isBixbySupported();
		boolean localeAvailable = isBixbyLocaleAvailable();
		boolean wakeupServiceAvailable = isWakeupServiceAvailable();
		boolean extra = h_2.b();
		AppLog.log("Piano_AomManager", "isSupportAOM() : " + bixbySupported + " " + localeAvailable + " " + wakeupServiceAvailable + " " + extra);
		return bixbySupported && localeAvailable && wakeupServiceAvailable && extra;
	}

	/**
	 * Uses the platform values 1 for enabled and 2 for disabled; flag 1 is DONT_KILL_APP, so the
	 * change does not kill the app's process.
	 */
	public final void setAomEnabled(boolean enabled) {
		LogUtil.logValue("setAomEnable : ", enabled, "Piano_AomManager");
		Context context = this.context;
		context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, AomReceiver.class), enabled ? 1 : 2, 1);
	}

	/**
	 * Calls isAomSupported on every call, which queries the provider and package manager again.
	 * Starts the wake-up service with the connected device, the stored locale and the requested
	 * state.
	 */
	public final void setBixbyMic(boolean micOn) {
		AppLog.log("Piano_AomManager", "setBixbyMic : " + micOn);
		if(!isAomSupported()) {
			AppLog.log("Piano_AomManager", "setBixbyMic : not support!");
			return;
		}

		try {
			Intent intent = new Intent("samsung.intent.action.AOM_STATE_CHANGED");
			intent.putExtra("android.bluetooth.device.extra.DEVICE", this.coreService.getDevice());
			intent.putExtra("samsung.android.voicewakeup.extra.LOCALE", this.locale);
			intent.putExtra("samsung.android.voicewakeup.extra.AOM_STATE", micOn);
			intent.setComponent(new ComponentName("com.samsung.android.bixby.wakeup", "com.samsung.android.bixby.wakeup.ExternalWakeupService"));
			this.context.startService(intent);
			this.micOn = micOn;
		}
		catch(Exception e) {
			e.printStackTrace();
			AppLog.log("Piano_AomManager", "bixby is disable!");
		}
	}

	/**
	 * The voice wake-up setting changed on the phone: the assistant's wake-up service is told the
	 * earbuds' mic state it implies. The earbuds' wake-up configuration is only logged.
	 */
	public final void updateWakeUp(boolean enabled, int wakeUpConfig) {
		AppLog.log("Piano_AomManager", "updateWakeUp : " + enabled + ", config " + wakeUpConfig);
		setBixbyMic(enabled);
	}

	/**
	 * Sends the same intent as setBixbyMic plus one extra saying whether the socket supports
	 * writes, and updates micOn under the same conditions.
	 */
	public final void setBixbyMicWithSocket(boolean micOn, boolean socketSupportWrite) {
		AppLog.log("Piano_AomManager", "setBixbyMic : " + micOn);
		if(!isAomSupported()) {
			AppLog.log("Piano_AomManager", "setBixbyMic : not support!");
			return;
		}

		try {
			Intent intent = new Intent("samsung.intent.action.AOM_STATE_CHANGED");
			intent.putExtra("android.bluetooth.device.extra.DEVICE", this.coreService.getDevice());
			intent.putExtra("samsung.android.voicewakeup.extra.LOCALE", this.locale);
			intent.putExtra("samsung.android.voicewakeup.extra.AOM_STATE", micOn);
			intent.putExtra("samsung.android.voicewakeup.extra.SOCKET_SUPPORT_WRITE", socketSupportWrite);
			intent.setComponent(new ComponentName("com.samsung.android.bixby.wakeup", "com.samsung.android.bixby.wakeup.ExternalWakeupService"));
			this.context.startService(intent);
			this.micOn = micOn;
		}
		catch(Exception e) {
			e.printStackTrace();
			AppLog.log("Piano_AomManager", "bixby is disable!");
		}
	}
}
