/*
 * Handles a dialog button press in one of two ways, chosen by index. Index 0 closes the activity.
 * Any other index opens the adult verification web view for a result and then dismisses the
 * dialog.
 */
package routine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.samsung.accessory.obsato.module.setupwizard.AdultVerifyWebViewActivity;
import com.samsung.accessory.obsato.module.setupwizard.AskParentActivity;

import app.setup.AskParentFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AdultVerifyDialogListener implements DialogInterface.OnClickListener {

    /**
     * Selects the action. 0 finishes the activity, while 1 and every other value launch
     * verification with identical code.
     */
    public final int index;
    public final Activity activity;

    public AdultVerifyDialogListener(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.index) {
            case 0: {
                Activity activity = this.activity;
                // Throws if the activity is null, before any other step runs.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = this.activity;
                String[] userInfoKeys = AskParentActivity.userInfoKeys;
                Intrinsics.checkNotNullParameter(activity, "$it");
                Intent intent = new Intent(activity, AdultVerifyWebViewActivity.class);
                intent.putExtra("extra.client_ids", "YOUR_CLIENT_ID");
                // The web view's result comes back to this activity's onActivityResult under the
                // activityId request code.
                activity.startActivityForResult(intent, AdultVerifyWebViewActivity.activityId);
                // The dialog is dismissed only after the launch call, so it stays open if
                // startActivityForResult throws.
                dialog.dismiss();
                return;
            }
            default: {
                Activity activity = this.activity;
                String[] profileKeys = AskParentFragment.PROFILE_KEYS;
                Intrinsics.checkNotNullParameter(activity, "$it");
                Intent intent = new Intent(activity, AdultVerifyWebViewActivity.class);
                intent.putExtra("extra.client_ids", "YOUR_CLIENT_ID");
                activity.startActivityForResult(intent, AdultVerifyWebViewActivity.activityId);
                dialog.dismiss();
                return;
            }
        }
    }

}
