/*
 * Receives the result of an enable or associate request and routes it by kind, casting target to
 * the object that started that request. A null error means success. Kinds 0, 1, 3 and 5 first
 * clear the task stored on their starter. On success, kind 0 sends a connect request, and kinds 1,
 * 3 and 5 refresh the core service's device list. Kinds 2, 4, 6 and the default act only on
 * failure.
 */
package app.dashboard;

import android.util.Log;

import app.elsanor.PianoHelper;
import app.velribex.tips.ConfirmDialogListener;
import app.home.HomeDialogClickListener;
import app.home.HomeDialogClickListener2;
import app.setup.TermsAndConditionsFragment;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

import piano.AddressUtil;
import piano.EnableCallback;

import common.LogUtil;

public final class ResponseHandler extends EnableCallback {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // piano.EnableCallback
    public final void onResponse(String error) {
        switch (kind) {
            case 0:
                DialogClickListener dialogClickListener = (DialogClickListener) this.target;
                ((DashboardItemClickListener) dialogClickListener.owner).holder.pendingTask = null;
                if (error == null) {
                    try {
                        // The dialog listener's target is the device address. A failing connect
                        // request is logged, not rethrown.
                        PianoHelper.sendConnectRequest((String) dialogClickListener.target);
                        return;
                    } catch (Exception e) {
                        Log.i("Piano_DashBoardViewAdapter", "Connect device: " + AddressUtil.formatAddress((String) dialogClickListener.target) + " " + e);
                        return;
                    }
                }
                // For dashboard rows, a failure is only logged.
                Log.i("Piano_DashBoardViewAdapter", "Error: ".concat(error));
                return;
            case 1:
                LogUtil.logInfo("requestConnectToDevice() : onResponse ", error, "Piano_HomeActivity");
                HomeDialogClickListener homeDialogClickListener = (HomeDialogClickListener) this.target;
                // The activity's enabler is cleared on success and failure alike. A failure then
                // calls showConnectError on the activity.
                homeDialogClickListener.activity.bluetoothEnabler = null;
                if (error == null) {
                    Application.coreService.refreshDeviceList();
                    return;
                }
                Log.e("Piano_HomeActivity", "Error: ".concat(error));
                AddressUtil.showConnectError(homeDialogClickListener.activity);
                return;
            case 2:
                // Kinds 2 and 4 only log failures; success needs no action here.
                if (error == null) {
                    return;
                }
                Log.e("Piano_HomeActivity", "showAssociateAlert() : Error : ".concat(error));
                return;
            case 3:
                LogUtil.logInfo("requestConnectToDevice() : onResponse ", error, "Piano_HomeOneUI8xActivity");
                HomeDialogClickListener2 homeDialogClickListener2 = (HomeDialogClickListener2) this.target;
                homeDialogClickListener2.activity.bluetoothEnabler = null;
                if (error == null) {
                    Application.coreService.refreshDeviceList();
                    return;
                }
                Log.e("Piano_HomeOneUI8xActivity", "Error: ".concat(error));
                AddressUtil.showConnectError(homeDialogClickListener2.activity);
                return;
            case 4:
                if (error == null) {
                    return;
                }
                Log.e("Piano_HomeOneUI8xActivity", "showAssociateAlert() : Error : ".concat(error));
                return;
            case 5:
                LogUtil.logInfo("requestConnectToDevice() : onResponse ", error, "Piano_ViewPagerAdapter");
                ConfirmDialogListener confirmDialogListener = (ConfirmDialogListener) this.target;
                // Same flow as kind 1, but the stored task lives on the confirm listener's owner.
                confirmDialogListener.owner.scanTask = null;
                if (error == null) {
                    Application.coreService.refreshDeviceList();
                    return;
                }
                Log.e("Piano_ViewPagerAdapter", "Error: ".concat(error));
                AddressUtil.showConnectError(confirmDialogListener.owner.activity);
                return;
            case 6:
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) this.target;
                // On failure this logs and calls onAssociateFailed on the terms screen; success
                // does nothing.
                if (error == null) {
                    return;
                }
                Log.e("Piano_TermsAndConditionsActivity", "showAssociateAlert() : Error : ".concat(error));
                termsAndConditionsActivity.onAssociateFailed();
                return;
            default:
                // On failure in the default kind, the terms fragment runs handleContinueState.
                if (error == null) {
                    return;
                }
                Log.e("Piano_TermsAndConditionsFragment", "showAssociateAlert() : Error : ".concat(error));
                ((TermsAndConditionsFragment) this.target).handleContinueState();
                return;
        }
    }
}
