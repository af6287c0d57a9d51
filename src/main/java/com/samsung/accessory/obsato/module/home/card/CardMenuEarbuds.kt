/*
 * Drives the earbuds menu card with software-update, tips-and-manual and about rows: bind stores
 * the holder and calls release, which redraws from the core service. Only the software-update row
 * depends on connection; it is enabled, dimmed and given a listener only while connected. The
 * other two rows keep their listeners in both states. The update badge is shown or hidden by
 * AppLog.hasUpdateBadge().
 */
package com.samsung.accessory.obsato.module.home.card

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import accessory.core.CoreService2
import app.resources2.Layout2
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.EarbudsMenuClickListener
import card.holder.EarbudsMenuViewHolder
import com.samsung.accessory.obsato.Application
import common.CommonUtil
import status.AppLog

class CardMenuEarbuds(@JvmField val activity: Activity) : CardFactory() {
    @JvmField val logTag = "Piano_CardMenuEarbuds"

    var holder: EarbudsMenuViewHolder? = null

    var settings: CoreService2? = null

    /**
     * Listeners are built once per card and reused on every release; the second argument is the
     * index each row passes to EarbudsMenuClickListener.
     */
    val firstButtonListener = EarbudsMenuClickListener(this, 1)
    val secondButtonListener = EarbudsMenuClickListener(this, 2)
    val thirdButtonListener = EarbudsMenuClickListener(this, 0)

    override fun bind(holder: CardHolderBase?) {
        this.holder = holder as EarbudsMenuViewHolder?
        release()
    }

    override fun createHolder(parent: RecyclerView): CardHolderBase {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(Layout2.card_menu_earbuds, parent, false)
        return EarbudsMenuViewHolder(view)
    }

    override fun release() {
        Log.i(logTag, "updateUI")
        // Nothing is drawn until bind has supplied a holder.
        holder ?: return

        settings = Application.getCoreService().also {
            CommonUtil.setEnabledTree(holder!!.layoutSoftwareUpdate, it.isConnected())

            holder!!.layoutSoftwareUpdate.alpha = if (it.isConnected()) 1F else 0.4F

            if (AppLog.hasUpdateBadge()) holder!!.badgeNotification.visibility = View.VISIBLE
            else holder!!.badgeNotification.visibility = View.GONE

            // Cleared first so a disconnected redraw leaves the update row with no listener, while
            // tips and about are set either way.
            holder!!.layoutSoftwareUpdate.setOnClickListener(null)

            holder!!.layoutTipsAndManual.setOnClickListener(secondButtonListener)

            holder!!.layoutAboutEarbuds.setOnClickListener(thirdButtonListener)

            if (it.isConnected()) {
                holder!!.layoutSoftwareUpdate.setOnClickListener(firstButtonListener)

                holder!!.layoutTipsAndManual.setOnClickListener(secondButtonListener)

                holder!!.layoutAboutEarbuds.setOnClickListener(thirdButtonListener)
            }
        }
    }
}
