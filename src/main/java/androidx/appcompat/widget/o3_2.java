/*
 * Runs one click action chosen by the integer kind B, which is fixed at construction, and casts
 * the payload C to the type that kind expects. The actions include toggling switches and check
 * boxes, clearing or masking text fields, dismissing dialogs and finishing activities, starting
 * activities, sending events, and driving earbud connection, ring and software update requests.
 * Apart from B and C the listener holds no state of its own, so one class serves many views, each
 * built with a kind and a matching payload. Kinds 0 to 28 have explicit branches, and every other
 * value falls to the touchpad tips branch.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.SeslExpandableContainer;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.obsato.module.LaunchActivity;
import com.samsung.accessory.obsato.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.obsato.module.setupwizard.AskParentActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAddWidgetFragment;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAnimationFragment;
import com.samsung.accessory.obsato.module.tipsmanual.TipsCustomizedListeningInDifferentApps;
import com.samsung.accessory.obsato.module.tipsmanual.TipsHowToWearFragment;
import com.samsung.accessory.obsato.module.tipsmanual.TipsImageFragment;
import com.samsung.accessory.obsato.module.tipsmanual.TipsListActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsUseTouchpadFragment;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;

import app.ui.ContainerTask;
import app.push.CheckBoxAllLayout;
import app.oobe.OobeItemHolder;
import app.oobe.AgeVerificationUtil;
import app.setup.AskParentFragment;
import app.setup.AskParentCallback;
import app.setup.TermsAndConditionsFragment;
import app.setup.base.PermissionCheckHolder;
import app.setup.base.AppContextHolder;
import app.velribex.tips.ConfirmDialogListener;
import app.velribex.tips.DeviceViewPagerAdapter;
import app.search.SearchSuggestionAdapter;
import app.search2.SearchSuggestionsViewModel;
import app.search.menu.SettingItemsAdapter;
import app.notification.NotificationAppViewHolder;
import ui.appbar.AppBarViewHolder;
import app.tips.TipsViewHolder;
import app.tips.TipsItem;
import dallalin.ui.DallaLinStartFragment;
import app.glance.template.WidgetUtils;
import app.selloff.DeviceUtils;
import update.ui.confirm.ConfirmController;
import update.ui.confirm.DownloadAndInstallConfirmScreen;
import update.ui.confirm.MessageFormatter;
import update.ui.confirm.InstallConfirmClick;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.util2.UpdateAgentUtils;
import app.support.SupportUtils;
import common.CommonUtil;
import logging.AppLog;
import log.FotaLog;
import age.AgeUtils;
import xui.XuiEventSender;
import events.XuiEventType;
import fota.FotaDeviceState;
import app.resources2.StringIds;
import app.resources2.FeatureChecker;
import app.resources2.AudioFeature;
import piano.AddressUtil;
import app.piano.PianoUtil;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.ui3.DialogButtonListener;
import app.findmy.FindMyEarbuds;
import inputfield.SearchInputHolder;
import inputfield.PopupHolder;
import inputfield.PasswordFieldHolder;

import java.util.ArrayList;
import java.util.Set;

/**
 * Click listener that runs one of several actions, selected by {@link #B},
 * on the captured target {@link #C}.
 */
public final class o3_2 implements View.OnClickListener {
    /**
     * Selects the branch that onClick runs. Any value other than 0 to 28 selects the default
     * branch.
     */
    public final int B;
    /**
     * Each branch casts this to the type it needs, so a payload that does not match B fails with
     * ClassCastException.
     */
    public final Object C;

