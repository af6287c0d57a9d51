/*
 * Handles a dialog button click by choosing an action from kind and casting target to the type
 * that action needs. Kind 0 runs a ChoiceItem, and kind 1 passes the target to
 * DallaLinActivity.callSuperOnBackPressed. Kinds 2 and 3 send an access-token request intent for
 * an activity or a fragment, kind 4 closes an ElsaNorActivity, and any other kind resets a
 * BrimeRenDetailActivity. kind and target must agree, or the click fails with ClassCastException.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;
import com.samsung.accessory.obsato.module.setupwizard.AskParentActivity;
import com.samsung.accessory.obsato.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenDetailActivity;
import widget2.WidgetUtil;
import log.FotaLog;
import app.setup.AskParentFragment;
import button.ChoiceItem;
import piano.ClientIdProvider;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * target is cast in onClick to whatever type kind selects, and is used without a null check.
     */
    public final Object target;
    public final int kind;

    public DialogClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (kind) {
            case 0: {
                ChoiceItem item = (ChoiceItem) target;
                // Logs the item's label and its which value, the button id it was registered
                // under, before running the item.
                FotaLog.debug(item.getClass().getSimpleName() + " - getText(): " + item.label + ", getId(): " + item.which);
                item.execute();
                return;
            }
            case 1:
                DallaLinActivity.callSuperOnBackPressed((DallaLinActivity) target);
                return;
            case 2: {
                AskParentActivity activity = (AskParentActivity) target;
                AskParentActivity host = activity.activityRef;
                Log.i("Piano_AskParentActivity", "navigateToSAAccountAdditionalInfoPage");
                // String.valueOf on a null host yields the text "null", so app_name is "null" when
                // activityRef is unset.
                String state = String.valueOf(host != null ? host.getPackageName() : null);
                Intent intent = new Intent("com.msc.action.elsanor.REQUEST_ACCESSTOKEN");
                intent.setPackage("com.sybebex.app.signin");
                // The client id is taken from the target's own context, not from host.
                intent.putExtra("client_id", ClientIdProvider.getClientId(activity.context));
                intent.putExtra("additional", AskParentActivity.userInfoKeys);
                intent.putExtra("check_basic_profile", true);
                intent.putExtra("app_name", state);
                // Without a host the intent is built but never started, and the dialog is still
                // dismissed. With a host, the result returns to host under request code 1001.
                if (host != null) {
                    host.startActivityForResult(intent, 1001, null);
                }
                dialogInterface.dismiss();
                return;
            }

            // Same request as kind 2, but made for a fragment: the intent is started from its
            // hostActivity, and PROFILE_KEYS supply the additional keys.
            case 3: {
                AskParentFragment fragment = (AskParentFragment) target;
                FragmentActivity host = fragment.hostActivity;
                Log.i("Piano_AskParentFragment", "navigateToSAAccountAdditionalInfoPage");
                String state = String.valueOf(host != null ? host.getPackageName() : null);
                Intent intent = new Intent("com.msc.action.elsanor.REQUEST_ACCESSTOKEN");
                intent.setPackage("com.sybebex.app.signin");
                intent.putExtra("client_id", ClientIdProvider.getClientId(fragment.context));
                intent.putExtra("additional", AskParentFragment.PROFILE_KEYS);
                intent.putExtra("check_basic_profile", true);
                intent.putExtra("app_name", state);
                if (host != null) {
                    host.startActivityForResult(intent, 1001, null);
                }
                dialogInterface.dismiss();
                return;
            }

            case 4: {
                ElsaNorActivity activity = (ElsaNorActivity) target;
                // The dialog is dismissed before the activity finishes.
                dialogInterface.dismiss();
                activity.finish();
                return;
            }

            // Every other kind, unknown values included, is handled as the reset confirmation of
            // BrimeRenDetailActivity.
            default: {
                BrimeRenDetailActivity activity = (BrimeRenDetailActivity) target;
                String routineId = activity.routineId;
                // The routine is deleted only when routineId is set; finishAndRemoveTask runs in
                // either case.
                if (routineId != null) {
                    String tag = activity.logTag;
                    String message = "deleteRoutine " + routineId + " because Reset button clicked";
                    Log.i(tag, message);
                    WidgetUtil.deleteRoutine(routineId);
                }
                activity.finishAndRemoveTask();
            }


        }

    }
}
