/*
 * Debug screen that listens for the core service's get-all-data broadcast and has a request
 * button. Its receiver is registered in onCreate and unregistered in onDestroy. Handling of the
 * broadcast and the button is left to ActionReceiver and ClickListener, which are built with
 * selector values 17 and 7 and this activity.
 */
package com.samsung.accessory.obsato.module.aboutgalaxywearable;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import app.receiver.ActionReceiver;
import common.ClickListener;

import compat.PreviewFlags;

import app.resources2.ViewIds;
import app.resources2.Layout2;

import app.setup.base.ConnectionActivity;

public class VerificationDeviceInfoActivity extends ConnectionActivity {
    public AppCompatButton requestButton;
    /**
     * Created along with the activity, so the same instance is both registered in onCreate and
     * unregistered in onDestroy.
     */
    public final ActionReceiver debugInfoReceiver = new ActionReceiver(17, this);

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(Layout2.activity_verification_device_info);
        this.setSupportActionBar(this.findViewById(ViewIds.toolbar));
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        this.getSupportActionBar().setTitle("Device Info");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA");
        // Registers only for the debug get-all-data action added to the filter above, through
        // PreviewFlags with flag value 4.
        PreviewFlags.registerReceiver(this, this.debugInfoReceiver, filter, null, 4);
        requestButton = this.findViewById(ViewIds.button_request);
        this.requestButton.setOnClickListener(new ClickListener(7, this));
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches the receiver during teardown.
        this.unregisterReceiver(this.debugInfoReceiver);
        super.onDestroy();
    }
}
