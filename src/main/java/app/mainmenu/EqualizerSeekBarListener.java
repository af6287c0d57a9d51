/*
 * Handles movement of one equalizer band's seek bar. It gives haptic feedback, turns the raw
 * progress into a signed band value, stores that value in the band's holder and shows it as a
 * signed label. If the activity's updatingBands flag is clear, it then reads the value of all nine
 * bands from the activity's bandViews list into an array.
 */
package app.mainmenu;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;

import java.util.ArrayList;

import debug.DebugLog;
import app.support.SupportUtils;
import intents.IntentFilterUtil;

public final class EqualizerSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EqualizerBandHolder holder;
    public final EqualizerActivity activity;

    public EqualizerSeekBarListener(EqualizerBandHolder holder, EqualizerActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar != null) {
            seekBar.performHapticFeedback(SupportUtils.getVibrationIndex(41));
        }

        Log.i("Piano_EqualizerActivity", "onProgressChanged");
        // Progress 10 is the centre: progress 13 gives 3, progress 7 gives -3, progress 10 gives
        // 0.
        int value = progress - 10;
        holder.value = value;

        int layoutDirection = Application.instance.getResources().getConfiguration().getLayoutDirection();
        boolean isRtl = layoutDirection == 1;
        String label = "0";

        // In right-to-left layouts the sign is placed after the number
        if (isRtl) {
            if (value > 0) {
                label = DebugLog.join("", value, "+");
            } else if (value < 0) {
                // The value is negated first so that a value of -3 shows as 3 followed by the
                // sign, with no second minus.
                label = DebugLog.join("", value * -1, "-");
            }
        } else {
            // Positive values get an explicit plus, so 3 shows as "+3". Negative values keep the
            // minus from String.valueOf, and zero stays "0".
            if (value > 0) {
                label = IntentFilterUtil.concat("+", value);
            } else if (value < 0) {
                label = String.valueOf(value);
            }
            label = IntentFilterUtil.concat("", label);
        }

        TextView labelView = holder.label;
        if (labelView != null) {
            labelView.setText(label);
        }

        // The nine-band read is skipped while the activity's updatingBands flag is set.
        if (!activity.updatingBands) {
            int[] values = new int[9];
            // Reads holders at indexes 0 to 8, so a non-null bandViews must hold at least nine
            // entries or get throws.
            for (int i = 0; i < 9; i++) {
                ArrayList bandViews = activity.bandViews;
                Integer bandValue = null;
                if (bandViews != null) {
                    EqualizerBandHolder bandHolder = (EqualizerBandHolder) bandViews.get(i);
                    if (bandHolder != null) {
                        bandValue = bandHolder.value;
                    }
                }
                values[i] = bandValue;
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
