/*
 * Feeds a RecyclerView one row per paired device and binds each row's icon, name, battery text,
 * update button, expand control and connection button. updateDeviceLists2 fills the lists:
 * allDevices gets every device, and visibleDevices gets the rows that a() counts and f() reads by
 * position. Mode 2 shows every device. Any other mode shows at most three devices until expanded
 * is true, and row 2 or the last row can then carry an expand/collapse control. g() creates
 * DeviceViewHolder rows. Clicks on the row, its connection button and its expand control go to
 * DashboardItemClickListener instances of kinds 2, 1 and 0.
 */
package app.dashboard;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import app.elsanor.PianoHelper;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;

import com.samsung.accessory.obsato.Application;

import debug.DebugLog;

import earbud.info.EarBudsBatteryInfo;

import fota.UpdateClickListener;

import java.util.ArrayList;
import java.util.Locale;

import piano.AddressUtil;

import plugin.battery.BatteryInfo;
import plugin.battery.BatteryPluginInterface;

import intents.IntentFilterUtil;

import common.LogUtil;

public final class DeviceListAdapter extends j0_2 {
    /**
     * Mode 2 gives the detailed list with battery and update info. Other values give the compact
     * list, which expanded limits.
     */
    public int mode = 2;
    /**
     * Read only outside mode 2. When true, updateDeviceLists2 keeps every device and the last row
     * offers collapse.
     */
    public boolean expanded = false;
    /**
     * This flag is static, so it is shared by every adapter and never reset here. Rows without a
     * plugin reading hide their battery text.
     */
    public static boolean pluginBatteryShown = false;
    /**
     * Rows actually shown. Its size is the item count, and f() indexes it by adapter position.
     */
    public final ArrayList visibleDevices;
    /**
     * Every device last passed to updateDeviceLists2. Its size, not the visible count, decides
     * where dividers and the expand row go.
     */
    public final ArrayList allDevices;
    public final Activity activity;

    /**
     * The mode argument replaces the default of 2. Both lists start empty, so no rows appear until
     * updateDeviceLists2 runs.
     */
    public DeviceListAdapter(Activity activity, int i) {
        DebugLog.logValue("create mode ", i, "Piano_DashBoardViewAdapter");
        this.activity = activity;
        this.mode = i;
        this.visibleDevices = new ArrayList();
        this.allDevices = new ArrayList();
    }

    // Number of rows currently shown.
    @Override // androidx.recyclerview.widget.j0_2
    public final int a() {
        return this.visibleDevices.size();
    }

    // Binds the device at the given position to its row.
    @Override // androidx.recyclerview.widget.j0_2
    public final void f(l1_2 holder, int i) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;

        DeviceRecord record = (DeviceRecord) this.visibleDevices.get(i);
        // size counts all devices, so in compact mode it can exceed the row count. For example,
        // five devices shown collapsed give 3 rows with size 5.
        int size = this.allDevices.size();
        StringBuilder builder = new StringBuilder("updateUI() device = ").append(record.deviceId).append(" mode = ");
        DebugLog.logValue(builder.append(this.mode).append(" pos = ").append(i).append(" total = "), size, "Piano_DashBoardViewAdapter");
        deviceViewHolder.mode = this.mode;
        deviceViewHolder.device = record;

        String currentAccountId = DeviceUtils.getDeviceAddress();
        // True when this row's device matches the address from getDeviceAddress. It picks the
        // highlight tint and the local battery source below.
        boolean deviceOwnedBy = DeviceUtils.isSameAddress(deviceViewHolder.device.deviceId, currentAccountId);

        String aliasName = deviceViewHolder.device.aliasName;
        DeviceListAdapter deviceListAdapter = deviceViewHolder.adapter;
        deviceListAdapter.getClass();

