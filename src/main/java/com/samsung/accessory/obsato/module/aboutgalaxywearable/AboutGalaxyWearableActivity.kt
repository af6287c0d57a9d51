/*
 * Runs the about screen for the wearable app: two version labels, an update status and links to
 * further pages. onCreate fills the labels, enters the checking state, asks PluginInfoClient for
 * plugin info with a RefreshCallback bound to this activity, then registers
 * AboutGalaxyWearableClickListener on four views. Every onResume reports the page, shows the info
 * icon only when the getUhmPackageName package is installed, and recomputes the status. Checking,
 * failed and result states share one status text, button and progress view.
 */
package com.samsung.accessory.obsato.module.aboutgalaxywearable

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.setup.base.PermissionCheckActivity
import callback.RefreshCallback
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
import app.wearable.ui.AboutGalaxyWearableClickListener
import com.samsung.accessory.obsato.Application
import piano.TouchExpander

class AboutGalaxyWearableActivity() : PermissionCheckActivity() {

    /**
     * These are assigned in onCreate, and the three update-state methods only toggle them, so
     * those methods need onCreate to have run first.
     */
    lateinit var updateStateText: TextView
    lateinit var appUpdateButton: FrameLayout
    lateinit var appUpdateText: TextView
    lateinit var appInfoImage: ImageView

    var updateCheckCount: Int = 0
    @JvmField
    var hasUpdate: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.log("Piano_AboutGalaxyWearableActivity", "onCreate()")
        super.onCreate(savedInstanceState)
        setContentView(Layout2.activity_about_galaxy_wearable)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        CommonUtil.hideToolbarTextViews(toolbar)
        updateStateText = findViewById<TextView>(ViewIds.text_update_state)
        appUpdateButton = findViewById<FrameLayout>(ViewIds.button_app_update)
        appUpdateText = findViewById<TextView>(ViewIds.text_app_update)
        val pluginAppName = getString(StringIds.app_name)
        var hostAppVersion: String? = null
        var pluginAppVersion: String? = null
        // Each lookup has its own try. If the plugin package is missing, only the plugin version
        // stays null, so only its label shows "null".
        try {
            // Here the plugin version comes from the package named by getUhmPackageName. The same
            // name decides the info icon's visibility in onResume.
            pluginAppVersion = Application.instance.getPackageManager().getPackageInfo(
                DeviceUtils.getUhmPackageName(),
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
        // Each label reads as the version prefix, a space and the looked-up value; the plugin
        // package's version goes to text_uhm_version and this app's own version to
        // text_plugin_version.
        findViewById<TextView>(ViewIds.text_uhm_version).setText(getString(StringIds.download_update_version) + " " + pluginAppVersion)
        val content = SpannableString(pluginAppName)
        // Underlines every character of the app name, from index 0 to its length.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        findViewById<TextView>(ViewIds.text_plugin_title).setText(content)
        findViewById<TextView>(ViewIds.text_plugin_version).setText(getString(StringIds.download_update_version) + " " + hostAppVersion)

        // The checking state set here lasts only until onResume, which follows onCreate and calls
        // refreshUpdateState.
        startUpdateCheck()

        // Index 6 here; the buds about screen passes 5 for its title.
        findViewById<View>(ViewIds.text_uhm_title).setOnClickListener(
            ActivityClickListener(
                6,
                this
            )
        )
        // All four AboutGalaxyWearableClickListener instances share this activity and differ only
        // in their index, 0 to 3: plugin row, update button, info icon, licenses.
        findViewById<View>(ViewIds.layout_plugin_name_version).setOnClickListener(
            AboutGalaxyWearableClickListener(this, 0)
        )
        appUpdateButton.setOnClickListener(AboutGalaxyWearableClickListener(this, 1))
        appInfoImage = findViewById<ImageView>(ViewIds.image_app_info).apply {
            setOnClickListener(AboutGalaxyWearableClickListener(this@AboutGalaxyWearableActivity, 2))
        }
        // The posted TouchExpander runs after onCreate returns. A failed cast of the parent is
        // caught and logged, and the rest of onCreate continues.
        try {
            val parent = appInfoImage.parent as View
            parent.post(TouchExpander(appInfoImage, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.logError("expand() : Exception : ", e.message, "Piano_TouchExpansionUtil")
        }

        findViewById<TextView>(ViewIds.text_open_source_licenses).setOnClickListener(AboutGalaxyWearableClickListener(this, 3))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends event "1000" with "237", closes the screen, and returns true to mark the up
        // navigation as handled.
        CommonUtil.sendEvent2("1000", "237", null, null)
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AppLog.log("Piano_AboutGalaxyWearableActivity", "onResume")
        appInfoImage.setVisibility(if (DeviceUtils.isPackageInstalled(DeviceUtils.getUhmPackageName())) View.VISIBLE else View.GONE)
        // Reports page "237" on each return to the screen; the up-navigation event uses the same
        // code.
        CommonUtil.sendPage2("237")
        refreshUpdateState()
    }

    public fun startUpdateCheck() {
        updateStateText.setVisibility(View.INVISIBLE)
        appUpdateButton.setVisibility(View.INVISIBLE)
        findViewById<View>(ViewIds.progress_app_update).setVisibility(View.VISIBLE)
        // Progress visible, status and button INVISIBLE so they keep their space; the answer goes
        // to RefreshCallback created with 28 and this activity.
        PluginInfoClient.requestPluginInfo(RefreshCallback(28, this))
    }

    public fun showUpdateFailed() {
        // Turns the update button into a retry button with the error text, and hides the progress
        // view.
        appUpdateButton.setVisibility(View.VISIBLE)
        updateStateText.setVisibility(View.VISIBLE)
        appUpdateText.setText(StringIds.retry)
        updateStateText.setText(StringIds.couldnt_check_for_app_update)
        findViewById<View>(ViewIds.progress_app_update).setVisibility(View.INVISIBLE)
    }

    public fun refreshUpdateState() {
        AppLog.log("Piano_AboutGalaxyWearableActivity", "UhmInformation.isSuccessCheck : " + PluginInfoClient.recentlyRequested)
        // The if-expression equals (!supported || recentlyRequested), and the version code must
        // then be at least 0. For example, supported but not recently requested gives false, so
        // showUpdateFailed runs.
        hasUpdate = (if (!PluginInfoClient.isRuntimeUpdateSupported()) true else PluginInfoClient.recentlyRequested) && DeviceUtils.getVersionCode() >= 0
        if (hasUpdate) {
            findViewById<View>(ViewIds.progress_app_update).setVisibility(View.INVISIBLE)
            // Read per device address with default false; true leads to "update available" with a
            // visible button.
            val oldPluginVersion = AppUtils.getBooleanPref(
                "preference_about_galaxy_wearable.existed_new_version_plugin",
                DeviceUtils.getDeviceAddress(),
                false
            )
            if (oldPluginVersion) {
                updateStateText.setText(StringIds.update_available)
                updateStateText.setVisibility(View.VISIBLE)
                appUpdateButton.setVisibility(View.VISIBLE)
            } else {
                // This message is set as is, with no format arguments.
                updateStateText.setText(StringIds.latest_gw_and_apps_installed)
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
