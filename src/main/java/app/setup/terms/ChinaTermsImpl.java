/*
 * Runs a terms screen with an age confirmation item and a personal-information consent item, and
 * registers both with the agree-all group when the layout has one. onCreate2 builds the two items
 * and wires the cancel text, then calls onResume. onResume rebuilds the description text,
 * refreshes the items and, when signed in, requests a token with an AgeVerificationCallback.
 * updateAgreeButton enables continue only while the required items are checked. Continuing records
 * the auto-update state and opens UsePersonalInformationForActivity for a result.
 */
package app.setup.terms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

import app.oobe.StringSpanHelper;
import app.drawable.DrawableLoader;
import logging.AppLog;
import app.oobe.OobeItemHolder;
import app.resources2.AnimRes;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.elsanor.PianoHelper;
import app.selloff.DeviceUtils;
import app.setup.TermsView;
import app.util2.AppUtils;

public final class ChinaTermsImpl extends TermsAndConditionsImplAbstract {
   // when set, the age confirmation is required as well as the personal information item
   public boolean ageOnlyMode = true;
   /**
    * Required only while ageOnlyMode is set; built with toggle kind 0.
    */
   public OobeItemHolder ageCheckbox;
   /**
    * Required in both branches of updateAgreeButton.
    */
   public OobeItemHolder personalInfoCheckbox;
   public androidx.appcompat.app.AlertDialog dialog;
   public androidx.fragment.app.p_2 fragmentManager;

   public ChinaTermsImpl(Activity context, TermsView view) {
      super(context, view);
   }

   /**
    * Both branches return the same layout, so the app-name check does not change it.
    */
   @Override
   public final int getLayoutResId() {
      if (DeviceUtils.isAppNameUsed()) {
         return Layout2.layout_terms_and_conditions_china;
      } else {
         return Layout2.layout_terms_and_conditions_china;
      }
   }

   @Override
   public final void onCreate2(Bundle savedInstanceState) {
      // Runs before the item views are looked up below.
      super.onCreate2(savedInstanceState);
      View ageCheckboxLayout = this.activity.findViewById(ViewIds.checkbox_item_at_least_14);
      ageCheckbox = new OobeItemHolder(ageCheckboxLayout, StringIds.i_am_at_least_14_years_old, null, new ToggleListener(this, 0), null);
      View rectifyCheckboxLayout = this.activity.findViewById(ViewIds.checkbox_item_personal_info);
      // The personal-information item gets toggle kind 1 and a PrivacyClickListener of kind 0 as
      // its last argument, where the age item passes null.
      personalInfoCheckbox = new OobeItemHolder(rectifyCheckboxLayout, StringIds.collection_and_use_of_personal_information, null, new ToggleListener(this, 1), new PrivacyClickListener(this, 0));
      // With no agree-all group, the title is not restyled and neither item is registered with a
      // group.
      if (this.agreeAllLayout != null) {
         OobeItemHolder agreeAllItem = (OobeItemHolder) agreeAllLayout.agreeAllItem;
         String agreeAllText = agreeAllItem.context.getString(StringIds.i_agree_to_all_optional);
         agreeAllItem.titleView.setText(OobeItemHolder.styleSubtext(agreeAllItem.context, agreeAllText));
         agreeAllLayout.addItem(ageCheckbox);
         agreeAllLayout.addItem(personalInfoCheckbox);
      }

      // Shows the navigator's cancel text and sends its taps to PrivacyClickListener kind 1.
      this.navigator.getCancelText().setVisibility(View.VISIBLE);
      this.navigator.getCancelText().setOnClickListener(new PrivacyClickListener(this, 1));
      // Fills in the texts and item states once at creation; both branches do the same.
      if (DeviceUtils.isAppNameUsed()) {
         this.onResume();
      } else {
         this.onResume();
      }
   }