        // Tablets always get the buds icon. Otherwise the type derived from the alias picks the
        // icon, and a type outside 0 to 4 keeps the ring default.
        int iconRes = DrawableIds.home_chooser_activity_list_ring;
        if (DeviceUtils.isTablet()) {
            iconRes = DrawableIds.home_device_buds_pro;
        } else {
            switch (DeviceUtils.getDeviceType(aliasName)) {
                case 0:
                    iconRes = DrawableIds.home_device_watch;
                    break;
                case 1:
                    iconRes = DrawableIds.home_device_fit;
                    break;
                case 2:
                    iconRes = DrawableIds.home_device_buds_pro;
                    break;
                case 3:
                    iconRes = DrawableIds.ic_buds3_main_left;
                    break;
                case 4:
                    iconRes = DrawableIds.home_chooser_activity_list_ring;
                    break;
            }
        }
        ImageView iconView = deviceViewHolder.deviceIcon;
        iconView.setImageResource(iconRes);
        int colorRes = ColorIds.dashboard_current_device_color;
        if (!deviceOwnedBy) {
            colorRes = ColorIds.dashboard_icon_color;
        }
        iconView.setColorFilter(deviceListAdapter.activity.getResources().getColor(colorRes, null));
        // Only connection status 2 draws the icon fully opaque; any other status dims it to 40
        // percent.
        iconView.setAlpha(deviceViewHolder.device.connectionStatus == 2 ? 1.0f : 0.4f);
        String displayName = record.deviceName;
        // Falls back to the alias when the device name is null or empty.
        if (TextUtils.isEmpty(displayName)) {
            displayName = record.aliasName;
        }
        TextView descView = deviceViewHolder.deviceDesc;
        descView.setText(displayName);

