/*
 * Runs a terms screen with three checkbox items: EULA, privacy policy and optional diagnostic
 * data. Each item is tied to a toggle listener and a link listener, and also to the agree-all
 * group when the layout has one. onCreate2 builds the items and then calls onResume, which
 * rebuilds the permission description, refreshes the items and re-derives the agree-all and
 * continue controls. The continue button is enabled only while both the EULA and privacy items are
 * checked; the diagnostic item never affects it.
 */
package app.setup.terms;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.oobe.StringSpanHelper;
import app.drawable.DrawableLoader;
import app.oobe.OobeItemHolder;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.TermsView;

public final class TermsEulaPrivacyImpl extends TermsAndConditionsImplAbstract {
   /**
    * Required item; together with privacyCheckbox it gates the continue button in
    * updateAgreeButton.
    */
   public OobeItemHolder eulaCheckbox;
   public OobeItemHolder privacyCheckbox;

   public TermsEulaPrivacyImpl(Activity context, TermsView view) {
      super(context, view);
   }

   /**
    * Both branches return the same layout, so the app-name check does not change it.
    */
   @Override
   public final int getLayoutResId() {
      if (DeviceUtils.isAppNameUsed()) {
         return Layout2.layout_terms_and_conditions;
      } else {
         return Layout2.layout_terms_and_conditions;
      }
   }

   @Override
   public final void onCreate2(Bundle savedInstanceState) {
      // Runs before the findViewById lookups below.
      super.onCreate2(savedInstanceState);
      // Toggle kinds 0, 1 and 2 and link kinds 0, 1 and 2 tie the three items to the EULA, privacy
      // policy and diagnostic-data pages in EulaClickListener.
      this.eulaCheckbox = new OobeItemHolder(this.activity.findViewById(ViewIds.checkbox_item_eula), StringIds.end_user_license_agreement, null, new PrivacyCheckListener(this, 0), new EulaClickListener(this, 0));
      this.privacyCheckbox = new OobeItemHolder(this.activity.findViewById(ViewIds.checkbox_item_privacy_notice), StringIds.privacy_policy, null, new PrivacyCheckListener(this, 1), new EulaClickListener(this, 1));
      this.marketingCheckBox = new OobeItemHolder(this.activity.findViewById(ViewIds.checkbox_item_diagnostic_data), StringIds.sending_of_diagnostic_data_optional, null, new PrivacyCheckListener(this, 2), new EulaClickListener(this, 2));
      // Without an agree-all group in the layout, the items work alone and are not registered with
      // any group.
      if (this.agreeAllLayout != null) {
         this.agreeAllLayout.addItem(this.eulaCheckbox);
         this.agreeAllLayout.addItem(this.privacyCheckbox);
         this.agreeAllLayout.addItem(this.marketingCheckBox);
      }

      // Fills in the texts and button state once at creation; both branches do the same.
      if (DeviceUtils.isAppNameUsed()) {
         this.onResume();
      } else {
         this.onResume();
      }

   }

   @Override
   public final void onResume() {
      // Hidden on every resume; the EULA and privacy terms are reached through the checkbox items'
      // links instead.
      this.activity.findViewById(ViewIds.layout_end_user_license_agreement_and_privacy_notice).setVisibility(View.GONE);
      // Kind 4 falls to EulaClickListener's default branch, which opens permissions. The same
      // instance serves the text span and, when touch is blocked, the whole view.
      EulaClickListener permissionDetailsListener = new EulaClickListener(this, 4);
      StringSpanHelper multiHelperString;
      if (DeviceUtils.isAppNameUsed()) {
         // Arguments 1 and 3 put back the %1$s and %2$s markers, so only the app name is
         // substituted before StringSpanHelper looks for its span.
         String formatted = String.format(this.activity.getString(StringIds.see_permission_for_app_name_and_how_they_re_used), "%1$s", this.activity.getString(StringIds.app_name), "%2$s");
         multiHelperString = new StringSpanHelper(formatted, 1);
      } else {
         multiHelperString = new StringSpanHelper(this.activity.getString(StringIds.see_permission_for_galaxy_wearable_and_how_they_re_used), 1);
      }

      multiHelperString.applyStyles(0, permissionDetailsListener);
      SpannableStringBuilder descSsb = new SpannableStringBuilder();
      descSsb.append((SpannableString) multiHelperString.primary);
      this.descriptionView2.setText(descSsb);
      // The whole view is clickable only while touch exploration is on, as its links are hard to
      // reach then. Passing null removes an earlier listener.
      this.descriptionView2.setOnClickListener(DeviceUtils.isTouchBlocked() ? permissionDetailsListener : null);
      this.eulaCheckbox.refresh();
      this.privacyCheckbox.refresh();
      this.updateAgreeAllState();
      this.updateAgreeButton();
      this.marketingCheckBox.refresh();
   }

   /**
    * Labels the button agree and enables it only while EULA and privacy are both checked; the
    * background follows the same condition. For example, EULA checked, privacy unchecked and
    * diagnostic checked gives a disabled button with the unselect background.
    */
   public final void updateAgreeButton() {
      this.navigator.getContinueButton().setText(StringIds.agree);
      this.navigator.getContinueButton().setEnabled(this.eulaCheckbox.isChecked() && this.privacyCheckbox.isChecked());
      if (DeviceUtils.isAppNameUsed()) {
         if (this.eulaCheckbox.isChecked() && this.privacyCheckbox.isChecked()) {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select));
         } else {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect));
         }
      } else if (this.eulaCheckbox.isChecked() && this.privacyCheckbox.isChecked()) {
         this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select));
      } else {
         this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect));
      }

   }
}
