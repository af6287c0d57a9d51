package app.setup.terms;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import app.oobe.StringSpanHelper;
import app.drawable.DrawableLoader;
import app.oobe.OobeItemHolder;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.TermsView;

public final class TermsGeneralImpl extends TermsAndConditionsImplAbstract {
   /**
    * Same value as the variant that selects the case 0 texts and listeners.
    */
   public static final int defaultVariant = 0;
   // 0 shows the GDPR texts, any other value the Turkish ones
   public final int variant;
   /**
    * Created by setUpCheckboxes. onResume and updateAgreeButton dereference it, so they need
    * onCreate2 to have run first.
    */
   public OobeItemHolder eulaCheckbox;

   public TermsGeneralImpl(Activity context, TermsView view, int variant) {
      super(context, view);
      this.variant = variant;
   }

   /**
    * Builds the EULA and diagnostic items for the current variant and registers both with the
    * agree-all group when the layout has one.
    */
   public final void setUpCheckboxes() {
      switch(this.variant) {
      case 0:
         // Link kinds 0 and 1 open the EULA and the diagnostic-data info through
         // TermsClickListener2.
         this.eulaCheckbox = new OobeItemHolder(this.activity.findViewById(ViewIds.checkbox_item_eula), StringIds.end_user_license_agreement, null, new AgreeCheckListener(this, 0), new TermsClickListener2(this, 0));
         this.marketingCheckBox = new OobeItemHolder(this.activity.findViewById(ViewIds.checkbox_item_diagnostic_data), StringIds.sending_of_diagnostic_data_optional, null, new AgreeCheckListener(this, 1), new TermsClickListener2(this, 1));
         if (this.agreeAllLayout != null) {
            this.agreeAllLayout.addItem(this.eulaCheckbox);
            this.agreeAllLayout.addItem(this.marketingCheckBox);
         }

         DeviceUtils.isAppNameUsed();
         break;
      default:
         this.eulaCheckbox = new OobeItemHolder(this.activity.findViewById(ViewIds.checkbox_item_eula), StringIds.i_agree_to_eula, null, new GeneralCheckListener(this, 0), new GeneralClickListener(this, 0));
         this.marketingCheckBox = new OobeItemHolder(this.activity.findViewById(ViewIds.checkbox_item_diagnostic_data), StringIds.i_agree_sending_of_diagnostic_data_optional, null, new GeneralCheckListener(this, 1), new GeneralClickListener(this, 1));
         // Only the non-zero variant restyles the agree-all title, using the
         // i_agree_to_all_optional text.
         if (this.agreeAllLayout != null) {
            OobeItemHolder agreeAllItem = (OobeItemHolder) this.agreeAllLayout.agreeAllItem;
            String agreeAllText = agreeAllItem.context.getString(StringIds.i_agree_to_all_optional);
            agreeAllItem.titleView.setText(OobeItemHolder.styleSubtext(agreeAllItem.context, agreeAllText));
            this.agreeAllLayout.addItem(this.eulaCheckbox);
            this.agreeAllLayout.addItem(this.marketingCheckBox);
         }

         DeviceUtils.isAppNameUsed();
      }

   }

   /**
    * Replaces descriptionView's text with a privacy sentence that holds one link span. Kind 3
    * opens the privacy policy in both listener classes.
    */
   public final void setUpPrivacyText() {
      SpannableStringBuilder descSsb;
      switch(this.variant) {
      case 0:
         descSsb = new SpannableStringBuilder();
         StringSpanHelper multiHelper = new StringSpanHelper(this.activity.getString(StringIds.check_our_privacy_gdpr), 1);
         multiHelper.applyStyles(0, new TermsClickListener2(this, 3));
         descSsb.append((SpannableString) multiHelper.primary);
         this.descriptionView.setText(descSsb);
         break;
      default:
         descSsb = new SpannableStringBuilder();
         StringSpanHelper multiHelperCheckNewPrivacy = new StringSpanHelper(this.activity.getString(StringIds.check_our_privacy_notice_turkey), 1);
         multiHelperCheckNewPrivacy.applyStyles(0, new GeneralClickListener(this, 3));
         descSsb.append((SpannableString) multiHelperCheckNewPrivacy.primary);
         this.descriptionView.setText(descSsb);
      }

   }