   @Override
   public final void onResume() {
      // Rebuilt from scratch on every resume, so spans and listeners are not stacked onto earlier
      // text.
      SpannableStringBuilder descSsb = new SpannableStringBuilder();
      // The helper is built with 2 and styled at indexes 0 and 1, and each span gets its own
      // listener kind, 2 or 3.
      StringSpanHelper multiHelperDescriptionGDPR = new StringSpanHelper(this.activity.getString(StringIds.to_continue_agree_to_china), 2);
      multiHelperDescriptionGDPR.applyStyles(0, new PrivacyClickListener(this, 2));
      multiHelperDescriptionGDPR.applyStyles(1, new PrivacyClickListener(this, 3));
      StringSpanHelper permissionHelper;
      if (DeviceUtils.isAppNameUsed()) {
         // Only the app name is filled in. A placeholder taking argument 1 or 3 comes out as the
         // literal %1$s or %2$s, so StringSpanHelper still finds those markers.
         String formatted = String.format(this.activity.getString(StringIds.see_permission_for_app_name_and_how_they_re_used), "%1$s", this.activity.getString(StringIds.app_name), "%2$s");
         permissionHelper = new StringSpanHelper(formatted, 1);
      } else {
         permissionHelper = new StringSpanHelper(this.activity.getString(StringIds.see_permission_for_galaxy_wearable_and_how_they_re_used), 1);
      }
      permissionHelper.applyStyles(0, new PrivacyClickListener(this, 4));
      // Resulting layout: a newline, the two-link sentence, a blank line, the permission sentence,
      // then a final newline.
      descSsb.append("\n").append((SpannableString) multiHelperDescriptionGDPR.primary).append("\n\n").append((SpannableString) permissionHelper.primary).append("\n");
      this.descriptionView.setText(descSsb);
      this.ageCheckbox.refresh();
      AppLog.log("Piano_TermsAndConditionsActivityImplChina", "getAgeToUpdateCheckBoxItemAtLeast14");
      // The token request needs a non-negative update version code and a signed-in account;
      // otherwise only a log line is written.
      if (DeviceUtils.getUpdateVersionCode() >= 0 && PianoHelper.isSignedIn2(Application.instance)) {
         AppUtils.requestSaToken(Application.instance, "", new AgeVerificationCallback(0, this));
      } else {
         AppLog.log("Piano_TermsAndConditionsActivityImplChina", "No network connection");
      }

      // The age item is refreshed before the token request is issued, and the personal-information
      // item after it.
      this.personalInfoCheckbox.refresh();
   }

   /**
    * The auto-update state is set before the next activity starts with request code 0; both
    * branches start the same activity.
    */
   @Override
   public final void onClickContinue2() {
      AppLog.log("Piano_TermsAndConditionsActivityImplChina", "onClickContinue()");
      this.setAutoUpdateState2();
      if (DeviceUtils.isAppNameUsed()) {
         this.activity.startActivityForResult(new Intent(this.activity, UsePersonalInformationForActivity.class), 0);
      } else {
         this.activity.startActivityForResult(new Intent(this.activity, UsePersonalInformationForActivity.class), 0);
      }

      // Called right after startActivityForResult, so the fade animations apply to that
      // transition.
      this.activity.overridePendingTransition(AnimRes.activity_fade_in, AnimRes.activity_fade_out);
   }

   /**
    * Always labels the button agree; the enabled state and the background follow the same
    * condition, which ageOnlyMode chooses.
    */
   public final void updateAgreeButton() {
      this.navigator.getContinueButton().setText(StringIds.agree);
      // Both items are required here. For example, age checked and personal information unchecked
      // gives a disabled button with the unselect background.
      if (this.ageOnlyMode) {
         this.navigator.getContinueButton().setEnabled(this.ageCheckbox.isChecked() && this.personalInfoCheckbox.isChecked());
         if (DeviceUtils.isAppNameUsed()) {
            if (this.ageCheckbox.isChecked() && this.personalInfoCheckbox.isChecked()) {
               this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select));
            } else {
               this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect));
            }
         } else if (this.ageCheckbox.isChecked() && this.personalInfoCheckbox.isChecked()) {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select));
         } else {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect));
         }
      } else {
         // Only personal information is required in this branch; the age item is ignored.
         this.navigator.getContinueButton().setEnabled(this.personalInfoCheckbox.isChecked());
         if (DeviceUtils.isAppNameUsed()) {
            if (this.personalInfoCheckbox.isChecked()) {
               this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select));
            } else {
               this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect));
            }
         } else if (this.personalInfoCheckbox.isChecked()) {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select));
         } else {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect));
         }
      }

   }
}
