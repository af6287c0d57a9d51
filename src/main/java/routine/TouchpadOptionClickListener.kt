/*
 * Click handler whose type picks an action on the touchpad option screen. Types 0 and 1 select the
 * first or second option. Type 2 reads the screen's current controls and builds a JSON config and
 * a display label, then hands both back through AgeUtils.setRoutineResult. Any other type finishes
 * the activity.
 */
package routine

import android.view.View
import android.widget.RadioButton
import com.google.gson.JsonObject
import com.samsung.accessory.obsato.core.bixbyroutine.RoutineTouchpadOptionConfigActivity
import app.common.AgeUtils
import app.resources2.StringIds
import intents.IntentFilterUtil

class TouchpadOptionClickListener(@JvmField val activity: RoutineTouchpadOptionConfigActivity, @JvmField val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.selectFirstOption()
            1 -> activity.selectSecondOption()
            2 -> {
                val config: JsonObject
                val label: String
                
                // With the volume switch on, both sides get type 3 with no packages, and the radio
                // groups are not read.
                if (activity.volumeControlSwitch!!.isChecked()) {
                    config = AgeUtils.buildConfig(null, null, 3, 3)
                    label = activity.getString(StringIds.routine_volume_control)
                } else {
                    // Assumes each group has a checked button; the type and package are read from
                    // that button's tags.
                    val leftRadioButton = activity.leftRadioGroup!!.findViewById<RadioButton>(activity.leftRadioGroup!!.checkedRadioButtonId)
                    val rightRadioButton = activity.rightRadioGroup!!.findViewById<RadioButton>(activity.rightRadioGroup!!.checkedRadioButtonId)
                    // The type tag must hold an Int or the cast throws; the package tag may be
                    // absent and becomes null.
                    val leftType = leftRadioButton.getTag(749736501) as Int
                    val rightType = rightRadioButton.getTag(749736501) as Int
                    val leftAppPackage = leftRadioButton.getTag(811366742) as String?
                    val rightAppPackage = rightRadioButton.getTag(811366742) as String?
                    config = AgeUtils.buildConfig(leftAppPackage, rightAppPackage, leftType, rightType)
                    
                    // The label puts the left line and the right line on separate lines. Each line
                    // fills its string resource with the checked button's text.
                    label = IntentFilterUtil.concat(
                            activity.getString(StringIds.routine_label_touchpad_left, leftRadioButton.getText()), "\n",
                            activity.getString(StringIds.routine_label_touchpad_right, rightRadioButton.getText()))
                }
                
                // The config is passed on as its JSON text form.
                AgeUtils.setRoutineResult(activity, label, config.toString())
            }
            else -> activity.finish()
        }
    }

}