        int holderMode = deviceViewHolder.mode;
        View dividerView = deviceViewHolder.divider;
        TextView batteryTextView = deviceViewHolder.batteryInfoText;
        View updateButtonView = deviceViewHolder.updateButtonLayout;
        RelativeLayout showMoreLayout = deviceViewHolder.showMoreLayout;
        if (holderMode == 2) {
            // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
            showMoreLayout.setVisibility(8);
            updateButtonView.setVisibility(8);
            // Every row but the last of allDevices gets a divider. In mode 2 both lists hold the
            // same devices, so this is the last shown row.
            dividerView.setVisibility((i < size - 1) ? 0 : 8);
            descView.setAlpha(1.0f);
            // Firmware check: the first stored record for this device id decides, and a
            // fotaUpdateAvailable of 1 means an update exists. No records means none.
            if (!DeviceUtils.isTablet()) {
                boolean fotaAvailable = false;
                Application application = Application.instance;
                String deviceId = deviceViewHolder.device.deviceId;
                Log.i("Piano_DashboardHelper", "isFotaAvailableByDeviceId() : " + AddressUtil.formatAddress(deviceId));
                ArrayList records = PianoHelper.getDevicesById(application, deviceId);
                if (!records.isEmpty()) {
                    int fotaState = ((DeviceRecord) records.get(0)).fotaUpdateAvailable;
                    StringBuilder sb = new StringBuilder("isFotaAvailableByDeviceId() : ");
                    sb.append(AddressUtil.formatAddress(deviceId));
                    sb.append(" - ");
                    sb.append(fotaState == 1 ? "AVAILABLE" : "NOT_AVAILABLE");
                    Log.i("Piano_DashboardHelper", sb.toString());
                    fotaAvailable = fotaState == 1;
                }
                // Only this path makes updateLayout and the button visible and wires the update
                // click with the ownership flag.
                if (fotaAvailable) {
                    deviceViewHolder.updateLayout.setVisibility(0);
                    updateButtonView.setVisibility(0);
                    updateButtonView.setOnClickListener(new UpdateClickListener(1, deviceViewHolder, deviceOwnedBy));
                }
            }
            // The owned device reads its battery from the core service's earbud info; other
            // devices ask the battery plugin.
            if (deviceOwnedBy) {
                Log.i("Piano_DashBoardViewAdapter", "getCurrentDeviceBatteryInfo " + deviceViewHolder.device.deviceId);
                EarBudsBatteryInfo batteryInfo = Application.coreService.earBudsBatteryInfo;
                Locale currentLocale = DeviceUtils.getLocale();
                String batteryText = "";
                // A positive integrated level is shown once for both sides, so 80 gives "L • R
                // 80%". Otherwise each positive side adds its own L or R percentage, and zero or
                // negative sides are left out.
                if (batteryInfo.integratedBattery > 0) {
                    batteryText = "" + String.format(currentLocale, "L \u2022 R %d%%", batteryInfo.integratedBattery);
                } else {
                    int leftBattery = batteryInfo.leftBattery;
                    if (leftBattery > 0 && batteryInfo.rightBattery > 0) {
                        batteryText = LogUtil.builderOf(IntentFilterUtil.concat(batteryText + String.format(currentLocale, "L %d%%", batteryInfo.leftBattery), " \u2022 ")).append(String.format(currentLocale, "R %d%%", batteryInfo.rightBattery)).toString();
                    } else if (leftBattery > 0) {
                        batteryText = batteryText + String.format(currentLocale, "L %d%%", batteryInfo.leftBattery);
                    } else if (batteryInfo.rightBattery > 0) {
                        batteryText = batteryText + String.format(currentLocale, "R %d%%", batteryInfo.rightBattery);
                    }
                }
                // A left or right level of 3 or more appends the case battery, labelled with the
                // case_version string, after any existing text.
                if (batteryInfo.leftLevel >= 3 || batteryInfo.rightLevel >= 3) {
                    if (!TextUtils.isEmpty(batteryText)) {
                        batteryText = IntentFilterUtil.concat(batteryText, " ");
                    }
                    batteryText = LogUtil.builderOf(batteryText).append(String.format(currentLocale, Application.instance.getString(StringIds.case_version) + " %d%%", batteryInfo.caseBattery)).toString();
                }
                // The view is shown even when no level is positive, in which case it shows an
                // empty string.
                batteryTextView.setVisibility(0);
                batteryTextView.setText(batteryText);
            } else {
                Log.i("Piano_DashBoardViewAdapter", "getPluginDeviceBatteryInfo " + AddressUtil.formatAddress(deviceViewHolder.device.deviceId));
                BatteryInfo pluginBattery = BatteryPluginInterface.getBatteryLevel2(deviceViewHolder.device.deviceId);
                // A null plugin reading hides the text.
                if (pluginBattery != null) {
                    Log.i("Piano_DashBoardViewAdapter", "getPluginDeviceBatteryInfo " + AddressUtil.formatAddress(deviceViewHolder.device.deviceId) + " battery: " + pluginBattery.getBatteryText());
                    batteryTextView.setVisibility(0);
                    pluginBatteryShown = true;
                    batteryTextView.setText(pluginBattery.getBatteryText());
                } else {
                    batteryTextView.setVisibility(8);
                }
            }
        } else {
            // Compact mode hides the update and battery views and dims the name. The row may
            // instead carry the expand/collapse control.
            updateButtonView.setVisibility(8);
            deviceViewHolder.batteryInfoLayout.setVisibility(8);
            batteryTextView.setVisibility(8);
            descView.setAlpha(0.4f);
            // The label offers collapse when expanded and expand otherwise.
            int expandTextRes = StringIds.search_collapse_settings_search_desc;
            if (!deviceListAdapter.expanded) {
                expandTextRes = StringIds.search_expand_settings_search_desc;
            }
            deviceViewHolder.expandButtonText.setText(deviceListAdapter.activity.getString(expandTextRes));
            // The expand/collapse row sits under the third item when collapsed, under the last when expanded.
            boolean showMore;
            // With five devices collapsed, row 2 shows the control. With exactly three devices no
            // row does, since nothing is hidden. With five expanded, only row 4 does.
            if (i == 2) {
                showMore = !deviceListAdapter.expanded && size != 3;
            } else if (i == size - 1) {
                showMore = deviceListAdapter.expanded;
            } else {
                showMore = false;
            }
            // The divider is dropped only on the last row of allDevices when no control sits below
            // it. For example, with five devices collapsed, row 2 keeps its divider.
            if (i >= size - 1 && !showMore) {
                dividerView.setVisibility(8);
            } else {
                dividerView.setVisibility(0);
            }
            showMoreLayout.setVisibility(showMore ? 0 : 8);
            // Both candidate rows get the click listener, even when the control is hidden.
            if (i == 2 || i == size - 1) {
                deviceViewHolder.expandButtonLayout.setOnClickListener(new DashboardItemClickListener(deviceViewHolder, 0));
            }
        }
        // Without dashboard permission for the device's package, the connection control is hidden
        // but keeps its space.
        boolean hasDeviceDashboardPermission = PianoHelper.hasDashboardPermission(Application.instance, deviceViewHolder.device.packageName);
        ConstraintLayout connectionLayout = deviceViewHolder.connectionButtonLayout;
        if (!hasDeviceDashboardPermission) {
            connectionLayout.setVisibility(4);
            DebugLog.logValue("setChooserState() NOT support Dashboard: connectionState: ", deviceViewHolder.device.connectionStatus, "Piano_DashBoardViewAdapter");
        } else {
            int connectionState = deviceViewHolder.device.connectionStatus;
            Log.i("Piano_DashBoardViewAdapter", "setChooserState() support Dashboard " + AddressUtil.formatAddress(deviceViewHolder.device.deviceId) + ": connectionState: " + connectionState);
            ImageView connectionButton = deviceViewHolder.connectionButton;
            // Statuses 2 and 0 show the static button. Any other status counts as in progress and
            // shows the spinner through showConnectingProgress. Only status 2 gets the link-on
            // icon.
            if (connectionState == 2 || connectionState == 0) {
                connectionLayout.setVisibility(0);
                connectionButton.setVisibility(0);
                deviceViewHolder.connectionProgress.setVisibility(4);
            } else {
                deviceViewHolder.showConnectingProgress();
            }
            int linkIconRes = DrawableIds.dashboard_ic_link_off;
            if (connectionState == 2) {
                linkIconRes = DrawableIds.dashboard_ic_link_on;
            }
            connectionButton.setImageResource(linkIconRes);
        }
        // On tablets the connection control gets no listener, while the whole row is always
        // clickable.
        if (!DeviceUtils.isTablet()) {
            connectionLayout.setOnClickListener(new DashboardItemClickListener(deviceViewHolder, 1));
        }
        deviceViewHolder.deviceLayout.setOnClickListener(new DashboardItemClickListener(deviceViewHolder, 2));
    }

    // Creates a row view holder.
    @Override // androidx.recyclerview.widget.j0_2
    public final l1_2 g(RecyclerView recyclerView, int i) {
        // Inflated without attaching, since RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(Layout2.layout_dashboard_connected_device_item, recyclerView, false);
        return new DeviceViewHolder(this, inflate);
    }

    /**
     * Clears and refills both lists. It sends no change notification to the RecyclerView itself.
     */
    public final void updateDeviceLists2(ArrayList devices) {
        StringBuilder builder = new StringBuilder("updateDeviceLists() : size = ").append(devices.size()).append(" mode = ");
        int i = this.mode;
        DebugLog.logValue(builder, i, "Piano_DashBoardViewAdapter");
        this.visibleDevices.clear();
        if (i == 2) {
            this.visibleDevices.addAll(devices);
        } else {
            // Compact mode keeps the first three unless expanded or there are three or fewer. For
            // example, 5 devices collapsed give 3, 5 expanded give 5, and 2 give 2.
            int min = (devices.size() <= 3 || this.expanded) ? devices.size() : 3;
            DebugLog.logValue("updateDeviceLists() : size show = ", min, "Piano_DashBoardViewAdapter");
            for (int index = 0; index < min; index++) {
                this.visibleDevices.add((DeviceRecord) devices.get(index));
            }
        }
        // allDevices always gets the full list, so f() can place dividers and the expand row by
        // total size.
        this.allDevices.clear();
        this.allDevices.addAll(devices);
    }
}
