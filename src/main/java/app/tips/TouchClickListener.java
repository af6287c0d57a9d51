/*
 * Handles clicks in two modes chosen by kind. Mode 0 toggles the visible Lottie animation of a
 * tips fragment between paused and playing, then refreshes the fragment's play state. Any other
 * mode treats the target as an option row of a touch-control list, and the row item's id picks
 * between a noise-controls dialog with three radio choices, a mindfulness prompt, or immediate
 * selection plus an analytics event. Dialogs are built through AlertDialogBuilder, stored in the
 * activity's alertDialog field, and anchored to the clicked row only when the device supports
 * anchoring.
 */
package app.tips;

import renbelio.ui.ActivityHolder;
import renbelio.ui.CancelClickListener;
import renbelio.ui.DismissOnBackKeyListener;
import renbelio.ui.MindfulnessDialogOkListener;
import renbelio.ui.OptionCheckedChangeListener;
import renbelio.ui.OptionClickForwarder;
import renbelio.ui.OptionViewHolder;
import renbelio.ui.TouchControlAdapter;
import renbelio.ui.TouchOptionItem;

import android.graphics.Rect;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import common.CommonUtil;
import intents.IntentFilterUtil;
import logging.AppLog;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.strings.StringConcat;
import app.text.TextUtil;
import app.ui3.LottieSwitcherView;

import earbud.info.EarBudsBatteryInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.tipsmanual.TipsVIListFragment;
import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;

import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;

public final class TouchClickListener implements View.OnClickListener {
    /**
     * 0 selects the animation toggle; every other value selects option-row handling, and target
     * must then be an OptionViewHolder.
     */
    public final int kind;
    /**
     * A TipsVIListFragment for kind 0 and an OptionViewHolder otherwise; the cast in onClick fails
     * if the type does not match.
     */
    public final Object target;

