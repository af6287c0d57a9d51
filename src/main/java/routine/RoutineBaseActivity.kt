/*
 * Picks a startup path from the launching intent's routine_extra_option. Option 101 shows a
 * two-button dialog and stops there. Any other nonzero option returns without doing anything. Zero
 * reads valid_state: a negative value goes to AgeUtils.handleInvalidState, and any other value
 * reaches the subclass through onStateValid.
 */
package routine

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import helpers.AgeUtils
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources2.ViewIds

abstract class RoutineBaseActivity : Activity() {

    /**
     * Holds the valid_state extra. It is set only on the zero-option path and otherwise stays 0.
     */
    @JvmField
    var validState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 0, so a plain launch takes the validation path.
        val router = intent.getIntExtra("routine_extra_option", 0)
        if (router != 0) {
            if (router == 101) {
                // Feature 1 is Window.FEATURE_NO_TITLE. Android requires window features to be
                // requested before any content is added.
                requestWindowFeature(1)
                val builder = AlertDialog.Builder(this)
                val inflater = getSystemService("layout_inflater") as LayoutInflater
                val dialogLayout = inflater.inflate(Layout2.dialog_routine_vertical_button, null)
                // The !! throws if the inflated layout lacks either button id.
                val leftButton = dialogLayout.findViewById<View>(ViewIds.btn_cancel)!!
                // Both buttons share one listener class, and the second argument (0 for cancel, 1
                // for ok) selects its behaviour.
                leftButton.setOnClickListener(OobeTipsClickListener(this, 0))
                val rightButton = dialogLayout.findViewById<View>(ViewIds.btn_ok)!!
                rightButton.setOnClickListener(OobeTipsClickListener(this, 1))
                val message = builder.setView(dialogLayout)
                message.setMessage(StringIds.routine_set_up_bixby_voice_wake_up)
                message.setOnDismissListener(DialogDismissListener(this, 1))
                message.show()
                return
            } else {
                return
            }
        } else {
            validState = intent.getIntExtra("valid_state", 0)
            // For example, -1 is handed to handleInvalidState and onStateValid never runs for this
            // launch.
            if (validState < 0) {
                AgeUtils.handleInvalidState(this, validState)
            } else {
                onStateValid()
            }
        }
        return
    }

    /**
     * Runs only when the option is 0 and validState is at least 0.
     */
    abstract fun onStateValid(): Unit

}
