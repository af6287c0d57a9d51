package receiver;

import android.view.View;

import com.samsung.accessory.obsato.module.home.customView.DeviceBar;

/**
 * Click on the device bar. Kind 11 is the bar's button: it opens the device dashboard as a
 * popover over the bar's activity.
 */
public final class DeviceBarClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceBar bar;

    public DeviceBarClickListener(int kind, DeviceBar bar) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public final void onClick(View view) {
        DeviceBar.openPopOver(bar, bar.activity);
    }
}
