/*
 * One adapter serves three kinds of list, chosen by the mode fixed at construction. Mode 0 binds
 * saved suggestions as "#"-prefixed rows, mode 1 binds device states into a device bar, and any
 * other mode binds tips. The count, create and bind methods all switch on the same mode, so the
 * holder built by g is the type f casts to; pairing a mode with the wrong item type throws a
 * ClassCastException at bind. In mode 1 the source must be a DeviceBar, which the two-argument
 * constructor ensures.
 */
package app.search;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.p3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.l1_2;

import com.samsung.accessory.obsato.module.home.customView.DeviceBar;
import com.samsung.accessory.obsato.module.home.customView.DeviceBarViewHolder;

import app.drawer.DrawerNameUtils;

import logging.AppLog;

import app.provider.DeviceBarState;

import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;

import app.selloff.DeviceUtils;

import app.tips.TipsItem;
import app.tips.TipsViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtils;

import intents.IntentFilterUtil;

import plugin.battery.BatteryInfo;
import plugin.battery.BatteryPluginInterface;

import suggestion.cache.SavedSuggestionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class SuggestionAdapter extends j0_2 {
    public final ArrayList items;
    /**
     * Read only in mode 1, where g casts it to DeviceBar.
     */
    public final Object source;
    public final int mode;

    public SuggestionAdapter(ArrayList arrayList, Object item, int mode) {
        this.mode = mode;
        this.items = arrayList;
        this.source = item;
    }
    
    /**
     * Device-bar constructor: it fixes mode 1, so source is the DeviceBar that g needs.
     */
    public SuggestionAdapter(DeviceBar deviceBar, ArrayList list) {
        this.mode = 1;
        this.source = deviceBar;
        this.items = list;
    }

    @Override
    public final int a() {
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                // Only this branch accepts a null list and reports 0; in modes 0 and 1 a null list
                // would throw.
                if (items != null) {
                    return items.size();
                }
                return 0;
        }
    }

    @Override
    public final void f(l1_2 l1_2Var, int i) {
        String suggestionString;
        switch (mode) {
            case 0:
                SuggestionItemViewHolder suggestionItemViewHolder = (SuggestionItemViewHolder) l1_2Var;
                SavedSuggestionItem savedSuggestionItem = (SavedSuggestionItem) items.get(i);
                AppUtils.logDebug("Piano_AllSearchSuggestionAdapter", "bindView");
                StringBuilder sb = new StringBuilder("#");
                sb.append(savedSuggestionItem.suggestionString);
                suggestionString = sb.toString();
                suggestionItemViewHolder.nameView.setText(suggestionString);
                // Hides the divider (8, View.GONE) on the row whose position equals the holder's
                // lastIndex and shows it (0, View.VISIBLE) elsewhere; with 4 items the row at
                // position 3 has no divider.
                if (i == suggestionItemViewHolder.lastIndex) {
                    suggestionItemViewHolder.dividerView.setVisibility(8);
                } else {
                    suggestionItemViewHolder.dividerView.setVisibility(0);
                }
                suggestionItemViewHolder.suggestionLayout.setOnClickListener(new p3_2(suggestionItemViewHolder, 4, savedSuggestionItem));
                return;
            case 1:
                DeviceBarViewHolder deviceBarViewHolder = (DeviceBarViewHolder) l1_2Var;
                // Mode-1 entries are DeviceBarState values, and a null entry is handled below.
                DeviceBarState deviceBarState = (DeviceBarState) items.get(i);
                AppLog.log("Piano_DeviceBar", "updateUIIteam()");
                DeviceBar deviceBar = deviceBarViewHolder.bar;
                // A null state hides the bar with 8 instead of filling it, but the click listener
                // at the end is still attached with that null state.
                if (deviceBarState != null) {
                    String fixedName = deviceBarState.deviceFixedName;
                    String deviceId = deviceBarState.deviceId;
                    Log.i("Piano_DeviceBar", "mTargetDevice.deviceFixedName " + fixedName + "- deviceId" + deviceId);
                    // Device types 0 to 4 each map to a fixed icon, and any other value falls back
                    // to home_device_add.
                    int deviceType = DeviceUtils.getDeviceType(fixedName);
                    deviceBarViewHolder.iconView.setImageResource(deviceType != 0 ? deviceType != 1 ? deviceType != 2 ? deviceType != 3 ? deviceType != 4 ? DrawableIds.home_device_add : DrawableIds.home_chooser_activity_list_ring : DrawableIds.device_dashboard_ic_buds_pro3 : DrawableIds.home_device_buds_pro : DrawableIds.home_device_fit : DrawableIds.home_device_watch);
                    String drawerListName = DrawerNameUtils.getDrawerListName2(deviceBarState);
                    Log.i("Piano_DeviceBar", "drawerListName ".concat(drawerListName));
                    // An empty drawer name falls back to deviceName.
                    if (TextUtils.isEmpty(drawerListName)) {
                        drawerListName = deviceBarState.deviceName;
                    }
                    deviceBarViewHolder.titleView.setText(drawerListName);
                    // The battery info is looked up by deviceId on every bind.
                    BatteryInfo batteryInfo = BatteryPluginInterface.getBatteryLevel2(deviceId);
                    Log.i("Piano_DeviceBar", "level " + batteryInfo);
                    TextView textView = deviceBarViewHolder.descriptionView;
                    View view = deviceBarViewHolder.batteryView;
                    // With battery info the battery view is shown and the text is built from the
                    // levels; without it the view is hidden and the text is the connected string.
                    if (batteryInfo != null) {
                        view.setVisibility(0);
                        Locale locale = DeviceUtils.getLocale();
                        Integer totalBatteryLevel = batteryInfo.totalBatteryLevel;
                        // A total level takes precedence: 85 gives "85%", and the per-side levels
                        // are not read.
                        if (totalBatteryLevel != null) {
                            int intValue = totalBatteryLevel.intValue();
                            String format = String.format(locale, "%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(intValue)}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                            suggestionString = format;
                        } else {
                            // Otherwise a left level of 40 gives "L 40%", and a missing left level
                            // gives an empty start. The " • " separator is added before the right
                            // part only when left text exists, so a right level on its own gets no
                            // separator; with neither level the text stays empty.
                            StringBuilder sb2 = new StringBuilder();
                            Integer leftBatteryLevel = batteryInfo.leftBatteryLevel;
                            if (leftBatteryLevel != null) {
                                int intValue2 = leftBatteryLevel.intValue();
                                String format2 = String.format(locale, "L %d%%", Arrays.copyOf(new Object[]{Integer.valueOf(intValue2)}, 1));
                                Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                                suggestionString = format2;
                            } else {
                                suggestionString = "";
                            }
                            sb2.append(suggestionString);
                            String resString = sb2.toString();
                            Integer rightBatteryLevel = batteryInfo.rightBatteryLevel;
                            if (rightBatteryLevel != null) {
                                int intValue3 = rightBatteryLevel.intValue();
                                if (resString.length() > 0) {
                                    resString = resString.concat(" • ");
                                }
                                String rightText = String.format(locale, "R %d%%", Arrays.copyOf(new Object[]{Integer.valueOf(intValue3)}, 1));
                                Intrinsics.checkNotNullExpressionValue(rightText, "format(...)");
                                resString = IntentFilterUtil.concat(resString, rightText);
                            }
                            suggestionString = resString;
                        }
                        textView.setText(suggestionString);
                    } else {
                        view.setVisibility(8);
                        textView.setText(StringIds.connected);
                    }
                    deviceBar.setBarShown(0);
                } else {
                    deviceBar.setBarShown(8);
                }
                deviceBarViewHolder.itemView.setOnClickListener(new p3_2(this, 7, deviceBarState));
                return;
            default:
                TipsViewHolder tipsViewHolder = (TipsViewHolder) l1_2Var;
                tipsViewHolder.image.setImageDrawable(((TipsItem) items.get(i)).image);
                tipsViewHolder.title.setText(((TipsItem) items.get(i)).titleText);
                tipsViewHolder.description.setText(((TipsItem) items.get(i)).descriptionText);
                // The last tip hides its divider with 4 (View.INVISIBLE), which keeps its space,
                // unlike the 8 used in mode 0.
                if (i == a() - 1) {
                    tipsViewHolder.divider.setVisibility(4);
                    return;
                } else {
                    tipsViewHolder.divider.setVisibility(0);
                    return;
                }
        }
    }

    @Override
    public final l1_2 g(RecyclerView recyclerView, int i) {
        switch (mode) {
            case 0:
                // The holder receives this adapter so it can read the list size for its last-row
                // index.
                return new SuggestionItemViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(Layout2.searchable_all_suggestion_items, recyclerView, false));
            case 1:
                DeviceBar deviceBar = (DeviceBar) source;
                // Inflates with the DeviceBar frame's context, so that context's theme applies
                // instead of the RecyclerView's.
                LayoutInflater from = LayoutInflater.from(deviceBar.bar.getContext());
                // Exactly one device inflates the single-device layout; any other count uses the
                // regular layout, and the size is read each time a holder is created.
                if (items.size() == 1) {
                    return new DeviceBarViewHolder(deviceBar, from.inflate(Layout2.layout_device_bar_single, recyclerView, false));
                }
                return new DeviceBarViewHolder(deviceBar, from.inflate(Layout2.layout_device_bar, recyclerView, false));
            default:
                return new TipsViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(Layout2.item_tips_list, recyclerView, false));
        }
    }
}
