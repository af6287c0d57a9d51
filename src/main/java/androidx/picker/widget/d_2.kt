/*
 * Routes every incoming Message to one of eight behaviours chosen by the integer a, and casts b to
 * the object that behaviour drives. The behaviours are: a date picker header refresh, an app bar
 * collapse animation, a quick panel data exchange over Messengers, speech start and stop, a search
 * result screen, a notification app list, a neck posture tracker, and a calibration relay. In the
 * tracker and relay branches, control passes as message numbers. The relay branch (any a other
 * than 0 to 6) turns its events into messages for tracker.picker whose numbers the a == 6 branch
 * handles, for example 1 becomes 5 and 3 becomes 8. The tracker branch also queues messages for
 * itself on tracker.picker, such as the delayed 18 chain and the 23 to 11 and 17 sequence, so the
 * order of processing follows the handler queue. Every branch mutates fields on its target
 * directly, so each target must only be touched on the thread that owns this handler's Looper.
 */
package androidx.picker.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.PathInterpolator
import android.widget.TextView

import androidx.appcompat.widget.TooltipCompat
import androidx.appcompat.widget.e_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.SeslImmersiveScrollBehavior
import com.samsung.accessory.obsato.Application
import com.samsung.accessory.obsato.core.budscontroller.BudsControllerQuickPanelService
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity
import com.samsung.accessory.obsato.module.notification.NewNotificationActivity

import logging.AppLog
import app.resources2.StringIds
import app.util2.AppUtils
import app.widget.AudioCalibrator as BudsControllerUtil
import app.calibration.handler.HandlerHolder as CalibratorCore
import calibration.FindPsi
import posture.InitialPose as FrontCalibrationEuler
import common.CommonUtil
import app.selloff.DeviceUtils
import searchui.SearchItemListener
import logs.LogHelper
import accessory.core.NeckPostureManagerImpl
import app.calibration.ContextDetector
import app.calibration.CalibrationStore
import app.piano.dispatch.Constants
import app.piano.dispatch.FotaHelper
import app.piano.dispatch.CallInfo
import app.piano.dispatch.NotificationTtsCore
import pickerres.PickerStrings
import app.calibration.Calibrator
import app.calibration.NeckPostureTracker
import psi.PsiResultCallback
import buds.controller.BudsControllerQuickPanelManager
import scrollanim.ImmersiveScrollUpdateListener
import searchui.AppItem as SearchResultItem
import searchui.SearchResultPresenter
import search.SearchTask
import app.search.menu.SettingItemsAdapter
import spp.SppSendHelper
import spp.SendHelper
import app.galteto.message.BoolPairMessage
import app.spp.SppStateHolder
import worker.WorkerThread

import java.util.Arrays

import org.json.JSONException
import org.json.JSONObject

/**
 * Handler shared by several screens and services; [a] selects which kind of target [b] is.
 */
class d_2 : Handler {

    /**
     * Selects the branch in handleMessage. Values 0 to 6 each have their own branch, and any other
     * value falls to the else branch, which casts b as CalibratorCore. It is set once by a
     * constructor and never changes afterwards.
     */
    @JvmField
    val a: Int

    /**
     * The object each branch casts and drives. Its type is not checked at construction, so if it
     * does not match what the branch for a expects, or if it is null, the failure is a cast
     * exception raised only when a message arrives.
     */
    @JvmField
    val b: Any?

    constructor(type: Int, target: Any?) : super() {
        // super() binds the handler to the calling thread's Looper, so this constructor and the
        // next one must run on a thread that has a Looper, such as the main thread. Otherwise the
        // platform Handler constructor throws.
        this.a = type
        this.b = target
    }

    /**
     * Fixes a at 4, so every message goes to the search result branch, with the presenter as the
     * target.
     */
    constructor(presenter: SearchResultPresenter) : super() {
        this.a = 4
        b = presenter
    }

    /**
     * Runs handleMessage on the thread of the given looper, for example a started HandlerThread,
     * instead of the caller's thread. The parameter order differs from the first constructor:
     * target comes first and type last.
     */
    constructor(target: Any?, looper: Looper, type: Int) : super(looper) {
        this.a = type
        this.b = target
    }