    /**
     * Kind and payload are stored without checking that they match each other. A mismatch only
     * shows up when the view is clicked.
     */
    public o3_2(int kind, Object payload) {
        this.B = kind;
        this.C = payload;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.B) {
            case 0: {
                s3_2 owner = (s3_2) this.C;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // If the owner has no listener set, the click does nothing.
                q3_2 listener = owner.C;
                if (listener != null) {
                    ArrayList<android.view.View> items = owner.B;
                    Intrinsics.checkNotNullParameter(items, "<this>");
                    // indexOf gives the clicked view's position in owner.B, or -1 if the view is
                    // not in that list. That value is passed on unchanged as the page to show.
                    int index = items.indexOf(view);
                    // The listener is cast to AppBarViewHolder. The page change is animated
                    // because the second argument is true, and it is skipped when the holder's
                    // view has no ViewPager2.
                    AppBarViewHolder holder = (AppBarViewHolder) listener;
                    ViewPager2 viewPager = holder.view.getViewpager();
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index, true);
                    }
                    return;
                }
                return;
            }
            case 1: {
                ConfirmController presenter = ((InstallConfirmClick) this.C).activity.presenter;
                // When canHandleClick returns false, the click does nothing and the confirm screen
                // stays open.
                if (presenter.canHandleClick()) {
                    FotaLog.debug("");
                    AgeUtils.sendEvent("701", "7004");
                    ((MessageFormatter) presenter.helper).getClass();
                    FotaLog.debug("");
                    // The status chooses the action. A status of 40 or 250 requests feedback, 200
                    // checks storage and downloads, and any other value, for example 0, sends a
                    // download-connect UI event. Whichever action runs, the target screen is
                    // finished afterwards.
                    int status = SupportUtils.getFumoStatus();
                    if (status == 40 || status == 250) {
                        CommonUtil.requestFeedback();
                    } else if (status == 200) {
                        UpdateAgentUtils.checkStorageAndDownload();
                    } else {
                        XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_CONNECT, null);
                    }
                    ((DownloadAndInstallConfirmScreen) presenter.target).finish();
                    return;
                }
                return;
            }
            case 2: {
                SeslExpandableContainer container = (SeslExpandableContainer) this.C;
                // The flag is flipped first, so both a() and the posted task see the new value.
                container.F = !container.F;
                container.a();
                // post queues the task on the view's message queue, so it runs after this click
                // has been handled rather than during it.
                container.post(new ContainerTask(container, 1));
                return;
            }
            case 3: {
                com.google.android.material.datepicker.m_2 picker = (com.google.android.material.datepicker.m_2) this.C;
                picker.g0();
                throw null;
            }
            case 4: {
                SearchInputHolder holder2 = (SearchInputHolder) this.C;
                EditText editText = holder2.editText;
                // With no edit text the click does nothing, and onTextCleared is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // This call also runs when getText returned null and nothing was cleared.
                    holder2.onTextCleared();
                    return;
                }
                return;
            }
            case 5: {
                ((PopupHolder) this.C).hidePopup();
                return;
            }
            case 6: {
                PasswordFieldHolder holder3 = (PasswordFieldHolder) this.C;
                TextView textView = holder3.passwordView;
                if (textView != null) {
                    // The cursor position is read before the transformation method changes and set
                    // again afterwards, so the cursor stays where it was. getSelectionEnd returns
                    // -1 when there is no selection, and the position >= 0 check skips restoring
                    // in that case.
                    int position = textView.getSelectionEnd();
                    TextView textView2 = holder3.passwordView;
                    // The condition is true only when the view exists and currently masks its
                    // text. A masked field is therefore switched to plain text, and any other
                    // state is switched to masked.
                    if ((textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true) {
                        holder3.passwordView.setTransformationMethod(null);
                    } else {
                        holder3.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (position >= 0) {
                        holder3.passwordView.setSelection(position);
                    }
                    // refresh runs only after both the mask and the cursor have been set.
                    holder3.refresh();
                    return;
                }
                return;
            }
            case 7: {
                PermissionCheckHolder listener = (PermissionCheckHolder) this.C;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                AppLog.info("Piano_PermissionManager", "Clicked cancel on permission dialog");
                AppContextHolder holder = listener.impl;
                Dialog dialog = holder.dialog;
                // The dialog may be null, in which case only the activity handling below runs.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Even after finishAffinity, the checks below still run, so a terms screen is
                // still told that the user declined.
                if (holder.finishTask) {
                    holder.activity.finishAffinity();
                }
                Activity activity = holder.activity;
                if (activity instanceof TermsAndConditionsActivity) {
                    ((TermsAndConditionsActivity) activity).onDecline();
                }
                Activity activity2 = holder.activity;
                // A launch activity always has its affinity finished here, whether or not
                // finishTask was set.
                if (activity2 instanceof LaunchActivity) {
                    activity2.finishAffinity();
                    return;
                }
                return;
            }
            case 8: {
                SettingItemsAdapter settingItemsAdapter = (SettingItemsAdapter) this.C;
                settingItemsAdapter.getClass();
                AppUtils.logDebug("Piano_SettingItemsRecyclerAdapter", "Footer arrow item clicked.");
                // When the list is fully expanded, a click collapses it by clearing the visible
                // items and sends value 1. Otherwise the click sends value 0 and leaves the flag
                // unchanged.
                if (settingItemsAdapter.expandedCompletely) {
                    settingItemsAdapter.visibleItems.clear();
                    settingItemsAdapter.expandedCompletely = false;
                    CommonUtil.sendEventInt(1, "SRCH0207", "SRCH01");
                } else {
                    CommonUtil.sendEventInt(0, "SRCH0207", "SRCH01");
                }
                // In both cases the visible items are rebuilt and the whole adapter is told that
                // its data changed.
                settingItemsAdapter.updateVisibleItems();
                settingItemsAdapter.notifyDataSetChanged();
                return;
            }
            case 9: {
                SearchSuggestionAdapter searchSuggestionAdapter = (SearchSuggestionAdapter) this.C;
                searchSuggestionAdapter.getClass();
                AppUtils.logDebug("Piano_SearchSuggestionAdapter", "Footer view selected for all tags");
                SearchSuggestionsViewModel searchSuggestionsViewModel = searchSuggestionAdapter.listener;
                searchSuggestionsViewModel.getClass();
                Log.i("Piano_[SEARCH]_SearchSuggestionsViewModel", "isFooterViewSelected: inside");
                // Both values are set on each click: first suggestions are marked hidden, then the
                // query is marked not applied.
                searchSuggestionsViewModel.suggestionsHidden.setValue(Boolean.TRUE);
                searchSuggestionsViewModel.queryApplied.setValue(Boolean.FALSE);
                return;
            }
            case 10: {
                EnhancementAmbientVolumeActivity enhancementAmbientVolumeActivity = (EnhancementAmbientVolumeActivity) this.C;
                // A click on this element inverts the ambient switch's current checked state.
                Boolean isChecked = Boolean.valueOf(enhancementAmbientVolumeActivity.ambientSwitch.isChecked());
                enhancementAmbientVolumeActivity.ambientSwitch.setChecked(!isChecked.booleanValue());
                return;
            }
            case 11: {
                DallaLinActivity dallaLinActivity = ((DallaLinStartFragment) this.C).activity;
                dallaLinActivity.getClass();
                AppLog.info("Piano_DallaLinActivity", "startTest()");
                // Page 2 is selected only when requestAudioFocus returns true. Otherwise the click
                // only logs.
                if (dallaLinActivity.requestAudioFocus()) {
                    dallaLinActivity.selectPage(2);
                    return;
                }
                return;
            }
            case 12: {
                HomeActivity homeActivity = (HomeActivity) this.C;
                homeActivity.getClass();
                // The result comes back with request code 77, the same code the tips list branch
                // uses for the same search screen.
                homeActivity.startActivityForResult(new Intent(homeActivity, SearchResultActivity.class), 77);
                return;
            }
            case 13: {
                DeviceViewPagerAdapter deviceViewPagerAdapter = (DeviceViewPagerAdapter) this.C;
                deviceViewPagerAdapter.getClass();
                // Connection state 2 sends a software update request. Any other state tries to
                // connect instead, through the chain below.
                if (Application.coreService.getConnectionState() == 2) {
                    Log.i("Piano_ViewPagerAdapter", "TorriTixEventHandler : SOFTWARE_UPDATE");
                    FotaDeviceState.requestSoftwareUpdate(Application.instance);
                    AppLog.info("Piano_HomeActivityModel", "TorriTixEventHandler : SOFTWARE_UPDATE");
                } else {
                    Log.i("Piano_ViewPagerAdapter", "updateAppBarLayout - requestConnectToDevice");
                    Log.i("Piano_ViewPagerAdapter", "requestConnectToDevice()");
                    // Checked in this order: test mode calls connect, a missing adapter only
                    // logs, a ready manager requests a connection, Bluetooth off asks the user,
                    // and anything else initializes the manager.
                    if (DeviceUtils.isTestMode()) {
                        Application.coreService.connect();
                    } else if (BluetoothAdapter.getDefaultAdapter() == null) {
                        Log.e("Piano_ViewPagerAdapter", "requestConnectToDevice() : BluetoothUtil.getAdapter() == null");
                    } else if (Application.bluetoothManager.isReady()) {
                        Application.coreService.connect();
                    } else if (!AddressUtil.isBluetoothEnabled()) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(deviceViewPagerAdapter.context);
                        alertDialogBuilder.setMessage(StringIds.turn_on_bluetooth_q);
                        alertDialogBuilder.setPositiveButton(android.R.string.ok, new ConfirmDialogListener(deviceViewPagerAdapter, 0));
                        alertDialogBuilder.setNegativeButton(android.R.string.cancel, new ConfirmDialogListener(deviceViewPagerAdapter, 1));
                        alertDialogBuilder.show();
                    } else {
                        Log.e("Piano_ViewPagerAdapter", "requestConnectToDevice() : BluetoothManager is NOT ready");
                        Application.bluetoothManager.startProfiles();
                    }
                    // This flag is set after every connect branch above, including the one that
                    // only logs a missing adapter, and never in the update branch.
                    deviceViewPagerAdapter.retryPending = true;
                }
                return;
            }
            case 14: {
                FindMyEarbudsActivity findMyEarbudsActivity = (FindMyEarbudsActivity) this.C;
                Intrinsics.checkNotNullParameter(findMyEarbudsActivity, "this$0");
                // While ready is true, the click stops the ring and sends event 3050/311, and the
                // ring state check below is skipped.
                if (FindMyEarbuds.ready) {
                    AppLog.info("Piano_FindMyEarbudsActivity", "mStartButton onClick:: RingManager.ready()");
                    FindMyEarbuds.stop(null);
                    CommonUtil.sendEvent2("3050", "311", (String) null, (String) null);
                    return;
                }
                AppLog.info("Piano_FindMyEarbudsActivity", "mStartButton onClick:: RingManager.find()");
                // The ring state chooses the feedback. A state of 0 rings or asks first, 2 and 3
                // each show a snackbar, and any other value returns with nothing shown and no
                // event sent.
                int result = FindMyEarbuds.getRingState();
                if (result != 0) {
                    if (result != 2) {
                        if (result == 3) {
                            AppLog.info("Piano_FindMyEarbudsActivity", "onClick:: RingManager.DEVICE_CALLING");
                            PianoUtil.showSnackbar(findMyEarbudsActivity, StringIds.settings_find_my_gear_call_toast);
                            CommonUtil.sendEvent2("3010", "310", (String) null, (String) null);
                            return;
                        }
                        return;
                    }
                    AppLog.info("Piano_FindMyEarbudsActivity", "onClick:: RingManager.DEVICE_BOTH_WEARING");
                    PianoUtil.showSnackbar(findMyEarbudsActivity, StringIds.settings_find_my_gear_both_wearing_toast);
                    CommonUtil.sendEvent2("3010", "310", (String) null, (String) null);
                    return;
                }
                AppLog.info("Piano_FindMyEarbudsActivity", "onClick:: RingManager.SUCCESS");
                // If the ring-on-wearing feature is supported, the click only opens a dialog,
                // whose buttons are handled by DialogButtonListener kinds 4 and 5. Otherwise
                // startRing is called at once.
                if (FeatureChecker.isSupported(AudioFeature.RING_ON_WEARING)) {
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(findMyEarbudsActivity);
                    String title = Application.instance.getString(StringIds.play_sound_dialog_title);
                    // The title and message are written straight into the builder's params, not
                    // passed through setters.
                    AlertDialogParams params = alertDialogBuilder2.params;
                    params.title = title;
                    params.message = Application.instance.getString(StringIds.play_sound_dialog_desc);
                    alertDialogBuilder2.setNegativeButton(Application.instance.getString(StringIds.cancel), new DialogButtonListener(4));
                    alertDialogBuilder2.setPositiveButton(Application.instance.getString(StringIds.play_sound_dialog_button), new DialogButtonListener(5));
                    alertDialogBuilder2.show();
                } else {
                    FindMyEarbuds.startRing(null);
                }
                // Event 3010/310 is sent for state 0 as well, so all three handled states report
                // the same event.
                CommonUtil.sendEvent2("3010", "310", (String) null, (String) null);
                return;
            }
            case 15: {
                InEarDetectionActivity inEarDetectionActivity = (InEarDetectionActivity) this.C;
                // The logged value is the state the switch is about to take, computed before the
                // toggle below.
                Log.i("Piano_InEarDetectionActivity", "initInEarForMedia() setOnClickListener : " + !inEarDetectionActivity.inEarMediaSwitch.isChecked());
                SwitchCompat switchCompat = inEarDetectionActivity.inEarMediaSwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            case 16: {
                // Here the payload is the switch itself, not a screen that holds one.
                SwitchCompat switchCompat2 = (SwitchCompat) this.C;
                switchCompat2.setChecked(!switchCompat2.isChecked());
                return;
            }
            case 17: {
                NotificationAppViewHolder notificationAppViewHolder = (NotificationAppViewHolder) this.C;
                Intrinsics.checkNotNullParameter(notificationAppViewHolder, "this$0");
                SwitchCompat switchCompat3 = notificationAppViewHolder.notiSwitch;
                switchCompat3.setChecked(!switchCompat3.isChecked());
                return;
            }
            case 18: {
                AskParentActivity askParentActivity = (AskParentActivity) this.C;
                Intrinsics.checkNotNullParameter(askParentActivity, "this$0");
                long currentTime = System.currentTimeMillis();
                // Ignore clicks that come too soon after the previous one
                if (currentTime - askParentActivity.startTime >= askParentActivity.timeoutMillis) {
                    // The timestamp is updated before the request is made, so clicks inside the
                    // next window are dropped too. For example, with a 1000 ms window and a last
                    // accepted click at 5000, a click at 5600 is ignored (600 < 1000), while one
                    // at 6000 is accepted and becomes the new start time.
                    askParentActivity.startTime = currentTime;
                    AgeVerificationUtil.requestAgeVerification(askParentActivity.context, new AskParentCallback(1, askParentActivity));
                    return;
                }
                return;
            }
            case 19: {
                AskParentFragment askParentFragment = (AskParentFragment) this.C;
                Intrinsics.checkNotNullParameter(askParentFragment, "this$0");
                long currentTime2 = System.currentTimeMillis();
                // Ignore clicks that come too soon after the previous one
                if (currentTime2 - askParentFragment.lastClickTime >= askParentFragment.delayMillis) {
                    // This is the same throttle as the activity branch, applied to the fragment's
                    // own timestamp and delay. It passes callback kind 0 with the fragment, where
                    // the activity branch passes kind 1 with the activity.
                    askParentFragment.lastClickTime = currentTime2;
                    AgeVerificationUtil.requestAgeVerification(askParentFragment.context, new AskParentCallback(0, askParentFragment));
                    return;
                }
                return;
            }
            case 20: {
                TermsAndConditionsFragment termsAndConditionsFragment = (TermsAndConditionsFragment) this.C;
                termsAndConditionsFragment.detailsPopup.setVisibility(View.GONE);
                termsAndConditionsFragment.permissionsPopup.setVisibility(View.GONE);
                termsAndConditionsFragment.titleLayout.setVisibility(View.VISIBLE);
                termsAndConditionsFragment.scrollView.setVisibility(View.VISIBLE);
                termsAndConditionsFragment.bottomLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 21: {
                CheckBoxAllLayout checkBoxAllLayout = (CheckBoxAllLayout) this.C;
                // The new value is the inverse of the all item's current state. If the all item is
                // checked, a click unchecks every item in the set, and if it is unchecked, a click
                // checks them all.
                Boolean checked = Boolean.valueOf(!((OobeItemHolder) checkBoxAllLayout.allItem).isChecked());
                // The items field is cast to a Set of OobeItemHolder without a check, so any
                // element of another type fails when the loop reaches it.
                for (OobeItemHolder oobeItemHolder : (Set<OobeItemHolder>) checkBoxAllLayout.items) {
                    oobeItemHolder.checkBox.setChecked(checked.booleanValue());
                }
                return;
            }
            case 22: {
                TipsAddWidgetFragment tipsAddWidgetFragment = (TipsAddWidgetFragment) this.C;
                tipsAddWidgetFragment.getClass();
                AppLog.info("Piano_TipsBasicFragment", "mAddWidgetButtonButton is clicked");
                // The event is sent before the pin request and does not depend on how that request
                // turns out.
                CommonUtil.sendEvent2("TPS002", "263", (String) null, (String) null);
                WidgetUtils.requestPinWidget(null);
                return;
            }
            case 23: {
                TipsAnimationFragment tipsAnimationFragment = (TipsAnimationFragment) this.C;
                tipsAnimationFragment.getClass();
                // Any exception while toggling is printed and swallowed. updateAccessibilityDelegate still
                // runs afterwards.
                try {
                    tipsAnimationFragment.animationView.setVisibility(View.VISIBLE);
                    LottieAnimationView lottieAnimationView = tipsAnimationFragment.animationView;
                    boolean running = lottieAnimationView.isAnimating();
                    // reverseDelegate is set to true after pausing and to false after starting
                    // playback, just before updateAccessibilityDelegate runs below.
                    if (running) {
                        lottieAnimationView.pauseAnimation();
                        tipsAnimationFragment.reverseDelegate = true;
                    } else {
                        lottieAnimationView.playAnimation();
                        tipsAnimationFragment.reverseDelegate = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tipsAnimationFragment.updateAccessibilityDelegate();
                return;
            }
            case 24: {
                TipsCustomizedListeningInDifferentApps fragment = (TipsCustomizedListeningInDifferentApps) this.C;
                fragment.getClass();
                AppLog.info("Piano_TipsBasicFragment", "TipsCustomizedListeningInDifferentApps button is clicked");
                // Unlike the wear and touchpad tips, a missing connection here only shows a
                // snackbar, and the sound effect screen still opens.
                if (!Application.coreService.isConnected()) {
                    PianoUtil.showSnackbar(fragment.getActivity(), StringIds.tips_connect_your_earbuds);
                }
                Intent soundEffectIntent = new Intent(fragment.getActivity(), SoundEffectActivity.class);
                Bundle bundle = new Bundle();
                // Both extras are put in one bundle that is attached to the intent as a whole.
                bundle.putBoolean("launch_type_search", true);
                bundle.putString("click_id", "layout_app_sound_settings");
                soundEffectIntent.putExtras(bundle);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the sound effect screen is already in the task,
                // the activities above it are closed instead of a second copy being stacked on
                // top.
                soundEffectIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(soundEffectIntent);
                return;
            }
            case 25: {
                TipsHowToWearFragment fragment = (TipsHowToWearFragment) this.C;
                fragment.getClass();
                AppLog.info("Piano_TipsBasicFragment", "button is clicked");
                // The event is sent before the connection check, so it is counted even when the
                // fit test does not open.
                CommonUtil.sendEvent2("TPS003", "263", (String) null, (String) null);
                // Without a connection, the click stops at the snackbar.
                if (!Application.coreService.isConnected()) {
                    PianoUtil.showSnackbar(fragment.getActivity(), StringIds.tips_connect_your_earbuds);
                    return;
                }
                Intent targetIntent = new Intent(fragment.getActivity(), FitTestActivity.class);
                // As in the sound effect branch, CLEAR_TOP closes the activities above an existing
                // fit test screen instead of stacking another copy.
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(targetIntent);
                return;
            }
            case 26: {
                TipsImageFragment tipsImageFragment = (TipsImageFragment) this.C;
                tipsImageFragment.getClass();
                Log.i("TipsImageFragment", "Click on image view");
                // Each click replaces the image view's delegate with a new object.
                tipsImageFragment.imageView.setAccessibilityDelegate(new androidx.picker.widget.y_2(2, tipsImageFragment));
                return;
            }
            case 27: {
                TipsListActivity tipsListActivity = (TipsListActivity) this.C;
                tipsListActivity.getClass();
                tipsListActivity.startActivityForResult(new Intent(tipsListActivity, SearchResultActivity.class), 77);
                return;
            }
            case 28: {
                TipsViewHolder tipsViewHolder = (TipsViewHolder) this.C;
                // The item's order value becomes the idpage extra. The holder's position is used
                // only to pick which item to read.
                int order = ((TipsItem) tipsViewHolder.listener.items.get(tipsViewHolder.getPosition())).order;
                // The listener's source is cast to Context, which both builds the intent and
                // starts the activity.
                Context context = (Context) tipsViewHolder.listener.source;
                Intent intent = new Intent(context, TipsAndUserManualActivity.class);
                intent.putExtra("idpage", order);
                context.startActivity(intent);
                return;
            }
            default: {
                // Any B outside 0 to 28, negative values included, lands here.
                TipsUseTouchpadFragment fragment = (TipsUseTouchpadFragment) this.C;
                fragment.getClass();
                // As in the wear tip, the event is sent before the connection check, so it is
                // counted even when the touch controls screen does not open.
                CommonUtil.sendEvent2(SA.Event.TIPS_TOUCH_CONTROLS_SETTINGS, "263", (String) null, (String) null);
                if (!Application.coreService.isConnected()) {
                    PianoUtil.showSnackbar(fragment.getActivity(), StringIds.tips_connect_your_earbuds);
                    return;
                }
                Intent touchControlIntent = new Intent(fragment.getActivity(), TouchControlsActivity.class);
                touchControlIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(touchControlIntent);
                return;
            }
        }
    }
}
