package app.receiver;

import android.app.Activity;
import android.view.View;

import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.ui3.DialogButtonListener;
import common.CommonUtil;
import logging.AppLog;

/**
 * Click listener of the tips list's rows, chosen by kind. Kind 13, the user guide row, opens the
 * online user manual for the phone's sales code, as the tips screen's menu entry does; offline, a
 * dialog says there is no network instead.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind != 13) {
            return;
        }
        Activity activity = (Activity) target;
        AppLog.info("Piano_TipsListActivity", "startUserManual()");
        if (DeviceUtils.getNetworkType() < 0) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertDialogParams params = builder.params;
            params.title = activity.getString(StringIds.no_network_connect);
            params.message = activity.getString(DeviceUtils.isChinaModel()
                    ? StringIds.no_network_connect_description_chn : StringIds.no_network_connect_description);
            builder.setPositiveButton(activity.getString(StringIds.ok), new DialogButtonListener(20));
            builder.show();
            return;
        }
        String salesCode = DeviceUtils.getSystemProperty("ro.csc.sales_code");
        String manualUrl = "http://www.manual.example/m-manual/mod/SM-R410/nos";
        if (DeviceUtils.isSalesCode(salesCode)) {
            manualUrl = "http://www.manual.example/m-manual/modus/SM-R410/nos";
        } else if (DeviceUtils.isSalesCodeOther(salesCode)) {
            manualUrl = "http://www.manual.example/m-manual/modca/SM-R410/nos";
        }
        CommonUtil.startWebBrowser2(activity, manualUrl);
    }
}
