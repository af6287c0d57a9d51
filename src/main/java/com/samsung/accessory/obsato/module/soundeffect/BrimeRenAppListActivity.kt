/*
 * Lists apps that have their own sound-craft routine and rebuilds that list on every resume.
 * onCreate only sets up the toolbar and finds the list and empty-state views. onResume does the
 * work: it clears the shared AudioRouting.cache and queries the routines content provider for
 * routine ids. It keeps each id whose routine has an action tagged with the piano_ prefix and maps
 * it to a package name taken from the routine's id. A fresh adapter is then filled from that map.
 * Whether the list or the empty layout shows depends only on whether the cache is empty after the
 * rebuild.
 */
package com.samsung.accessory.obsato.module.soundeffect

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioRouting
import app.setup.base.ConnectionActivity
import com.samsung.accessory.obsato.Application
import comparators.IndexComparator
import logging.AppLog
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import routine.RoutineModel
import automationimpl.AutomationServiceImpl
import app.brimeren.BrimeRenAppInfo
import app.brimeren.BrimeRenAppListAdapter
import routinesdk.RoutineSdkUtil
import text.StringUtil

class BrimeRenAppListActivity : ConnectionActivity() {

    @JvmField
    var adapter: BrimeRenAppListAdapter? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var emptyLayout: LinearLayout? = null

    @JvmField
    val logTag: String = "Piano_BrimeRenAppListActivity"

