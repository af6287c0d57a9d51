/*
 * Opens one of the card's main function screens on a tap: mode 0 sends the equalizer event and
 * starts EqualizerActivity, and every other mode sends the 360 audio menu event and starts
 * SpatialAudioActivity. In both branches the event goes out before the launch, and the card's
 * activity is the context.
 */
package card.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui3.DebouncedClickListener;

import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.home.card.CardMainFunction;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;

import common.CommonUtil;

public final class MainFunctionClickListener extends DebouncedClickListener {
    public final int mode;
    public final CardMainFunction card;

    public MainFunctionClickListener(CardMainFunction card, int i) {
        mode = i;
        this.card = card;
    }

    @Override // app.ui3.DebouncedClickListener
    public final void onSingleClick(View view) {
        Intent intent;
        // Only 0 is matched exactly, so any other mode value, for example 5, lands on the spatial
        // audio branch.
        switch (mode) {
            case 0:
                CommonUtil.sendEvent2(SA.Event.EQUALIZER, "102", (String) null, (String) null);
                Activity activity = card.activity;
                intent = new Intent(activity, EqualizerActivity.class);
                activity.startActivity(intent);
                break;
            default:
                CommonUtil.sendEvent2(SA.Event._360_AUDIO_MENU, "102", (String) null, (String) null);
                Activity activity2 = card.activity;
                intent = new Intent(activity2, SpatialAudioActivity.class);
                activity2.startActivity(intent);
                break;
        }
    }
}
