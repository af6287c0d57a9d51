/*
 * Shows an about screen with two installed-version labels and the result of an app update check,
 * and hands its links and buttons to listeners that receive this activity. onCreate reads both
 * versions from the package manager, fills the labels, starts a check through PluginInfoClient and
 * attaches the click listeners. The status text, update button and progress view are shared by
 * three states: checking, failed (retry), and result. Every onResume recomputes that state from
 * PluginInfoClient and a per-device preference.
 */
package com.samsung.accessory.obsato.module.aboutgalaxybuds

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.landelor.AboutButtonListener
import app.landelor.FotaStartupTask
import app.setup.base.PermissionCheckActivity
import common.CommonUtil
import debug.DebugLog
import app.selloff.DeviceUtils
import app.obsato.handlers.PluginInfoClient
import logging.AppLog
import receiver.ActivityClickListener
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.util2.AppUtils
import com.samsung.accessory.obsato.Application
import piano.TouchExpander

class AboutGalaxyBudsActivity() : PermissionCheckActivity() {

    /**
     * These four are assigned in onCreate, and the update-state methods only change their text and
     * visibility, so none of those methods may run before onCreate has set them.
     */
    lateinit var updateStateText: TextView
    lateinit var appUpdateButton: FrameLayout
    lateinit var appUpdateText: TextView
    lateinit var appInfoImage: ImageView

