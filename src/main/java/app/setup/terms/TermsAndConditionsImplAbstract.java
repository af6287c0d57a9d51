/*
 * Drives a terms screen's optional auto-update choices. onCreate2 finds the views and adds an
 * auto-update item, plus a GW item when a stored option allows it. It groups whichever items exist
 * under an agree-all item. onClickContinue2 stores the choices and calls continueToNextStep2,
 * which opens the next screen and sends analytics. Checkbox listeners fill the shared static
 * pendingActions queue with consent events. The queue is cleared when an instance is built and is
 * drained after the next screen starts.
 */
package app.setup.terms;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;


import debug.DebugLog;

import app.oobe.OobeItemHolder;
import app.provider.SettingsUriHolder;
import app.push.CheckBoxAllLayout;
import app.resources2.AnimRes;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.TermsView;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

import log.FotaLog;
import hashing.HashUtils;
import logging.AppLog;
import common.CommonUtil;
import model.ExcludedModelList;

public abstract class TermsAndConditionsImplAbstract implements TermsAndConditionsPresenter {
    public final Activity activity;
    public final TermsView navigator;
    /**
     * Stays null when the model is in the first excluded list or building the item throws. Later
     * code checks for null before using it.
     */
    public OobeItemHolder autoUpdateCheckBox;
    /**
     * Set only when GW auto update is supported and the stored option is -1 or 1001.
     */
    public OobeItemHolder gwCheckBox;
    public TextView descriptionView;
    public TextView descriptionView2;
    public CheckBoxAllLayout agreeAllLayout;
    /**
     * Never assigned here. When null, onClickContinue2 treats it as unchecked.
     */
    public OobeItemHolder marketingCheckBox;
    /**
     * A static queue shared by every instance. Items added by one screen run or get cleared when
     * that screen continues or a new instance is built.
     */
    public static final LinkedList pendingActions;

    public TermsAndConditionsImplAbstract(Activity activity, TermsView termsNavigator) {
        this.activity = activity;
        this.navigator = termsNavigator;
        // Clearing here drops any consent events left from an earlier screen that never continued.
        pendingActions.clear();
    }

    public void onClickContinue2() {
        AppLog.log("Piano_TermsAndConditionsActivityImplAbstract", "onClickContinue()");
        setAutoUpdateState2();
        if (this.gwCheckBox != null) {
            if (this.gwCheckBox.isChecked()) {
                AppLog.log("Piano_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutoGWUpdates() : isChecked");
                // Checked stores 1002 and unchecked stores 1001. Because onCreate2 shows the GW
                // item only for -1 or 1001, a saved 1002 hides the item on later visits.
                status.AppLog.setAutoUpdateOption(Application.instance.getContentResolver(), 1002);
            } else {
                AppLog.log("Piano_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutoGWUpdates() : notChecked");
                status.AppLog.setAutoUpdateOption(Application.instance.getContentResolver(), 1001);
            }
        } else {
            AppLog.log("Piano_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutomaticUpdates is null");
        }

        DeviceUtils.isAppNameUsed();
        // The marketing flag is true only when that item exists and is checked.
        boolean isUpgrading = this.marketingCheckBox != null && this.marketingCheckBox.isChecked();
        continueToNextStep2(this.activity, isUpgrading);
    }

