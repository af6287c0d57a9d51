/*
 * Handles taps on the menu control card by a fixed mode: 0 opens the sound effect screen, 1 flips
 * the touch controls switch in the card's holder, and any other value opens the touch controls
 * screen. Each activity launch is followed by an analytics event.
 */
package card.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.module.home.card.CardMenuControl;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

import common.CommonUtil;

public final class MenuControlClickListener implements View.OnClickListener {
    public final int mode;
    public final CardMenuControl control;

    public MenuControlClickListener(CardMenuControl control, int i) {
        mode = i;
        this.control = control;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                // checkNotNullParameter throws if the listener was created with a null control.
                Intrinsics.checkNotNullParameter(control, "this$0");
                Activity activity = control.activity;
                activity.startActivity(new Intent(activity, SoundEffectActivity.class));
                CommonUtil.sendEvent2("event3001", "102", (String) null, (String) null);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(control, "this$0");
                SoundEffectCardHolder holder = control.holder;
                // Mode 1 needs the card's holder to be bound; a null holder throws here before the
                // switch is read.
                Intrinsics.checkNotNull(holder);
                SoundEffectCardHolder soundEffectCardHolder = control.holder;
                Intrinsics.checkNotNull(soundEffectCardHolder);
                boolean isChecked = soundEffectCardHolder.touchControlsSwitch.isChecked();
                SwitchCompat switchCompat = holder.touchControlsSwitch;
                // Sets the opposite of the current state, so each tap toggles once; setChecked
                // notifies the switch's change listener when the state changes.
                if (!isChecked) {
                    switchCompat.setChecked(true);
                    break;
                } else {
                    switchCompat.setChecked(false);
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(control, "this$0");
                Activity activity2 = control.activity;
                activity2.startActivity(new Intent(activity2, TouchControlsActivity.class));
                CommonUtil.sendEvent2("SET0006", "102", (String) null, (String) null);
                break;
        }
    }
}
