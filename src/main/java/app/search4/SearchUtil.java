/*
 * Helpers for in-app settings search: they keep the search index in step with the bundled
 * search_db.xml, parse index entries into SettingsItem objects, and decide which entries the
 * current device can show. They also replay a search hit when the app is launched from a result. A
 * launch intent carrying launch_type_search and a click_id is resolved to a view id by reflection.
 * That view is scrolled into reach and receives a synthetic touch, and a shared highlight runnable
 * is posted on the main-thread handler. The static members are shared by all callers, so only one
 * highlight is pending at a time.
 */
package app.search4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.j_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDeviceInfoUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;

import app.widget.AudioCalibrator;

import widget2.WidgetUtil;

import app.bluetooth.ActionReceiver;
import database.DeviceFilter;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import message.SoundFeatures;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.ViewIds;

import app.elsanor.PianoHelper;
import app.audio.AudioRouting;
import app.util2.AppUtils;
import aom.AomManager;
import feature.FloatingFeatureHolder;
import common.CommonUtil;
import logging.AppLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import gaming.GamingModeSupport;

import app.selloff.DeviceUtils;

import search.SearchProviderHelper;

import settings.item.SettingsItem;

public abstract class SearchUtil {
    /**
     * Bound to the main looper: the search index is built on its own thread, which may be the
     * first to load this class.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Single shared highlight task; each new search hit retargets it to a new view and reschedules
     * it.
     */
    public static final j_2 highlightRunnable;
    public static final String recognizeSpeechAction;
    /**
     * Registered as a receiver each time the search DB is initialized.
     */
    public static final ActionReceiver executor;

    static {
        String str;
        AppUtils.logDebug("SearchUtil", "==STATIC BLOCK==");
        highlightRunnable = new j_2();
        executor = new ActionReceiver(1);
        // The speech-recognition action depends on the platform level: below API 33 one voice
        // input action is used, from 33 onward another.
        if (Build.VERSION.SDK_INT < 33) {
            str = "samsung.svoiceime.action.RECOGNIZE_SPEECH";
        } else {
            str = "samsung.honeyboard.honeyvoice.action.RECOGNIZE_SPEECH";
        }
        recognizeSpeechAction = str;
    }

