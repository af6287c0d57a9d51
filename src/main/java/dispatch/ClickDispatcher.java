package dispatch;

import android.util.Log;
import android.view.View;

import com.samsung.accessory.obsato.module.home.card.CardMainFunction;

/**
 * A click listener of the home cards under the short name they create it by; the kind says whose
 * view it is. Kind 10: the 360 audio switch row of the main function card, whose click toggles
 * the row's switch (its change listener then sends the setting).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10: {
                CardMainFunction card = (CardMainFunction) target;
                if (card.viewHolder != null) {
                    card.viewHolder.switchView360.toggle();
                }
                return;
            }
            default:
                Log.w("Piano_ClickDispatcher", "onClick : no handler for kind " + kind);
        }
    }
}
