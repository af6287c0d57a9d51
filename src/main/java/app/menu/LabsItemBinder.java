package app.menu;

import android.view.View;

import androidx.fragment.app.z_2;

import app.legal.ClickDispatcher;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.resources2.ViewIds;
import labs.LabsFeature;

/**
 * Binds the main menu's Labs row: shown while Labs, double-tap-side or pass-through is available,
 * and a tap opens the Labs screen (app.menu.MultiModeHelper's kind 0).
 */
public final class LabsItemBinder implements ItemBinder {
    public final z_2 fragment;

    public LabsItemBinder(z_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void bind(View view) {
        boolean showLabs = true;
        // Labs stays visible if Labs is available, double-tap-side is supported, or pass-through
        // is supported. It is hidden only when all three are false.
        if (!LabsFeature.isAvailable() && !FeatureChecker.isSupported(AudioFeature.DOUBLE_TAP_SIDE)) {
            if (FeatureChecker.isSupported(AudioFeature.PASS_THROUGH)) {
                showLabs = true;
            } else {
                showLabs = false;
            }
        }

        view.findViewById(ViewIds.layout_visible_labs).setVisibility(showLabs ? 0 : 8);
        view.findViewById(ViewIds.layout_item_labs).setOnClickListener(new ClickDispatcher(12, this));
    }
}
