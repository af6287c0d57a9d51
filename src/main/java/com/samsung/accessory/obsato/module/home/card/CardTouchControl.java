/*
 * Drives the touch-controls card on the home list: createHolder inflates the card, bind stores the
 * holder and calls release, and release redraws the card from Application.coreService and its
 * earBudsInfo flags. release detaches listeners, sets the switch, may turn options back on at the
 * device, refreshes the tips through updateTipsText and reattaches listeners only when connected.
 * updateTipsText reads the device and holder fields that release sets, so it must run after
 * release has seen a non-null holder.
 */
package com.samsung.accessory.obsato.module.home.card;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import card.holder.CardFactory;
import card.holder.CardHolderBase;
import card.holder.TouchControlsCardHolder;
import card.holder.TouchControlsClickListener;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;

import compat.PreviewFlags;

import app.galteto.message.LockTouchpadMsg;

import app.resources2.ColorIds;
import app.resources2.Layout2;
import app.resources2.StringIds;

import logging.AppLog;

import intents.IntentFilterUtil;

import app.selloff.DeviceUtils;

import app.legal.CheckChangeDispatcher;

import common.CommonUtil;

import common.LogUtil;

public class CardTouchControl extends CardFactory {
    public final Activity activity;
    /**
     * Null until bind runs; release returns at once while it is null.
     */
    public TouchControlsCardHolder holder;
    public CoreService2 device;

