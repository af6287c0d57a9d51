/*
 * Shows the ask-parent screen and acts on the results of the screens it starts. onCreate points
 * context and activityRef at this instance, loads the layout and wires the one button.
 * onActivityResult then branches on the request code. A successful age-verification reply ends
 * this screen with RESULT_OK. A successful child-account reply resets SendLmsHelper, sends consent
 * and also finishes with RESULT_OK. A successful access-token reply starts an age-verification
 * request that carries an AskParentCallback.
 */
package com.samsung.accessory.obsato.module.setupwizard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.o3_2
import app.setup.AskParentCallback
import com.samsung.accessory.obsato.Application
import consent.ConsentHelper
import piano.SendLmsHelper
import debug.DebugLog
import app.resources2.Layout2
import app.resources2.ViewIds
import app.oobe.AgeVerificationUtil

class AskParentActivity : androidx.appcompat.app.AppCompatActivity() {

    /**
     * Only a RESULT_OK (-1) reply does anything. Any other reply leaves this screen open, and an
     * unknown request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AdultVerifyWebViewActivity.activityId) {
            DebugLog.logValue("onActivityResult() REQUEST_CODE_VERIFY_AGE, resultCode : ", resultCode, "Piano_AskParentActivity")
            if (-1 == resultCode) {
                setResult(-1, Intent())
                finish()
            }
        } else if (requestCode == 1000) {
            DebugLog.logValue("onActivityResult() REQUEST_CODE_SA_CHILD, resultCode : ", resultCode, "Piano_AskParentActivity")
            if (-1 == resultCode) {
                Log.i("Piano_AskParentActivity", "result OK")
                if (this.context != null) {
                    // SendLmsHelper gets the application instance and a zeroed retry count before
                    // sendConsent runs, so each consent send starts from a fresh retry state.
                    SendLmsHelper.appContext = Application.instance
                    SendLmsHelper.retryCount = 0
                    ConsentHelper.instance.sendConsent()
                } else {
                    Log.e("Piano_AskParentActivity", "context is null")
                }
                // An empty Intent goes back with RESULT_OK, so the caller learns only that the
                // step succeeded.
                setResult(-1, Intent())
                finish()
            }
        } else if (requestCode == 1001) {
            DebugLog.logValue("onActivityResult() REQUEST_ID_GET_ACCESSTOKEN, resultCode : ", resultCode, "Piano_AskParentActivity")
            if (-1 == resultCode) {
                Log.i("Piano_AskParentActivity", "result OK")
                // Age verification is requested only after a token has been obtained. The callback
                // carries this activity.
                AgeVerificationUtil.requestAgeVerification(this.context, AskParentCallback(1, this))
            } else {
                Log.i("Piano_AskParentActivity", "result FAIL")
            }
        }
    }

    companion object {
        @JvmField
        val userInfoKeys = arrayOf("user_id", "birthday", "email_id", "mcc", "server_url", "cc", "api_server_url", "auth_server_url", "device_physical_address_text")
    }

    @JvmField
    var context: AskParentActivity? = null

    @JvmField
    var activityRef: AskParentActivity? = null

    @JvmField
    var startTime: Long = 0L

    @JvmField
    var dialog: androidx.appcompat.app.AlertDialog? = null

    @JvmField
    val timeoutMillis: Long = 2000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields point at this instance. onActivityResult checks context before sending
        // consent.
        context = this
        activityRef = this
        setContentView(Layout2.activity_ask_parent)
        findViewById<View>(ViewIds.sa_ask_parent_button).setOnClickListener(o3_2(18, this))
    }
}
