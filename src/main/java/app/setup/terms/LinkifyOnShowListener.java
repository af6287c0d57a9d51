/*
 * Turns addresses in a dialog's message text into tappable links once the dialog is shown.
 */
package app.setup.terms;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public final class LinkifyOnShowListener implements DialogInterface.OnShowListener {
    public void onShow(DialogInterface dialogInterface) {
        View messageView = ((Dialog) dialogInterface).findViewById(android.R.id.message);
        TextView textView;
        if (messageView instanceof TextView) {
            textView = (TextView) messageView;
        } else {
            textView = null;
        }

        if (textView != null) {
            // 15 is Linkify.ALL: web, email, phone and map addresses. Setting the text again
            // applies the mask to the existing text.
            textView.setAutoLinkMask(15);
            textView.setLinksClickable(true);
            textView.setText(textView.getText());
        }

    }
}
