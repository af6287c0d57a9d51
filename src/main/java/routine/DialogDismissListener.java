/*
 * Finishes the owning activity whenever the dialog is dismissed. Both branches of the index switch
 * contain the same code, so every index gives that result.
 */
package routine;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int index;
    public final Activity activity;

    public DialogDismissListener(Activity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.index) {
            case 0: {
                Activity activity = this.activity;
                // A null activity throws here rather than at finish.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.finish();
                return;
            }
            default: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.finish();
                return;
            }
        }
    }

}
