/*
 * Verification menu that opens its entries through VerificationMenuClickListener, with one code
 * per row: 0 for debug, 1 for dump log and 2 for copy to storage. The copy row is visible only
 * when DeviceState reports available, and on restricted builds only if the app is also debuggable.
 * The health debug row is always hidden.
 */
package com.samsung.accessory.obsato.module.aboutgalaxywearable;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.Application;

import app.setup.base.ConnectionActivity;
import core.AppCore;
import device.DeviceState;
import app.resources2.Layout2;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import verification.VerificationMenuClickListener;

public class VerificationMenuActivity extends ConnectionActivity {

    /**
     * Code given to the debug row's listener; the other rows use 1 and 2.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_verification_menu);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Verification");

        findViewById(ViewIds.layout_debug).setOnClickListener(new VerificationMenuClickListener(this, DEFAULT_FLAG));
        findViewById(ViewIds.layout_dumplog).setOnClickListener(new VerificationMenuClickListener(this, 1));

        String deviceName = DeviceState.name;
        AppCore.getInstance();
        // Shown when available, and on restricted builds only if the app is debuggable
        boolean z = DeviceState.isAvailable()
                && (!DeviceUtils.isRestrictedBuild() || (DeviceUtils.isRestrictedBuild() && Application.isDebuggable));

        // Its click listener is attached even when the row is hidden, but a GONE view receives no
        // taps.
        findViewById(ViewIds.layout_copy_to_storage).setVisibility(z ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.layout_copy_to_storage).setOnClickListener(new VerificationMenuClickListener(this, 2));
        findViewById(ViewIds.layout_debug_health).setVisibility(View.GONE);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up arrow closes the menu and the event counts as handled.
        finish();
        return true;
    }
}