    public void onCreate2(Bundle savedInstanceState) {
        Log.i("Piano_TermsAndConditionsActivityImplAbstract", "onCreate()");
        this.descriptionView = (TextView) this.activity.findViewById(ViewIds.text_description);
        this.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        ViewGroup layoutForVariant1 = (ViewGroup) this.activity.findViewById(ViewIds.layout_text_description_1_va);
        TextView link1View = (TextView) this.activity.findViewById(ViewIds.text_description_1_va_link_1);
        TextView link2View = (TextView) this.activity.findViewById(ViewIds.text_description_1_va_link_2);
        this.descriptionView2 = (TextView) this.activity.findViewById(ViewIds.text_description_2);
        this.descriptionView2.setMovementMethod(LinkMovementMethod.getInstance());
        // The GW item depends on both platform support and the stored option read below.
        if (DeviceUtils.isGwAutoUpdateSupported()) {
            ContentResolver contentResolver = Application.instance.getContentResolver();
            Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
            Cursor cursor = null;
            String optionValue = null;
            int gwUpdate;

            // Reads the stored GW auto update option; -1 when it can't be read.
            try {
                Uri settingsUri = SettingsUriHolder.SETTINGS_URI;
                String[] columns = SettingsUriHolder.COLUMNS;
                // Looks up the row whose first column equals auto_update_option and reads its
                // value from the second column.
                cursor = contentResolver.query(settingsUri, null, columns[0] + "=?", new String[]{"auto_update_option"}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    optionValue = cursor.getString(cursor.getColumnIndex(columns[1]));
                } else {
                    Log.w("c", "Field Entry not present in the DB !!");
                }

                // With no row the value stays null. This check then throws and the catch turns the
                // value into -1, as does a non-numeric value failing parseInt. For example, a
                // stored "1001" gives 1001 and no row gives -1.
                Intrinsics.checkNotNull(optionValue);
                gwUpdate = Integer.parseInt(optionValue);
            } catch (Exception exception) {
                exception.printStackTrace();
                Uri settingsUri = SettingsUriHolder.SETTINGS_URI;
                Log.w("c", "Exception occurs, can't execute requested query");
                gwUpdate = -1;
            }

            // The cursor is closed after either path, and it is still null only if query itself
            // threw.
            if (cursor != null) {
                cursor.close();
            }

            DebugLog.logValue("GW auto update setting value : ", gwUpdate, "Piano_TermsAndConditionsActivityImplAbstract");
            // -1 (unreadable) and 1001 (not agreed) show the item. Any other value, such as 1002,
            // leaves it hidden and gwCheckBox null.
            if (gwUpdate == -1 || gwUpdate == 1001) {
                View gwItemView = this.activity.findViewById(ViewIds.checkbox_item_auto_update_gw);
                this.gwCheckBox = new OobeItemHolder(gwItemView,
                        StringIds.automatic_update_for_gw_and_related_manager, true, null, new UpdateCheckChangeListener(this, 0),
                        new TermsClickListener(this, 0));
                // 0 is View.VISIBLE.
                gwItemView.setVisibility(0);
                if (DeviceUtils.isAppNameUsed()) {
                    OobeItemHolder gwItem = this.gwCheckBox;
                    String title = gwItem.title = this.activity.getString(StringIds.automatic_updates_for,
                            this.activity.getString(StringIds.app_name));
                    SpannableStringBuilder builder = OobeItemHolder.styleSubtext(gwItem.context, title);
                    gwItem.titleView.setText(builder);
                }
            }
        }

        int activityDefaultValue = TermsAndConditionsActivity.DEFAULT_VALUE;
        // The flag is reset first and set true only once the item is built and shown. An excluded
        // model or a thrown error leaves it false.
        AppUtils.putBoolean("terms_and_conditions.was_shown_automatic_update_agree", false);
        String model = DeviceUtils.getModelName();
        // Models in the first excluded list get no auto-update item. The second list is passed as
        // an argument to the item.
        if (!new ExcludedModelList(0).contains(model)) {
            try {
                OobeItemHolder autoUpdateItem = new OobeItemHolder(this.activity.findViewById(ViewIds.checkbox_item_auto_update),
                        StringIds.automatic_updates_for, !new ExcludedModelList(1).contains(model), null,
                        new UpdateCheckChangeListener(this, 1), new TermsClickListener(this, 1));
                this.autoUpdateCheckBox = autoUpdateItem;
                // The title is formatted with the device name and then styled before it is shown.
                String title = autoUpdateItem.title = this.activity.getString(StringIds.automatic_updates_for,
                        this.activity.getString(StringIds.device_name));
                SpannableStringBuilder builder = OobeItemHolder.styleSubtext(autoUpdateItem.context, title);
                autoUpdateItem.titleView.setText(builder);
                // When the app name is in use, the standard title is replaced with the app-name
                // variant.
                if (DeviceUtils.isAppNameUsed()) {
                    OobeItemHolder variantItem = this.autoUpdateCheckBox;
                    String variantTitle = variantItem.title = this.activity.getString(StringIds.app_name_software_update_automatically,
                            this.activity.getString(StringIds.device_name));
                    SpannableStringBuilder variantBuilder = OobeItemHolder.styleSubtext(variantItem.context, variantTitle);
                    variantItem.titleView.setText(variantBuilder);
                }

                this.autoUpdateCheckBox.itemView.setVisibility(0);
                AppUtils.putBoolean("terms_and_conditions.was_shown_automatic_update_agree", true);
                AppUtils.putBoolean("preference_first_background_fota_support", false);
            } catch (Throwable throwable) {
                DebugLog.logError("onCreate() : Exception : ", throwable, "Piano_TermsAndConditionsActivityImplAbstract");
            }
        }

        try {
            // The agree-all layout is built after both items so it can include whichever ones
            // exist. If this throws, agreeAllLayout may stay null, and updateAgreeAllState allows
            // for that.
            this.agreeAllLayout = new CheckBoxAllLayout(this.activity.findViewById(ViewIds.layout_checkbox_item_all),
                    StringIds.i_agree_to_all_optional);
            if (this.autoUpdateCheckBox != null) {
                Log.i("Piano_TermsAndConditionsActivityImplAbstract", "Add mCheckBoxAutomaticUpdates");
                this.agreeAllLayout.addItem(this.autoUpdateCheckBox);
            }

            if (this.gwCheckBox != null) {
                Log.i("Piano_TermsAndConditionsActivityImplAbstract", "Add mCheckBoxAutoGWUpdates");
                this.agreeAllLayout.addItem(this.gwCheckBox);
            }

            CheckBoxAllLayout layout = this.agreeAllLayout;
            int allTitleId = StringIds.i_agree_to_all_optional;
            OobeItemHolder allItem = (OobeItemHolder) layout.allItem;
            String allTitle = allItem.context.getString(allTitleId);
            SpannableStringBuilder allBuilder = OobeItemHolder.styleSubtext(allItem.context, allTitle);
            allItem.titleView.setText(allBuilder);
        } catch (Throwable throwable) {
            DebugLog.logError("onCreate() : Exception : ", throwable, "Piano_TermsAndConditionsActivityImplAbstract");
        }

    }

