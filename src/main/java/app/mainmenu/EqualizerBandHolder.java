/*
 * Groups one equalizer band's vertical seek bar and label with its current signed value, which
 * EqualizerSeekBarListener writes as the bar moves.
 */
package app.mainmenu;

import android.widget.TextView;

import com.samsung.accessory.obsato.common.ui.VerticalSeekBar;

public final class EqualizerBandHolder {
    public final VerticalSeekBar seekBar;
    public final TextView label;
    public int value;

    public EqualizerBandHolder(VerticalSeekBar seekBar, TextView label) {
        this.seekBar = seekBar;
        this.label = label;
    }
}
