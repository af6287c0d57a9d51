/*
 * Routes a tap on the earbuds menu card to a destination chosen by the item type fixed at
 * construction. Every branch takes its log tag and host activity from the shared card menu object.
 * Two of the three branches record an analytics event before navigating. The class extends
 * DebouncedClickListener and does all of its work in onSingleClick.
 */
package card.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import common.CommonUtil;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.ui3.DebouncedClickListener;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.home.card.CardMenuEarbuds;
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsListActivity;
import fota.FotaDeviceState;
import logging.AppLog;

public final class EarbudsMenuClickListener extends DebouncedClickListener {
    /**
     * Selects the branch: 0 opens the about screen, 1 takes the software update path, and any
     * other value, negatives included, opens the tips list.
     */
    public final int itemType;
    public final CardMenuEarbuds cardMenu;

    public EarbudsMenuClickListener(CardMenuEarbuds cardMenuEarbuds, int i) {
        this.itemType = i;
        this.cardMenu = cardMenuEarbuds;
    }

    @Override
    public final void onSingleClick(View view) {
        int i = this.itemType;
        CardMenuEarbuds cardMenuEarbuds = this.cardMenu;
        switch (i) {
            case 0:
                // The log line is written before the event and the navigation, so it appears even
                // if starting the activity throws.
                String str2 = cardMenuEarbuds.logTag;
                AppLog.log(str2, "mOnClickItemAboutEarbuds");
                CommonUtil.sendEvent2(SA.Event.ABOUT_EARBUDS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                cardMenuEarbuds.activity.startActivity(new Intent(cardMenuEarbuds.activity, AboutEarbudsActivity.class));
                break;
            case 1:
                CommonUtil.sendEvent2(SA.Event.UPDATE_EARBUDS_SOFTWARE, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                String str = cardMenuEarbuds.logTag;
                // The update screen opens only when background auto update is supported and the
                // terms are accepted. If either is false, an update is requested through
                // FotaDeviceState with the application context and no screen opens. Example:
                // feature supported but terms not accepted takes the request path.
                if (!FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA) || !TermsAndConditionsActivity.isAccepted()) {
                    AppLog.log(str, "send broadcast : SOFTWARE_UPDATE");
                    FotaDeviceState.requestSoftwareUpdate(Application.instance);
                } else {
                    Activity activity = cardMenuEarbuds.activity;
                    AppLog.log(str, "background auto fota enable");
                    try {
                        // The class is looked up by its own name. A ClassNotFoundException is only
                        // printed, so the tap then has no visible effect.
                        activity.startActivity(new Intent(activity, Class.forName(EarbudsSoftwareUpdateActivity.class.getName())));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                String str3 = cardMenuEarbuds.logTag;
                AppLog.log(str3, "mOnClickItemTipsAndManual");
                // Event codes are passed here as literal strings rather than named SA constants.
                CommonUtil.sendEvent2("2261", "102", null, null);
                cardMenuEarbuds.activity.startActivity(new Intent(cardMenuEarbuds.activity, TipsListActivity.class));
                break;
        }
    }
}