    /**
     * Two-level dispatch: first on a, then on msg.what. Branch 4 logs unmatched what values as
     * "Default case" and branch 6 logs them as an error. Every other branch ignores unmatched
     * values. No branch returns a value or rethrows: exceptions are either caught inside a branch
     * or escape to the Looper.
     */
    override fun handleMessage(msg: Message): Unit {
        when (this.a) {
            0 -> {
                // The base Handler.handleMessage is empty, so this call adds nothing and the real
                // work is the when on msg.what below.
                super.handleMessage(msg)
                when (msg.what) {
                    1000 -> {
                        val picker = this.b as SeslDatePicker
                        // The header is only refreshed while picker.O.get(1) lies within
                        // getMinYear() to getMaxYear() inclusive. Outside that range, message 1000
                        // leaves the text and content description exactly as they were.
                        if (picker.O.get(1) <= picker.getMaxYear() && picker.O.get(1) >= picker.getMinYear()) {
                            // Formatted once and reused for both the visible text and the content
                            // description, so the two always match.
                            val dateText = SeslDatePicker.a(picker, picker.O)
                            picker.u0.setText(dateText)
                            // The announcement is driven by a comparison of formatted strings, not
                            // of the raw values. If O and L format to the same text, nothing is
                            // announced even when they differ in some other field.
                            if (!SeslDatePicker.a(picker, picker.O).equals(SeslDatePicker.a(picker, picker.L))) {
                                picker.s0.announceForAccessibility(picker.u0.getText())
                            }
                            // Only S == 0 selects the month-day-year description. Any other value
                            // of S, not just 1, selects the calendar description.
                            val description = picker.C.getString(
                                if (picker.S == 0)
                                    PickerStrings.sesl_date_picker_switch_to_month_day_year_view_description
                                else
                                    PickerStrings.sesl_date_picker_switch_to_calendar_description
                            )
                            // Joins the date and the hint with ", ", so a screen reader reads the
                            // date first and then what the control switches to.
                            picker.u0.setContentDescription(dateText + ", " + description)
                        }
                    }
                    1001 -> {
                        val picker = this.b as SeslDatePicker
                        // With S == 1, c and d are both called with 0.0f and false, D0 and E0 are
                        // taken out of accessibility, and u0 gets a focused event. No tint and no
                        // tooltips are applied on this path.
                        if (picker.S == 1) {
                            SeslDatePicker.c(picker, 0.0f, false)
                            SeslDatePicker.d(picker, 0.0f, false)
                            picker.D0.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                            picker.E0.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                            picker.u0.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        } else {
                            // A result of -1 means no tint is applied and the icons keep their
                            // current tint. Any other value is applied to both D0 and E0.
                            val color = com.bumptech.glide.d_2.y()
                            if (color != -1) {
                                androidx.core.widget.ImageViewCompat.setImageTintList(picker.D0, android.content.res.ColorStateList.valueOf(color))
                                androidx.core.widget.ImageViewCompat.setImageTintList(picker.E0, android.content.res.ColorStateList.valueOf(color))
                            }
                            // Both tooltips are set again on each 1001 message in this branch, so
                            // resources are reloaded on every call.
                            TooltipCompat.setTooltipText(
                                picker.D0,
                                picker.getResources().getString(PickerStrings.sesl_date_picker_decrement_month)
                            )
                            TooltipCompat.setTooltipText(
                                picker.E0,
                                picker.getResources().getString(PickerStrings.sesl_date_picker_increment_month)
                            )
                            picker.D0.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            picker.E0.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            // Worked cases with n0 = 12. If m0 = 5, c and d both get 1.0f and
                            // true. If m0 = 0, c gets 0.4f and false while d gets 1.0f and true.
                            // If m0 = 11, c gets 1.0f and true while d gets 0.4f and false. An m0
                            // below 0 or at least n0 matches no branch, so c, d and l() are not
                            // called.
                            val currentMonth = picker.m0
                            if (currentMonth > 0 && currentMonth < picker.n0 - 1) {
                                SeslDatePicker.c(picker, 1.0f, true)
                                SeslDatePicker.d(picker, 1.0f, true)
                            } else {
                                val monthCount = picker.n0
                                // This check comes before the currentMonth == 0 check. With a
                                // single month, m0 = 0 takes this branch, so both c and d get 0.4f
                                // and false instead of only c.
                                if (monthCount == 1) {
                                    SeslDatePicker.c(picker, 0.4f, false)
                                    SeslDatePicker.d(picker, 0.4f, false)
                                    picker.l()
                                } else if (currentMonth == 0) {
                                    SeslDatePicker.c(picker, 0.4f, false)
                                    SeslDatePicker.d(picker, 1.0f, true)
                                    picker.l()
                                } else if (currentMonth == monthCount - 1) {
                                    SeslDatePicker.c(picker, 1.0f, true)
                                    SeslDatePicker.d(picker, 0.4f, false)
                                    picker.l()
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // Only what 100 is handled. Every other what reaching this branch is ignored.
                if (msg.what == 100) {
                    val behavior = this.b as SeslImmersiveScrollBehavior
                    // When S() returns false the message does nothing: no scroll range is stored
                    // and no animation runs.
                    if (behavior.S()) {
                        // The upward pre-scroll range is negated before it is stored in C0. For
                        // example, a range of 120 stores -120.
                        val scrollRange = -behavior.e0.getUpNestedPreScrollRange()
                        val coordinatorLayout = behavior.f0
                        val appBarLayout = behavior.e0
                        behavior.C0 = scrollRange
                        val interpolator = PathInterpolator(0.17f, 0.17f, 0.2f, 1.0f)
                        // targetOffset equals g() minus the layout height. For example, a height
                        // of 200 and g() of 50 give -150.
                        val offset = behavior.e0.g().toFloat()
                        val targetOffset = -behavior.e0.getHeight() + offset
                        // A one-element mutable cell. It reaches the update listener only when the
                        // animator is first created, and later messages reuse that same listener
                        // with its original cell.
                        val animatedValue = intArrayOf(0)
                        val animator = behavior.D0
                        // The ValueAnimator is created at most once per behavior and then stored
                        // in D0. On later messages the running one is cancelled and reconfigured
                        // instead of replaced, so the update listener is attached only once.
                        if (animator == null) {
                            val newAnimator = ValueAnimator()
                            behavior.D0 = newAnimator
                            newAnimator.addUpdateListener(
                                ImmersiveScrollUpdateListener(behavior, animatedValue, coordinatorLayout, appBarLayout)
                            )
                        } else {
                            animator.cancel()
                        }
                        // A new e_2 listener is attached on every message, whether the animator
                        // was just created or reused.
                        behavior.D0.addListener(e_2(3, behavior))
                        // The run lasts 150 ms with no start delay and eases through the cubic
                        // curve defined above.
                        behavior.D0.setDuration(150L)
                        behavior.D0.setInterpolator(interpolator)
                        behavior.D0.setStartDelay(0L)
                        // The start value depends on A0. With height 200 and g() 50: if A0 is
                        // true, the animation runs from -200 to -150. If A0 is false, it runs from
                        // -150 to -150, so start and end coincide.
                        behavior.D0.setIntValues(
                            if (behavior.A0) -behavior.e0.getHeight() else targetOffset.toInt(),
                            targetOffset.toInt()
                        )
                        behavior.D0.start()
                    }
                }
            }
            2 -> {
                val target = this.b
                when (msg.what) {
                    1001 -> {
                        AppLog.log(
                            "Piano_BudsControllerQuickPanelService",
                            "handleMessage: MSG_QUICK_PANEL_GET_DATA_REQUEST"
                        )
                        // msg.obj must be a Messenger, the reply channel of the client. It is kept
                        // as clientMessenger and also registered with the manager below.
                        val service = target as BudsControllerQuickPanelService
                        val messenger = msg.obj as Messenger
                        service.clientMessenger = messenger
                        val controllerManager = BudsControllerUtil.getQuickPanelManager(service.mContext)
                        // The contains check keeps each Messenger in the list at most once, even
                        // if the client sends the request repeatedly. When no manager is
                        // available, nothing is registered.
                        if (controllerManager != null) {
                            val messengers = controllerManager.messengers
                            if (!messengers.contains(messenger)) {
                                messengers.add(messenger)
                            }
                        }
                        // The manager is looked up a second time for the reply. If it is null, no
                        // reply is sent, even though clientMessenger was already stored.
                        val responseManager = BudsControllerUtil.getQuickPanelManager(service.mContext)
                        if (responseManager != null) {
                            AppLog.log(
                                "Piano_BudsControllerQuickPanelManager",
                                "sendReponseToQuickPanelRequest"
                            )
                            // The reply is message 1002, carrying the current device JSON as a
                            // string under the key "result".
                            val bundle = Bundle()
                            val buildDeviceJson = BudsControllerQuickPanelManager.buildDeviceJson()
                            bundle.putString("result", buildDeviceJson.toString())
                            val obtain = Message.obtain(null, 1002)
                            obtain.data = bundle
                            AppLog.log(
                                "Piano_BudsControllerQuickPanelManager",
                                bundle.toString()
                            )
                            try {
                                AppLog.log(
                                    "Piano_BudsControllerQuickPanelManager",
                                    "Send msg :" + obtain.what
                                )
                                // A RemoteException means the client process is gone. That
                                // Messenger is dropped from the list so later broadcasts skip it.
                                messenger.send(obtain)
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                                responseManager.messengers.remove(messenger)
                            }
                            // lastDevice is updated whether or not the send succeeded, so it
                            // always reflects the snapshot built for this request.
                            responseManager.lastDevice = buildDeviceJson
                        }
                    }
                    1003 -> {
                        AppLog.log(
                            "Piano_BudsControllerQuickPanelService",
                            "handleMessage: BUDS_CONTROLLER_DATA_SET_CHANGED"
                        )
                        // Message 1003 carries a JSON string under "result" in msg.data. Each key
                        // is optional, and only the keys that are present are applied.
                        val context = (target as BudsControllerQuickPanelService).mContext
                        val controllerManager3 = BudsControllerUtil.getQuickPanelManager(context)
                        if (controllerManager3 != null) {
                            val data = msg.data
                            try {
                                val string = data.getString("result")
                                AppLog.log(
                                    "Piano_BudsControllerQuickPanelManager",
                                    "processBudsInfoUpdated result : $string"
                                )
                                // A malformed string throws JSONException, which is printed and
                                // ends processing. Updates applied before the failing key stay in
                                // effect. For example, a valid "equalizerList" followed by a
                                // non-boolean "voiceBoost" keeps the equalizer change.
                                val jSONObject2 = JSONObject(string)
                                if (jSONObject2.has("equalizerList")) {
                                    controllerManager3.applyEqualizer(jSONObject2)
                                }
                                if (jSONObject2.has("noiseControlsList")) {
                                    controllerManager3.applyNoiseControls(jSONObject2)
                                }
                                // Shared device state. The fields set below are read back when
                                // building the JSON snapshot and the outgoing message, so the
                                // field must be set before either is built.
                                val eVar = Application.coreService.earBudsInfo
                                if (jSONObject2.has("voiceBoost")) {
                                    val z = jSONObject2.getBoolean("voiceBoost")
                                    eVar.voiceBoost = z
                                    // The snapshot is rebuilt after the field changes, so
                                    // lastDevice already includes the new voiceBoost value.
                                    controllerManager3.lastDevice =
                                        BudsControllerQuickPanelManager.buildDeviceJson()
                                    // The message carries both current flags, so changing one flag
                                    // also re-sends the other, unchanged one.
                                    Application.coreService.sendMessage(BoolPairMessage(eVar.voiceBoost, eVar.volumeNormalization))
                                    DeviceUtils.sendBroadcast(
                                        Application.getContext(),
                                        Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE")
                                    )
                                    // The flag is stored under its status key as "1" for true and
                                    // "0" for false.
                                    CommonUtil.setStatusString2("status0015", if (eVar.voiceBoost) "1" else "0")
                                }
                                // When both keys are present, two messages and two broadcasts go
                                // out. The second message carries both new values, while the first
                                // still holds the old volumeNormalization.
                                if (jSONObject2.has("volumeNormalization")) {
                                    val z2 = jSONObject2.getBoolean("volumeNormalization")
                                    eVar.volumeNormalization = z2
                                    controllerManager3.lastDevice =
                                        BudsControllerQuickPanelManager.buildDeviceJson()
                                    Application.coreService.sendMessage(BoolPairMessage(eVar.voiceBoost, eVar.volumeNormalization))
                                    DeviceUtils.sendBroadcast(
                                        Application.getContext(),
                                        Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED")
                                    )
                                    CommonUtil.setStatusString2(
                                        "status0016",
                                        if (!eVar.volumeNormalization) "0" else "1"
                                    )
                                }
                            } catch (e2: JSONException) {
                                e2.printStackTrace()
                            }
                        }
                    }
                }
            }
            3 -> {
                // Every message to this branch is logged with its what value before dispatch,
                // including values that match no case.
                LogHelper.logResult(
                    StringBuilder("mTTSControlHandler() : "),
                    msg.what,
                    "Piano_NotificationTTSCore"
                )
                val target2 = this.b
                when (msg.what) {
                    // what 0 starts speech, passing true to startTts.
                    0 -> {
                        AppLog.log("Piano_NotificationTTSCore", "TTS_START")
                        (target2 as NotificationTtsCore).startTts(true)
                    }
                    1 -> {
                        AppLog.log("Piano_NotificationTTSCore", "TTS_STOP")
                        // Removing pending what 0 messages first means a start that is still
                        // queued cannot begin speech again after this stop.
                        removeMessages(0)
                        val notificationTtsCore = target2 as NotificationTtsCore
                        // stopTts is only called while speech is in progress. A stop while idle
                        // only clears the queue.
                        if (notificationTtsCore.isSpeaking()) {
                            notificationTtsCore.stopTts(true)
                        }
                    }
                }
            }
            4 -> {
                // Message numbers map to screen steps: 0 starts a search, 1 and 6 clear results, 2
                // updates the matched-query line, 3, 4 and 7 add a category view, and 5 toggles
                // the empty state.
                AppUtils.logDebug("Piano_SearchResultPresenter", "SearchResult handleMessage what: " + msg.what)

                when (msg.what) {

                    0 -> {
                        // A query beginning with '#' goes to the tag search with type 1. A query
                        // that is exactly one space clears the results. Anything else runs the
                        // normal search with type 0.
                        if ((this.b as SearchResultPresenter).query[0] == '#') {
                            // A leading '#' searches the setting items by tag
                            val presenter = this.b as SearchResultPresenter
                            // The stored query is overwritten without its '#'. For example,
                            // "#wifi" becomes "wifi", so the presenter keeps the stripped form
                            // afterwards.
                            presenter.query = presenter.query.substring(1)
                            val query = presenter.query
                            AppUtils.logDebug("Piano_SearchResultPresenter", "startSettingItemsForTagsSearch")
                            val tagTask = presenter.tagSearchTask
                            val workerHandler = presenter.workerHandler
                            // The task is created once and reused afterwards. Reuse updates its
                            // query and removes any pending run of that task before it is posted
                            // again.
                            if (tagTask == null) {
                                presenter.tagSearchTask = SearchTask(presenter, query, 1)
                            } else {
                                when (tagTask.type) {
                                    // Type 0 tasks get a trimmed query unless trimming would leave
                                    // it empty. For example, " bt " becomes "bt", while "   " is
                                    // kept as is. The predicate treats every character up to and
                                    // including space as blank.
                                    0 -> tagTask.query = if (query.trim { it <= ' ' }.isEmpty()) query else query.trim { it <= ' ' }
                                    else -> tagTask.query = query
                                }
                                // Only this task is taken off the worker queue, so other pending
                                // work on workerHandler is kept.
                                workerHandler.removeCallbacks(presenter.tagSearchTask)
                            }
                            workerHandler.post(presenter.tagSearchTask)
                        } else if ((this.b as SearchResultPresenter).query.equals(" ")) {
                            val presenter = this.b as SearchResultPresenter
                            AppUtils.logWarning("Piano_SearchResultPresenter", "menus query result for tag is empty")
                            presenter.removeCategory(0)
                            presenter.removeCategory(1)
                            presenter.removeCategory(2)
                            presenter.uiHandler.sendEmptyMessage(5)
                        } else {
                            val presenter = this.b as SearchResultPresenter
                            val query = presenter.query
                            AppUtils.logDebug("Piano_SearchResultPresenter", "startSearching")
                            val searchTask = presenter.searchTask
                            if (searchTask == null) {
                                // The normal search is type 0, so the task's query setter below
                                // trims it.
                                presenter.searchTask = SearchTask(presenter, query, 0)
                            } else {
                                when (searchTask.type) {
                                    0 -> searchTask.query = if (query.trim { it <= ' ' }.isEmpty()) query else query.trim { it <= ' ' }
                                    else -> searchTask.query = query
                                }
                            }
                            val workerHandler = presenter.workerHandler
                            // Clears every pending runnable and message on the worker handler,
                            // including a queued tag task, so only the newest search runs.
                            workerHandler.removeCallbacksAndMessages(null)
                            workerHandler.post(presenter.searchTask)
                        }
                    }

                    1 -> {
                        val searchResultActivity = (this.b as SearchResultPresenter).view as SearchResultActivity
                        // appsList is cleared and the adapter refreshed under the activity's lock.
                        // Message 6 removes items under the same lock, so the two never
                        // interleave.
                        synchronized(searchResultActivity) {
                            searchResultActivity.appsList.clear()
                            searchResultActivity.refreshParentAdapter()
                        }
                    }

                    2 -> {
                        val searchResultActivity = (this.b as SearchResultPresenter).view as SearchResultActivity
                        searchResultActivity.setInitialViewVisible(false)
                        // msg.data must carry "visibility" and, when it is true, "query". A
                        // missing "visibility" reads as false and hides the line.
                        val bundle : Bundle = msg.data

                        if (bundle.getBoolean("visibility")) {
                            val resultView = (this.b as SearchResultPresenter).view
                            val str = bundle.getString("query")
                            val activity2 = resultView as SearchResultActivity
                            // The values 0 and 8 are View.VISIBLE and View.GONE.
                            activity2.matchedQueryView.setVisibility(0)
                            // The query is inserted into the candidate-word string resource, then
                            // passed together with the formatted text to highlightMatch, whose
                            // result is shown.
                            val textSpanned = DeviceUtils.highlightMatch(
                                activity2,
                                str,
                                String.format(
                                    activity2.getResources()
                                        .getString(StringIds.search_candidate_word_initial_text),
                                    str
                                )
                            )
                            activity2.matchedQueryView.setText(textSpanned)
                        } else {
                            val activity3 = (this.b as SearchResultPresenter).view as SearchResultActivity
                            activity3.matchedQueryView.setVisibility(8)
                        }
                    }

                    // Builds the settings category: hides the initial view, attaches a vertical
                    // list of menu items, shows the count, and adds the root view as a result
                    // item.
                    3 -> {
                        ((this.b as SearchResultPresenter).view as SearchResultActivity).setInitialViewVisible(false)
                        val settingsView = (this.b as SearchResultPresenter).settingsView
                        AppUtils.logVerbose("Piano_SettingsView", "createView: inside")
                        val adapter = SettingItemsAdapter(
                            settingsView.menuItems,
                            settingsView.listener,
                            settingsView.query,
                            settingsView.context
                        )
                        settingsView.settingItemsAdapter = adapter
                        settingsView.recyclerView.setAdapter(adapter)
                        // In this LinearLayoutManager constructor, 1 is the vertical orientation
                        // and false means the layout is not reversed.
                        settingsView.recyclerView.setLayoutManager(LinearLayoutManager(settingsView.context, 1, false))

                        try {
                            // The count shown is one less than the list size. For example, 5 items
                            // show "4" and an empty list shows "-1". A failure here is only
                            // logged, and the view is still added below.
                            val count = String.format("%d", settingsView.menuItems.size - 1)
                            settingsView.countText.setText(count)
                        } catch (e: Exception) {
                            AppUtils.logError("Piano_SettingsView", "SettingsView Exception in setting text " + e.message)
                        }
                        val view2 = settingsView.rootView

                        // The category numbers match the ones passed to removeCategory and to
                        // message 6: settings use 1, tips use 2 and homes use 0.
                        val n = SearchResultItem(view2)
                        n.category = 1
                        ((this.b as SearchResultPresenter).view as SearchResultActivity).updateAppsView(n, 1)
                    }

                    4 -> {
                        ((this.b as SearchResultPresenter).view as SearchResultActivity).setInitialViewVisible(false)
                        val tipsView = (this.b as SearchResultPresenter).tipsView
                        AppUtils.logVerbose("Piano_TipsView", "createView: inside")
                        // The same as the settings case, except that every tipsView field is cast
                        // on use. A field of the wrong type throws here, outside the try block
                        // below.
                        val adapter = SettingItemsAdapter(
                            tipsView.items as List<*>?,
                            tipsView.listener as SearchItemListener?,
                            tipsView.query as String?,
                            tipsView.context as Context?
                        )
                        tipsView.adapter = adapter
                        (tipsView.recyclerView as RecyclerView).setAdapter(adapter)
                        (tipsView.recyclerView as RecyclerView).setLayoutManager(LinearLayoutManager(tipsView.context as Context?, 1, false))

                        try {
                            // The same size-minus-one count as the settings view. For example, 3
                            // tips show "2".
                            val count = String.format("%d", (tipsView.items as List<*>).size - 1)
                            (tipsView.countView as TextView).text = count
                        } catch (e: Exception) {
                            AppUtils.logError("Piano_TipsView", "SettingsView Exception in setting text " + e.message)
                        }
                        // Tagged with category 2, so a later message 6 with category 2 removes it.
                        val n2 = SearchResultItem(tipsView.rootView as View?)
                        n2.category = 2
                        ((this.b as SearchResultPresenter).view as SearchResultActivity).updateAppsView(n2, 2)
                    }

                    5 -> {
                        ((this.b as SearchResultPresenter).view as SearchResultActivity).setInitialViewVisible(false)
                        val searchResultActivity = (this.b as SearchResultPresenter).view as SearchResultActivity
                        AppUtils.logVerbose("SearchResultActivity", "checkConditionAndShowEmptyResult: inside")
                        // The no-results layout is only shown when no category view has been added
                        // to appsList.
                        if (searchResultActivity.appsList.isEmpty()) {
                            searchResultActivity.noResultsLayout.setVisibility(0)
                        } else {
                            searchResultActivity.noResultsLayout.setVisibility(8)
                        }
                    }

                    6 -> {
                        val resultView = (this.b as SearchResultPresenter).view
                        // A missing "category" key reads as 0, which removes the homes item.
                        val category = msg.data.getInt("category")
                        val searchResultActivity = resultView as SearchResultActivity
                        synchronized(searchResultActivity) {
                            // Removal goes through the iterator so the list can be modified while
                            // it is being walked. Every item with the matching category is
                            // removed, not just the first one.
                            val iterator = searchResultActivity.appsList.iterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as SearchResultItem).category == category) {
                                    iterator.remove()
                                }
                            }
                            searchResultActivity.refreshParentAdapter()
                        }
                    }

                    7 -> {
                        ((this.b as SearchResultPresenter).view as SearchResultActivity).setInitialViewVisible(false)
                        // Builds the homes category the same way as the settings one and adds it
                        // as category 0.
                        val homesView = (this.b as SearchResultPresenter).homesView
                        AppUtils.logVerbose("Piano_HomesView", "createView: inside")
                        val adapter = SettingItemsAdapter(homesView.menuItems, homesView.listener, homesView.query, homesView.context)
                        homesView.settingsAdapter = adapter
                        homesView.recyclerView.setAdapter(adapter)
                        homesView.recyclerView.setLayoutManager(LinearLayoutManager(homesView.context, 1, false))

                        try {
                            val count = String.format("%d", homesView.menuItems.size - 1)
                            homesView.countText.setText(count)
                        } catch (e: Exception) {
                            AppUtils.logError("Piano_HomesView", "SettingsView Exception in setting text " + e.message)
                        }
                        val view2 = homesView.rootView
                        val n2 = SearchResultItem(view2)
                        // Category 0 is also the default that message 6 removes when no category
                        // is given.
                        n2.category = 0
                        ((this.b as SearchResultPresenter).view as SearchResultActivity).updateAppsView(n2, 0)
                    }

                    else -> {
                        AppUtils.logWarning("Piano_SearchResultPresenter", "Default case")
                    }
                }
            }
            5 -> {
                val target3 = this.b
                when (msg.what) {
                    // The list is only refreshed while the activity is neither finishing nor
                    // destroyed. In that state the progress dialog is also dismissed if it is
                    // showing.
                    1 -> {
                        Log.i("Piano_NotificationActivity", "MSG_RETRIEVE_LIST_COMPLETE")
                        val notificationActivity = target3 as NewNotificationActivity
                        if (!notificationActivity.isFinishing() && !notificationActivity.isDestroyed()) {
                            notificationActivity.paused = false
                            notificationActivity.initAppList2()
                            val dialog = notificationActivity.retrieveDialog
                            if (dialog != null && dialog.isShowing) {
                                Log.i(
                                    "Piano_NotificationActivity",
                                    "retrieveDialog = isShowing() && not null -> dismiss"
                                )
                                notificationActivity.retrieveDialog!!.dismiss()
                            }
                        }
                    }
                    // Unlike 1 and 3, this path does not check whether the activity is finishing
                    // or destroyed before refreshing. The app list is reloaded from FotaHelper
                    // before initAppList2 rebuilds the screen.
                    2 -> {
                        Log.i("Piano_NotificationActivity", "MSG_RETRIEVE_LIST_UPDATE")
                        val notificationActivity = target3 as NewNotificationActivity
                        notificationActivity.paused = false
                        FotaHelper.getInstance(notificationActivity.activity).refreshAppList(notificationActivity.activity)
                        notificationActivity.initAppList2()
                    }
                    3 -> {
                        val notificationActivity = target3 as NewNotificationActivity
                        if (!notificationActivity.isFinishing() && !notificationActivity.isDestroyed()) {
                            Log.i("Piano_NotificationActivity", "MSG_RETRIEVE_APPNAME_UPDATE")
                            // The locale the names are resolved in is saved, so it can be compared
                            // with a later locale.
                            val localeStr = notificationActivity.resources.configuration.locale.toString()
                            AppUtils.putString(
                                "preference_notification.locale",
                                localeStr
                            )
                            val manager = FotaHelper.getInstance(notificationActivity.activity)
                            val context = notificationActivity.activity!!
                            // The list must be an ArrayList of CallInfo, where number holds a
                            // package name and label receives the display name.
                            val list = manager.getAppList()
                            AppLog.log(
                                "Piano_NotificationManager",
                                "updateAppNameApp() " + list.size
                            )
                            if (list.size > 0) {
                                @Suppress("UNCHECKED_CAST")
                                for (item in list as ArrayList<CallInfo>) {
                                    // The first six entries of SAMIARD_PACKAGE_NAME get fixed
                                    // labels from SAMIARD_NOTI_NAME at the same index. The first
                                    // match wins, and the continue skips the package lookup.
                                    val packageName = item.number
                                    val packageNames = Constants.SAMIARD_PACKAGE_NAME
                                    if (packageName.equals(packageNames[0])) {
                                        item.label = context.getResources().getString(Constants.SAMIARD_NOTI_NAME[0])
                                        continue
                                    }
                                    val secondName = packageNames[1]
                                    var name = item.number
                                    if (name.equals(secondName)) {
                                        item.label = context.getResources().getString(Constants.SAMIARD_NOTI_NAME[1])
                                        continue
                                    }
                                    if (name.equals(packageNames[2])) {
                                        item.label = context.getResources().getString(Constants.SAMIARD_NOTI_NAME[2])
                                        continue
                                    }
                                    if (name.equals(packageNames[3])) {
                                        item.label = context.getResources().getString(Constants.SAMIARD_NOTI_NAME[3])
                                        continue
                                    }
                                    if (name.equals(packageNames[4])) {
                                        item.label = context.getResources().getString(Constants.SAMIARD_NOTI_NAME[4])
                                        continue
                                    }
                                    if (name.equals(packageNames[5])) {
                                        item.label = context.getResources().getString(Constants.SAMIARD_NOTI_NAME[5])
                                        continue
                                    }
                                    // Every other package is labelled with the installed app's
                                    // label in the current locale.
                                    val packageManager: PackageManager = context.getPackageManager()
                                    try {
                                        // Dual apps carry a "_DUAL" suffix after the package name
                                        if (item.number.endsWith("_DUAL")) {
                                            // For "pkg_DUAL" the lookup uses "pkg".
                                            name = name.substring(0, name.indexOf("_DUAL"))
                                        }
                                        // A package that is not installed throws
                                        // NameNotFoundException. This is printed, and the item
                                        // keeps its previous label.
                                        item.label = packageManager.getApplicationLabel(
                                            packageManager.getApplicationInfo(name, 0)
                                        ).toString()
                                    } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
                                        nameNotFoundException.printStackTrace()
                                    }
                                }
                            }
                            // Runs after every label has been updated, so the rebuilt list shows
                            // the names in the new locale.
                            notificationActivity.paused = false
                            notificationActivity.initAppList2()
                        }
                    }
                }
            }
            6 -> {
                super.handleMessage(msg)
                val target = this.b

                when (msg.what) {
                    // what 0 sets up the tracker. Both threads are started here, and the
                    // calibrator is bound to the first one.
                    0 -> {
                        val tracker = target as NeckPostureTracker

                        AppUtils.logInfo("NeckPostureTrackingImpl", "HandleOnCreate()")
                        tracker.calibrationThread = HandlerThread("hpt:CalibratorThread")
                        // The thread must be started before getLooper() is called. For a
                        // HandlerThread that has not started, getLooper() returns null and the
                        // Calibrator would get no Looper.
                        tracker.calibrationThread.start()

                        tracker.calibrator = Calibrator(
                            tracker.calibrationThread.getLooper(),
                            tracker.trackerCallback
                        )
                        // The context is taken from the manager object held by the callback, so
                        // callback.target must be a NeckPostureManagerImpl.
                        val context = (tracker.callback.target as NeckPostureManagerImpl).context
                        tracker.detector = SppStateHolder(tracker.eventHandler)
                        tracker.eulerSource = CalibrationStore()
                        tracker.processingThread = HandlerThread("hpt:ContextThread")
                        tracker.processingThread.start()

                        tracker.multiModeHelper = ContextDetector()
                        // mode 0 is the neutral state. Message 15 later sets it to the latest
                        // context, and messages 1 and 5 set it back to 0.
                        tracker.mode = 0
                        // The manager takes this as its cue to set its listener on the new
                        // detector (NeckReceiver), which the detector then hands each context.
                        // Sent from the main thread, where the manager registers that receiver
                        // once it has started the tracker.
                        tracker.eventHandler.post { context.sendBroadcast(Intent("com.samsung.accessory.obsato.core.service.NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER")) }
                    }
                    1 -> {
                        val tracker = target as NeckPostureTracker
                        // msg.obj must be a Boolean. With true, the saved calibration euler is
                        // re-sent with code 1. With false, a single 0 byte is sent. Both paths do
                        // nothing while eulerSource is null.
                        val enable = msg.obj as Boolean

                        if (enable) {
                            // Two gates apply before anything is sent: a saved euler must exist,
                            // and eulerSource must be set.
                            if (tracker.hasSavedEuler()) {
                                if (tracker.eulerSource != null) {
                                    // The first three saved values are copied into a new array, so
                                    // sendEuler never gets the stored array itself.
                                    val savedEuler = CalibrationStore.getPreferenceCalibration()
                                    val eulerArray = FloatArray(3)
                                    eulerArray[0] = savedEuler[0]
                                    eulerArray[1] = savedEuler[1]
                                    eulerArray[2] = savedEuler[2]

                                    // A saved angle with any component exactly 0.0f counts as
                                    // absent. In that case no euler is sent and mode is
                                    // left unchanged.
                                    if (eulerArray[0] != 0.0f && eulerArray[1] != 0.0f && eulerArray[2] != 0.0f) {
                                        SppSendHelper.sendEuler(
                                            tracker.deviceAddress,
                                            tracker.callback,
                                            1.toByte(),
                                            eulerArray
                                        )
                                        // A successful re-send resets mode to 0.
                                        tracker.mode = 0
                                    } else {
                                        Log.e(
                                            "NeckPostureTrackingImpl",
                                            StringBuilder()
                                                .append("(2.0.02)")
                                                .append("error. no euler data in app data")
                                                .toString()
                                        )
                                    }
                                }
                            } else {
                                AppUtils.logInfo("NeckPostureTrackingImpl", "no euler data in app data")
                            }
                        } else if (tracker.eulerSource != null) {
                            // Disabling sends the single byte 0 over the link. It is skipped while
                            // eulerSource is null.
                            SendHelper.send(
                                tracker.deviceAddress,
                                tracker.callback,
                                byteArrayOf(0)
                            )
                            AppUtils.logInfo("hpt_SppSendHelper", "SendDisable")
                        }
                    }
                    in 4..14, in 17..24 -> {
                        // These message numbers share the tracker cast. Messages 15, 16 and 25 are
                        // handled further down.
                        val tracker = target as NeckPostureTracker
                        when (msg.what) {
                            4 -> {
                                // what 4 reports completion through the calibrator listener. It is
                                // skipped when no calibrator exists.
                                val calibrator = tracker.calibrator
                                if (calibrator != null) {
                                    calibrator.listener?.onFinished()
                                    AppUtils.logInfo(
                                        "NeckPostureTrackingImpl",
                                        "Send First Calibration guide to Galteto mgr"
                                    )
                                }
                            }
                            5 -> {
                                // Starts the timeout chain: started and paused are cleared, byte 2
                                // is sent, stage is set to 1 and message 18 is queued immediately.
                                // If mode is 1, the helper is first told context 2 and mode goes
                                // back to 0.
                                tracker.started = false
                                tracker.paused = false
                                SendHelper.send(
                                    tracker.deviceAddress,
                                    tracker.callback,
                                    byteArrayOf(2)
                                )
                                AppUtils.logInfo("hpt_SppSendHelper", "SendFrontGuide")
                                tracker.stage = 1
                                tracker.picker.sendEmptyMessage(18)
                                if (tracker.mode == 1) {
                                    tracker.multiModeHelper.onNeckContext(2.toShort())
                                    tracker.mode = 0
                                }
                            }
                            6 -> {
                                // what 6 reports the front calibration outcome as error code 1 if
                                // started is true and 0 otherwise. It is only sent when both
                                // calibrator and eulerSource exist.
                                val calibrator = tracker.calibrator
                                if (calibrator != null && tracker.eulerSource != null) {
                                    if (tracker.started) {
                                        calibrator.listener?.onErrorCode(1)
                                    } else {
                                        calibrator.listener?.onErrorCode(0)
                                    }
                                }
                                AppUtils.logInfo(
                                    "NeckPostureTrackingImpl",
                                    "MSG_ON_FRONT_CALIBRATION_RESULT : " + tracker.started
                                )
                            }
                            7 -> {
                                val calibrator = tracker.calibrator
                                if (calibrator != null) {
                                    // msg.obj must be a FrontCalibrationEuler. Its four values are
                                    // copied into the calibrator's handler so the next FindPsi
                                    // from message 8 uses them.
                                    val eulerData = msg.obj as FrontCalibrationEuler
                                    val core = calibrator.handler
                                    if (core != null) {
                                        core.roll = eulerData.roll
                                        core.pitch = eulerData.pitch
                                        core.initX = eulerData.initX
                                        core.initY = eulerData.initY
                                        AppUtils.logInfo(
                                            "hpt_CalibratorCore",
                                            String.format(
                                                "Front Cal Data:: ROLL=%.3f, PITCH=%.3f, INIT_X=%.3f, INIT_Y=%.3f",
                                                core.roll * 57.295776f,
                                                core.pitch * 57.295776f,
                                                core.initX,
                                                core.initY
                                            )
                                        )
                                    }
                                    AppUtils.logInfo("NeckPostureTrackingImpl", "MSG_ON_FRONT_CALIBRATION_EULER_UPDATED")
                                    AppUtils.logInfo(
                                        "NeckPostureTrackingImpl",
                                        String.format(
                                            " ROLL=%.3f, PITCH=%.3f, INIT_X=%.3f, INIT_Y=%.3f",
                                            eulerData.roll * 57.295776f,
                                            eulerData.pitch * 57.295776f,
                                            eulerData.initX,
                                            eulerData.initY
                                        )
                                    )
                                }
                            }
                            8 -> {
                                // Calibration state 1 is sent only when both eulerSource and
                                // calibrator exist. In that case sampleCount is reset even if the
                                // handler is null.
                                if (tracker.eulerSource != null && tracker.calibrator != null) {
                                    SppSendHelper.sendCalibrationState(
                                        tracker.deviceAddress,
                                        tracker.callback,
                                        1.toByte()
                                    )
                                    val core = tracker.calibrator.handler
                                    if (core != null) {
                                        val resultCallback = PsiResultCallback(core)
                                        // A fresh FindPsi is built from the current
                                        // front-calibration roll, pitch and initial offsets, and
                                        // sampleCount is reset, so accumulation always starts from
                                        // zero.
                                        core.findPsi = FindPsi(
                                            core.roll,
                                            core.pitch,
                                            Calibrator.TAG,
                                            resultCallback,
                                            core.initX,
                                            core.initY
                                        )
                                    }
                                    tracker.sampleCount = 0
                                }
                            }
                            9 -> {
                                // copyOf makes a private three-element copy. Longer arrays are
                                // truncated, shorter ones are padded with 0.0f, and later changes
                                // by the sender do not reach tracker.euler.
                                tracker.euler = Arrays.copyOf(msg.obj as FloatArray, 3)
                            }
                            10 -> {
                                // Sends calibration state 0. Message 13 queues this through
                                // tracker.picker when the sample buffer is full.
                                if (tracker.eulerSource != null) {
                                    SppSendHelper.sendCalibrationState(
                                        tracker.deviceAddress,
                                        tracker.callback,
                                        0.toByte()
                                    )
                                }
                            }
                            11 -> {
                                if (tracker.eulerSource != null) {
                                    // msg.obj must be a Boolean. The result is sent together with
                                    // euler[2], and only a true result is saved.
                                    SppSendHelper.sendCalibrationResult(
                                        tracker.deviceAddress,
                                        tracker.callback,
                                        msg.obj as Boolean,
                                        tracker.euler[2]
                                    )
                                    if (msg.obj as Boolean) {
                                        AppUtils.logInfo(
                                            "NeckPostureTrackingImpl",
                                            String.format(
                                                "Save euler(Deg) %.3f, %.3f, %.3f",
                                                tracker.euler[0] * 57.295776f,
                                                tracker.euler[1] * 57.295776f,
                                                tracker.euler[2] * 57.295776f
                                            )
                                        )
                                        val euler = tracker.euler
                                        // Saving also requires callback to be set. Each component
                                        // goes to its own preference key together with the device
                                        // address.
                                        if (tracker.callback != null) {
                                            val values = arrayOf(euler[0], euler[1], euler[2])
                                            AppLog.log("Piano_NeckManagerImpl", "putPreferenceCalibration()")
                                            AppUtils.putPreference(
                                                "preference_neck_stretch_value0",
                                                values[0],
                                                DeviceUtils.getDeviceAddress(),
                                                false
                                            )
                                            AppUtils.putPreference(
                                                "preference_neck_stretch_value1",
                                                values[1],
                                                DeviceUtils.getDeviceAddress(),
                                                false
                                            )
                                            AppUtils.putPreference(
                                                "preference_neck_stretch_value2",
                                                values[2],
                                                DeviceUtils.getDeviceAddress(),
                                                false
                                            )
                                        }
                                    }
                                }
                            }
                            12 -> {
                                val calibrator = tracker.calibrator
                                if (calibrator != null) {
                                    // msg.obj must be an Int, which is passed to onStepChanged
                                    // unchanged.
                                    val state = msg.obj as Int
                                    calibrator.listener?.onStepChanged(state)
                                }
                            }
                            13 -> {
                                if (tracker.calibrator != null) {
                                    // Keeps exactly sampleCount * 3 floats, three per frame.
                                    // Arrays.copyOf pads a shorter array with zeros, so missing
                                    // frames are read as 0.0f samples. If sampleCount is 0,
                                    // nothing is buffered.
                                    val accData = Arrays.copyOf(msg.obj as FloatArray, tracker.sampleCount * 3)
                                    val calibrator = tracker.calibrator
                                    // The number of frames to read from accData. Each frame takes
                                    // three consecutive floats.
                                    val frameCount = tracker.sampleCount
                                    val core = calibrator.handler
                                    // Samples are dropped while the handler is missing or a psi
                                    // search is already running, so nothing is buffered between
                                    // the thread start and the reset by message 3.
                                    if (core != null && !core.isFindingPsi) {
                                        val findPsi = core.findPsi
                                        if (findPsi != null) {
                                            val accNum = findPsi.accNum
                                            val bufferLimit = Calibrator.TAG - 1
                                            val callback = core.callback
                                            // The full-buffer check runs before buffering. A batch
                                            // that arrives when accNum has already reached the
                                            // limit only starts the search and is itself
                                            // discarded.
                                            if (accNum >= bufferLimit) {
                                                // Buffer is full: start searching psi on a worker thread
                                                AppUtils.logInfo(
                                                    "hpt_CalibratorCore",
                                                    "START FindPsi thread: " + core.secCount + ", AccNum(" + core.findPsi.accNum + ")"
                                                )
                                                // isFindingPsi is set before the thread starts, so
                                                // later batches are dropped until message 3 clears
                                                // it.
                                                core.isFindingPsi = true
                                                val psiFinder = core.findPsi
                                                val thread = WorkerThread(psiFinder, 0)
                                                psiFinder.thread = thread
                                                thread.setDaemon(true)
                                                psiFinder.thread.start()
                                                // Message 10 reaches the tracker branch, which sends
                                                // calibration state 0. secCount restarts at 0 for
                                                // the next run.
                                                callback.tracker.picker.obtainMessage(10).sendToTarget()
                                                core.secCount = 0
                                            } else {
                                                // The loop stops as soon as the buffer reaches the
                                                // limit. For example, with accNum two below the
                                                // limit and five frames, two are stored and three
                                                // are dropped.
                                                for (index in 0 until frameCount) {
                                                    val correctSink = core.findPsi
                                                    val bufferSize = correctSink.accNum
                                                    if (bufferSize >= Calibrator.TAG - 1) {
                                                        break
                                                    }
                                                    // A new array for each slot keeps buffer entries
                                                    // independent of one another.
                                                    val sample = FloatArray(3)
                                                    val buffer = correctSink.accBuffer
                                                    buffer[bufferSize] = sample
                                                    val offset = index * 3
                                                    sample[0] = accData[offset + 0]
                                                    sample[1] = accData[offset + 1]
                                                    sample[2] = accData[offset + 2]
                                                    // Logged before the increment, so accNum still
                                                    // indexes the sample just written.
                                                    AppUtils.logInfo(
                                                        "hpt_FindPsi",
                                                        String.format(
                                                            "CAL_ACC %.3f, %.3f, %.3f, %d",
                                                            sample[0],
                                                            buffer[correctSink.accNum][1],
                                                            buffer[correctSink.accNum][2],
                                                            correctSink.accNum
                                                        )
                                                    )
                                                    correctSink.accNum++
                                                    if (core.findPsi.accNum % 50 == 0) {
                                                        core.secCount++
                                                        AppUtils.logInfo(
                                                            "hpt_CalibratorCore",
                                                            "mSecCount: " + core.secCount + ", accNum(" + core.findPsi.accNum + ")"
                                                        )
                                                        // The progress goes to the tracker as message 12, which
                                                        // hands it to the listener's onStepChanged.
                                                        when (core.secCount) {
                                                            1 -> callback.tracker.picker.obtainMessage(12, 2).sendToTarget()
                                                            7 -> callback.tracker.picker.obtainMessage(12, 3).sendToTarget()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            14 -> {
                                // msg.obj must be a Boolean. Its value stays in storeResult, where
                                // message 23 reads it.
                                val isCalibrationSuccess: Boolean = msg.obj as Boolean
                                tracker.storeResult = isCalibrationSuccess
                                if (isCalibrationSuccess) {
                                    if (tracker.calibrationThread != null) {
                                        AppUtils.logInfo("NeckPostureTrackingImpl", "Stop calibration")
                                    }
                                } else {
                                    AppUtils.logInfo(
                                        "NeckPostureTrackingImpl",
                                        "calibration 실패. 버튼 다시 시작 요망"
                                    )
                                }
                            }
                            17 -> {
                                // Re-sends the current tracker.euler with code 7. It is skipped
                                // while eulerSource is null.
                                if (tracker.eulerSource != null) {
                                    SppSendHelper.sendEuler(
                                        tracker.deviceAddress,
                                        tracker.callback,
                                        7.toByte(),
                                        tracker.euler
                                    )
                                }
                            }
                            18 -> {
                                // mIsReady stops the chain. Without this check the delayed 18
                                // messages would keep stepping stage after the front calibration
                                // has already finished.
                                if (!tracker.paused) {
                                    // Timeline from message 5: at 0 ms error code 2 is sent, at
                                    // 5000 ms error code 3, and at 10000 ms message 6 reports the
                                    // result. Any other stage value does nothing, and the chain
                                    // stops once paused is set.
                                    when (tracker.stage) {
                                        1 -> {
                                            tracker.calibrator.listener?.onErrorCode(2)
                                            tracker.picker.sendEmptyMessageDelayed(18, 5000L)
                                            tracker.stage = 2
                                        }
                                        2 -> {
                                            tracker.calibrator.listener?.onErrorCode(3)
                                            tracker.picker.sendEmptyMessageDelayed(18, 5000L)
                                            tracker.stage = 3
                                        }
                                        3 -> tracker.picker.sendEmptyMessage(6)
                                    }
                                }
                            }
                            20 -> {
                                // Reports error code 4 and a false front result. Setting paused
                                // here halts the pending 18 chain at its next step.
                                tracker.calibrator.listener?.onErrorCode(4)
                                SppSendHelper.sendFrontCalibrationResult(
                                    tracker.callback,
                                    tracker.deviceAddress,
                                    false
                                )
                                tracker.paused = true
                            }
                            21 -> {
                                // Reports step 4 and a failed calibration result with 0.0f as the
                                // angle.
                                tracker.calibrator.listener?.onStepChanged(4)
                                SppSendHelper.sendCalibrationResult(
                                    tracker.deviceAddress,
                                    tracker.callback,
                                    false,
                                    0.0f
                                )
                            }
                            22 -> {
                                // 22 defers to 24, so the front result is sent after messages
                                // already queued ahead of it.
                                tracker.picker.sendEmptyMessage(24)
                            }
                            23 -> {
                                // Message 11 sends and, when storeResult is true, saves the
                                // result. Message 17 follows 1000 ms later only on success and
                                // re-sends the euler with code 7. Case 17 reads tracker.euler when
                                // it runs, not the array passed here.
                                tracker.picker.obtainMessage(11, tracker.storeResult).sendToTarget()
                                if (tracker.storeResult) {
                                    val eulerMessage = tracker.picker.obtainMessage(17, tracker.euler)
                                    tracker.picker.sendMessageDelayed(eulerMessage, 1000L)
                                }
                            }
                            24 -> {
                                // The front result sent is the current started flag, read when 24
                                // runs.
                                SppSendHelper.sendFrontCalibrationResult(
                                    tracker.callback,
                                    tracker.deviceAddress,
                                    tracker.started
                                )
                            }
                        }
                    }
                    15 -> {
                        val tracker = target as NeckPostureTracker

                        // msg.obj must be a Short context code from the earbuds.
                        val eventState = msg.obj as Short
                        val logger = tracker.multiModeHelper
                        // Without multiModeHelper the event is ignored completely: mode is
                        // unchanged and no ack is sent.
                        if (logger != null) {
                            // When the previous state is 1 and the new state is also 1, the logger
                            // is not updated, but ack 9 is still sent. State 1 is acknowledged
                            // with 9 and state 2 with 10. Other states update mode and
                            // the logger but get no ack.
                            if (tracker.mode == 1 && eventState.toInt() == 1) {
                                AppUtils.logInfo(
                                    "NeckPostureTrackingImpl",
                                    "prev state is already WARNING. Denied context update"
                                )
                                // Acks go out as message 25 through the handler queue rather than
                                // being sent directly.
                                tracker.picker.obtainMessage(25, 9.toByte()).sendToTarget()
                            } else {
                                logger.onNeckContext(eventState)
                                tracker.mode = eventState.toInt()

                                when (eventState.toInt()) {
                                    1 -> tracker.picker.obtainMessage(25, 9.toByte()).sendToTarget()
                                    2 -> tracker.picker.obtainMessage(25, 10.toByte()).sendToTarget()
                                    else -> {
                                        AppUtils.logInfo(
                                            "NeckPostureTrackingImpl",
                                            "Get not defined context from earbuds, " + eventState.toInt()
                                        )
                                    }
                                }
                            }
                        }
                    }
                    16 -> {
                        // The check makes a repeated 16 a no-op. quitSafely lets messages already
                        // due on sensorThread finish before its Looper stops.
                        val tracker = target as NeckPostureTracker
                        if (tracker.picker != null) {
                            tracker.picker = null
                            tracker.sensorThread.quitSafely()
                        }
                    }
                    25 -> {
                        val tracker = target as NeckPostureTracker

                        // msg.obj must be a Byte. It is sent as a one-byte payload, and case 15
                        // queues 9 or 10.
                        val eventAck = msg.obj as Byte
                        val mode = byteArrayOf(eventAck)
                        AppUtils.logInfo("hpt_SppSendHelper", "Send Ack for Context Event, " + eventAck.toInt())
                        SendHelper.send(
                            tracker.deviceAddress,
                            tracker.callback,
                            mode
                        )
                    }
                    else -> {
                        // Any what not matched above, including 2 and 3, ends here and is only
                        // logged.
                        Log.e(
                            "NeckPostureTrackingImpl",
                            StringBuilder()
                                .append("(2.0.02)")
                                .append("Handler : wrong msg")
                                .toString()
                        )
                    }
                }
            }
            else -> {
                // Relay branch: each event is turned into a message on tracker.picker whose number
                // the a == 6 branch handles: 1 becomes 5, 3 becomes 8, 6 becomes 19, 7 becomes 20,
                // 8 becomes 21, 9 becomes 22 and 10 becomes 23.
                super.handleMessage(msg)
                val what = msg.what
                val target = this.b
                when (what) {
                    1 -> {
                        // Calibration start is only forwarded when a callback is set.
                        val callback = (target as CalibratorCore).callback
                        if (callback != null) {
                            AppUtils.logInfo("hpt_CalibratorCore", "CalibrationStart")
                            callback.tracker.picker.obtainMessage(5).sendToTarget()
                        }
                    }
                    3 -> {
                        val core = target as CalibratorCore
                        // Resets the search state before asking the tracker to start: clearing
                        // isFindingPsi lets message 13 buffer again, and message 8 then builds a
                        // new FindPsi.
                        core.isFindingPsi = false
                        core.secCount = 0
                        core.psi = 0.0f
                        val callback = core.callback
                        if (callback != null) {
                            callback.tracker.picker.obtainMessage(8).sendToTarget()
                        }
                    }
                    4 -> {
                        // msg.obj must be a Boolean. Success reports the stored psi and failure
                        // reports -1000.0f.
                        if (msg.obj as Boolean) {
                            val core = target as CalibratorCore
                            CalibratorCore.notifyResult(core, true, core.psi)
                        } else {
                            CalibratorCore.notifyResult(target as CalibratorCore, false, -1000.0f)
                        }
                    }
                    // msg.obj must be a Float. It is stored in psi and reported by a later
                    // successful message 4.
                    5 -> {
                        (target as CalibratorCore).psi = msg.obj as Float
                    }
                    6 -> {
                        val callback = (target as CalibratorCore).callback
                        if (callback != null) {
                            callback.tracker.picker.sendEmptyMessage(19)
                        }
                    }
                    7, 8 -> {
                        val callback = (target as CalibratorCore).callback
                        // 7 queues 20, which sends a failed front result and pauses the chain. 8
                        // queues 21, which sends a failed calibration result.
                        if (what == 7) {
                            callback.tracker.picker.sendEmptyMessage(20)
                        } else if (what == 8) {
                            callback.tracker.picker.sendEmptyMessage(21)
                        }
                    }
                    9, 10 -> {
                        val callback = (target as CalibratorCore).callback
                        // 9 queues 22 and then 24, which reports the front result. 10 queues 23,
                        // which sends the result and, on success, schedules the euler re-send.
                        if (what == 9) {
                            callback.tracker.picker.sendEmptyMessage(22)
                        } else if (what == 10) {
                            callback.tracker.picker.sendEmptyMessage(23)
                        }
                    }
                }
            }
        }
    }
}
