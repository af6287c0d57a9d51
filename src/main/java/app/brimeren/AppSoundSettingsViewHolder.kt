package app.brimeren

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resources2.ViewIds

// The implementation of the RecyclerView view holder representing an item for the sound settings
// of an app.
class AppSoundSettingsViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    // ============================================================================================
    // Widgets
    @JvmField
    val container
        = view.findViewById<View>(ViewIds.item_app_sound_settings) as LinearLayout
    /**
     * Each lookup runs once, when the holder is created. A missing id makes the non-null cast
     * throw, so every item layout must contain these views.
     */
    @JvmField
    val icon
        = view.findViewById<View>(ViewIds.image_view) as ImageView
    @JvmField
    val nameView
        = view.findViewById<View>(ViewIds.app_sound_settings_name) as TextView
    /**
     * Typed as plain View, so any widget with this id is accepted.
     */
    @JvmField
    val divider
        = view.findViewById<View>(ViewIds.app_sound_settings_divider) as View

}
