/*
 * Handles taps on the three noise control options. Item type 0 requests noise canceling, 1 turns
 * control off, and any other value requests ambient sound. Each change that goes through animates
 * the seek bar to that mode's position and saves the mode, using codes 1, 0 and 2. It implements
 * View.OnClickListener directly rather than extending DebouncedClickListener.
 */
package card.holder;

import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.card.CardNoiseControls;
import noisecontrol.ComposeUtils;

public final class NoiseControlClickListener implements View.OnClickListener {
    public final int itemType;
    public final CardNoiseControls controls;

    public NoiseControlClickListener(CardNoiseControls cardNoiseControls, int i) {
        this.itemType = i;
        this.controls = cardNoiseControls;
    }

    @Override
    public final void onClick(View view) {
        CardNoiseControls cardNoiseControls = this.controls;
        switch (itemType) {
            case 0:
                // The conditions short-circuit in order. Taps are ignored while the seek bar is
                // disabled, no request is made when the current mode is already 1, and the UI is
                // updated only if setNoiseCanceling returns true.
                if (cardNoiseControls.holder.noiseControlBackground.enabled && Application.coreService.earBudsInfo.noiseControlMode != 1 && ComposeUtils.setNoiseCanceling(cardNoiseControls.activity, true)) {
                    cardNoiseControls.holder.noiseControlBackground.setProgressWithAnimation(CardNoiseControls.progressForMode(1));
                    CardNoiseControls.saveNoiseMode(1);
                    return;
                }
                return;
            case 1:
                if (cardNoiseControls.holder.noiseControlBackground.enabled) {
                    // This branch has no current-mode check and does not use a result from
                    // setNoiseControlMode. It animates and saves mode 0 even when that mode is
                    // already set.
                    ComposeUtils.setNoiseControlMode(0);
                    cardNoiseControls.holder.noiseControlBackground.setProgressWithAnimation(CardNoiseControls.progressForMode(0));
                    CardNoiseControls.saveNoiseMode(0);
                    return;
                }
                return;
            default:
                // Same guard order as the noise canceling branch, with mode 2 and
                // enableAmbientSound.
                if (cardNoiseControls.holder.noiseControlBackground.enabled && Application.coreService.earBudsInfo.noiseControlMode != 2 && ComposeUtils.enableAmbientSound(cardNoiseControls.activity, true)) {
                    cardNoiseControls.holder.noiseControlBackground.setProgressWithAnimation(CardNoiseControls.progressForMode(2));
                    CardNoiseControls.saveNoiseMode(2);
                    return;
                }
                return;
        }
    }
}
