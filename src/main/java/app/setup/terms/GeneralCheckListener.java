/*
 * Handles checkbox toggles for the non-zero variant of TermsGeneralImpl, which builds it with
 * kinds 0 and 1. Both kinds run the same steps: they re-derive the agree-all state first, then the
 * continue button's enabled state and background.
 */
package app.setup.terms;

import android.widget.CompoundButton;

import app.selloff.DeviceUtils;

public final class GeneralCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final TermsGeneralImpl owner;

   public GeneralCheckListener(TermsGeneralImpl owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (this.kind != 0) {
         TermsGeneralImpl termsImpl = this.owner;
         DeviceUtils.isAppNameUsed();
         termsImpl.updateAgreeAllState();
         termsImpl.updateAgreeButton();
      } else {
         TermsGeneralImpl termsImpl = this.owner;
         DeviceUtils.isAppNameUsed();
         termsImpl.updateAgreeAllState();
         termsImpl.updateAgreeButton();
      }

   }
}
