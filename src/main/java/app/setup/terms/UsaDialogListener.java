/*
 * Answers the two buttons of the cancel-setup dialog that UsaClickListener builds. Kind 0, the
 * Resume button, cancels the dialog and leaves setup running. Any other kind, the OK button,
 * dismisses the dialog and exits setup from the owner's activity.
 */
package app.setup.terms;

import android.content.DialogInterface;

import app.selloff.DeviceUtils;

public final class UsaDialogListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final TermsAndConditionsStep owner;

   public UsaDialogListener(TermsAndConditionsStep owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         dialog.cancel();
         return;
      default:
         DeviceUtils.isAppNameUsed();
         TermsAndConditionsImplAbstract termsImpl = this.owner;
         dialog.dismiss();
         DeviceUtils.exitSetup(termsImpl.activity, true);
         return;
      }
   }
}