    public CardTouchControl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final CardHolderBase createHolder(RecyclerView rootView) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(rootView.getContext()).inflate(Layout2.card_touch_control, rootView, false);
        return new TouchControlsCardHolder(view);
    }

    @Override
    public final void bind(CardHolderBase holder) {
        this.holder = (TouchControlsCardHolder) holder;

        // bind draws nothing itself; release does the whole refresh once the holder is stored.
        release();
    }

    @Override
    public final void release() {
        AppLog.info("Piano_CardTouchControl", "updateUI()");
        if (holder == null) {
            return;
        }

        device = Application.coreService;
        boolean isConnected = device.isConnected();

        // The enabled tree and the icon follow the connection: a disconnected device gives the
        // icon alpha 0.4, a connected one 1.
        CommonUtil.setEnabledTree(holder.itemView, isConnected);
        holder.iconView.setAlpha(device.isConnected() ? 1f : 0.4f);

        // The switch and touch-controls listeners are removed before setChecked, so setting the
        // state from the device does not fire the old switch listener.
        holder.switchView.setOnCheckedChangeListener(null);
        holder.touchControlsLayout.setOnClickListener(null);

        Log.i("Piano_CardTouchControl", "touchControls: " + device.earBudsInfo.touchControlsEnabled);

        holder.switchView.setChecked(device.earBudsInfo.touchControlsEnabled);

        // With no touch option left, single tap and the touchpad option are turned back on
        boolean hasTouchOption = device.earBudsInfo.singleTapEnabled || device.earBudsInfo.doubleTapEnabled
                || device.earBudsInfo.tripleTapEnabled || device.earBudsInfo.renbeLioEnabled
                || device.earBudsInfo.doubleTapForCallsEnabled || device.earBudsInfo.renbeLioForCallsEnabled;
        // Needs both a connection and device.ready. The message carries touchControlsEnabled, true
        // twice where singleTapEnabled and renbeLioEnabled sit in the flag order above, and the
        // other four flags as they are.
        if (!hasTouchOption && device.isConnected() && device.ready) {
            device.earBudsInfo.singleTapEnabled = true;
            device.earBudsInfo.renbeLioEnabled = true;
            device.sendMessage(new LockTouchpadMsg(device.earBudsInfo.touchControlsEnabled,
                    true, device.earBudsInfo.doubleTapEnabled, device.earBudsInfo.tripleTapEnabled, true,
                    device.earBudsInfo.doubleTapForCallsEnabled, device.earBudsInfo.renbeLioForCallsEnabled));
        }

        // Runs after the re-enable step, so the tips already list single tap and the touchpad
        // option when they were just turned back on.
        updateTipsText();

        if (device.isConnected()) {
            holder.switchView.setOnCheckedChangeListener(new CheckChangeDispatcher(2, this));
            holder.switchLayout.setOnClickListener(new TouchControlsClickListener(this, 0));
            holder.touchControlsLayout.setOnClickListener(new TouchControlsClickListener(this, 1));
        }

        // Focusable and clickable are set both ways on each refresh, so a switch blocked on one
        // pass works again once DeviceUtils.isTouchBlocked returns false.
        if (DeviceUtils.isTouchBlocked()) {
            holder.switchView.setFocusable(false);
            holder.switchView.setClickable(false);
        } else {
            holder.switchView.setFocusable(true);
            holder.switchView.setClickable(true);
        }
    }

    /**
     * Lists enabled options in fixed order: single tap, double tap, triple tap, touchpad option
     * menu, call controls. The first enabled one starts from a plain StringBuilder; each later one
     * goes through LogUtil.builderWith(text, ", "). Example: double on, renbeLioEnabled on, the
     * rest off gives the double-tap label, then the touchpad-option label. With nothing enabled,
     * text stays empty.
     */
    public final void updateTipsText() {
        String text = "";
        if (device.earBudsInfo.singleTapEnabled) {
            text = IntentFilterUtil.appendString(Application.instance, StringIds.tips_single_tap, new StringBuilder(text));
            if (device.earBudsInfo.doubleTapEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.tips_double_tap, LogUtil.builderWith(text, ", "));
            }
            if (device.earBudsInfo.tripleTapEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.tips_triple_tap, LogUtil.builderWith(text, ", "));
            }
            if (device.earBudsInfo.renbeLioEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.settings_touchpad_option_menu, LogUtil.builderWith(text, ", "));
            }
            // Either call flag adds the call-controls label, and both together still add it once.
            if (device.earBudsInfo.doubleTapForCallsEnabled || device.earBudsInfo.renbeLioForCallsEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.call_controls, LogUtil.builderWith(text, ", "));
            }
        } else if (device.earBudsInfo.doubleTapEnabled) {
            text = IntentFilterUtil.appendString(Application.instance, StringIds.tips_double_tap, new StringBuilder(text));
            if (device.earBudsInfo.tripleTapEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.tips_triple_tap, LogUtil.builderWith(text, ", "));
            }
            if (device.earBudsInfo.renbeLioEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.settings_touchpad_option_menu, LogUtil.builderWith(text, ", "));
            }
            if (device.earBudsInfo.doubleTapForCallsEnabled || device.earBudsInfo.renbeLioForCallsEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.call_controls, LogUtil.builderWith(text, ", "));
            }
        } else if (device.earBudsInfo.tripleTapEnabled) {
            text = IntentFilterUtil.appendString(Application.instance, StringIds.tips_triple_tap, new StringBuilder(text));
            if (device.earBudsInfo.renbeLioEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.settings_touchpad_option_menu, LogUtil.builderWith(text, ", "));
            }
            if (device.earBudsInfo.doubleTapForCallsEnabled || device.earBudsInfo.renbeLioForCallsEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.call_controls, LogUtil.builderWith(text, ", "));
            }
        } else if (device.earBudsInfo.renbeLioEnabled) {
            text = IntentFilterUtil.appendString(Application.instance, StringIds.settings_touchpad_option_menu, new StringBuilder(text));
            if (device.earBudsInfo.doubleTapForCallsEnabled || device.earBudsInfo.renbeLioForCallsEnabled) {
                text = IntentFilterUtil.appendString(Application.instance, StringIds.call_controls, LogUtil.builderWith(text, ", "));
            }
        } else if (device.earBudsInfo.doubleTapForCallsEnabled || device.earBudsInfo.renbeLioForCallsEnabled) {
            // Reached only when every tap option and renbeLioEnabled are off, so call controls
            // stands alone.
            text = IntentFilterUtil.appendString(Application.instance, StringIds.call_controls, new StringBuilder(text));
        }
        holder.descriptionText.setText(text);
        holder.descriptionText.setTextColor(PreviewFlags.getColor(
                Application.instance,
                device.isConnected() ? ColorIds.color_primary_dark : ColorIds.color_primary_dark_dim));

        // focusBlockLayout gets the description view only while touch controls are on, otherwise
        // null.
        holder.focusBlockLayout.setView(device.earBudsInfo.touchControlsEnabled ? holder.descriptionText : null);
    }
}
