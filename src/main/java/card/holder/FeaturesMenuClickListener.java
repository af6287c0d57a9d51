/*
 * Sends a tap on the features menu card to one of two screens, picked by the item type given at
 * construction. Both branches log with the card's tag and start an activity from the card's
 * activity.
 */
package card.holder;

import android.content.Intent;
import android.view.View;

import app.ui3.DebouncedClickListener;
import com.samsung.accessory.obsato.module.advancedfeature.AdvancedFeatureActivity;
import com.samsung.accessory.obsato.module.home.card.CardMenuFeatures;
import com.samsung.accessory.obsato.module.mainmenu.ConnectionsActivity;
import logging.AppLog;

public final class FeaturesMenuClickListener extends DebouncedClickListener {
    /**
     * 0 opens advanced features; every other value opens connections.
     */
    public final int itemType;
    public final CardMenuFeatures cardMenu;

    public FeaturesMenuClickListener(CardMenuFeatures cardMenuFeatures, int i) {
        this.itemType = i;
        this.cardMenu = cardMenuFeatures;
    }

    @Override
    public final void onSingleClick(View view) {
        int i = this.itemType;
        CardMenuFeatures cardMenuFeatures = this.cardMenu;
        switch (i) {
            case 0:
                String str = cardMenuFeatures.logTag;
                AppLog.log(str, "mOnClickItemAdvancedFeatures");
                // Neither branch sends an analytics event; a log line is the only step before
                // navigation.
                cardMenuFeatures.activity.startActivity(new Intent(cardMenuFeatures.activity, AdvancedFeatureActivity.class));
                break;
            default:
                String str2 = cardMenuFeatures.logTag;
                AppLog.log(str2, "mOnClickItemConnections");
                cardMenuFeatures.activity.startActivity(new Intent(cardMenuFeatures.activity, ConnectionsActivity.class));
                break;
        }
    }
}
