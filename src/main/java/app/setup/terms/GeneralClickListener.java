/*
 * Routes debounced taps from the non-zero variant of TermsGeneralImpl to its navigator. Its kinds
 * differ from EulaClickListener's: 0 opens the EULA, 1 the diagnostic-data info, and 3 the privacy
 * policy.
 */
package app.setup.terms;

import android.view.View;

import app.ui3.DebouncedClickListener;

public final class GeneralClickListener extends DebouncedClickListener {
   public final int kind;
   public final TermsGeneralImpl owner;

   public GeneralClickListener(TermsGeneralImpl owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onSingleClick(View view) {
      TermsAndConditionsImplAbstract termsImpl = this.owner;
      switch(this.kind) {
      case 0:
         termsImpl.navigator.onClickEula();
         return;
      case 1:
         termsImpl.navigator.onClickReportDiagnosticInfo2();
         return;
      case 3:
         termsImpl.navigator.onClickPrivacyPolicy2();
         return;
      // Every other kind, including 2 and the 4 used by the permission text, opens permissions.
      default:
         termsImpl.navigator.onClickPermissions2();
         return;
      }

   }
}
