/*
 * Base for tip pages built around a LottieSwitcherView: onCreate creates it, onResume plays it,
 * clears its started flag and installs the matching accessibility delegate, and onStop resets it.
 * updateContentDescription picks one of two NodeDescriptionDelegate variants from
 * switcherView.started, and updatePlayState reuses it with the touchpad animation description.
 */
package com.samsung.accessory.obsato.module.tipsmanual;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.samsung.accessory.obsato.Application;

import app.resources2.StringIds;

import app.ui3.LottieSwitcherView;

import app.tips.TipsBasicFragment;
import app.tips.TouchClickListener;
import app.tips.NodeDescriptionDelegate;

public abstract class TipsVIListFragment extends TipsBasicFragment {

    /** The view type of these pages in the tips list. */
    public static final int VIEW_TYPE = 0;

    public LottieSwitcherView switcherView;


    public TipsVIListFragment() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The switcher is created with the fragment's context here, so it is null before onCreate;
        // onStop and onResume guard against that.
        switcherView = new LottieSwitcherView(getContext());
        switcherView.setOnClickListener(new TouchClickListener(0, this));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (switcherView != null) {
            switcherView.reset();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (switcherView != null) {
            switcherView.playActive();
            // Because started is cleared before the update, a resumed page always gets the
            // delegate built with variant 1.
            switcherView.started = false;
            updateContentDescription(Application.instance.getString(StringIds.animation_settings_touchpad_desc));
        }
    }

    /** After a tap paused or resumed the animation, the description follows the new state. */
    public final void updatePlayState(Context context) {
        updateContentDescription(context.getString(StringIds.animation_settings_touchpad_desc));
    }

    // Sets the accessibility delegate that matches whether the animation has started
    public final void updateContentDescription(String s) {
        // Errors from setting visibility or the delegate are printed and ignored.
        try {
            switcherView.setVisibility(View.VISIBLE);
            if (switcherView.started) {
                NodeDescriptionDelegate delegate = new NodeDescriptionDelegate(this, s, 0);
                switcherView.setAccessibilityDelegate(delegate);
            } else {
                NodeDescriptionDelegate delegate = new NodeDescriptionDelegate(this, s, 1);
                switcherView.setAccessibilityDelegate(delegate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