    /**
     * Decides whether a search entry may be shown, keyed on the click id stored in dummyKey; any
     * key not listed falls to the default and is shown. Each case consults feature, platform or
     * device checks, so a new entry needs a new case here only if it should be hidden on some
     * devices.
     */
    public static boolean isItemAvailable(SettingsItem settingsItem) {
        String str = settingsItem.dummyKey;
        boolean z = true;
        boolean z2 = false;
        switch (str) {
            case "layout_item_about_earbuds":
                return !PianoHelper.isLostDeviceEnabled();
            case "hearing_enhancements_layout":
            case "extra_ambient_switch_layout":
                return FeatureChecker.isSupported(AudioFeature.EXTRA_HEARING_ENHANCEMENT_LV5);
            case "layout_item_neck_stretch":
                return FeatureChecker.isSupported(AudioFeature.NECK_POSTURE_TRACKING);
            case "tips_auto_volume":
                // The arguments to isPlatformVersionAtLeast are thresholds compared against the
                // platform version, so 60101 is a lower bar than the 70000 used by other cases.
                return DeviceUtils.isPlatformVersionAtLeast(60101);
            case "layout_360_audio":
            case "layout_item_360_audio":
                // When 360 audio is supported only the calibrator refresh runs; both 360 audio
                // keys return false on every path.
                if (FeatureChecker.isSupported(AudioFeature._360_AUDIO)) {
                    boolean z3 = Application.isDebuggable;
                    AudioCalibrator.refresh();
                }
                return false;
            case "fragment_tips_charging":
                // Power sharing tips need both the vendor platform and the wireless transmit
                // floating feature; z stays true only when both hold.
                if (!DeviceUtils.isVendorPlatform() || !FloatingFeatureHolder.getInstance().isEnabled("SEC_FLOATING_FEATURE_BATTERY_SUPPORT_WIRELESS_TX")) {
                    z = false;
                }
                if (!z) {
                    Log.i("Piano_Util", "POWER SHARING Feature is not exist");
                    return false;
                }
                Log.i("Piano_Util", "POWER SHARING Feature is exist");
                return true;
            case "extra_clear_call_sound_layout":
                return FeatureChecker.isSupported(AudioFeature.EXTRA_CLEAR_CALL_SOUND);
            case "layout_hot_command_switch":
                return !DeviceUtils.isFenraVoUnsupported();
            case "tips_customised_listening":
                if (DeviceUtils.isVendorPlatform() && DeviceUtils.isPlatformVersionAtLeast(70000)) {
                    z2 = true;
                }
                return z2;
            case "layout_advanced_sound_quality":
                // Shown when UHQ is supported or when the connected device passes the device
                // filter.
                return status.AppLog.isUhqSupported() || DeviceFilter.isSupportedDevice(Application.coreService.getDevice());
            case "layout_adapt_sound_accessibility":
                return false;
            case "tips_360_audio_recording":
                return false;
            case "layout_item_labs":
                // Labs appears on the vendor platform when at least one of gaming mode, double tap
                // side or pass-through is supported.
                return DeviceUtils.isVendorPlatform() && (GamingModeSupport.isSupported() || FeatureChecker.isSupported(AudioFeature.DOUBLE_TAP_SIDE) || FeatureChecker.isSupported(AudioFeature.PASS_THROUGH));
            case "layout_gaming_mode":
                return GamingModeSupport.isSupported();
            case "layout_item_uhq":
                return status.AppLog.isUhqSupported();
            case "layout_item_diagnostics":
                // All four checks must pass, evaluated left to right with short-circuiting: the
                // feature flag, a stored SUPPORTED marker for the earbuds' Bluetooth address, a
                // package-installed check and a version check on that package.
                return FeatureChecker.isSupported(AudioFeature.SELF_DIAGNOSTIC) && SDDatabaseUpdater.getDbValue(Application.instance, SDDeviceInfoUtil.getBudsBtAddress()).equals("SUPPORTED") && SDUtil.isPackageInstalled(Application.instance) && SDUtil.isSamsungMemberAvailableVersion(Application.instance);
            case "layout_adapt_sound":
                return DeviceUtils.isPlatformVersionAtLeast(70000);
            case "layout_volume_normalization":
                return SoundFeatures.isVolumeNormalizationSupported();
            case "layout_voice_boost":
                return SoundFeatures.isVoiceBoostSupported();
            case "layout_item_bixby_wake_up":
                // Voice wake-up needs both the feature flag and AOM support; the receiver manager
                // is fetched first, but its result is not used here.
                if (FeatureChecker.isSupported(AudioFeature.BIXBY_VOICE_WAKEUP)) {
                    Application.getReceiverManager();
                    if (AomManager.isAomSupported()) {
                        return true;
                    }
                }
                return false;
            case "layout_app_sound_settings": {
                HashMap hashMap = AudioRouting.cache;
                return WidgetUtil.isVersionSupported();
            }
            case "layout_bixby_voice_wake_up":
                Application.getReceiverManager();
                return AomManager.isAomSupported();
            default:
                return true;
        }
    }

    /**
     * Reads the ctrl attribute of the first controlstate child. Any failure along the chain, such
     * as a missing element or attribute, is logged and yields an empty string.
     */
    public static String getControlStateValue(Element element) {
        String str = "";
        try {
            return element.getElementsByTagName("controlstate").item(0).getAttributes().getNamedItem("ctrl").getNodeValue();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError("SearchUtil", "getAttributeValue Exception: " + e.getMessage());
            return str;
        }
    }

    /**
     * Parses the bundled search_db.xml asset and returns the root element's version attribute; the
     * stream is closed by try-with-resources. A missing file or a parse error yields an empty
     * string, and so does a root without the attribute, as DOM getAttribute does.
     */
    public static String getSearchDbVersion(Context context) {
        String str = "";
        try (InputStream open = context.getAssets().open("search_db.xml")) {
            Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(open).getDocumentElement();
            documentElement.normalize();
            str = documentElement.getAttribute("version");
            return str;
        } catch (Exception e) {
            AppUtils.logError("SearchUtil", "Exception: " + e.getMessage());
            return str;
        }
    }