    /**
     * Up navigation just closes this screen. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.log(this.logTag, "onCreate()")
        setContentView(Layout2.activity_app_sound_settings)
        setSupportActionBar(findViewById<Toolbar?>(ViewIds.toolbar))
        val helper = supportActionBar
        // The action bar can be null, so the title is set only when one exists.
        if (helper != null) {
            helper.setTitle(StringIds.app_sound_settings)
        }
        this.emptyLayout = findViewById<LinearLayout?>(ViewIds.layout_no_application)
        this.recyclerView = findViewById<RecyclerView?>(ViewIds.recyclerview)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.log(this.logTag, "onDestroy()")
    }

    override fun onResume() {
        super.onResume()
        val str = this.logTag
        AppLog.log(str, "onResume()")
        // Clearing first means routines removed since the last visit drop out of the list.
        AudioRouting.cache.clear()
        val context: Context = Application.instance
        val service = RoutineModel.getModel() as AutomationServiceImpl
        Log.i("Routine@AutomationService[1.1.6]: " + "AutomationServiceImpl@SDK", "getAllRoutineIds: routineId:system_sound_craft_for_buds")
        // Sound craft routine ids come from the routines content provider
        val routineIds: List<String>
        // Without the routine service the id list is empty, which later clears the cache and shows
        // the empty layout.
        if (!RoutineSdkUtil.isRoutineServiceAvailable(context)) {
            routineIds = emptyList()
        } else {
            val ids = ArrayList<String>()
            // A failed query is logged and keeps whatever ids were read before the failure,
            // possibly none.
            try {
                val cursor = context.contentResolver.query(
                    Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/all_routine_ids/" + "system_sound_craft_for_buds"),
                    null, null, null, null, null
                )
                cursor?.use {
                    // Rows without a uuid column are skipped. An id listed twice is read twice but
                    // ends up as a single cache key.
                    if (it.count > 0 && it.moveToFirst()) {
                        do {
                            val columnIndex = it.getColumnIndex("uuid")
                            if (columnIndex != -1) {
                                ids.add(it.getString(columnIndex))
                            }
                        } while (it.moveToNext())
                    }
                }
            } catch (e: Exception) {
                Log.e("Routine@AutomationService[1.1.6]: " + "AutomationServiceImpl@SDK", "getAllRoutineIds: " + e.message)
            }
            routineIds = ids
        }
        if (routineIds.isEmpty()) {
            Log.i("Piano_BrimeRenManager", "updateRoutinesMap() : there is no routine for sound craft")
            AudioRouting.cache.clear()
        } else {
            // Map each routine id to the package name of the app it was made for
            for (routineId in routineIds) {
                val pkgName: String?
                if (TextUtils.isEmpty(routineId)) {
                    Log.i("Piano_BrimeRen.RoutineModel", "getRoutineAppName() : routine id is empty")
                    pkgName = null
                } else {
                    // A routine counts only if one of its actions has a tag starting with piano_.
                    // The loop stops at the first match.
                    val detailService = RoutineModel.getModel() as AutomationServiceImpl
                    val detail = detailService.getRoutineDetail(Application.instance, routineId)
                    if (detail != null) {
                        var hasPianoAction = false
                        for (action in detail.actions) {
                            val tag = action.tag
                            Log.i("Piano_BrimeRen.RoutineModel", "tag = " + tag + " ;param= " + action.parameterValues.getValue("00000000"))
                            if (StringUtil.startsWith(tag, "piano_")) {
                                hasPianoAction = true
                                break
                            }
                        }
                        if (!hasPianoAction) {
                            Log.i("Piano_BrimeRen.RoutineModel", "There is no piano action with this routine id = " + routineId)
                            pkgName = null
                        } else {
                            // The first element that StringUtil.split returns for the routine's
                            // id, split on "_", is used as the package name.
                            val parts = StringUtil.split(detail.info.id.toString(), arrayOf("_"))
                            Log.i("Piano_BrimeRen.RoutineModel", "getRoutineAppName() : routinePackageName = " + parts[0])
                            pkgName = parts[0]
                        }
                    } else {
                        Log.i("Piano_BrimeRen.RoutineModel", "getRoutineAppName() : routine detail is empty")
                        pkgName = null
                    }
                }
                // An id with no package name is left out of the cache. That happens for a blank
                // id, a missing routine detail or a routine with no piano_ action.
                if (TextUtils.isEmpty(pkgName)) {
                    Log.e("Piano_BrimeRenManager", "updateRoutinesMap() : can't get routine pkg name assigned with id, " + routineId)
                    continue
                }
                AudioRouting.cache.put(routineId, pkgName!!)
            }
            Log.i("Piano_BrimeRenManager", "updateRoutinesMap() : routines map with " + AudioRouting.cache.size + " elements has updated successfully")
        }
        // A new adapter is built on every resume, and each cache entry is added to it as a
        // BrimeRenAppInfo.
        adapter = BrimeRenAppListAdapter(this)
        for ((routineId, pkgName) in AudioRouting.cache) {
            val brimeRenAppListAdapter = this.adapter
            if (brimeRenAppListAdapter != null) {
                val appList = brimeRenAppListAdapter.appList
                appList.add(BrimeRenAppInfo(routineId as String, pkgName as String))
                // The list is re-sorted after each insert once it holds two or more items, so it
                // stays ordered by IndexComparator(14) as entries arrive.
                if (appList.size > 1) {
                    appList.sortWith(IndexComparator(14))
                }
                brimeRenAppListAdapter.notifyDataSetChanged()
            }
        }
        AppLog.log(str, "initAppList()::")
        // 8 is View.GONE and 0 is View.VISIBLE. An empty cache hides the list and shows the
        // no-application layout, and a non-empty cache does the reverse.
        if (AudioRouting.cache.isEmpty()) {
            val recyclerView = this.recyclerView
            if (recyclerView != null) {
                recyclerView.setVisibility(8)
            }
            val linearLayout = this.emptyLayout
            if (linearLayout != null) {
                linearLayout.setVisibility(0)
            }
        } else {
            val linearLayout = this.emptyLayout
            if (linearLayout != null) {
                linearLayout.setVisibility(8)
            }
            val recyclerView2 = this.recyclerView
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(0)
            }
        }
        val recyclerView3 = this.recyclerView
        if (recyclerView3 != null) {
            recyclerView3.setItemAnimator(null)
        }
        val recyclerView4 = this.recyclerView
        if (recyclerView4 != null) {
            // Orientation 1 is vertical, and the layout is not reversed.
            recyclerView4.setLayoutManager(LinearLayoutManager(this, 1, false))
        }
        // recyclerView is expected from onCreate. If the layout lacks that view, this line throws.
        val requireNonNull = this.recyclerView!!
        requireNonNull.setAdapter(this.adapter)
    }
}
