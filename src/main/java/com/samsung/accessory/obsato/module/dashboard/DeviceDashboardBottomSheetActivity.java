/*
 * Bottom-sheet dashboard listing the user's devices in two lists, connected and disconnected.
 * onCreate finds the sheet's BottomSheetBehavior, sizes and places the sheet depending on the
 * vendor platform and pop-over mode, and builds a vertical RecyclerView and adapter for each list.
 * It also wires the add and option buttons and registers two dashboard receivers, which onDestroy
 * unregisters. Each onResume rebuilds both lists through updateDeviceList2 and hides category
 * headers that have no entries. A touch that starts outside the sheet finishes the activity.
 */
package com.samsung.accessory.obsato.module.dashboard;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.android.content.res.SemConfiguration;
import com.samsung.accessory.obsato.Application;
import common.CommonUtil;
import app.dashboard.ActivityHolder;
import app.dashboard.DashboardClickListener;
import app.dashboard.DashboardReceiver;
import app.dashboard.DeviceListAdapter;
import app.dashboard.DeviceRecord;
import app.dashboard.TimestampComparator;
import database.DeviceFilter;
import app.selloff.DeviceUtils;
import androidx.appcompat.app.AppCompatActivity;
import app.elsanor.PianoHelper;
import java.util.ArrayList;
import logging.AppLog;
import app.provider.DeviceBarState;
import app.resources2.Dimens;
import app.resources2.Layout2;
import app.resources2.ViewIds;

public class DeviceDashboardBottomSheetActivity extends AppCompatActivity
{
    public static final int STATE_NONE;

    /**
     * host and hostContext are both set to this activity in onCreate and are used as the Context
     * for adapters, layout managers and receiver calls.
     */
    public DeviceDashboardBottomSheetActivity host;
    public DeviceDashboardBottomSheetActivity hostContext;

    public LinearLayout bottomSheetView;

 
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageView optionMenuButton;
     

    public RecyclerView connectedRecyclerView;
    public ArrayList<DeviceRecord> connectedDevices;
    public DeviceListAdapter connectedAdapter;

    public RecyclerView disconnectedRecyclerView;
    public ArrayList<DeviceRecord> disconnectedDevices;
    public DeviceListAdapter disconnectedAdapter;
    public ImageView addDeviceButton;

    /**
     * Two receivers told apart by code 0 and 1; they are registered with different flag values in
     * onCreate.
     */
    public final DashboardReceiver updateReceiver = new DashboardReceiver(this, 0);
    public final DashboardReceiver stateReceiver = new DashboardReceiver(this, 1);

    static {
        STATE_NONE = 0;
    }

