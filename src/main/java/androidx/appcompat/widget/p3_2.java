/*
 * Click listener that bundles several unrelated click actions into one class. It picks one action
 * by the mode given at construction and casts its two stored objects to the types that mode
 * expects. The actions cover tab paging, app-bar buttons, opening the app's system settings page
 * after a permission dialog, search suggestions, settings items, device-bar plugin launches,
 * equalizer presets and closing the terms popups. Nothing is kept between clicks; each click reads
 * only its fixed mode and objects.
 */
package androidx.appcompat.widget;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.search.SearchSuggestionAdapter;
import app.search.SuggestionAdapter;
import app.search.SuggestionItemViewHolder;
import common.CommonUtil;
import app.selloff.DeviceUtils;
import app.provider.DeviceBarState;
import app.mainmenu.ButtonHolder;
import debug.DebugLog;
import equalizer.EqualizerSender;
import navigation.ComposeUtils;
import app.setup.base.AppContextHolder;
import app.setup.base.PermissionCheckHolder;
import app.search2.SearchSuggestionsViewModel;
import app.resources2.ViewIds;
import settings.item.SettingsItem;
import app.setup.TermsAndConditionsFragment;
import suggestion.cache.SavedSuggestionItem;
import tabs.TabItemClickListener;
import app.util2.AppUtils;
import app.searchable.viewholder.BaseViewHolder;
import app.searchable.viewholder.MainSwitchViewHolder;

import com.google.android.material.appbar.model.AppBarModel;
import com.google.android.material.appbar.model.ButtonModel;
import com.google.android.material.appbar.model.view.SuggestAppBarView;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.customView.DeviceBar;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;

public final class p3_2 implements View.OnClickListener {
    public final int B;
    public final Object C;
    public final Object D;

    /**
     * C holds the owner and D the argument; their types must match what the mode's branch casts
     * them to, or the click throws ClassCastException.
     */
    public p3_2(Object owner, int mode, Object arg) {
        this.B = mode;
        this.C = owner;
        this.D = arg;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 to 8 have their own branches; any other value falls to the terms-popup branch.
        switch (this.B) {
            case 0:
                q3_2 this_$receiver = (q3_2) this.C;
                s3_2 this$0 = (s3_2) this.D;
                ViewPager2 viewpager = ((TabItemClickListener) this_$receiver).host.getViewpager();
                if (viewpager != null) {
                    // The clicked view's index in B picks the page, with smooth scrolling; a view
                    // absent from B gives indexOf -1. Without a pager the click is ignored.
                    viewpager.setCurrentItem(this$0.B.indexOf(v), true);
                    return;
                }
                return;
            case 1:
                SuggestAppBarView.b((ButtonModel) this.C, (SuggestAppBarView) this.D, v);
                return;
            case 2:
                SuggestAppBarView.a((AppBarModel.OnClickListener) this.C, (SuggestAppBarView) this.D, v);
                return;
            case 3:
                AlertDialog this_PermissionCheckHolder = (AlertDialog) this.C;
                PermissionCheckHolder listener2 = (PermissionCheckHolder) this.D;
                // The dialog is dismissed first, then the system application-details screen for
                // this app's own package is opened through a package: URI.
                this_PermissionCheckHolder.dismiss();
                AppContextHolder this_PermissionCheckHolder2 = listener2.impl;
                Uri uri = Uri.parse("package:" + this_PermissionCheckHolder2.activity.getPackageName());
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                this_PermissionCheckHolder2.activity.startActivity(intent);
                return;
            case 4:
                SuggestionItemViewHolder this$04 = (SuggestionItemViewHolder) this.C;
                SavedSuggestionItem item = (SavedSuggestionItem) this.D;
                int i = SuggestionItemViewHolder.ITEM_TYPE;
                AppUtils.logInfo("Piano_AllSearchSuggestionAdapter", "suggestion item selected: " + item.suggestionString);
                // A failure is logged and swallowed, so a failed callback leaves the click
                // without effect.
                try {
                    ((SearchSuggestionsViewModel) this$04.adapter.source).selectSuggestion(item.suggestionString);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    AppUtils.logError("Piano_AllSearchSuggestionAdapter", "error: " + e.getLocalizedMessage());
                }
                return;
            case 5:
                SearchSuggestionAdapter this$05 = (SearchSuggestionAdapter) this.C;
                String item2 = (String) this.D;
                AppUtils.logDebug("Piano_SearchSuggestionAdapter", item2 + " suggestion is selected");
                // Here a failure only prints its stack trace.
                try {
                    this$05.listener.selectSuggestion(item2);
                    return;
                } catch (RuntimeException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 6:
                BaseViewHolder this$06 = (MainSwitchViewHolder) this.C;
                SettingsItem $item = (SettingsItem) this.D;
                int i2 = MainSwitchViewHolder.$r8$clinit;
                // The settings item is opened before the search analytics event is sent, and that
                // event carries the item's title.
                ComposeUtils.openSettingsItem(this$06.context, $item);
                CommonUtil.sendEvent2("SRCH0203", "SRCH01", null, $item.title);
                return;
            case 7:
                SuggestionAdapter this$08 = (SuggestionAdapter) this.C;
                DeviceBarState item3 = (DeviceBarState) this.D;
                Log.i("Piano_DeviceBar", "setOnClickListener()");
                // A null device state makes the click a no-op; otherwise the plugin is launched
                // with the local device address plus the item's address and package name.
                if (item3 != null) {
                    DeviceBar deviceBar = (DeviceBar) this$08.source;
                    DeviceUtils.launchPlugin(deviceBar.activity, DeviceUtils.getDeviceAddress(), item3.deviceAddress, item3.packageName);
                    return;
                }
                return;
            case 8:
                ButtonHolder $item2 = (ButtonHolder) this.C;
                EqualizerActivity this$07 = (EqualizerActivity) this.D;
                int[] iArr = EqualizerActivity.presetNameIds;
                int i3 = $item2.position;
                // Position 6 does not raise updatingBands; every other position raises it for the
                // type change and UI refresh. For position 3: the flag is set true, equalizerType
                // becomes 3, type 3 is sent, the UI is refreshed, and the flag is set false.
                if (i3 != 6) {
                    this$07.updatingBands = true;
                }
                DebugLog.logValue("setOption : ", i3, "Piano_EqualizerActivity");
                // The type is stored in the shared earbuds config before it is sent and before the
                // UI refresh.
                Application.coreService.earbudsConfig.equalizerType = i3;
                EqualizerSender.sendType(i3);
                this$07.updateUi();
                // The flag ends false whatever the position, so it only spans this one update.
                this$07.updatingBands = false;
                return;
            default:
                TermsAndConditionsFragment this_$receiver3 = (TermsAndConditionsFragment) this.C;
                Boolean checked = (Boolean) this.D;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so both popups close and the
                // title, scroll and bottom sections return.
                this_$receiver3.noticePopup.setVisibility(8);
                this_$receiver3.detailsPopup.setVisibility(8);
                // The Boolean is unboxed here, so D must not be null; when it is true, the notice
                // image is also hidden.
                if (checked) {
                    this_$receiver3.rootView.findViewById(ViewIds.image_view_detail_pop_up_notice).setVisibility(8);
                }
                this_$receiver3.titleLayout.setVisibility(0);
                this_$receiver3.scrollView.setVisibility(0);
                this_$receiver3.bottomLayout.setVisibility(0);
                return;
        }
    }
}
