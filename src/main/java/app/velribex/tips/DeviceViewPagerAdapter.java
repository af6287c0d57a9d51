/*
 * Supplies the pages of the home device pager from a list of device records, each shown in a
 * BudsViewHolder inflated from one layout. Binding compares the record's device id with the
 * current device address. For a match it fills the battery slots, case level, title and the
 * connect or update button from the shared core service state. For any other record it decodes the
 * stored image and hides the info views. ConfirmDialogListener writes scanTask, and retryPending
 * is read and cleared on each bind of the current device.
 */
package app.velribex.tips;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.o3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import earbud.info.EarBudsBatteryInfo;

import app.bluetooth.BluetoothEnabler;

import com.samsung.accessory.obsato.Application;

import logging.AppLog;

import colors.ContextColorUtil;

import accessory.core.CoreService2;

import app.dashboard.DeviceRecord;

import app.selloff.DeviceUtils;

import app.elsanor.PianoHelper;

import age.AgeUtils;

import java.util.ArrayList;
import java.util.Locale;

import debug.DebugLog;

import app.drawer.DrawerNameUtils;

import app.resources2.ColorIds;
import app.resources2.Dimens;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;

import common.LogUtil;

import androidx.core.widget.ImageViewCompat;

public final class DeviceViewPagerAdapter extends j0_2 {
    private static final String TAG = "Piano_ViewPagerAdapter";
    public final Activity activity;
    public final Context context;
    /**
     * The item count is this list's size and binding indexes it directly, so it has to hold the
     * records for every position being bound.
     */
    public final ArrayList<DeviceRecord> devices;
    /**
     * Null until ConfirmDialogListener handles action 0, which cancels and replaces it.
     */
    public BluetoothEnabler scanTask;
    /**
     * When true at the next bind of a disconnected current device, the page shows the
     * could-not-connect text with a try-again button; every bind of the current device sets it
     * back to false.
     */
    public boolean retryPending = false;