    public DeviceDashboardBottomSheetActivity()
    {
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent)
    {
        Log.i("Piano_DeviceDashboardBottomSheetActivity", "dispatchTouchEvent()");
        // Only ACTION_DOWN (0) is hit-tested; moves, ups and a null event go straight to normal
        // dispatch.
        if (motionEvent == null || motionEvent.getAction() != 0) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // A touch outside the bottom sheet closes the screen
        final float rawX = motionEvent.getRawX();
        final float rawY = motionEvent.getRawY();
        final int[] array = new int[2];
        this.bottomSheetView.getLocationOnScreen(array);
        final int n = array[0];
        final int n2 = array[1];
        final int n3 = n + this.bottomSheetView.getWidth();
        final int n4 = n2 + this.bottomSheetView.getHeight();
        // Bounds are inclusive. Example: the sheet is at (0, 1200) with size 1080x1000, so it
        // covers x 0..1080 and y 1200..2200. A down at y 800 lies outside, so the activity
        // finishes and the event is consumed.
        if (rawX < n || rawX > n3 || rawY < n2 || rawY > n4) {
            super.finish();
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

     

    
    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        Log.i("Piano_DeviceDashboardBottomSheetActivity", "onConfigurationChanged()");
        // Save flags 0 keeps nothing across state saves, so the sheet state comes only from
        // updateBottomSheetState.
        this.bottomSheetBehavior.setSaveFlags(0);
        this.updateBottomSheetState();
        
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        // The saved bundle is deliberately not passed on, so nothing restored from it can override
        // the fresh sheet state set below.
        super.onCreate(null);
        Log.i("Piano_DeviceDashboardBottomSheetActivity", "onCreate start...");
        this.hostContext = (this.host = this);
        super.setContentView(Layout2.activity_device_dashboard_bottom_sheet);
        this.bottomSheetView = (LinearLayout) super.findViewById(ViewIds.bottom_sheet_view);
        Log.i("Piano_DeviceDashboardBottomSheetActivity", "initBottomSheetView()");
        // The same lookup as bottomSheetView, done again so the CoordinatorLayout parent and
        // BottomSheetBehavior can be checked; either missing throws IllegalArgumentException.
        View view = (LinearLayout) super.findViewById(ViewIds.bottom_sheet_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior behavior = ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        (this.bottomSheetBehavior = (BottomSheetBehavior)behavior).setSaveFlags(0);
        // Only on the vendor platform outside pop-over mode is the sheet height forced to the
        // dimension value. In pop-over mode, and on other platforms, the layout's own height is
        // kept.
        if (DeviceUtils.isVendorPlatform() && !SemConfiguration.semIsPopOver(super.getResources().getConfiguration())) {
            this.bottomSheetView.getLayoutParams().height = DeviceUtils.getDimensionPx(this, Dimens.dashboard_max_height_margin);
            this.bottomSheetView.requestLayout();
        }
        // Must run after bottomSheetBehavior is assigned, since it sets state and draggability on
        // it.
        this.updateBottomSheetState();
        this.bottomSheetBehavior.addBottomSheetCallback(new ActivityHolder(this));
        this.addDeviceButton = (ImageView) super.findViewById(ViewIds.image_device_add);
        this.connectedRecyclerView = (RecyclerView) super.findViewById(ViewIds.dashboard_recycler_view);
        this.disconnectedRecyclerView = (RecyclerView)  super.findViewById(ViewIds.dashboard_disconnected_recycler_view);
        this.optionMenuButton = (ImageView) super.findViewById(ViewIds.image_option_menu);
        this.connectedDevices = new ArrayList<>();
        this.disconnectedDevices = new ArrayList<>();
        // The connected adapter gets mode 2 and the disconnected adapter mode 1; 2 is also the
        // connection status that updateDeviceList2 treats as connected.
        this.connectedAdapter = new DeviceListAdapter(this.hostContext, 2);
        // Orientation 1 is vertical; items are not laid out in reverse.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.hostContext, 1, false);
        this.connectedRecyclerView.setLayoutManager(mLayoutManager);
        this.connectedRecyclerView.setAdapter(this.connectedAdapter);
        this.disconnectedAdapter = new DeviceListAdapter(this.hostContext, 1);
        final LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this.hostContext, 1, false);
        this.disconnectedRecyclerView.setLayoutManager(mLayoutManager2);
        this.disconnectedRecyclerView.setAdapter(this.disconnectedAdapter);
        this.addDeviceButton.setOnClickListener(new DashboardClickListener(this, 0));
        this.optionMenuButton.setOnClickListener(new DashboardClickListener(this, 1));
        
        // Registered through the safe helper with the host context; onDestroy unregisters both
        // through the matching helper.
        CommonUtil.registerReceiverSafely(this.host, this.updateReceiver, 4);
        CommonUtil.registerReceiverSafely(this.host, this.stateReceiver, 2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.i("Piano_DeviceDashboardBottomSheetActivity", "onDestroy()");
        
        CommonUtil.unregisterReceiverSafely(this.host, this.updateReceiver);
        CommonUtil.unregisterReceiverSafely(this.host, this.stateReceiver);
        
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("Piano_DeviceDashboardBottomSheetActivity", "onResume()");
        // Lists are rebuilt on every resume, not only on creation.
        this.updateDeviceList2();
        
    }

    /**
     * On the vendor platform in pop-over mode the sheet is fully expanded (3), fixed in place, and
     * its handle is hidden. In every other case it is half-expanded (6), draggable, and the handle
     * is shown. Called from onCreate and again on every configuration change.
     */
    public final void updateBottomSheetState() {
        View bottomSheetHandler = super.findViewById(ViewIds.bottom_sheet_handler);
        if (DeviceUtils.isVendorPlatform()) {
            AppLog.info("Piano_DeviceDashboardBottomSheetActivity", "semIsPopOver : " + SemConfiguration.semIsPopOver(super.getResources().getConfiguration()));
            if (SemConfiguration.semIsPopOver(super.getResources().getConfiguration())) {
                this.bottomSheetBehavior.setState(3);
                this.bottomSheetBehavior.setDraggable(false);
                bottomSheetHandler.setVisibility(8);
            } else {
                this.bottomSheetBehavior.setState(6);
                this.bottomSheetBehavior.setDraggable(true);
                bottomSheetHandler.setVisibility(0);
            }
        } else {
            this.bottomSheetBehavior.setState(6);
            this.bottomSheetBehavior.setDraggable(true);
            bottomSheetHandler.setVisibility(0);
        }
    }

    

    /**
     * Both lists are cleared first so repeated calls do not pile up entries. One of two sources
     * fills them: the stored device list, or a single device from PianoHelper when isAppNameUsed
     * is true.
     */
    public final void updateDeviceList2() {
        Log.i("Piano_DeviceDashboardBottomSheetActivity", "updateDeviceList()");
        this.connectedDevices.clear();
        this.disconnectedDevices.clear();
        if (!DeviceUtils.isAppNameUsed()) {
            final ArrayList<DeviceBarState> deviceBarStates = DeviceFilter.getDeviceList(null);
            
            DeviceFilter.filter(deviceBarStates);

            Log.i("Piano_UhmDatabase", "getDeviceListDashboard() : result.size() = " + deviceBarStates.size());
            for (int i = 0; i < deviceBarStates.size(); ++i) {
                final DeviceBarState deviceBarState = deviceBarStates.get(i);
                final DeviceRecord obj = new DeviceRecord(deviceBarState);
                DeviceUtils.getModelName(deviceBarState.modelId);
                int connectionState;
                // When the record's package is available its live connection state is queried;
                // otherwise the stored status is kept. Only status 2 counts as connected, and any
                // other value goes to the disconnected list.
                if (PianoHelper.isPackageAvailable(Application.instance, obj.packageName)) {
                    connectionState = PianoHelper.getConnectionState(this.host, obj.deviceId);
                } else {
                    connectionState = obj.connectionStatus;
                }
                obj.connectionStatus = connectionState;
                if (connectionState == 2) {
                    long pairingTime;
                    // contains relies on DeviceRecord equality to skip duplicates. Only connected
                    // records get a pairing time: it comes from the first record getDevicesById
                    // returns for the device id, or 0 when it returns none.
                    if (!this.connectedDevices.contains(obj)) {
                        final ArrayList<DeviceRecord> u = PianoHelper.getDevicesById(this, obj.deviceId);
                        if (u.isEmpty()) {
                            pairingTime = 0L;
                        }
                        else {
                            final DeviceRecord obj2 = u.get(0);
                            pairingTime = obj2.pairingTime;
                            Log.i("Piano_DashboardHelper", "getPairingTimeByDeviceId() :" + obj2.deviceId + " - " + pairingTime);
                        }
                        obj.pairingTime = pairingTime;
                        this.connectedDevices.add(obj);
                    }
                }
                else if (!this.disconnectedDevices.contains(obj)) {
                    this.disconnectedDevices.add(obj);
                }
            }
            // The two lists are sorted with different comparator modes, 0 for connected and 1 for
            // disconnected.
            this.connectedDevices.sort(new TimestampComparator(0));
            this.disconnectedDevices.sort(new TimestampComparator(1));
            Log.i("Piano_DeviceDashboardBottomSheetActivity", "updateDeviceList() connected size: " + this.connectedDevices.size() + " disconnected size: " + this.disconnectedDevices.size());
            this.connectedAdapter.updateDeviceLists2(this.connectedDevices);
            this.disconnectedAdapter.updateDeviceLists2(this.disconnectedDevices);
        }
        else {
            // The single-device path places one record by its stored status alone, with no live
            // state query, pairing-time lookup or sorting.
            final DeviceRecord device = PianoHelper.getSingleDevice();
            if (device.connectionStatus == 2) {
                this.connectedDevices.add(device);
            }
            else {
                this.disconnectedDevices.add(device);
            }
            this.connectedAdapter.updateDeviceLists2(this.connectedDevices);
            this.disconnectedAdapter.updateDeviceLists2(this.disconnectedDevices);
        }
        this.disconnectedAdapter.d();
        this.connectedAdapter.d();
        // A category header is hidden (8, GONE) when its list is empty and shown (0, VISIBLE)
        // otherwise; the two headers are decided separately.
        if (this.connectedDevices.isEmpty()) {
            super.findViewById(ViewIds.connected_device_category).setVisibility(8);
        }
        else {
            super.findViewById(ViewIds.connected_device_category).setVisibility(0);
        }
        if (this.disconnectedDevices.isEmpty()) {
            super.findViewById(ViewIds.disconnected_device_category).setVisibility(8);
        }
        else {
            super.findViewById(ViewIds.disconnected_device_category).setVisibility(0);
        }
    }
}
