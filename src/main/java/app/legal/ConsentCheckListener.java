/*
 * Reacts to a compound button changing state on the legal information screen. The type fixed at
 * construction picks the behaviour. Type 0 guards the diagnostic-data switch: unchecking after
 * agreement withdraws it at once, while checking before agreement is undone and replaced by a
 * non-cancelable dialog built from one of two layouts, depending on whether the country code
 * counts as China. Any other type only mirrors the box into the activity's legalAccepted flag and
 * continue button, and the non-China dialog attaches such a listener to its own check box. All
 * state lives on the shared LegalInformationActivity.
 */
package app.legal;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutmenu.LegalInformationActivity;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import common.CommonUtil;
import app.util2.AppUtils;
import app.oobe.OobeItemHolder;

public final class ConsentCheckListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * type picks the branch in onCheckedChanged: 0 for the diagnostic switch, any other value for
     * a plain agreement box; activity supplies every view touched and every field written.
     */
    public ConsentCheckListener(LegalInformationActivity activity, int type) {
        this.type = type;
        legal_instance = activity;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        switch (type) {
            case 0:
                // The stored agreement chooses the path, not the switch: with it true only an
                // uncheck matters, with it false only a check matters, so checking an agreed
                // switch or unchecking an unagreed one does nothing.
                if (AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", false)) {
                    // Already agreed: unchecking withdraws the agreement
                    if (!isChecked) {
                        CommonUtil.setReportDiagnosticInfo2(false);
                    }
                } else if (isChecked) {
                    // Not agreed yet: keep the box unchecked until the dialog is confirmed
                    legal_instance.reportDiagnosticSwitch.setChecked(false);
                    if (DeviceUtils.isChina(DeviceUtils.getCountryCode())) {
                        // The preference read as false to reach this branch, so both flags
                        // normally start false and both boxes below open unchecked.
                        legal_instance.eulaAccepted = legal_instance.legalAccepted =
                                AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", false);
                        // The inflated view is held by the dialog, while the two check boxes are
                        // stored on the activity, which every dispatcher created here also
                        // receives, so they stay reachable after this method returns.
                        ScrollView view = (ScrollView) View.inflate(legal_instance,
                                Layout2.check_box_diagnostic_info_for_china, null);
                        legal_instance.eulaCheckBox = (CheckBox) view.findViewById(ViewIds.checkbox_1);
                        legal_instance.eulaCheckBox.setChecked(legal_instance.eulaAccepted);
                        view.findViewById(ViewIds.layout_checkbox_1)
                                .setOnClickListener(new ToggleClickDispatcher(legal_instance, 0));
                        TextView details = (TextView) view.findViewById(ViewIds.details_1);
                        // OR keeps the paint flags the text view already has and only adds the
                        // underline.
                        details.setPaintFlags(details.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        details.setOnClickListener(new LegalClickDispatcher(legal_instance, 0));
                        legal_instance.privacyCheckBox = (CheckBox) view.findViewById(ViewIds.checkbox_all);
                        legal_instance.privacyCheckBox.setChecked(legal_instance.legalAccepted);
                        view.findViewById(ViewIds.layout_checkbox_all)
                                .setOnClickListener(new ToggleClickDispatcher(legal_instance, 1));
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(legal_instance);
                        String title = legal_instance.getApplicationContext().getString(StringIds.send_diagnostic_data);
                        AlertDialogParams params = dialogBuilder.params;
                        params.title = title;
                        // Not cancelable, so outside taps and back don't dismiss it on their own;
                        // key handling goes to KeyDispatcher.
                        params.cancelable = false;
                        params.view = view;
                        params.onKeyListener = new KeyDispatcher(1);
                        dialogBuilder.setNegativeButton(
                                legal_instance.getApplicationContext().getString(StringIds.diagnostic_disagree),
                                new DialogClickDispatcher(legal_instance, 2));
                        dialogBuilder.setPositiveButton(
                                legal_instance.getApplicationContext().getString(StringIds.diagnostic_agree),
                                new DialogClickDispatcher(legal_instance, 3));
                        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                        dialog.setOnShowListener(new DialogShowDispatcher(legal_instance, dialog, 1));
                        dialog.show();
                    } else {
                        // The label wording depends on region; either string goes through
                        // OobeItemHolder.styleSubtext before use.
                        String message = DeviceUtils.isAgreeWordingRegion(DeviceUtils.getCountryCode())
                                ? legal_instance.getString(StringIds.i_agree_sending_of_diagnostic_data_optional)
                                : legal_instance.getString(StringIds.sending_of_diagnostic_data_optional);
                        SpannableStringBuilder builder = OobeItemHolder.styleSubtext(Application.instance, message);
                        // Only legalAccepted is refreshed here; eulaAccepted keeps its earlier
                        // value, since this layout has a single box.
                        legal_instance.legalAccepted =
                                AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", false);
                        ScrollView view = (ScrollView) View.inflate(legal_instance,
                                Layout2.check_box_diagnostic_info, null);
                        CheckBox box = (CheckBox) view.findViewById(ViewIds.checkbox_agree);
                        box.setText(builder);
                        box.setChecked(legal_instance.legalAccepted);
                        // This nested listener has type 1, so toggling the dialog's box updates
                        // legalAccepted and the continue button without touching the outer switch.
                        box.setOnCheckedChangeListener(new ConsentCheckListener(legal_instance, 1));
                        TextView details = (TextView) view.findViewById(ViewIds.text_diagnostic_data);
                        details.setPaintFlags(details.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        details.setOnClickListener(new LegalClickDispatcher(legal_instance, 6));
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(legal_instance);
                        String title = legal_instance.getApplicationContext().getString(StringIds.send_diagnostic_data);
                        AlertDialogParams params = dialogBuilder.params;
                        params.title = title;
                        params.cancelable = false;
                        params.view = view;
                        params.onKeyListener = new KeyDispatcher(0);
                        dialogBuilder.setNegativeButton(
                                legal_instance.getApplicationContext().getString(StringIds.cancel),
                                new DialogClickDispatcher(legal_instance, 0));
                        dialogBuilder.setPositiveButton(
                                legal_instance.getApplicationContext().getString(StringIds.ok),
                                new DialogClickDispatcher(legal_instance, 1));
                        androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                        dialog.setOnShowListener(new DialogShowDispatcher(legal_instance, dialog, 0));
                        dialog.show();
                    }
                }
                return;
            default:
                // Checking sets legalAccepted and enables the continue button; unchecking clears
                // both, so the button is enabled exactly while the box is checked.
                if (isChecked) {
                    legal_instance.legalAccepted = true;
                    legal_instance.continueButton.setEnabled(true);
                } else {
                    legal_instance.legalAccepted = false;
                    legal_instance.continueButton.setEnabled(false);
                }
                return;
        }
    }

    /**
     * 0 selects the diagnostic-switch branch; every other value falls to the default branch.
     */
    public final int type;
    public final LegalInformationActivity legal_instance;
}