    /**
     * Maps one index JSON record onto a SettingsItem: fragment to summaryDescription, depth to
     * summary, and menutype, menuid and state to type, order and state. It also maps clickid to
     * dummyKey, the key isItemAvailable switches on. Any missing key or non-numeric int field
     * throws JSONException before the item is created.
     */
    public static SettingsItem parseSearchItem(JSONObject jSONObject) throws JSONException {
        String string = jSONObject.getString("fragment");
        String string2 = jSONObject.getString("depth");
        int i = jSONObject.getInt("menutype");
        int i2 = jSONObject.getInt("menuid");
        int i3 = jSONObject.getInt("state");
        String string3 = jSONObject.getString("clickid");
        SettingsItem settingsItem = new SettingsItem();
        settingsItem.summaryDescription = string;
        settingsItem.summary = string2;
        settingsItem.itemType = i;
        settingsItem.itemOrder = i2;
        settingsItem.itemState = i3;
        settingsItem.dummyKey = string3;
        return settingsItem;
    }

    public static int getStringResourceId(Context context, String str) {
        // getIdentifier returns 0 when no string resource has that name.
        return context.getResources().getIdentifier(str, "string", context.getPackageName());
    }

    /**
     * Returns the text of the first child node of the first element with this tag, or an empty
     * string when that element has no children. The tag must be present, since item(0) is
     * dereferenced directly.
     */
    public static String getElementText(String str, Element element) {
        Node item = element.getElementsByTagName(str).item(0).getChildNodes().item(0);
        if (item == null) {
            return "";
        }
        return item.getNodeValue();
    }

    public static void initializeSearchDB(Context context) {
        AppUtils.logInfo("SearchUtil", "initializeSearchDB");
        // The executor receiver is registered before the index is checked, and registration
        // happens on every call.
        CommonUtil.registerReceiverSafely(context, executor, 2);
        try {
            // The stored version is first brought in line with the asset, then the index is
            // rebuilt unconditionally. An IllegalStateException from either step is logged; one
            // thrown by the version update skips the rebuild.
            updateSearchDbVersion(context);
            AppUtils.logInfo("SearchUtil", "Search DB is not updated, xml version changed recreating search db");
            SearchProviderHelper.getInstance().rebuild();
        } catch (IllegalStateException e) {
            AppUtils.logWarning("SearchUtil", "IllegalStateException " + e.getLocalizedMessage());
        }
    }

