/*
 * Shows a list of apps as CallInfo rows, each with a checked state, behind a filter spinner and a
 * search box, plus a feature switch and an ignore-option switch. onCreate binds the views,
 * registers notificationReceiver, restores the saved spinner position and then calls initAppList2.
 * onResume refreshes the incoming-call entry and the switches, then calls initAppList2 again.
 * initAppList2 holds off behind a non-cancelable RetrieveDialog until FotaHelper reports
 * retrieveComplete, then builds the adapter and hands off to updateAppList. updateAppList copies
 * the filtered list, recomputes each row's checked flag and applies searchQuery, which onPause and
 * m keep current.
 */
package com.samsung.accessory.obsato.module.notification

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.x1_2
import androidx.appcompat.widget.x2_2
import androidx.picker.widget.d_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SeslRecyclerView as RecyclerView
import androidx.recyclerview.widget.d1_2
import androidx.recyclerview.widget.f0_2
import androidx.recyclerview.widget.g0_2

import com.samsung.accessory.obsato.Application

import app.setup.base.ConnectionActivity
import app.receiver.AlertDialogBuilder
import app.mainmenu.ActionReceiver
import app.notification.NotificationTitleHelper
import applist.FilterSpinnerAdapter
import app.notification.NotificationAppAdapter
import app.notification.NotificationAppFilter
import app.notification.NotificationCheckListener
import app.notification.NotificationClickListener
import app.notification.NotificationDialogCancelListener
import app.notification.NotificationDialogClickListener
import applist.RetrieveDialog
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.Layout2
import app.resources2.Menu2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.piano.dispatch.CallInfo
import app.piano.dispatch.FotaHelper
import app.piano.dispatch.NotificationUtil
import app.selloff.DeviceUtils
import common.CommonUtil
import app.util2.AppUtils
import logging.AppLog
import debug.DebugLog
import compat.ReceiverCompat
import com.samsung.accessory.obsato.R.drawable as ThemeDrawables
import androidx.appcompat.R.id as ThemeIds
import com.samsung.accessory.obsato.R.drawable as RecyclerDrawables
import anim.Interpolators

import java.util.ArrayList

class NewNotificationActivity : ConnectionActivity(), x2_2 {
    /**
     * Set to this in onCreate and used as the Context for FotaHelper.getInstance and for
     * resources; it is null until onCreate runs.
     */
    @JvmField
    var activity: NewNotificationActivity? = null

    /**
     * False after onCreate and set true by onPause; while it is true, initAppList2 returns at its
     * first check.
     */
    @JvmField
    var paused = false

    /**
     * updateVnSwitch builds and shows the access dialog only while this is null, so a dialog
     * already created is not shown again from there.
     */
    @JvmField
    var notificationAccessDialog: androidx.appcompat.app.AlertDialog? = null

    @JvmField
    var pendingDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * updateVnSwitch enables or disables this layout together with the three ignore views below;
     * onSupportNavigateUp and onKeyDown make it visible again when they collapse the search.
     */
    @JvmField
    var ignoreNotificationLayout: LinearLayout? = null

    @JvmField
    var ignoreEnableText: TextView? = null

    @JvmField
    var ignoreEnableSwitch: SwitchCompat? = null

    @JvmField
    var ignoreEnableTextDesc: TextView? = null

    /**
     * Assigned only in onCreateOptionsMenu; onSupportNavigateUp and onKeyDown dereference it
     * without a null check.
     */
    @JvmField
    var searchView: SearchView? = null

    @JvmField
    var searchExpanded = false

    /**
     * Shown only when the list chosen by updateAppList is empty.
     */
    @JvmField
    var noApplicationText: TextView? = null

    /**
     * Its check listener is attached again on every onResume, and setAllSwitchChecked is the only
     * method here that changes its checked state.
     */
    @JvmField
    var allSwitch: SwitchCompat? = null

    @JvmField
    var allowRecyclerView: RecyclerView? = null

