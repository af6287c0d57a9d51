package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.z_2;

import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;

import app.legal.ClickDispatcher;
import app.resources2.ViewIds;
import app.util2.AppUtils;
import dm.support.AccessoryFotaHelper;

/**
 * Binds the main menu's equalizer row: shows the stored equalizer preset's name and opens the
 * equalizer screen on a tap (ClickDispatcher's kind 10). app.core.MultiTypeHolder's kind 26.
 */
public final class EqualizerItemBinder implements ItemBinder {
    // The menu fragment the row belongs to.
    public final z_2 first;
    // The row's description text; set by bind.
    public TextView second;

    public EqualizerItemBinder(z_2 fragment) {
        this.first = fragment;
    }

    @Override
    public final void clear() {
        int equalizerType = AppUtils.getInt(0, "preference_equalizer.equalizer_type");
        int[] presetNameIds = EqualizerActivity.presetNameIds;
        String equalizerName = AccessoryFotaHelper.getEqualizerName(equalizerType);
        ((TextView) this.second).setText(equalizerName);
    }

    @Override
    public final void bind(View view) {
        this.second = (TextView) view.findViewById(ViewIds.text_description_equalizer);
        view.findViewById(ViewIds.layout_item_equalizer).setOnClickListener(new ClickDispatcher(10, this));
    }
}
