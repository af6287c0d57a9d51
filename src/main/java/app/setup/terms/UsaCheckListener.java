/*
 * Re-derives the agree-all state and then the continue button of a TermsAndConditionsStep each
 * time one of its checkboxes changes. The kind only picks between branches that do the same work,
 * so 0, 1 and any other value give identical results.
 */
package app.setup.terms;

import android.widget.CompoundButton;

import app.selloff.DeviceUtils;

public final class UsaCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   /**
    * The step whose agree-all and continue controls are updated; UsaClickListener and
    * UsaDialogListener also take this type as their owner.
    */
   public final TermsAndConditionsStep owner;

   public UsaCheckListener(TermsAndConditionsStep owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      TermsAndConditionsStep termsStep;
      if (this.kind != 0) {
         if (this.kind != 1) {
            termsStep = this.owner;
            DeviceUtils.isAppNameUsed();
            termsStep.updateAgreeAllState();
            termsStep.updateAgreeButton();
         } else {
            termsStep = this.owner;
            DeviceUtils.isAppNameUsed();
            termsStep.updateAgreeAllState();
            termsStep.updateAgreeButton();
         }
      } else {
         termsStep = this.owner;
         DeviceUtils.isAppNameUsed();
         termsStep.updateAgreeAllState();
         termsStep.updateAgreeButton();
      }

   }
}