    /**
     * Stays null until initAppList2 gets past the retrieval check, so updateAppList, m and
     * onActivityResult do nothing before then.
     */
    @JvmField
    var adapter: NotificationAppAdapter? = null

    /**
     * Replaced with a fresh ArrayList copy of FotaHelper's data on each updateAppList call for
     * spinner positions 0 to 2.
     */
    @JvmField
    var appList: ArrayList<CallInfo>? = null

    @JvmField
    var spinnerAdapter: FilterSpinnerAdapter? = null

    /**
     * Created on first need and reused afterwards, so a second call during retrieval finds the
     * same dialog.
     */
    @JvmField
    var retrieveDialog: RetrieveDialog? = null

    /**
     * A handler created in onCreate before the first initAppList2 call, which sends it message 3
     * on a locale change; onDestroy clears its queue.
     */
    @JvmField
    var handler: d_2? = null

    /**
     * Kept as text across pause and resume; a non-empty value makes updateAppList filter the rows
     * instead of only refreshing them.
     */
    @JvmField
    var searchQuery: String? = null

    /**
     * Read from preferences once in onCreate; setAllSwitchChecked acts only when it is 2.
     */
    @JvmField
    var selectedSpinnerPosition = 0

    /**
     * Number of rows whose ringing flag came out true in the last updateAppList pass.
     */
    @JvmField
    var checkedCount = 0

    /**
     * Registered for two actions in onCreate and unregistered in onDestroy.
     */
    @JvmField
    val notificationReceiver: ActionReceiver = ActionReceiver(3, this)

    /**
     * With the search expanded, Up only collapses it and shows the ignore layout again; otherwise
     * it sends an event and finishes. super is called in both cases.
     */
    override fun onSupportNavigateUp(): Boolean {
        Log.i("Piano_NotificationActivity", "onSupportNavigateUp")
        if (!searchView!!.isIconified) {
            searchView!!.onActionViewCollapsed()
            ignoreNotificationLayout!!.visibility = View.VISIBLE
        } else {
            CommonUtil.sendEvent2("1000", "660", null, null)
            finish()
        }
        return super.onSupportNavigateUp()
    }

    /**
     * Builds the list only once retrieval is complete; otherwise it shows the wait dialog and
     * returns, leaving the NotificationTitleHelper set as completeListener to react when retrieval
     * ends.
     */
    fun initAppList2() {
        Log.i("Piano_NotificationActivity", "initAppList()::")
        if (paused) {
            Log.i(
                "Piano_NotificationActivity",
                "after pause, do not init Applist"
            )
            return
        }
        // FotaHelper is a shared instance, so this flag reflects retrieval done anywhere in the
        // app, not just from this screen.
        if (!FotaHelper.getInstance(activity)
                .retrieveComplete
        ) {
            Log.i("Piano_NotificationActivity", "retrieveDialog initAppList not yet!")
            if (retrieveDialog == null) {
                retrieveDialog = RetrieveDialog(
                    activity!!,
                    resources.getString(StringIds.retrieve_dialog_desc)
                )
                retrieveDialog!!.setCancelable(false)
            } else if (retrieveDialog!!.isShowing()) {
                return
            }
            retrieveDialog!!.show()
            Log.i("Piano_NotificationActivity", "checkComplete() start Call.")
            val callback = NotificationTitleHelper(this)
            // Every call made while retrieval is still pending installs a fresh NotificationTitleHelper as
            // the helper's completeListener, replacing any earlier one.
            FotaHelper.getInstance(
                activity
            ).completeListener = callback
            return
        }
        // This layout is made visible only once the data exists, so it stays hidden while the wait
        // dialog is up.
        findViewById<View>(ViewIds.recently_recent_layout).visibility = View.VISIBLE
        // Each call builds a new adapter, so the data observer added at the end of this method
        // goes on that new adapter.
        adapter = NotificationAppAdapter(
            this,
            appList,
            NotificationTitleHelper(this)
        )
        allowRecyclerView!!.setAdapter(adapter)
        spinnerAdapter!!.selectedPosition = AppUtils.getInt(
            2,
            "current_selected_spinner_position"
        )
        // True here scrolls the list to the top after the first fill; onResume passes false so the
        // position is kept.
        updateAppList(spinnerAdapter!!.selectedPosition, true)

        val savedLocale: String? =
            AppUtils.getString(
                "preference_notification.locale",
                null
            )
        val curLocale: String =
            activity!!.resources.configuration.locale.toString()
        Log.i("Piano_NotificationActivity", "Util.getConfigChange(getActivity()):$savedLocale:")
        Log.i("Piano_NotificationActivity", "mCurLocale:$curLocale:")
        // A missing saved locale also counts as a change, since null never equals the current
        // string. Example: saved "en_US" and current "ko_KR" sends message 3; equal strings send
        // nothing.
        if (curLocale != savedLocale && handler != null) {
            Log.i("Piano_NotificationActivity", "handle MSG_RETRIEVE_APPNAME_UPDATE")
            val appNameHandler = handler!!
            appNameHandler.sendMessage(
                Message.obtain(
                    appNameHandler,
                    3
                )
            )
        }
        adapter!!.registerAdapterDataObserver(d1_2(this, 2))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        DebugLog.logValue("onOptionsItemSelected() : ", item.itemId, "Piano_NotificationActivity")
        return super.onOptionsItemSelected(item)
    }

