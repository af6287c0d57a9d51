/*
 * Dispatches clicks on rows of the earbud connections screen, with mode picking the row. Mode 0
 * starts an earbud reset after a battery check. Mode 1 forwards the tap to the audio switch and
 * the default forwards it to the calls switch. Mode 2 opens the seamless connection screen, and
 * mode 3 opens the system auto-switch settings through an implicit intent action.
 */
package app.mainmenu;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.obsato.module.mainmenu.SeamlessConnectionActivity;

import common.CommonUtil;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;

public final class ConnectionsItemClickListener implements View.OnClickListener {
    public final ConnectionsActivity activity;
    public final /* synthetic */ int mode;

    public ConnectionsItemClickListener(ConnectionsActivity connectionsActivity, int type) {
        this.mode = type;
        this.activity = connectionsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ConnectionsActivity connectionsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ConnectionsActivity.$r8$clinit;
                connectionsActivity.getClass();
                AppLog.info("Piano_ConnectionsActivity", "mOnClickItemReset");
                CommonUtil.sendEvent2(SA.Event.RESET_EARBUDS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                EarBudsBatteryInfo earBudsBatteryInfo = connectionsActivity.settings;
                int integratedValue = earBudsBatteryInfo.integratedBattery;
                // An integrated battery level of -1 means none is reported, so it becomes null and
                // the separate left and right levels decide instead.
                Integer integratedBattery = integratedValue != -1 ? Integer.valueOf(integratedValue) : null;
                // Reset goes ahead when the integrated level is at least 15, or, when there is
                // none, when either bud is at least 15. For example, left 10 and right 20 passes,
                // while left 10 and right 14 shows the low-battery dialog.
                if ((integratedBattery == null && (earBudsBatteryInfo.leftBattery >= 15 || earBudsBatteryInfo.rightBattery >= 15)) || (integratedBattery != null && integratedBattery.intValue() >= 15)) {
                    connectionsActivity.resetDialog(view);
                    return;
                } else {
                    connectionsActivity.batteryLowDialog(view);
                    return;
                }
            case 1:
                // Forwards the row tap to the audio switch, so tapping anywhere on the row behaves
                // like tapping the switch itself.
                connectionsActivity.audioSwitch.performClick();
                return;
            case 2:
                int i3 = ConnectionsActivity.$r8$clinit;
                connectionsActivity.getClass();
                AppLog.info("Piano_ConnectionsActivity", "mOnClickItemSeamless");
                connectionsActivity.startActivity(new Intent(connectionsActivity, SeamlessConnectionActivity.class));
                return;
            case 3:
                int i4 = ConnectionsActivity.$r8$clinit;
                connectionsActivity.getClass();
                AppLog.info("Piano_ConnectionsActivity", "mOnClickItemAutoSwitch");
                // The action string is resolved by the system at start time; on a device with no
                // activity for it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("com.samsung.settings.AUTOSWITCH_SETTINGS");
                intent.setFlags(872415232);
                connectionsActivity.startActivity(intent);
                return;
            default:
                // Every mode other than 0 to 3 lands here and forwards the tap to the calls
                // switch.
                connectionsActivity.callsSwitch.performClick();
                return;
        }
    }
}
