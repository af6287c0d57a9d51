package app.setup.terms;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.ui3.DebouncedClickListener;

/**
 * Link handler for TermsAndConditionsStep: 0 opens terms of use, 1 the privacy notice, 2 details
 * and 3 the cancel-setup dialog. Any other kind calls onContinue.
 */
public final class UsaClickListener extends DebouncedClickListener {
   public final int kind;
   public final TermsAndConditionsStep owner;

   public UsaClickListener(TermsAndConditionsStep owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onSingleClick(View view) {
      TermsAndConditionsStep termsStep = this.owner;
      switch(this.kind) {
      case 0:
         termsStep.navigator.openTermsOfUse();
         return;
      case 1:
         termsStep.navigator.openPrivacyNotice();
         return;
      case 2:
         termsStep.navigator.openDetails();
         return;
      case 3:
         // asks whether the setup should be cancelled, unless that dialog is already showing
         Dialog shownDialog = termsStep.stopDialog;
         if (shownDialog != null && shownDialog.isShowing()) {
            Log.w("Piano_TermsAndConditionsActivityImplUsa", "showStopDialog() : " + termsStep.stopDialog.isShowing());
         } else {
            Log.w("Piano_TermsAndConditionsActivityImplUsa", "showStopDialog() : true");
            DeviceUtils.isAppNameUsed();
            Context context = termsStep.activity;
            // The device name fills the placeholder in the title.
            String title = context.getString(StringIds.cancel_setup, new Object[]{context.getString(StringIds.device_name)});
            String message = context.getString(StringIds.message_cancel_setup);
            String resumeText = context.getString(StringIds.resume_setup);
            String okText = context.getString(StringIds.ok);
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AlertDialogParams params = builder.params;
            params.title = title;
            params.message = message;
            // OK (kind 1) ends the setup; Resume setup (kind 0) only cancels the dialog.
            builder.setPositiveButton(okText, new UsaDialogListener(termsStep, 1));
            builder.setNegativeButton(resumeText, new UsaDialogListener(termsStep, 0));
            androidx.appcompat.app.AlertDialog stopChildDialog = builder.create();
            stopChildDialog.setOnShowListener(new DialogSizeListener(stopChildDialog, 1));
            // Stored before show, so a repeated click finds it showing and does not open a second
            // dialog.
            termsStep.stopDialog = stopChildDialog;
            stopChildDialog.show();
         }
         return;
      default:
         termsStep.navigator.onContinue();
         return;
      }
   }
}