    /**
     * Mirrors the feature state on the ignore views and on every adapter row, stores it in
     * preferences and reports it as status 6603, then may ask for notification access.
     */
    fun updateVnSwitch(isVnSwitchOn: Boolean) {
        DebugLog.logValue("isVnSwitchOn::", isVnSwitchOn, "Piano_NotificationActivity")
        ignoreEnableText!!.isEnabled = isVnSwitchOn
        ignoreEnableTextDesc!!.isEnabled = isVnSwitchOn
        ignoreNotificationLayout!!.isEnabled = isVnSwitchOn
        ignoreEnableSwitch!!.isEnabled = isVnSwitchOn
        if (adapter != null) {
            adapter!!.switchEnabled = isVnSwitchOn
            adapter!!.notifyDataSetChanged()
        }
        AppUtils.putBoolean("preference_notification.enable", isVnSwitchOn)
        CommonUtil.setStatusInt2(if (isVnSwitchOn) 1 else 0, "6603")
        // The access prompt is considered only when the feature is on and access is missing. On a
        // Samsung device with SDK below 27 it logs and returns with no dialog; for example, SDK 26
        // returns here while SDK 30 goes on to the dialog.
        if (isVnSwitchOn && !NotificationUtil.isAccessGranted()) {
            if (DeviceUtils.isSamsungDevice()) {
                var sdkInt = 0
                try {
                    sdkInt = Build.VERSION.SDK_INT
                } catch (e: NumberFormatException) {
                }
                if (sdkInt < 27) {
                    AppLog.info(
                        "Piano_NotificationUtil",
                        "enableNotificationService:: NLS/ACCESSIBILITY"
                    )
                    return
                }
            }
            Log.i("Piano_NotificationActivity", "showEnableNotificationAccessDialog()")
            if (notificationAccessDialog == null) {
                // Title and message both take the app name as a format argument; the buttons pass
                // action codes 1 and 2 to the same listener class.
                val builder: AlertDialogBuilder =
                    AlertDialogBuilder(
                        this
                    )
                val strTitle: String = getString(
                    StringIds.turn_on_notifications_dialog_title,
                    getString(StringIds.app_name)
                )
                val params = builder.params
                params.title = strTitle
                params.message = getString(
                    StringIds.turn_on_notifications_dialog_content,
                    getString(StringIds.app_name)
                )
                builder.setPositiveButton(
                    resources.getString(StringIds.turn_on_notifications_dialog_button),
                    NotificationDialogClickListener(this, 1)
                )
                builder.setNegativeButton(
                    resources.getString(StringIds.cancel),
                    NotificationDialogClickListener(this, 2)
                )
                params.onCancelListener = NotificationDialogCancelListener(this)
                notificationAccessDialog = builder.create()
                notificationAccessDialog!!.show()
                // The buttons are looked up after show() because an AlertDialog creates them when
                // shown. -2 is the negative button and -1 the positive, so Cancel keeps mixed case
                // and the positive label is all caps.
                notificationAccessDialog!!.getButton(-2)
                    .setAllCaps(false)
                notificationAccessDialog!!.getButton(-1)
                    .setAllCaps(true)
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        Log.i("Piano_NotificationActivity", "onPause()")
        paused = true
        // Converts the CharSequence to a String, which is empty when the menu was never created.
        val query: CharSequence = if (searchView != null) searchView!!.query else ""
        searchQuery = "" + query
    }

    override fun onResume() {
        super.onResume()
        Log.i("Piano_NotificationActivity", "onResume()")
        var ret: Boolean
        // Runs only on a resume that follows a pause and only when incoming-call support is
        // available.
        if (paused && NotificationUtil.isIncomingCallAvailable()) {
            NotificationUtil.setVnState(
                "incoming call",
                if (Settings.Global.getInt(
                        Application.instance.getContentResolver(),
                        "call_read_caller_id",
                        -1
                    ) == 1
                ) "on" else "off"
            )
            val helper = FotaHelper.getInstance(activity)
            ret =
                NotificationUtil.isAppEnabled("incoming call")
            // Holds the helper's lock while it walks the shared FotaHelper.apps list, and sets
            // ringing only on the first entry whose number is "incoming call".
            synchronized(helper) {
                for (i in FotaHelper.apps.indices) {
                    if ((FotaHelper.apps[i] as CallInfo).number == "incoming call") {
                        (FotaHelper.apps[i] as CallInfo).ringing = ret
                        break
                    }
                }
            }
            // Reloads the rows only when no search text was saved, so a restored search is not
            // replaced by the unfiltered list.
            if (spinnerAdapter != null && adapter != null && TextUtils.isEmpty(
                    searchQuery
                )
            ) {
                spinnerAdapter!!.selectedPosition = AppUtils.getInt(
                    2,
                    "current_selected_spinner_position"
                )
                updateAppList(spinnerAdapter!!.selectedPosition, false)
            }
        }
        CommonUtil.sendPage2("660")
        if (!paused) {
            paused = false
        }
        // The feature switch follows whether access is granted at each resume, and updateVnSwitch
        // may open the access dialog.
        ret = NotificationUtil.isAccessGranted()
        updateVnSwitch(ret)
        allSwitch!!.setOnCheckedChangeListener(NotificationCheckListener(this, 1))
        findViewById<View>(ViewIds.all_switch_layout).setOnClickListener(
            NotificationClickListener(
                this,
                2
            )
        )
        // With no lock screen, the ignore switch is forced on; since its listener was set in
        // onCreate, this change also goes through that listener.
        if (NotificationUtil.hasNoLockScreen()) {
            if (!ignoreEnableSwitch!!.isChecked) {
                Log.i(
                    "Piano_NotificationActivity",
                    "onResume - no lock screen"
                )
                ignoreEnableSwitch!!.isChecked = true
            }
        }
        // While touch is blocked, both switches can neither take focus nor be clicked; otherwise
        // both are restored.
        if (DeviceUtils.isTouchBlocked()) {
            allSwitch!!.isFocusable = false
            allSwitch!!.isClickable = false
            ignoreEnableSwitch!!.isFocusable = false
            ignoreEnableSwitch!!.isClickable = false
        } else {
            allSwitch!!.isFocusable = true
            allSwitch!!.isClickable = true
            ignoreEnableSwitch!!.isFocusable = true
            ignoreEnableSwitch!!.isClickable = true
        }
        // After any earlier pause, paused is still true here, so this call returns at once.
        initAppList2()
    }

    public override fun onStart() {
        super.onStart()
        Log.i("Piano_NotificationActivity", "onStart()")
    }

    public override fun onStop() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(
            "Piano_NotificationActivity",
            "onCreate()::savedInstanceState =$savedInstanceState"
        )
        setContentView(Layout2.activity_new_notification)
        activity = this
        paused = false
        // Disabling the item animator stops change animations on row updates; LinearLayoutManager
        // orientation 1 is vertical and false means not reversed.
        allowRecyclerView = findViewById(ViewIds.allow_recyclerview) as RecyclerView?
        allowRecyclerView!!.setItemAnimator(null)
        allowRecyclerView!!.setLayoutManager(LinearLayoutManager(this, 1, false))
        handler = d_2(5, this)
        noApplicationText = findViewById(ViewIds.no_application) as TextView?
        if (DeviceUtils.isSamsungDevice()) {
            // Sets up the list's go-to-top button and its show and hide animations.
            val recyclerView = allowRecyclerView!!
            val context: Context = recyclerView.V0
            val isLight = CommonUtil.isLightTheme(context)
            recyclerView.r1 = context.getResources()
                .getDrawable(if (isLight) ThemeDrawables.sesl_list_go_to_top_light else ThemeDrawables.sesl_list_go_to_top_dark)
            // The button is set up only if the drawable loaded; the overlay guard adds the image
            // view once, even if this block runs again.
            if (recyclerView.r1 != null) {
                if (recyclerView.s1 == null) {
                    recyclerView.s1 = ImageView(context)
                }
                recyclerView.s1.setBackground(
                    context.getResources().getDrawable(
                        if (isLight) RecyclerDrawables.sesl_go_to_top_background_light else RecyclerDrawables.sesl_go_to_top_background_dark,
                        null
                    )
                )
                recyclerView.s1.setElevation(recyclerView.D1)
                recyclerView.s1.setImageDrawable(recyclerView.r1)
                recyclerView.s1.setAlpha(0.0f)
                if (!recyclerView.p1) {
                    recyclerView.getOverlay().add(recyclerView.s1)
                }
                recyclerView.p1 = true
                // The fade-in runs from 0 to 1 over 333 ms and the fade-out from 1 to 0 over 150
                // ms, starting from the alpha of 0 set above.
                recyclerView.y1 = ValueAnimator.ofFloat(0.0f, 1.0f)
                recyclerView.y1.setDuration(333L)
                recyclerView.y1.setInterpolator(Interpolators.showInterpolator)
                recyclerView.y1.addUpdateListener(f0_2(1, recyclerView))
                recyclerView.z1 = ValueAnimator.ofFloat(1.0f, 0.0f)
                recyclerView.z1.setDuration(150L)
                recyclerView.z1.setInterpolator(RecyclerView.g3)
                recyclerView.z1.addUpdateListener(f0_2(2, recyclerView))
                recyclerView.z1.addListener(g0_2(recyclerView, 0))
            }
        }
        val toolbar: Toolbar = findViewById(ViewIds.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setTitle(activity!!.getString(StringIds.read_notifications_aloud))
        allSwitch = findViewById(ViewIds.all_switch) as SwitchCompat?
        val filter = IntentFilter()
        // These two actions are the only ones notificationReceiver is registered for.
        filter.addAction("android.intent.action.NOTIFICATION_LIST_UPDATE")
        filter.addAction("android.intent.action.NOTIFICATION_SETTTING_UPDATE")
        ReceiverCompat.register(this, notificationReceiver, filter, null, 2)
        // The value read is written straight back, so the preference key holds a value when
        // initAppList2 and onResume read it.
        selectedSpinnerPosition = AppUtils.getInt(0, "current_selected_spinner_position")
        DebugLog.logValue("initSpinner : ", selectedSpinnerPosition, "Piano_NotificationActivity")
        val spinner: Spinner = findViewById(ViewIds.filter_spinner) as Spinner
        spinnerAdapter = FilterSpinnerAdapter(this)
        spinnerAdapter!!.selectedPosition = selectedSpinnerPosition
        AppUtils.putInt("current_selected_spinner_position", spinnerAdapter!!.selectedPosition)
        spinner.setAdapter(spinnerAdapter)
        spinner.setSelection(selectedSpinnerPosition, false)
        spinner.setOnItemSelectedListener(x1_2(3, this))
        ignoreEnableText = findViewById<View>(ViewIds.ignore_enable_text) as TextView
        ignoreEnableSwitch = findViewById<View>(ViewIds.ignore_enable_switch) as SwitchCompat
        // The ignore switch shows the inverse of the stored preference, whose default is true.
        // Example: stored true gives unchecked, stored false gives checked. The no-lock-screen
        // branch needs the stored value to be false and then writes false again.
        if (NotificationUtil.hasNoLockScreen() && !AppUtils.getBoolean("preference_notification.ignore", true)) {
            Log.i("Piano_NotificationActivity", "no lock screen")
            ignoreEnableSwitch!!.isChecked = true
            AppUtils.putBoolean("preference_notification.ignore", false)
        } else {
            ignoreEnableSwitch!!.isChecked = !AppUtils.getBoolean("preference_notification.ignore", true)
        }
        ignoreEnableTextDesc = findViewById<View>(ViewIds.ignore_enable_text_desc) as TextView
        ignoreNotificationLayout =
            findViewById<View>(ViewIds.ignore_notification_settingLayout) as LinearLayout
        ignoreNotificationLayout!!.isFocusable = true
        // The whole layout row is clickable, and the switch keeps its own check listener.
        ignoreNotificationLayout!!.setOnClickListener(NotificationClickListener(this, 1))
        ignoreEnableSwitch!!.setOnCheckedChangeListener(NotificationCheckListener(this, 0))
        // Starts a pending load before initAppList2, which then sees whether retrieval is
        // complete.
        if (FotaHelper.getInstance(activity).pendingLoad) {
            FotaHelper.getInstance(activity).load(activity)
        }
        initAppList2()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Clearing first stops repeated calls from stacking duplicate search items.
        menu.clear()
        val inflater: MenuInflater = menuInflater
        inflater.inflate(Menu2.menu_notification_searchview, menu)
        val item: MenuItem = menu.findItem(ViewIds.action_search)
        searchView = item.actionView as SearchView?
        searchView!!.setQueryHint(resources.getString(StringIds.search_apps))
        // This activity is the text listener, so typed queries arrive in m.
        searchView!!.setOnQueryTextListener(this)
        // A missing search plate is caught and printed, so menu creation still returns true.
        try {
            searchView!!.findViewById<View>(ThemeIds.search_plate)
                .setPadding(0, 0, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        searchView!!.setOnSearchClickListener(
            NotificationClickListener(
                this,
                0
            )
        )
        try {
            val iconBtn: ImageView =
                searchView!!.findViewById<View>(ViewIds.search_button) as ImageView
            // The search icon is swapped and tinted with the list text color; any failure is
            // caught and the menu keeps the default icon.
            iconBtn.setImageDrawable(
                resources.getDrawable(
                    DrawableIds.search_find
                )
            )
            iconBtn.clearColorFilter()
            iconBtn.imageTintList = ColorStateList.valueOf(
                resources.getColor(
                    ColorIds.color_list_item_text
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onDestroy() {
        Log.i("Piano_NotificationActivity", "onDestroy()")
        super.onDestroy()
        // Pairs with the registration in onCreate.
        unregisterReceiver(notificationReceiver)
        if (handler != null) {
            // A null token removes all pending callbacks and messages, including any message 3
            // sent by initAppList2.
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Does nothing until initAppList2 has built the adapter. Positions 0 and 1 call
     * getAppList(true) and getAppList(false), because position == 0 is false inside case 1.
     * Position 2 loads all apps and shows the all-apps layout; other values keep the old list.
     */
    fun updateAppList(position: Int, bScrollToTop: Boolean) {
        if (adapter == null) {
            return
        }
        findViewById<View>(ViewIds.all_apps_layout).visibility = View.GONE
        when (position) {
            0 -> appList = ArrayList(
                FotaHelper.getInstance(this).getAppList(true)
            )
            1 -> appList = ArrayList(
                FotaHelper.getInstance(this).getAppList(position == 0)
            )
            2 -> {
                findViewById<View>(ViewIds.all_apps_layout).visibility = View.VISIBLE
                appList = ArrayList(
                    FotaHelper.getInstance(activity).getAllApps()
                )
            }
        }
        noApplicationText!!.setText(StringIds.no_applications)
        noApplicationText!!.visibility =
            if (appList!!.size == 0) View.VISIBLE else View.GONE
        val newList = appList
        if (newList != null) {
            // items is a new copy, while allItems keeps the appList reference.
            adapter!!.items = ArrayList()
            adapter!!.items!!.addAll(newList)
        }
        adapter!!.allItems = newList
        var count = 0
        val displayList = adapter!!.items
        if (displayList != null) {
            val size = displayList.size
            // Each row's ringing flag is recomputed from NotificationUtil and counted. Example:
            // five rows with two checked apps gives checkedCount 2.
            for (i in 0 until size) {
                val callInfo: CallInfo =
                    adapter!!.items!![i]
                callInfo.ringing = NotificationUtil.isAppChecked(
                    callInfo.callState,
                    callInfo.label,
                    callInfo.number
                )
                if (callInfo.ringing) {
                    count++
                }
            }
        }
        checkedCount = count
        // A saved non-empty query re-filters the new rows; otherwise the adapter is refreshed
        // directly.
        if (searchQuery != null && searchQuery != "") {
            NotificationAppFilter(adapter!!).filter(searchQuery)
        } else {
            adapter!!.notifyDataSetChanged()
        }
        if (bScrollToTop) {
            allowRecyclerView!!.C0(0)
        }
    }

    /**
     * This does nothing unless position 2 is selected, the switch exists, and the adapter is
     * either absent or has rows.
     */
    fun setAllSwitchChecked(bChecked: Boolean) {
        if (selectedSpinnerPosition != 2) {
            return
        }
        if (allSwitch == null) {
            return
        }
        if (adapter != null && adapter!!.itemCount == 0) {
            return
        }
        allSwitch!!.isChecked = bChecked
        CommonUtil.setStatusInt2(if (bChecked) 1 else 0, "6604")
    }

    /**
     * Stores the text so later updateAppList calls reapply it, and filters right away with a new
     * NotificationAppFilter once an adapter exists.
     */
    override fun m(query: String) {
        searchQuery = query
        if (adapter != null) {
            NotificationAppFilter(adapter!!).filter(searchQuery)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("Piano_NotificationActivity", "onActivityResult $requestCode $resultCode")
        // Only request code 123 refreshes the rows; other results are only logged.
        if (requestCode == 123 && adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.i("Piano_NotificationActivity", "onKeyDown")
        // Key code 4 is Back: it collapses an open search or finishes, and is consumed either way.
        // All other keys return false without reaching super.
        if (keyCode == 4) {
            if (!searchView!!.isIconified) {
                searchView!!.onActionViewCollapsed()
                ignoreNotificationLayout!!.visibility = View.VISIBLE
            } else {
                finish()
            }
            return true
        }
        return false
    }

    override fun q(query: String) {
    }

    override fun onPointerCaptureChanged(isWithinBounds: Boolean) {
        super.onPointerCaptureChanged(isWithinBounds)
    }

    companion object {
        const val retrieveDialogTimeoutCount = 0

        /** Read by other classes only to load this one; it holds no state. */
        @JvmField
        val DEFAULT_STATE = 0
    }
}
