/*
 * Reacts to a dialog button press according to the actionId given at construction. Actions 0 to 3
 * only cancel the dialog, while the other cases act on the owner first and then dismiss. The which
 * argument is never read, so it makes no difference which button was pressed.
 */
package app.landelor;

import android.content.DialogInterface;
import android.util.Log;

import com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity;

import reagree.ReAgreeDialog;

/**
 * The expected owner type depends on actionId. Action 4 casts the owner to YouAreAllSetActivity,
 * and any value outside 0 to 4 casts it to ReAgreeDialog. Actions 0 to 3 ignore the owner.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object owner;



    public DialogButtonListener( int actionId, Object owner ) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick( DialogInterface dialogInterface, int which ) {
        switch ( this.actionId ) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            case 4:
                ((YouAreAllSetActivity)this.owner).finish();
                dialogInterface.dismiss();
                return;
            default:
                Log.d("Piano_ReAgreeingDialog", "mOnClickOK.onClick()");
                ((ReAgreeDialog)this.owner).onConfirmed();
                dialogInterface.dismiss();
        }
    }
}
