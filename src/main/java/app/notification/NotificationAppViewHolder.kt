/*
 * Holds the views of one notification app row, looked up by id once when the holder is built. The
 * constructor also fits the title width to the screen and sets three listeners, each given this
 * holder: one for taps on the row body, one for taps on the switch area, and one for the switch's
 * checked changes.
 */
package app.notification

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.o3_2
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds

class NotificationAppViewHolder(adapter: NotificationAppAdapter, view: View): RecyclerView.ViewHolder(view) {
    val self: NotificationAppViewHolder = this
    val listLayout = view.findViewById<View>(ViewIds.notifiation_list) as LinearLayout
    val switchLayout = view.findViewById<View>(ViewIds.switch_layout) as LinearLayout
    @JvmField val notiSwitch = view.findViewById<View>(ViewIds.noti_listview_cb) as SwitchCompat
    val iconImage = view.findViewById<View>(ViewIds.listview_iconimg) as ImageView
    val titleText = view.findViewById<View>(ViewIds.textview1) as TextView
    val subtitleText = view.findViewById<View>(ViewIds.textview2_second) as TextView
    val detailText = view.findViewById<View>(ViewIds.textview3) as TextView
    val switchDivider: View = view.findViewById<View>(ViewIds.switch_divider)!!
    val divider: View = view.findViewById<View>(ViewIds.divider)!!

    companion object {
        const val initialPosition = 0
    }

    init {
        // A TextView must be selected for marquee ellipsizing to scroll, if the layout sets it.
        titleText.isSelected = true
        subtitleText.isSelected = true
        detailText.isSelected = true
        val metrics = adapter.context.applicationContext.resources.displayMetrics
        // Leaves 114 dp for the other row parts: at a density of 2.0 that is (228 + 0.5) truncated
        // to 228 px, so a 1080 px wide screen gives a maxWidth of 852.
        titleText.maxWidth = metrics.widthPixels - adapter.context.resources.displayMetrics.let {
            (114 * it.density + 0.5f).toInt()
        }

        // The row-body and checked-change listeners also get the adapter.
        listLayout.setOnClickListener(
            AppSettingClickListener(this, adapter)
        )
        switchLayout.setOnClickListener(
            o3_2(17, this)
        )
        notiSwitch.setOnCheckedChangeListener(
            NotificationListCheckListener(this, adapter)
        )

    }
}
