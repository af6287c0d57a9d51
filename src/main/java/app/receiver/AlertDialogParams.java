package app.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The parts of an alert dialog collected by AlertDialogBuilder before the dialog is made.
 */
public final class AlertDialogParams {
    public final Context context;
    /** The dialog's theme; 0 takes the context's alert dialog theme. */
    public final int theme;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener onKeyListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    public AlertDialogParams(Context context) {
        this(context, 0);
    }

    public AlertDialogParams(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }
}
