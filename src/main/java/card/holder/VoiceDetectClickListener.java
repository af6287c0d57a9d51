/*
 * Click handler for the voice detect card: mode 0 opens the voice detect screen and then sends an
 * analytics event, and any other mode passes the tap on to the card's switch.
 */
package card.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.module.home.card.CardVoiceDetect;
import com.samsung.accessory.obsato.module.mainmenu.VoiceDetectActivity;

import common.CommonUtil;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceDetectClickListener implements View.OnClickListener {
    public final int mode;
    public final CardVoiceDetect card;

    public VoiceDetectClickListener(CardVoiceDetect card, int i) {
        mode = i;
        this.card = card;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(card, "this$0");
                Activity activity = card.activity;
                intent = new Intent(activity, VoiceDetectActivity.class);
                activity.startActivity(intent);
                CommonUtil.sendEvent2("1021", "102", (String) null, (String) null);
                break;
            default:
                Intrinsics.checkNotNullParameter(card, "this$0");
                VoiceDetectCardHolder holder = card.holder;
                Intrinsics.checkNotNull(holder);
                // performClick runs the switch's own click handling, so it toggles and notifies
                // its listeners as a direct tap would; a null holder throws at the check above.
                holder.switchView.performClick();
                break;
        }
    }
}
