package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.picker.widget.u0_2;

import app.receiver.AlertController;
import app.receiver.AlertDialog;
import app.receiver.AlertDialogBuilder;
import app.core.DispatchHolder;
import log.FotaLog;
import app.fota.dialog.WifiSettingsAction;
import button.ChoiceItem;
import button.NegativeButton;
import button.PositiveButton;

public class SamsungDialogFragment extends DialogFragment implements DialogHost {
    public static final int DEFAULT_ACTION;

    public DispatchHolder presenter;

    static {
        DEFAULT_ACTION = 0;
    }

    @Override
    public final View I(LayoutInflater inflater, ViewGroup container) {
        FotaLog.debug("");
        BaseBundle arguments = this.G;
        CardNewViewHolder type;
        if (arguments != null) {
            // id indexes CardNewViewHolder.VALUES. A missing id reads as 0, and an out-of-range id
            // is rethrown as IllegalArgumentException.
            int id = arguments.getInt("id");
            try {
                type = CardNewViewHolder.VALUES[id];
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new IllegalArgumentException(e);
            }
            DispatchHolder presenter = new DispatchHolder(this, type);
            this.presenter = presenter;
            FotaLog.debug("");
            ((u0_2) presenter.second).c();
            SamsungDialogFragment gravityHost = (SamsungDialogFragment) presenter.first;
            // Every step below checks H0 for null, so these settings are skipped when no dialog
            // exists yet.
            Dialog gravityDialog = gravityHost.H0;
            if (gravityDialog != null && gravityDialog.getWindow() != null) {
                gravityHost.H0.getWindow().setGravity(Gravity.BOTTOM);
            }
            SamsungDialogFragment cancelHost = (SamsungDialogFragment) presenter.first;
            Dialog cancelDialog = cancelHost.H0;
            if (cancelDialog != null) {
                cancelDialog.setCanceledOnTouchOutside(true);
                cancelHost.H0.setCancelable(true);
            }
            // Title and message are applied only when non-null, so a type without them leaves the
            // dialog unchanged.
            String title = (String) ((u0_2) presenter.second).a;
            Dialog titleDialog = ((SamsungDialogFragment) presenter.first).H0;
            if (titleDialog != null && title != null) {
                titleDialog.setTitle(title);
            }
            String message = (String) ((u0_2) presenter.second).b;
            Dialog messageDialog = ((SamsungDialogFragment) presenter.first).H0;
            if (messageDialog != null && message != null) {
                // The message is stored on the controller and also written to messageView when
                // that view already exists.
                AlertController controller = ((AlertDialog) messageDialog).controller;
                controller.message = message;
                TextView messageView = controller.messageView;
                if (messageView != null) {
                    messageView.setText(message);
                }
            }
            ((SamsungDialogFragment) presenter.first).addOption((WifiSettingsAction) ((u0_2) presenter.second).c);
            ((SamsungDialogFragment) presenter.first).addOption((NegativeButton) ((u0_2) presenter.second).d);
            ((SamsungDialogFragment) presenter.first).addOption((PositiveButton) ((u0_2) presenter.second).e);
        }
        // Returns null in every case, including when arguments were missing.
        return null;
    }

    @Override
    public final void P() {
        this.d0 = true;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FotaLog.debug("");
        if (this.p() != null) {
            return new AlertDialogBuilder(this.p()).create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Null items and a missing dialog are ignored. item.which is passed as the button id, and a click
     * runs the item.
     */
    public final void addOption(final ChoiceItem item) {
        if (this.H0 != null) {
            if (item != null) {
                // Kind 0 makes the click log the item's label and id and then call execute().
                final DialogClickListener dialogClickListener = new DialogClickListener(0, item);
                ((AlertDialog) this.H0).controller.setButton(item.which, item.label, dialogClickListener);
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        FotaLog.debug("");
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        FotaLog.debug("");
        DispatchHolder presenter = this.presenter;
        if (presenter != null) {
            FotaLog.debug("dismiss: " + presenter.third);
        }
        // Any dismissal finishes the activity from p(), if there is one, before the superclass
        // handles the dismiss.
        if (this.p() != null) {
            this.p().finish();
        }
        super.onDismiss(dialog);
    }

}
