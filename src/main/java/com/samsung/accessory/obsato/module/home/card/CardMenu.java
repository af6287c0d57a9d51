/*
 * Refreshes the home-screen menu card with its find-earbuds, settings and tips rows. bind stores
 * the MenuCardHolder and calls release, which does the refresh. release wires three listeners that
 * are created once, enables or dims the find row, and shows or hides an update badge. createHolder
 * inflates the layout that bind later receives.
 */
package com.samsung.accessory.obsato.module.home.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.elsanor.PianoHelper;

import card.holder.CardFactory;
import card.holder.CardHolderBase;
import card.holder.MenuCardHolder;
import card.holder.MenuClickListener;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;

import app.selloff.DeviceUtils;

import app.piano.PianoUtil;

import logging.AppLog;

import app.resources2.Layout2;

import app.support.SupportUtils;

import common.CommonUtil;

public class CardMenu extends CardFactory {
    public final Activity activity;
    public MenuCardHolder viewHolder;
    /**
     * One listener per row, ids 0, 1 and 2; each is built once with the card, so every refresh
     * reattaches the same instances.
     */
    public final MenuClickListener primaryClickListener = new MenuClickListener(this, 0);
    public final MenuClickListener secondaryClickListener = new MenuClickListener(this, 1);
    public final MenuClickListener tertiaryClickListener = new MenuClickListener(this, 2);

    public CardMenu(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bind(CardHolderBase viewHolder) {
        this.viewHolder = (MenuCardHolder)viewHolder;
        this.release();
    }

    @Override
    public final void release() {
        AppLog.info("Piano_CardMenu", "updateUI()");

        if (this.viewHolder != null) {
            CoreService2 coreService = Application.coreService;

            this.viewHolder.findMyEarbudsLayout.setOnClickListener(this.primaryClickListener);
            this.viewHolder.settingsLayout.setOnClickListener(this.secondaryClickListener);
            this.viewHolder.tipsLayout.setOnClickListener(this.tertiaryClickListener);

            // By default the find row follows the connection: disabled and dimmed to 0.4 alpha
            // when disconnected.
            CommonUtil.setEnabledTree(this.viewHolder.findMyEarbudsLayout, coreService.isConnected());
            MenuCardHolder menuCardHolder = this.viewHolder;
            menuCardHolder.findMyEarbudsIcon.setAlpha(coreService.isConnected() ? (float) 1 : (float) 0.4);

            // Override of the default: if find is registered for the current device address or the
            // find service is ready, and offline finding is enabled, the row is enabled at full
            // alpha even while disconnected.
            if (PianoUtil.isFindRegistered(Application.instance, DeviceUtils.getDeviceAddress()) || SupportUtils.isFmeServiceReady()) {
                if (PianoHelper.isOfflineFindingEnabled()) {
                    CommonUtil.setEnabledTree(this.viewHolder.findMyEarbudsLayout, true);
                    this.viewHolder.findMyEarbudsIcon.setAlpha((float) 1);
                }
            }

            MenuCardHolder menuCardHolder3 = this.viewHolder;
            // INVISIBLE rather than GONE keeps the badge's space reserved, so the layout does not
            // shift when the badge appears.
            menuCardHolder3.fotaBadge.setVisibility(status.AppLog.hasUpdateBadge() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final CardHolderBase createHolder(RecyclerView recyclerView) {
        int resLayoutId = Layout2.card_menu;
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(resLayoutId, recyclerView, false);
        return new MenuCardHolder(itemView);
    }
}
