/*
 * Keeps the TermsEulaPrivacyImpl summary controls in step with its checkboxes. The EULA item uses
 * kind 0, the privacy item 1 and the diagnostic item 2. Every kind runs the same two updates in
 * the same order, agree-all state first and continue button second, so any kind value behaves
 * alike.
 */
package app.setup.terms;

import android.widget.CompoundButton;

import app.selloff.DeviceUtils;

public final class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final TermsEulaPrivacyImpl owner;

   public PrivacyCheckListener(TermsEulaPrivacyImpl owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (this.kind != 0) {
         TermsEulaPrivacyImpl termsImpl;
         if (this.kind != 1) {
            termsImpl = this.owner;
            DeviceUtils.isAppNameUsed();
            termsImpl.updateAgreeAllState();
            termsImpl.updateAgreeButton();
         } else {
            termsImpl = this.owner;
            DeviceUtils.isAppNameUsed();
            termsImpl.updateAgreeAllState();
            termsImpl.updateAgreeButton();
         }
      } else {
         TermsEulaPrivacyImpl termsImpl = this.owner;
         DeviceUtils.isAppNameUsed();
         termsImpl.updateAgreeAllState();
         termsImpl.updateAgreeButton();
      }

   }
}