    /**
     * True only for a non-null intent whose extras carry launch_type_search set to true; a missing
     * extra counts as false.
     */
    public static boolean isSearchIntent(Intent intent) {
        AppUtils.logDebug("SearchUtil", "isIntentDataForSearch");
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            AppUtils.logDebug("SearchUtil", "checkIntentDataForSearch bun : " + extras);
            if (extras != null && extras.getBoolean("launch_type_search", false)) {
                AppUtils.logVerbose("SearchUtil", "checkIntentDataForSearch launch from the search result");
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Synchronized so concurrent callers do not interleave the read and the write of the stored
     * version. The preference is rewritten only when it is empty or differs: stored 3 with asset 3
     * returns early, while asset 4 stores 4. If the asset cannot be read the version is empty, and
     * that empty value is then stored over any non-empty one.
     */
    public static synchronized void updateSearchDbVersion(Context context) {
        String searchDbVersion = getSearchDbVersion(context);
        String prefVersion = AppUtils.getString("preference_search.version", null);
        AppUtils.logInfo("SearchUtil", "currentVersion " + searchDbVersion + " prefVersion " + prefVersion);
        if (!TextUtils.isEmpty(prefVersion) && searchDbVersion.equals(prefVersion)) {
            return;
        }
        AppUtils.putString("preference_search.version", searchDbVersion);
    }

    public static void highlightFromIntent(Activity activity, Intent intent) {
        String str = null;
        AppUtils.logDebug("SearchUtil", "getClickIdFromIntent");
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            AppUtils.logDebug("SearchUtil", "checkIntentDataForSearch bun : " + extras);
            // click_id is read only from a search launch; otherwise str stays null and nothing is
            // highlighted.
            if (extras != null && extras.getBoolean("launch_type_search", false)) {
                AppUtils.logVerbose("SearchUtil", "getClickIdFromIntent returning the click id");
                str = extras.getString("click_id", null);
            }
        }
        AppUtils.logDebug("SearchUtil", "performHighlightFeedback view id : " + str);
        if (!TextUtils.isEmpty(str)) {
            try {
                // the click id is the name of a static view id field
                Field declaredField = ViewIds.class.getDeclaredField(str);
                simulateButtonPress(activity.findViewById(declaredField.getInt(declaredField)));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                AppUtils.logDebug("SearchUtil", "onActivityResult Exception " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            AppUtils.logDebug("SearchUtil", "onActivityResult: SEARCH_RESULT_ACTIVITY_REQUEST_CODE clickId is not present");
        }
    }

    /**
     * Replays a tap on a search target. It collapses the app bar when the view starts at or below
     * the bottom of the display, asks the parent to focus the view, sends an ACTION_DOWN at its
     * centre, and schedules the highlight. A null view is ignored and any exception is logged.
     */
    public static void simulateButtonPress(View view) {
        boolean z;
        CoordinatorLayout coordinatorLayout;
        int childCount;
        AppUtils.logVerbose("SearchUtil", "simulateButtonPress view: " + view);
        if (view == null) {
            return;
        }
        try {
            int[] iArr = new int[2];
            view.getLocationOnScreen(iArr);
            // Compares the view's top screen coordinate with the full display height: on a
            // 2400-pixel display a view whose top sits at 2500 triggers the collapse, and one at
            // 1200 does not.
            if (iArr[1] < Resources.getSystem().getDisplayMetrics().heightPixels) {
                z = false;
            } else {
                z = true;
            }
            // view lies below the screen: collapse the app bar first
            if (z) {
                ViewParent parent = view.getParent();
                // Walks up to the nearest CoordinatorLayout ancestor; if there is none, no app bar
                // is collapsed.
                while (parent != null && !(parent instanceof CoordinatorLayout)) {
                    parent = parent.getParent();
                }
                if (parent == null || !(parent instanceof CoordinatorLayout)) {
                    coordinatorLayout = null;
                } else {
                    coordinatorLayout = (CoordinatorLayout) parent;
                }
                AppBarLayout appBarLayout = null;
                if (coordinatorLayout != null) {
                    childCount = coordinatorLayout.getChildCount();
                    // Children are scanned from last to first, so the last AppBarLayout child is
                    // the one collapsed.
                    while (--childCount >= 0) {
                        View childAt = coordinatorLayout.getChildAt(childCount);
                        if (childAt instanceof AppBarLayout) {
                            appBarLayout = (AppBarLayout) childAt;
                            break;
                        }
                    }
                }
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(false);
                }
            }
            view.getParent().requestChildFocus(view, view);
            long uptimeMillis = (long) SystemClock.uptimeMillis();
            // Action 0 is ACTION_DOWN at the view's centre in view-local coordinates: a 200 by 80
            // view is touched at (100.0, 40.0). No matching up event is sent.
            view.dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, ((float) view.getWidth()) / 2.0f, ((float) view.getHeight()) / 2.0f, 0));
            j_2 runnable = highlightRunnable;
            if (runnable != null) {
                Handler handler2 = handler;
                // Removing pending callbacks first keeps one highlight in flight. A second hit
                // within 250 ms cancels the first and restarts the delay on the new view.
                handler2.removeCallbacks(runnable);
                runnable.C = view;
                handler2.postDelayed(runnable, 250);
            }
        } catch (Exception e) {
            AppUtils.logError("SearchUtil", "simulateButtonPress exception: " + e.getMessage());
        }
    }
}