    public TouchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TipsVIListFragment fragment = (TipsVIListFragment) this.target;
                int viewType = TipsVIListFragment.VIEW_TYPE;
                LottieSwitcherView switcherView = fragment.switcherView;
                // With no switcher there is nothing to toggle, but the play state is still
                // refreshed below.
                if (switcherView != null) {
                    try {
                        // The active child is forced visible before toggling; getChildAt returns
                        // null for an out-of-range index, and the resulting exception, like a
                        // failed cast to LottieAnimationView, is caught and only printed.
                        switcherView.getChildAt(switcherView.activeIndex).setVisibility(View.VISIBLE);
                        LottieAnimationView animatedView = (LottieAnimationView) switcherView.getChildAt(switcherView.activeIndex);
                        // Toggle between pausing and playing the current animation
                        if (animatedView.isAnimating()) {
                            animatedView.pauseAnimation();
                            // The started flag is set opposite to the branch taken: true after
                            // pausing, false after resuming.
                            switcherView.started = true;
                        } else {
                            animatedView.resumeAnimation();
                            switcherView.started = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after every click in this mode, whether or not a toggle happened.
                fragment.updatePlayState(fragment.requireContext());
                return;
            default:
                OptionViewHolder optionViewHolder = (OptionViewHolder) this.target;
                int type = OptionViewHolder.TYPE_PRIMARY;
                // The adapter position indexes the adapter's items list; the item's id, not its
                // position, decides which branch runs.
                int position = optionViewHolder.getPosition();
                TouchControlAdapter adapter = optionViewHolder.adapter;
                final int id = ((TouchOptionItem) adapter.items.get(position)).id;
                View v = optionViewHolder.optionsLayout;
                ActivityHolder activityHolder = adapter.activityHolder;

                switch (id) {
                    case 2:
                        // The event code depends on the row's side: primary rows send SET0002 and
                        // others SET0003.
                        String eventCode = optionViewHolder.isPrimaryType() ? "SET0002" : "SET0003";
                        String action = "268";
                        String extra = null;
                        String code = null;
                        CommonUtil.sendEvent2(eventCode, action, extra, code);

                        // The view type serves as the side: 0 reads the left-earbud flags below
                        // and any other value the non-left flags; type2, side4 and clickedSide all
                        // hold this same value.
                        final int clickedSide = optionViewHolder.getItemViewType();
                        final int type2 = clickedSide;

                        // The adapter's holder must be a RenbeLioActivity, or this cast
                        // throws.
                        final RenbeLioActivity activity = (RenbeLioActivity) activityHolder;
                        final int side4 = type2;
                        // The inflated layout holds three rows, each pairing a label, a radio
                        // button and a clickable container.
                        View root = (ScrollView) View.inflate(activity, Layout2.check_box_noise_controls, null);

                        // Logs the non-left flags, then the left flags, each line tagged with the
                        // clicked side.
                        AppLog.log("Piano_RenbeLioActivity",
                                StringConcat.concat("noiseControlsDialog : clickedSide : ", side4, " anc : ")
                                .append(activity.earBudsInfo.ancOption).append(", ambient : ")
                                .append(activity.earBudsInfo.ambientOption).append(", off : ")
                                .append(activity.earBudsInfo.offOption).toString());
                        TextUtil.appendAndLog(new StringBuilder("noiseControlsDialog : clickedSide : ").append(side4)
                                .append("left anc : ").append(activity.earBudsInfo.leftAncOption)
                                .append(", left ambient : ").append(activity.earBudsInfo.leftAmbientOption)
                                .append(", left off : "), activity.earBudsInfo.leftOffOption,
                                "Piano_RenbeLioActivity");

                        String fmtA = Application.instance.getString(StringIds.settings_noise_reduction_title);
                        String sepA = " \u2194 ";
                        StringBuilder sbA = TextUtil.concat(fmtA, sepA);
                        // The label reads as the noise reduction title, a two-way arrow, then the
                        // ambient sound title.
                        String partA = IntentFilterUtil.appendString(Application.instance, StringIds.settings_ambient_sound, sbA);

                        TextView ancAmbientText = (TextView) root.findViewById(ViewIds.text_anc_ambient);
                        ancAmbientText.setText(partA);

                        RadioButton button = (RadioButton) root.findViewById(ViewIds.radio_button_anc_ambient);
                        // The button is stored on the activity, so each new dialog replaces the
                        // references left by the previous one.
                        activity.ancAmbientRadioButton = button;
                        EarBudsBatteryInfo earbudInfo = activity.earBudsInfo;
                        boolean isAncAmbientChecked;
                        // Checked only when both options are on for the side; for side 0 with left
                        // ANC on and left ambient off, the button stays unchecked.
                        if (side4 == 0) {
                            isAncAmbientChecked = earbudInfo.leftAncOption && earbudInfo.leftAmbientOption;
                        } else {
                            isAncAmbientChecked = earbudInfo.ancOption && earbudInfo.ambientOption;
                        }
                        activity.ancAmbientRadioButton.setChecked(isAncAmbientChecked);

                        // The third argument identifies the row: 1 for ANC with ambient, 2 for ANC
                        // with off, 0 for ambient with off, matching the forwarder attached to the
                        // same row's container.
                        activity.ancAmbientRadioButton.setOnCheckedChangeListener(new OptionCheckedChangeListener(activity, side4, 1));

                        View parent1 = root.findViewById(ViewIds.checkbox_anc_ambient);
                        boolean selected = isAncAmbientChecked;
                        int selectionStringId = selected ? StringIds.selected : StringIds.not_selected;
                        String selectionString = Application.instance.getString(selectionStringId);
                        // The spoken text is the selected state, then the label, then the
                        // radio-button word, so the state is announced first.
                        StringBuilder sbB = new StringBuilder(selectionString)
                                .append(" ").append(partA).append(" ");

                        int radioStringId = StringIds.radio_button;
                        String radioString = Application.instance.getString(radioStringId);
                        String cdA = sbB.append(radioString).toString();
                        parent1.setContentDescription(cdA);
                        // Clicks anywhere on the row are forwarded to the activity with the same
                        // row number as the radio listener.
                        root.findViewById(ViewIds.checkbox_anc_ambient)
                                .setOnClickListener(new OptionClickForwarder(activity, 1));

                        String ancOffTitle = Application.instance.getString(StringIds.settings_noise_reduction_title);
                        String ancOffSep = " \u2194 ";
                        StringBuilder sbOff = TextUtil.concat(ancOffTitle, ancOffSep);
                        // This row's label ends with the off-option string after the noise
                        // reduction title.
                        String ancOffText = IntentFilterUtil.appendString(Application.instance, StringIds.touch_and_hold_option_off, sbOff);

                        TextView ancOffTextView = (TextView) root.findViewById(ViewIds.text_anc_off);
                        ancOffTextView.setText(ancOffText);
                        RadioButton ancOffButton = (RadioButton) root.findViewById(ViewIds.radio_button_anc_off);
                        activity.ancOffRadioButton = ancOffButton;
                        EarBudsBatteryInfo earbudInfo2 = activity.earBudsInfo;
                        boolean isAncOffChecked;
                        if (side4 == 0) {
                            // For side 0 this row is checked only when the left ANC and left off
                            // flags are both on.
                            isAncOffChecked = earbudInfo2.leftAncOption && earbudInfo2.leftOffOption;
                        } else {
                            isAncOffChecked = earbudInfo2.ancOption && earbudInfo2.offOption;
                        }
                        activity.ancOffRadioButton.setChecked(isAncOffChecked);

                        final OptionCheckedChangeListener offListener = new OptionCheckedChangeListener(activity, type2, 2);
                        activity.ancOffRadioButton.setOnCheckedChangeListener(offListener);

                        View anotherParent = root.findViewById(ViewIds.checkbox_anc_off);
                        boolean anotherSelected = isAncOffChecked;
                        int anotherId = anotherSelected ? StringIds.selected : StringIds.not_selected;
                        String anotherStr = Application.instance.getString(anotherId);
                        StringBuilder anotherSb = new StringBuilder(anotherStr)
                                .append(" ").append(ancOffText).append(" ");
                        String anotherRadio = Application.instance.getString(radioStringId);
                        String anotherFinal = anotherSb.append(anotherRadio).toString();
                        anotherParent.setContentDescription(anotherFinal);
                        root.findViewById(ViewIds.checkbox_anc_off)
                                .setOnClickListener(new OptionClickForwarder(activity, 2));

                        String ambientTitle = Application.instance.getString(StringIds.settings_ambient_sound);
                        String ambientSep = " \u2194 ";
                        StringBuilder sbAmbient = TextUtil.concat(ambientTitle, ambientSep);
                        // The third row pairs the ambient sound title with the same off string.
                        String ambientText = IntentFilterUtil.appendString(Application.instance, StringIds.touch_and_hold_option_off, sbAmbient);

                        ((TextView) root.findViewById(ViewIds.text_ambient_off)).setText(ambientText);
                        RadioButton ambientButton = (RadioButton) root.findViewById(ViewIds.radio_button_ambient_off);
                        activity.ambientOffRadioButton = ambientButton;
                        EarBudsBatteryInfo earbudInfo3 = activity.earBudsInfo;
                        boolean isAmbientChecked;
                        // clickedSide equals side4, so this row follows the same side rule as the
                        // other two.
                        if (clickedSide == 0) {
                            isAmbientChecked = earbudInfo3.leftAmbientOption && earbudInfo3.leftOffOption;
                        } else {
                            isAmbientChecked = earbudInfo3.ambientOption && earbudInfo3.offOption;
                        }
                        activity.ambientOffRadioButton.setChecked(isAmbientChecked);

                        // Row number 0 ties this radio button and its container to the
                        // ambient-with-off choice.
                        final OptionCheckedChangeListener ambientListener = new OptionCheckedChangeListener(activity, clickedSide, 0);
                        activity.ambientOffRadioButton.setOnCheckedChangeListener(ambientListener);

                        View ambientParent = root.findViewById(ViewIds.checkbox_ambient_off);
                        boolean ambientSelected = isAmbientChecked;
                        int ambientId = ambientSelected ? StringIds.selected : StringIds.not_selected;
                        String ambientStr = Application.instance.getString(ambientId);
                        StringBuilder ambientSb = new StringBuilder(ambientStr)
                                .append(" ").append(ambientText).append(" ");
                        String ambientRadio = Application.instance.getString(radioStringId);
                        String ambientFinal = ambientSb.append(ambientRadio).toString();
                        ambientParent.setContentDescription(ambientFinal);
                        root.findViewById(ViewIds.checkbox_ambient_off)
                                .setOnClickListener(new OptionClickForwarder(activity, 0));

                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
                        String dialogTitle = Application.instance.getString(StringIds.switch_noise_controls);
                        AlertDialogParams dialogParams = dialogBuilder.params;
                        dialogParams.title = dialogTitle;
                        // With cancelable false, back presses and outside touches do not cancel
                        // the dialog, so key events go to the listener set next.
                        dialogParams.cancelable = false;
                        dialogParams.view = root;
                        DismissOnBackKeyListener backKeyListener = new DismissOnBackKeyListener(0);
                        dialogParams.onKeyListener = backKeyListener;

                        String okLabel = Application.instance.getString(StringIds.ok);
                        // OK is the only button, bound to CancelClickListener with mode 0; choices
                        // are applied through the radio listeners, not through this button.
                        dialogBuilder.setPositiveButton(okLabel, new CancelClickListener(0));

                        // Stored on the activity, replacing any dialog previously held there.
                        activity.alertDialog = dialogBuilder.create();
                        // The dialog is shown unanchored when either check fails, and positioned
                        // at the row only when both pass.
                        if (!DeviceUtils.isAnchorSupported(activity) || !DeviceUtils.isVendorPlatform()) {
                            activity.alertDialog.show();
                        } else {
                            // Anchor the dialog below the center of the clicked option
                            Rect rect = new Rect();
                            v.getGlobalVisibleRect(rect);
                            int left = rect.left;
                            // Horizontal midpoint of the row's visible rect: left 100 and right
                            // 500 give 400 / 2 + 100 = 300, so the anchor is (300, rect.bottom).
                            int middle = (rect.right - left) / 2 + left;
                            int bottom = rect.bottom;
                            activity.alertDialog.semSetAnchor(middle, bottom);
                            activity.alertDialog.show();
                        }
                        // The row is selected as soon as the dialog is shown, before any radio
                        // choice is made.
                        optionViewHolder.selectItem();
                        return;
                    case 5:
                        // If this side already has option 5 set, no prompt is needed: the row is
                        // reselected and the usual 2317 or 2318 event is sent.
                        if ((optionViewHolder.isPrimaryType() && adapter.settings.touchpadOptionLeft == 5) || (!optionViewHolder.isPrimaryType() && adapter.settings.touchpadOptionRight == 5)) {
                            optionViewHolder.selectItem();
                            String k = optionViewHolder.isPrimaryType() ? "2317" : "2318";
                            CommonUtil.sendEvent2(k, "268", null, null);
                            return;
                        }

                        // The side is handed to the OK listener so the choice applies to the side
                        // that was clicked.
                        final int type4 = optionViewHolder.getItemViewType();
                        final RenbeLioActivity activityB = (RenbeLioActivity) activityHolder;

                        AlertDialogBuilder mindfulnessBuilder = new AlertDialogBuilder(activityB);
                        String mindfulnessTitle = Application.instance.getString(StringIds.mindfulness_to_get_stated);
                        AlertDialogParams mindfulnessParams = mindfulnessBuilder.params;
                        mindfulnessParams.title = mindfulnessTitle;
                        mindfulnessParams.message = Application.instance.getString(StringIds.mindfulness_to_get_stated_content);
                        // Not cancelable, so back-key events go to the key listener with mode 1
                        // instead.
                        mindfulnessParams.cancelable = false;
                        mindfulnessParams.onKeyListener = new DismissOnBackKeyListener(1);
                        // Only the positive button carries the side; the negative button uses
                        // CancelClickListener with mode 1.
                        mindfulnessBuilder.setPositiveButton(StringIds.open_mindfulness, new MindfulnessDialogOkListener(activityB, type4));
                        mindfulnessBuilder.setNegativeButton(StringIds.cancel_dialog_button, new CancelClickListener(1));

                        // Unlike the id 2 branch, no selectItem call follows this dialog.
                        activityB.alertDialog = mindfulnessBuilder.create();

                        if (!DeviceUtils.isAnchorSupported(activityB) || !DeviceUtils.isVendorPlatform()) {
                            activityB.alertDialog.show();
                        } else {
                            Rect rect = new Rect();
                            v.getGlobalVisibleRect(rect);
                            int left = rect.left;
                            // Same midpoint rule: left 40 and right 200 give 160 / 2 + 40 = 120.
                            int centerX = (rect.right - left) / 2 + left;
                            int bottom = rect.bottom;
                            activityB.alertDialog.semSetAnchor(centerX, bottom);
                            activityB.alertDialog.show();
                        }
                        return;
                    default:
                        // Other ids take effect at once: the row is selected and a side-specific
                        // event, 2317 for primary rows and 2318 otherwise, is sent with action
                        // 268.
                        optionViewHolder.selectItem();
                        final String k2 = optionViewHolder.isPrimaryType() ? "2317" : "2318";
                        CommonUtil.sendEvent2(k2, "268", null, null);
                }
                return;
        }
    }
}
