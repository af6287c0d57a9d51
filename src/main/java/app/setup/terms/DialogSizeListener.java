/*
 * Adjusts an AlertDialog's layout once it is shown, because buttons and the title view exist only
 * then. Index 0 or 1 gives both buttons the same width, and any other index sets the title text
 * size.
 */
package app.setup.terms;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;



import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.module.soundeffect.BrimeRenDetailActivity;

public final class DialogSizeListener implements DialogInterface.OnShowListener {
    public final int index;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogSizeListener(androidx.appcompat.app.AlertDialog alertDialog, int n) {
        this.index = n;
        this.dialog = alertDialog;
    }

    public final void onShow(DialogInterface dialogInterface) {
        int n = this.index;
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        switch (n) {
            case 0: {
                // -1 and -2 are the dialog's positive and negative buttons.
                Button positiveButton = alertDialog.getButton(-1);
                Button negativeButton = alertDialog.getButton(-2);
                int maxWidth = 0;
                // Measuring with spec 0 (UNSPECIFIED, size 0) gives each button its natural width.
                positiveButton.measure(maxWidth, maxWidth);
                negativeButton.measure(maxWidth, maxWidth);
                // The wider button sets the width for both. For example, widths of 200 and 260 px
                // both become 260.
                maxWidth = Math.max(positiveButton.getMeasuredWidth(), negativeButton.getMeasuredWidth());
                positiveButton.setWidth(maxWidth);
                negativeButton.setWidth(maxWidth);
                break;
            }
            case 1: {
                // Same width equalising as case 0.
                int textSizePx = TermsAndConditionsStep.DEFAULT_VALUE;
                Button positiveButton = alertDialog.getButton(-1);
                Button negativeButton = alertDialog.getButton(-2);
                int maxWidth = 0;
                positiveButton.measure(maxWidth, maxWidth);
                negativeButton.measure(maxWidth, maxWidth);
                maxWidth = Math.max(positiveButton.getMeasuredWidth(), negativeButton.getMeasuredWidth());
                positiveButton.setWidth(maxWidth);
                negativeButton.setWidth(maxWidth);
                break;
            }
            default: {
                int textResId = BrimeRenDetailActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // The title view may be absent, so it is only resized when found.
                TextView titleView = (TextView) alertDialog.findViewById(androidx.appcompat.R.id.alertTitle);
                if (titleView != null) {
                    titleView.setTextSize(17.0F);
                }
            }
        }
    }
}
