/*
 * Routes a debounced tap on a TermsEulaPrivacyImpl item or link to its navigator by kind: 0 opens
 * the EULA, 1 the privacy policy, and 2 the diagnostic-data info.
 */
package app.setup.terms;

import android.view.View;

import app.ui3.DebouncedClickListener;

public final class EulaClickListener extends DebouncedClickListener {
   public final int kind;
   public final TermsEulaPrivacyImpl owner;

   public EulaClickListener(TermsEulaPrivacyImpl owner, int kind) {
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
         termsImpl.navigator.onClickPrivacyPolicy2();
         return;
      case 2:
         termsImpl.navigator.onClickReportDiagnosticInfo2();
         return;
      // Any other kind, such as the 4 used for the permission text, opens the permissions page.
      default:
         termsImpl.navigator.onClickPermissions2();
         return;
      }
   }
}