   /**
    * Replaces descriptionView2's text with the permission sentence. Kind 4 reaches the default
    * branch of either click listener, which opens permissions.
    */
   public final void setUpPermissionText() {
      SpannableStringBuilder descSsb2;
      StringSpanHelper multiHelperString;
      switch(this.variant) {
      case 0:
         descSsb2 = new SpannableStringBuilder();
         if (DeviceUtils.isAppNameUsed()) {
            // Only the app name is filled in. Placeholders taking arguments 1 and 3 come out as
            // the literal %1$s and %2$s for StringSpanHelper.
            String formatted = String.format(this.activity.getString(StringIds.see_permission_for_app_name_and_how_they_re_used), "%1$s", this.activity.getString(StringIds.app_name), "%2$s");
            multiHelperString = new StringSpanHelper(formatted, 1);
         } else {
            multiHelperString = new StringSpanHelper(this.activity.getString(StringIds.see_permission_for_galaxy_wearable_and_how_they_re_used), 1);
         }

         multiHelperString.applyStyles(0, new TermsClickListener2(this, 4));
         descSsb2.append((SpannableString) multiHelperString.primary);
         this.descriptionView2.setText(descSsb2);
         break;
      default:
         GeneralClickListener permissionDetailsListener = new GeneralClickListener(this, 4);
         StringSpanHelper multiHelperString1;
         if (DeviceUtils.isAppNameUsed()) {
            // Uses the same marker-preserving format as case 0, so the span lookup finds the same
            // markers.
            String formatted = String.format(this.activity.getString(StringIds.see_permission_for_app_name_and_how_they_re_used), "%1$s", this.activity.getString(StringIds.app_name), "%2$s");
            multiHelperString1 = new StringSpanHelper(formatted, 1);
         } else {
            multiHelperString1 = new StringSpanHelper(this.activity.getString(StringIds.see_permission_for_galaxy_wearable_and_how_they_re_used), 1);
         }

         multiHelperString1.applyStyles(0, permissionDetailsListener);
         descSsb2 = new SpannableStringBuilder();
         descSsb2.append((SpannableString) multiHelperString1.primary);
         this.descriptionView2.setText(descSsb2);
         // Only non-zero variants make the whole view clickable, and only while touch exploration is
         // on, as its links are hard to reach then.
         // Passing null removes a listener set on an earlier resume.
         this.descriptionView2.setOnClickListener(DeviceUtils.isTouchBlocked() ? permissionDetailsListener : null);
      }

   }

   /**
    * Every branch returns the same layout, so neither the variant nor the app-name check changes
    * it.
    */
   @Override
   public final int getLayoutResId() {
      switch(this.variant) {
      case 0:
         if (DeviceUtils.isAppNameUsed()) {
            return Layout2.layout_terms_and_conditions;
         }

         return Layout2.layout_terms_and_conditions;
      default:
         if (DeviceUtils.isAppNameUsed()) {
            return Layout2.layout_terms_and_conditions;
         } else {
            return Layout2.layout_terms_and_conditions;
         }
      }
   }

   @Override
   public final void onCreate2(Bundle savedInstanceState) {
      switch(this.variant) {
      case 0:
         // The base setup runs before setUpCheckboxes looks up the item views. onResume comes last
         // because it uses the items just built.
         super.onCreate2(savedInstanceState);
         this.setUpCheckboxes();
         this.onResume();
         break;
      default:
         super.onCreate2(savedInstanceState);
         this.setUpCheckboxes();
         this.onResume();
      }

   }

   /**
    * Both variants run identical steps. The texts are rebuilt on every resume, and the item states
    * are refreshed before the agree-all and button states are derived from them.
    */
   @Override
   public final void onResume() {
      switch(this.variant) {
      case 0:
         this.setUpPrivacyText();
         this.setUpPermissionText();
         this.eulaCheckbox.refresh();
         this.marketingCheckBox.refresh();
         this.updateAgreeAllState();
         this.updateAgreeButton();
         break;
      default:
         this.setUpPrivacyText();
         this.setUpPermissionText();
         this.eulaCheckbox.refresh();
         this.marketingCheckBox.refresh();
         this.updateAgreeAllState();
         this.updateAgreeButton();
      }

   }

   /**
    * Labels the button agree and enables it only while the EULA item is checked, whatever the
    * diagnostic item says. For example, EULA unchecked and diagnostic checked gives a disabled
    * button with the unselect background; EULA checked alone gives an enabled button with the
    * select background.
    */
   public final void updateAgreeButton() {
      switch(this.variant) {
      case 0:
         this.navigator.getContinueButton().setText(StringIds.agree);
         this.navigator.getContinueButton().setEnabled(this.eulaCheckbox.isChecked());
         DeviceUtils.isAppNameUsed();
         if (this.eulaCheckbox.isChecked()) {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select));
         } else {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect));
         }
         return;
      default:
         this.navigator.getContinueButton().setText(StringIds.agree);
         this.navigator.getContinueButton().setEnabled(this.eulaCheckbox.isChecked());
         DeviceUtils.isAppNameUsed();
         if (this.eulaCheckbox.isChecked()) {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_select));
         } else {
            this.navigator.getContinueButton().setBackground(DrawableLoader.load(this.activity, DrawableIds.background_button_in_equalizer_unselect));
         }
      }
   }
}
