/*
 * Inflates the ask-parent popup layout and, once its view exists, stores the values from X() and
 * W() and attaches o3_2(19, this) as the ask-parent button's click listener. The lateinit fields
 * are assigned only in T, so reading them before T runs throws
 * UninitializedPropertyAccessException.
 */
package app.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.o3_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.z_2
import app.resources2.Layout2
import app.resources2.ViewIds

class AskParentFragment : z_2() {
    // set once the view is created
    lateinit var hostActivity: FragmentActivity
    // Fragment already has getContext(); the property's getter takes another JVM name, and Java
    // reads the lateinit field itself.
    @get:JvmName("getAskParentContext")
    lateinit var context: Context

    override fun I(inflater: LayoutInflater, container: ViewGroup?): View? {

        // With attachToRoot false the returned view is not added to container, which only supplies
        // layout params.
        return inflater.inflate(
            Layout2.popup_ask_parent,
            container, false
        )
    }

    @JvmField
    var dialog: androidx.appcompat.app.AlertDialog? = null

    override fun T(view: View, savedInstanceState: Bundle?) {
        // Both fields are set before the listener is installed, so a click cannot reach them
        // unassigned.
        context = X()
        hostActivity = W()

        view.findViewById<View>(ViewIds.sa_ask_parent_button).setOnClickListener(o3_2(19, this))
    }

    @JvmField
    var lastClickTime: Long = 0
    @JvmField
    val delayMillis: Long = 2000


    companion object {
        /**
         * Exposed to Java as a static field; all nine keys are non-null despite the nullable
         * element type.
         */
        @JvmField
        val PROFILE_KEYS: Array<String?> =
            arrayOf(
                "user_id",
                "birthday",
                "email_id",
                "mcc",
                "server_url",
                "cc",
                "api_server_url",
                "auth_server_url",
                "device_physical_address_text"
            )
    }
}