    public DeviceViewPagerAdapter(Context context, Activity activity) {
        this.devices = new ArrayList<>();
        AppLog.log(TAG, "new ViewPagerAdapter");
        this.context = context;
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.j0_2
    public final int a() {
        AppLog.log(TAG, "getItemCount: ".concat(String.valueOf(this.devices.size())));
        return this.devices.size();
    }

    @Override // androidx.recyclerview.widget.j0_2
    public final l1_2 g(RecyclerView recyclerView, int i) {
        AppLog.log(TAG, "onCreateViewHolder");
        // Inflated with attachToRoot false; the RecyclerView only provides layout parameters, and
        // the holder's view is attached later.
        return new BudsViewHolder(LayoutInflater.from(this.context).inflate(Layout2.home_image_area, (ViewGroup) recyclerView, false));
    }

    @Override // androidx.recyclerview.widget.j0_2
    public final void f(l1_2 holder, int i) {
        BudsViewHolder budsHolder = (BudsViewHolder) holder;
        AppLog.log(TAG, "onBindViewHolder");
        // Only the record whose id equals the current device address gets live data; every other
        // record goes to the else branch at the end.
        if (this.devices.get(i).deviceId.equals(DeviceUtils.getDeviceAddress())) {
            budsHolder.previewBg.setImageResource(AgeUtils.getDeviceImage(null));
            CoreService2 coreService = Application.coreService;
            // Values are read from the shared core service at bind time, so the page shows
            // whatever they hold when this position is bound.
            EarBudsBatteryInfo batteryInfo = coreService.batteryInfo;
            Log.i(TAG, "updateBatteryInfo() :");
            Log.i(TAG, " - isConnected = " + coreService.isConnected());
            Log.i(TAG, " - isExtendedStatusReady = " + coreService.extendedStatusReady);
            Log.i(TAG, " - batteryL = " + batteryInfo.leftBattery);
            Log.i(TAG, " - batteryR = " + batteryInfo.rightBattery);
            Log.i(TAG, " - batteryI = " + batteryInfo.integratedBattery);
            Log.i(TAG, " - batteryCase = " + batteryInfo.caseBattery);
            Log.i(TAG, " - isCoupled = " + batteryInfo.coupled);
            Log.i(TAG, " - placementL = " + batteryInfo.leftLevel);
            Log.i(TAG, " - placementR = " + batteryInfo.rightLevel);
            Log.i(TAG, " - deviceColor = " + batteryInfo.deviceColor);
            Locale locale = DeviceUtils.getLocale();
            // Battery slots are filled only when connected with extended status ready. The
            // branches are tried in order: integrated level, both earbuds, left only, right only.
            // If every level is 0 or below, no branch runs and the slots keep the visibility left
            // by an earlier bind.
            if (coreService.isConnected() && coreService.extendedStatusReady) {
                // A single integrated level feeds both slots and both charging tints. For example,
                // a level of 55 shows "L • " in the primary slot and "R 55%" in the secondary;
                // below 10 both texts take the low color.
                if (batteryInfo.integratedBattery > 0) {
                    budsHolder.earbudsBatteryIcon.setImageResource(DrawableIds.ic_battery_left);
                    budsHolder.earbudsBatteryLayout.setVisibility(View.VISIBLE);
                    budsHolder.primaryChargingIcon.setVisibility(batteryInfo.isLeftCharging ? View.VISIBLE : View.GONE);
                    ImageViewCompat.setImageTintList(budsHolder.primaryChargingIcon, ColorStateList.valueOf(getBatteryColor(batteryInfo.integratedBattery)));
                    TextView textView = budsHolder.primaryBatteryText;
                    textView.setText(new BatteryText("L • ", batteryInfo.integratedBattery));
                    budsHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                    budsHolder.secondaryChargingIcon.setVisibility(batteryInfo.isRightCharging ? View.VISIBLE : View.GONE);
                    ImageViewCompat.setImageTintList(budsHolder.secondaryChargingIcon, ColorStateList.valueOf(getBatteryColor(batteryInfo.integratedBattery)));
                    TextView textView2 = budsHolder.secondaryBatteryText;
                    textView2.setText(new BatteryText(String.format(locale, "R %d%%", batteryInfo.integratedBattery), batteryInfo.integratedBattery));
                    budsHolder.secondaryBatteryText.setVisibility(View.VISIBLE);
                    budsHolder.earbudsBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringIds.battery_percent), batteryInfo.integratedBattery));
                    Log.i(TAG, "batteryInfoI = ");
                } else if (batteryInfo.leftBattery > 0 && batteryInfo.rightBattery > 0) {
                    budsHolder.earbudsBatteryIcon.setImageResource(DrawableIds.ic_battery_left);
                    budsHolder.earbudsBatteryLayout.setVisibility(View.VISIBLE);
                    budsHolder.primaryChargingIcon.setVisibility(batteryInfo.isLeftCharging ? View.VISIBLE : View.GONE);
                    ImageViewCompat.setImageTintList(budsHolder.primaryChargingIcon, ColorStateList.valueOf(getBatteryColor(batteryInfo.leftBattery)));
                    TextView textView3 = budsHolder.primaryBatteryText;
                    textView3.setText(TextUtils.concat(new BatteryText(String.format(locale, "L %d%%", batteryInfo.leftBattery), batteryInfo.leftBattery), " • "));
                    budsHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                    budsHolder.secondaryChargingIcon.setVisibility(batteryInfo.isRightCharging ? View.VISIBLE : View.GONE);
                    ImageViewCompat.setImageTintList(budsHolder.secondaryChargingIcon, ColorStateList.valueOf(getBatteryColor(batteryInfo.rightBattery)));
                    TextView textView4 = budsHolder.secondaryBatteryText;
                    textView4.setText(new BatteryText(String.format(locale, "R %d%%", batteryInfo.rightBattery), batteryInfo.rightBattery));
                    budsHolder.secondaryBatteryText.setVisibility(View.VISIBLE);
                    budsHolder.earbudsBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringIds.remaining_battery_both), batteryInfo.leftBattery, batteryInfo.rightBattery));
                    Log.i(TAG, "batteryInfoLR = ");
                } else if (batteryInfo.leftBattery > 0) {
                    budsHolder.earbudsBatteryIcon.setImageResource(DrawableIds.ic_battery_left);
                    budsHolder.earbudsBatteryLayout.setVisibility(View.VISIBLE);
                    budsHolder.primaryChargingIcon.setVisibility(batteryInfo.isLeftCharging ? View.VISIBLE : View.GONE);
                    ImageViewCompat.setImageTintList(budsHolder.primaryChargingIcon, ColorStateList.valueOf(getBatteryColor(batteryInfo.leftBattery)));
                    TextView textView5 = budsHolder.primaryBatteryText;
                    textView5.setText(new BatteryText(String.format(locale, "L %d%%", batteryInfo.leftBattery), batteryInfo.leftBattery));
                    budsHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                    budsHolder.secondaryChargingIcon.setVisibility(View.GONE);
                    budsHolder.secondaryBatteryText.setVisibility(View.GONE);
                    budsHolder.earbudsBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringIds.remaining_battery_left_only), batteryInfo.leftBattery));
                    Log.i(TAG, "batteryInfoL = ");
                } else if (batteryInfo.rightBattery > 0) {
                    // Only the right earbud: its state is shown in the primary slot
                    budsHolder.earbudsBatteryIcon.setImageResource(DrawableIds.ic_battery_right);
                    budsHolder.earbudsBatteryLayout.setVisibility(View.VISIBLE);
                    budsHolder.primaryChargingIcon.setVisibility(batteryInfo.isRightCharging ? View.VISIBLE : View.GONE);
                    ImageViewCompat.setImageTintList(budsHolder.primaryChargingIcon, ColorStateList.valueOf(getBatteryColor(batteryInfo.rightBattery)));
                    TextView textView6 = budsHolder.primaryBatteryText;
                    textView6.setText(new BatteryText(String.format(locale, "R %d%%", batteryInfo.rightBattery), batteryInfo.rightBattery));
                    budsHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                    budsHolder.secondaryChargingIcon.setVisibility(View.GONE);
                    budsHolder.secondaryBatteryText.setVisibility(View.GONE);
                    budsHolder.earbudsBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringIds.remaining_battery_right_only), batteryInfo.rightBattery));
                    Log.i(TAG, "batteryInfoR = ");
                }
            } else {
                // Disconnected or status not ready: every earbud battery view is hidden, whatever
                // an earlier bind showed.
                budsHolder.earbudsBatteryLayout.setVisibility(View.GONE);
                budsHolder.primaryChargingIcon.setVisibility(View.GONE);
                budsHolder.primaryBatteryText.setVisibility(View.GONE);
                budsHolder.secondaryChargingIcon.setVisibility(View.GONE);
                budsHolder.secondaryBatteryText.setVisibility(View.GONE);
            }
            // The case section needs the connection, ready status and a placement level of 3 or
            // more on either earbud; leftLevel 3 with rightLevel 0 is enough. The end margin
            // follows the primary text, where 0 is View.VISIBLE.
            if (coreService.isConnected() && coreService.extendedStatusReady && (batteryInfo.leftLevel >= 3 || batteryInfo.rightLevel >= 3)) {
                budsHolder.batteryTextEndMargin.setVisibility(budsHolder.primaryBatteryText.getVisibility() == 0 ? View.VISIBLE : View.GONE);
                budsHolder.caseBatteryLayout.setVisibility(View.VISIBLE);
                budsHolder.caseChargingIcon.setVisibility(batteryInfo.isCaseCharging ? View.VISIBLE : View.GONE);
                // The case charging tint uses the same threshold as the text, so a case level of 9
                // tints the icon with the low color.
                ImageViewCompat.setImageTintList(budsHolder.caseChargingIcon, ColorStateList.valueOf(getBatteryColor(batteryInfo.caseBattery)));
                TextView textView7 = budsHolder.caseBatteryText;
                textView7.setText(new BatteryText(String.format(locale, "%d%%", batteryInfo.caseBattery), batteryInfo.caseBattery));
                budsHolder.caseBatteryText.setVisibility(View.VISIBLE);
                budsHolder.caseBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringIds.case_d_percent), batteryInfo.caseBattery));
            } else {
                budsHolder.batteryTextEndMargin.setVisibility(View.GONE);
                budsHolder.caseBatteryLayout.setVisibility(View.GONE);
                budsHolder.caseChargingIcon.setVisibility(View.GONE);
                budsHolder.caseBatteryText.setVisibility(View.GONE);
            }
            // State 2 is the same state the button logic below logs as connected. The info layout
            // is hidden in any other state, even if isConnected() was true above.
            int visibility = Application.coreService.getConnectionState() == 2 && Application.coreService.extendedStatusReady ? View.VISIBLE : View.GONE;
            LinearLayout linearLayout = budsHolder.batteryInfoLayout;
            linearLayout.setVisibility(visibility);
            // A focus view is shown only while a text it describes is visible, so its content
            // description is never spoken for a hidden value.
            boolean earbudsTextVisible = budsHolder.primaryBatteryText.getVisibility() == 0
                    || budsHolder.secondaryBatteryText.getVisibility() == 0;
            boolean caseTextVisible = budsHolder.caseBatteryText.getVisibility() == 0;
            budsHolder.earbudsBatteryFocus.setVisibility(earbudsTextVisible ? View.VISIBLE : View.GONE);
            budsHolder.caseBatteryFocus.setVisibility(caseTextVisible ? View.VISIBLE : View.GONE);
            budsHolder.appName.setVisibility(View.VISIBLE);
            String titleDefault = this.context.getString(StringIds.device_name);
            // The default title gains the lost-mode label in parentheses when lost mode is on. A
            // non-empty drawer name for the address replaces it in either case, and a failed
            // lookup is logged while the default is kept.
            String titleLostMode = PianoHelper.isLostDeviceEnabled() ? LogUtil.builderWith(titleDefault, "(").append(this.context.getString(StringIds.lost_mode)).append(")").toString() : titleDefault;
            try {
                String titleWith = DrawerNameUtils.getDrawerNameByAddress(DeviceUtils.getDeviceAddress());
                if (!TextUtils.isEmpty(titleWith)) {
                    titleLostMode = titleWith;
                }
            } catch (Throwable t) {
                DebugLog.logWarning("setTitle() : Exception : ", t, "Piano_ViewPagerAdapter");
            }
            budsHolder.appName.setText(titleLostMode);
            budsHolder.batteryInfoFrame.setVisibility(View.VISIBLE);
            Log.i(TAG, "updateLayoutButton()");
            // The button is re-enabled on every bind because the connecting branch below disables
            // it and the holder is reused.
            budsHolder.appBarButtonLayout.setEnabled(true);
            int connectionState = Application.coreService.getConnectionState();
            // Connected: the button is hidden unless an update badge exists. In that case the
            // update button replaces the title and battery views and moves down by the update
            // margin. With no badge and status not ready, neither inner branch runs and the
            // earlier visibilities stay.
            if (connectionState == 2) {
                budsHolder.budsLayout.setVisibility(View.VISIBLE);
                budsHolder.appBarButtonLayout.setVisibility(View.GONE);
                Log.i(TAG, "updateLayoutButton(): State connected");
                if (status.AppLog.hasUpdateBadge()) {
                    Log.i(TAG, "updateLayoutButton(): Fota update");
                    budsHolder.appBarButtonLayout.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) budsHolder.appBarButtonLayout.getLayoutParams();
                    marginLayoutParams.topMargin = activity.getResources().getDimensionPixelSize(Dimens.main_info_fota_update);
                    budsHolder.appBarButtonLayout.setLayoutParams(marginLayoutParams);
                    budsHolder.appName.setVisibility(View.GONE);
                    budsHolder.batteryInfoLayout.setVisibility(View.GONE);
                    budsHolder.batteryFocus.setVisibility(View.GONE);
                    budsHolder.appBarButtonContainer.setVisibility(View.VISIBLE);
                    budsHolder.appBarButtonText.setText(StringIds.update);
                    // The description is formatted with the drawer name looked up again here,
                    // outside the try block used for the title.
                    budsHolder.appBarDescription.setText(String.format(Application.instance.getString(StringIds.main_title_fota), DrawerNameUtils.getDrawerNameByAddress(DeviceUtils.getDeviceAddress())));
                    budsHolder.appBarButtonText.setVisibility(View.VISIBLE);
                    budsHolder.appBarProgress.setVisibility(View.GONE);
                    Log.i(TAG, "updateLayoutButton(): FotaUpdate : Done");
                } else if (Application.coreService.extendedStatusReady) {
                    Log.i(TAG, "updateLayoutButton(): set ViewPager");
                    budsHolder.appBarButtonContainer.setVisibility(View.GONE);
                    budsHolder.appName.setVisibility(View.VISIBLE);
                    budsHolder.batteryInfoLayout.setVisibility(View.VISIBLE);
                    budsHolder.batteryFocus.setVisibility(View.VISIBLE);
                }
            } else {
                // Not connected: the button shows the retry wording when retryPending is set,
                // otherwise tablet or phone wording from DeviceUtils.isTablet().
                budsHolder.appBarButtonLayout.setVisibility(View.VISIBLE);
                budsHolder.budsLayout.setVisibility(View.GONE);
                Log.i(TAG, "updateLayoutButton(): Disconnect");
                Log.i(TAG, "updateLayoutButton(): Need to Try Again : " + retryPending);
                budsHolder.appBarButtonContainer.setVisibility(View.VISIBLE);
                budsHolder.appBarDescription.setVisibility(View.VISIBLE);
                if (retryPending) {
                    budsHolder.appBarDescription.setText(StringIds.couldn_t_connect_to_your_earbuds);
                    budsHolder.appBarButtonText.setText(StringIds.try_again);
                } else {
                    int tabletOrPhoneString = DeviceUtils.isTablet() ?
                            StringIds.your_earbuds_are_t_connected_to_your_tablet : StringIds.your_earbuds_are_t_connected_to_your_phone;
                    budsHolder.appBarDescription.setText(tabletOrPhoneString);
                    budsHolder.appBarButtonText.setText(StringIds.connect);
                }
                // States 1 and 3 override the description just chosen with the connecting text,
                // hide the button text without freeing its space, show the progress bar and
                // disable the button.
                if (Application.coreService.getConnectionState() == 1 || Application.coreService.getConnectionState() == 3) {
                    Log.i(TAG, "updateLayoutButton(): State: " + Application.coreService.getConnectionState());
                    budsHolder.appBarDescription.setText(StringIds.connecting_to_your_earbuds);
                    budsHolder.appBarButtonText.setVisibility(View.INVISIBLE);
                    budsHolder.appBarProgress.setVisibility(View.VISIBLE);
                    budsHolder.appBarButtonLayout.setEnabled(false);
                    Log.i(TAG, "updateAppBarLayout - mAppBarSeslbar loading");
                } else {
                    budsHolder.appBarButtonText.setVisibility(View.VISIBLE);
                    budsHolder.appBarProgress.setVisibility(View.GONE);
                }
            }
            // Cleared after use, so the retry wording appears for a single bind only.
            retryPending = false;
            budsHolder.appBarButtonLayout.setOnClickListener(new o3_2(13, this));
        } else {
            // Other devices show only their stored image. It is decoded again on each bind, and
            // decodeByteArray yields null for bytes it cannot decode, which leaves the image
            // empty.
            byte[] imageData2 = this.devices.get(i).image;
            budsHolder.previewBg.setImageBitmap(BitmapFactory.decodeByteArray(imageData2, 0, imageData2.length));
            // INVISIBLE keeps the space these views take, so the page keeps the same layout as the
            // current device's page.
            budsHolder.batteryInfoFrame.setVisibility(View.INVISIBLE);
            budsHolder.appName.setVisibility(View.INVISIBLE);
            budsHolder.appBarButtonContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same below-10 threshold as BatteryText: 9 gives the low-battery color, while 10 and
     * above give the normal home battery color.
     */
    public final int getBatteryColor(int batteryLevel) {
        int colorId = batteryLevel < 10 ? ColorIds.color_battery_text_low : ColorIds.color_home_battery;
        int color;
        color = ContextColorUtil.getColor(this.context, colorId);
        return color;
    }
}
