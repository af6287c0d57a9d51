/*
 * Drives the home-screen card that holds the equalizer row and the 360 audio controls. bind stores
 * the EqualizerCardHolder and immediately calls release, which is the refresh step despite its
 * name. release reads Application.coreService, keeps it in device, and restyles the card from its
 * connection state and earBudsInfo. updateHeadTrackingView depends on viewHolder and device being
 * set by release, so it cannot run before the first bind. createHolder inflates the layout that
 * bind later receives.
 */
package com.samsung.accessory.obsato.module.home.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.AudioCalibrator;

import card.holder.CardFactory;
import card.holder.CardHolderBase;
import card.holder.EqualizerCardHolder;
import card.holder.MainFunctionClickListener;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;

import app.selloff.DeviceUtils;

import dispatch.ClickDispatcher;

import app.legal.CheckChangeDispatcher;

import logging.AppLog;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.Layout2;
import app.resources2.StringIds;

import text.StringUtil;

import intents.IntentFilterUtil;

import common.CommonUtil;

public class CardMainFunction extends CardFactory {
    public final Activity activity;
    public EqualizerCardHolder viewHolder;
    /**
     * Taken from Application.coreService on every refresh; it stays null until release has run
     * with a bound holder, and updateHeadTrackingView reads it.
     */
    public CoreService2 device;

    public CardMainFunction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void bind(CardHolderBase viewHolder) {
        // The cast assumes the holder came from createHolder; any other holder type throws
        // ClassCastException here.
        this.viewHolder = (EqualizerCardHolder) viewHolder;
        release();
    }

    @Override
    public final void release() {
        AppLog.info("Piano_CardMainFunction", "updateUI()");
        // Nothing is refreshed until bind has supplied a holder.
        if (viewHolder != null) {
            CoreService2 coreService = Application.coreService;
            this.device = coreService;

            // Disables every view in the card while disconnected; the 0.4 alpha below makes that
            // state visible on both icons.
            CommonUtil.setEnabledTree(viewHolder.itemView, coreService.isConnected());
            float alpha = this.device.isConnected() ? 1.0f : 0.4f;
            viewHolder.equalizerIcon.setAlpha(alpha);
            viewHolder.icon360.setAlpha(alpha);

            // Listeners are detached before setChecked so that restoring the saved spatial audio
            // state does not fire a change callback as if the user had toggled it; they are
            // reattached further down only when connected.
            viewHolder.equalizerLayout.setOnClickListener(null);
            viewHolder.layout360.setOnClickListener(null);
            viewHolder.switchView360.setOnCheckedChangeListener(null);
            viewHolder.switchView360.setChecked(device.earBudsInfo.spatialAudioEnabled);

            StringBuilder builder = new StringBuilder("");
            // Joins the ear adaptation title and the sound style string with a spaced bullet
            // separator to form a single description line.
            StringBuilder separated = StringUtil.concat(IntentFilterUtil.appendString(Application.instance, StringIds.ear_adaptation_title, builder), "  \u2022  ");
            String desc360 = IntentFilterUtil.appendString(Application.instance, StringIds.equalizer_sound_style, separated);
            viewHolder.equalizerDescription.setText(desc360);
            // The description is removed from layout, not just hidden, when ear adaptation is
            // unsupported.
            viewHolder.equalizerDescription.setVisibility(FeatureChecker.isSupported(AudioFeature.EAR_ADAPTATION) ? View.VISIBLE : View.GONE);

            // This must run after device is assigned above, because updateHeadTrackingView reads
            // device.earBudsInfo.
            updateHeadTrackingView();

            if (device.isConnected()) {
                // The same MainFunctionClickListener class serves both rows, and the ids 0 and 1
                // tell them apart; each listener also receives this card.
                viewHolder.equalizerLayout.setOnClickListener(new MainFunctionClickListener(this, 0));
                viewHolder.switchView360.setOnCheckedChangeListener(new CheckChangeDispatcher(1, this));
                viewHolder.switchLayout360.setOnClickListener(new ClickDispatcher(10, this));
                viewHolder.layout360.setOnClickListener(new MainFunctionClickListener(this, 1));
            }

            // Both properties are set on every refresh, so a block from an earlier refresh does
            // not persist once touch is allowed again.
            if (DeviceUtils.isTouchBlocked()) {
                viewHolder.switchView360.setFocusable(false);
                viewHolder.switchView360.setClickable(false);
            } else {
                viewHolder.switchView360.setFocusable(true);
                viewHolder.switchView360.setClickable(true);
            }
        }
    }

    /**
     * Shows the 360 row only when AudioCalibrator reports availability, labels head tracking as on
     * or off from earBudsInfo, and passes the description to focusBlockLayout360 only while
     * spatial audio is enabled, otherwise null.
     */
    public final void updateHeadTrackingView() {
        this.viewHolder.visibleLayout360.setVisibility(AudioCalibrator.isAvailable() ? View.VISIBLE : View.GONE);
        this.viewHolder.descriptionText360.setAlpha(this.device.isConnected() ? (float) 1 : (float) 0.4);
        TextView textView = this.viewHolder.descriptionText360;
        int textResource = device.earBudsInfo.headTracking ? StringIds.head_tracking_on : StringIds.head_tracking_off;
        textView.setText(activity.getString(textResource));
        EqualizerCardHolder equalizerCardHolder = this.viewHolder;
        equalizerCardHolder.focusBlockLayout360.setView(device.earBudsInfo.spatialAudioEnabled ? equalizerCardHolder.descriptionText360 : null);
    }

    @Override
    public final CardHolderBase createHolder(RecyclerView recyclerView) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself;
        // passing the parent still lets the layout params resolve.
        int resLayoutId = Layout2.card_main_function;
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(resLayoutId, recyclerView, false);
        return new EqualizerCardHolder(itemView);
    }
}
