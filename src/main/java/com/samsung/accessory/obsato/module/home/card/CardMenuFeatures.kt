/*
 * Drives the features menu card with advanced-features and connections rows: bind stores the
 * holder and calls release, which redraws from the core service. By connection state, both rows
 * are enabled or disabled with their whole view tree, and their icons are dimmed to 0.4 alpha.
 */
package com.samsung.accessory.obsato.module.home.card

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import accessory.core.CoreService2
import app.resources2.Layout2
import card.holder.CardFactory
import card.holder.CardHolderBase
import card.holder.FeaturesMenuClickListener
import card.holder.FeaturesMenuViewHolder
import com.samsung.accessory.obsato.Application
import common.CommonUtil

class CardMenuFeatures(@JvmField val activity: Activity) : CardFactory() {
    @JvmField val logTag = "Piano_CardMenuFeatures"

    var holder: FeaturesMenuViewHolder? = null

    var settings: CoreService2? = null

    /**
     * Created once and reused across redraws, with index 0 for advanced features and 1 for
     * connections.
     */
    val primaryListener = FeaturesMenuClickListener(this, 0)
    val secondaryListener = FeaturesMenuClickListener(this, 1)

    override fun bind(holder: CardHolderBase?) {
        this.holder = holder as FeaturesMenuViewHolder?
        release()
    }

    override fun createHolder(parent: RecyclerView): CardHolderBase {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(Layout2.card_menu_features, parent, false)
        return FeaturesMenuViewHolder(view)
    }

    override fun release() {
        Log.i(logTag, "updateUI()")
        holder ?: return

        settings = Application.getCoreService().also {
            CommonUtil.setEnabledTree(holder!!.layoutAdvancedFeatures, it.isConnected())

            holder!!.iconAdvancedFeatures.alpha = if (it.isConnected()) 1F else 0.4F

            CommonUtil.setEnabledTree(holder!!.layoutConnections, it.isConnected())

            holder!!.iconConnections.alpha = if (it.isConnected()) 1F else 0.4F

            // Listeners are cleared and then reattached only while connected, so a disconnected
            // card keeps none from an earlier pass.
            holder!!.layoutAdvancedFeatures.setOnClickListener(null)

            holder!!.layoutConnections.setOnClickListener(null)

            if (it.isConnected()) {
                holder!!.layoutAdvancedFeatures.setOnClickListener(primaryListener)

                holder!!.layoutConnections.setOnClickListener(secondaryListener)
            }
        }
    }
}