    /**
     * Sets the agree-all checkbox to the AND of every grouped item's state and refreshes each
     * item. For example, one checked and one unchecked item give unchecked. An empty set leaves
     * agree-all as it is and only refreshes it.
     */
    public final void updateAgreeAllState() {
        CheckBoxAllLayout layout = this.agreeAllLayout;
        if (layout != null) {
            Log.i("Piano_CheckBoxAllLayout", "updateUI: " + ((Set) layout.items).size());
            if (!((Set) layout.items).isEmpty()) {
                boolean allChecked = true;
                for (OobeItemHolder item : (Set<OobeItemHolder>) layout.items) {
                    Log.i("Piano_CheckBoxAllLayout", "updateUI: " + item.isChecked() + " Title" + item.title);
                    allChecked &= item.isChecked();
                    item.refresh();
                }
                ((OobeItemHolder) layout.allItem).checkBox.setChecked(allChecked);
            }
            ((OobeItemHolder) layout.allItem).refresh();
        }
    }

    /**
     * Stores option 1 when the auto-update item is checked and 0 when not. The value goes both to
     * the named preference file and to AppUtils. If the item is null, nothing is written.
     */
    public final void setAutoUpdateState2() {
        if (this.autoUpdateCheckBox != null) {
            if (this.autoUpdateCheckBox.isChecked()) {
                AppLog.log("Piano_TermsAndConditionsActivityImplAbstract", "onClickContinueAutomaticUpdates() : setAutoUpdateState(AutoUpdateState.WIFI_ONLY)");
                FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(2)));
                SharedPreferences pref = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                int option = 1;
                if (pref != null) {
                    SharedPreferences.Editor edit = pref.edit();
                    // The key is removed and put in one editor. apply writes asynchronously.
                    edit.remove("TORRITIX_AUTO_UPDATE");
                    edit.putInt("TORRITIX_AUTO_UPDATE", option);
                    edit.apply();
                }
                AppUtils.putInt("preference_fota_process.auto_update_state", option);
            } else {
                AppLog.log("Piano_TermsAndConditionsActivityImplAbstract", "onClickContinueAutomaticUpdates() : setAutoUpdateState(AutoUpdateState.NEVER)");
                FotaLog.debug("set autoUpdateState to ".concat(HashUtils.autoUpdateStateName(1)));
                SharedPreferences pref = com.samsung.accessory.obsato.Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
                int option = 0;
                if (pref != null) {
                    SharedPreferences.Editor edit = pref.edit();
                    edit.remove("TORRITIX_AUTO_UPDATE");
                    edit.putInt("TORRITIX_AUTO_UPDATE", option);
                    edit.apply();
                }
                AppUtils.putInt("preference_fota_process.auto_update_state", option);
            }
        } else {
            AppLog.log("Piano_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutomaticUpdates is null");
        }
    }

    static {
        LinkedList list = new LinkedList();
        pendingActions = list;
    }

    /**
     * Starts the next screen, then sends the diagnostic flag, page 553 and event 5310 with "1" or
     * "0".
     */
    public static void continueToNextStep2(Activity activity, boolean marketingServiceEnabled) {
        AppLog.log("Piano_TermsAndConditionsActivityImplAbstract", "continueToNextStep() : " + marketingServiceEnabled);
        Intent nextActivity = new Intent(activity, YouAreAllSetActivity.class);
        activity.startActivityForResult(nextActivity, 0);
        CommonUtil.setReportDiagnosticInfo2(marketingServiceEnabled);
        CommonUtil.sendPage2("553");
        CommonUtil.sendEvent2("5310", "553", null, marketingServiceEnabled ? "1" : "0");
        // Queued consent events run in the order they were added, so a checkbox toggled twice
        // sends two events. They run after the main event.
        LinkedList actions = pendingActions;
        Iterator iterator = actions.iterator();

        while (iterator.hasNext()) {
            ((Runnable) iterator.next()).run();
        }

        // Clearing after the run stops the same events from being sent again on a later continue.
        actions.clear();
        activity.overridePendingTransition(AnimRes.activity_fade_in, AnimRes.activity_fade_out);
    }
}
