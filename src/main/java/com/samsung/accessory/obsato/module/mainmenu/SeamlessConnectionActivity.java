/*
 * Drives the seamless connection screen. A switch bar starts from the shared earbud info object,
 * and its change listener is attached afterwards. A receiver for the core service's
 * seamless-connection update broadcast lives from onCreate to onDestroy. Devices in Japan get a
 * different description text. onResume reports the page code and turns the bar's focus and click
 * handling on or off, depending on whether touch is blocked.
 */
package com.samsung.accessory.obsato.module.mainmenu;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;

import app.legal.SwitchChangeListener;
import app.mainmenu.ActionReceiver;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.setup.base.ConnectionActivity;
import com.samsung.accessory.obsato.Application;
import earbud.info.EarBudsBatteryInfo;
import compat.PreviewFlags;
import common.CommonUtil;

public class SeamlessConnectionActivity extends ConnectionActivity {
    public boolean registered = false;
    public SeslSwitchBar seamlessSwitchBar;
    public EarBudsBatteryInfo settings;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final ActionReceiver connectionReceiver = new ActionReceiver(0, this);

    @Override
    public final boolean onSupportNavigateUp() {
        // The event carries page code 266, the same code that onResume reports.
        CommonUtil.sendEvent2("1000", "266", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Piano_SeamlessConnectionActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(Layout2.activity_seamless_connection);
        settings = Application.coreService.earBudsInfo;
        setSupportActionBar(findViewById(ViewIds.toolbar));
        seamlessSwitchBar = (SeslSwitchBar) findViewById(ViewIds.switch_bar);
        seamlessSwitchBar.setChecked(settings.seamlessConnection);
        boolean z = settings.seamlessConnection;
        // Keep the switch bar's internal state in sync with the stored setting
        if (seamlessSwitchBar.b() != z) {
            seamlessSwitchBar.setCheckedInternal(z);
        }
        // Attached only after both the visible state and the internal state match the stored
        // value, so the initial state does not go through this listener.
        seamlessSwitchBar.a(new SwitchChangeListener(this, 7));
        // Only Japan swaps the description; every other device keeps the text from the layout.
        if (DeviceUtils.isJapan()) {
            ((TextView) findViewById(ViewIds.text_seamless_connection_desc)).setText(StringIds.settings_seamless_connection_desc_jpn);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SEAMLESS_CONNECTION_UPDATED");
        // The filter holds only the seamless-connection update action.
        PreviewFlags.registerReceiver(this, connectionReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectionReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports the page code on every resume.
        CommonUtil.sendPage2("266");
        // Touch blocked: the bar cannot take focus or clicks, and the early return skips turning
        // them back on.
        if (DeviceUtils.isTouchBlocked()) {
            seamlessSwitchBar.setFocusable(false);
            seamlessSwitchBar.setClickable(false);
            return;
        }
        seamlessSwitchBar.setFocusable(true);
        seamlessSwitchBar.setClickable(true);
    }
}