    var updateCheckCount: Int = 0
    @JvmField
    var hasUpdate: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.log("Piano_AboutGalaxyBudsActivity", "onCreate()")
        super.onCreate(savedInstanceState)
        setContentView(Layout2.activity_about_galaxy_buds)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        CommonUtil.hideToolbarTextViews(toolbar)
        updateStateText = findViewById<TextView>(ViewIds.text_update_state)
        appUpdateButton = findViewById<FrameLayout>(ViewIds.button_app_update)
        appUpdateText = findViewById<TextView>(ViewIds.text_app_update)
        val pluginAppName = getString(StringIds.app_name)
        var hostAppVersion: String? = null
        var pluginAppVersion: String? = null
        // Each lookup has its own try. If a package is missing, only its version stays null and
        // its label below then shows the text "null" after the prefix.
        try {
            pluginAppVersion = Application.instance.getPackageManager().getPackageInfo(
                "com.samsung.accessory.budsunitemgr",
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        try {
            hostAppVersion = Application.instance.getPackageManager().getPackageInfo(
                Application.instance.getPackageName(),
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The version read from the fixed package goes to the buds_unite label, and the app's own
        // version goes to text_plugin_version. Each label is the version prefix string, a space,
        // then the value.
        findViewById<TextView>(ViewIds.text_buds_unite_version).setText(getString(StringIds.download_update_version) + " " + pluginAppVersion)
        val content = SpannableString(pluginAppName)
        // The span runs from 0 to the full length, so the whole app name is underlined; flag 0
        // keeps the default span behaviour.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        findViewById<TextView>(ViewIds.text_plugin_title).setText(content)
        findViewById<TextView>(ViewIds.text_plugin_version).setText(getString(StringIds.download_update_version) + " " + hostAppVersion)

        // Puts the screen in its checking state. onResume runs right after onCreate and calls
        // refreshUpdateState, which replaces this state with whatever PluginInfoClient reports at
        // that moment.
        startUpdateCheck()

        // This screen passes 5 to ActivityClickListener; the wearable about screen passes 6 for
        // its matching title.
        findViewById<View>(ViewIds.text_buds_unite_title).setOnClickListener(
            ActivityClickListener(
                5,
                this
            )
        )
        // Each AboutButtonListener gets this activity and its own index from 0 to 3: the
        // name/version row, the update button, the info icon and the licenses text.
        findViewById<View>(ViewIds.layout_plugin_name_version).setOnClickListener(
            AboutButtonListener(this, 0)
        )
        appUpdateButton.setOnClickListener(AboutButtonListener(this, 1))
        appInfoImage = findViewById<ImageView>(ViewIds.image_app_info).apply {
            setOnClickListener(AboutButtonListener(this@AboutGalaxyBudsActivity, 2))
        }
        // post defers TouchExpander until after onCreate returns. If the icon's parent isn't a
        // View, the cast throws; the error is caught and only logged, and the icon keeps its own
        // click listener.
        try {
            val parent = appInfoImage.parent as View
            parent.post(TouchExpander(appInfoImage, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logError("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }

        findViewById<TextView>(ViewIds.text_open_source_licenses).setOnClickListener(AboutButtonListener(this, 3))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends event "1000" with "237" through CommonUtil before closing. Returning true marks
        // the up navigation as handled.
        CommonUtil.sendEvent2("1000", "237", null, null)
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AppLog.log("Piano_AboutGalaxyBudsActivity", "onResume")
        // The install check runs again on every resume, so the icon follows installs or removals
        // made while the screen was in the background. GONE, unlike INVISIBLE, frees the icon's
        // space.
        appInfoImage.setVisibility(if (DeviceUtils.isPackageInstalled(DeviceUtils.getUhmPackageName())) View.VISIBLE else View.GONE)
        refreshUpdateState()
    }

    public fun startUpdateCheck() {
        // INVISIBLE rather than GONE keeps the status and button space, so the layout does not
        // shift while the progress view shows. The request's outcome goes to the FotaStartupTask
        // built around this activity.
        updateStateText.setVisibility(View.INVISIBLE)
        appUpdateButton.setVisibility(View.INVISIBLE)
        findViewById<View>(ViewIds.progress_app_update).setVisibility(View.VISIBLE)
        PluginInfoClient.requestPluginInfo(FotaStartupTask(this))
    }

    public fun showUpdateFailed() {
        // Failed state: the update button becomes a retry button, the status text says the check
        // couldn't be made, and the progress view is hidden.
        appUpdateButton.setVisibility(View.VISIBLE)
        updateStateText.setVisibility(View.VISIBLE)
        appUpdateText.setText(StringIds.retry)
        updateStateText.setText(StringIds.couldnt_check_for_app_update)
        findViewById<View>(ViewIds.progress_app_update).setVisibility(View.INVISIBLE)
    }

    public fun refreshUpdateState() {
        AppLog.log("Piano_AboutGalaxyBudsActivity", "UhmInformation.isSuccessCheck : " + PluginInfoClient.recentlyRequested)
        // True when runtime updates are unsupported or a recent request is recorded, and the
        // version code is 0 or more. For example, supported with no recent request gives false and
        // the failed state; unsupported with version code 5 gives true.
        hasUpdate = (!PluginInfoClient.isRuntimeUpdateSupported() || PluginInfoClient.recentlyRequested) && DeviceUtils.getVersionCode() >= 0
        if (hasUpdate) {
            findViewById<View>(ViewIds.progress_app_update).setVisibility(View.INVISIBLE)
            // The flag is stored per device address and defaults to false. True shows "update
            // available" with the button; false shows the latest-installed message, formatted with
            // the buds name, and hides the button.
            val oldPluginVersion = AppUtils.getBooleanPref("preference_about_galaxy_wearable.existed_new_version_plugin", DeviceUtils.getDeviceAddress(), false)
            if (oldPluginVersion) {
                updateStateText.setText(StringIds.update_available)
                updateStateText.setVisibility(View.VISIBLE)
                appUpdateButton.setVisibility(View.VISIBLE)
            } else {
                updateStateText.setText(String.format(getString(StringIds.latest_buds_unite_and_apps_installed), getString(StringIds.galaxy_buds)))
                updateStateText.setVisibility(View.VISIBLE)
                appUpdateButton.setVisibility(View.INVISIBLE)
            }
        } else {
            showUpdateFailed()
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
