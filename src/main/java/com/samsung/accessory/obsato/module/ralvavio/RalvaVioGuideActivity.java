/*
 * Shows a static guide screen with a toolbar. Going up sends an event and closes it, and nothing
 * else happens in its lifecycle.
 */
package com.samsung.accessory.obsato.module.ralvavio;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import app.resources2.ViewIds;
import app.resources2.Layout2;

import common.CommonUtil;

import app.setup.base.ConnectionActivity;

public class RalvaVioGuideActivity extends ConnectionActivity {

    @Override
    public final boolean onSupportNavigateUp() {
        // The second argument differs from the one sent by the test screen's up handler, which
        // passes null.
        CommonUtil.sendEvent2("1000", "261", null, null);
        this.finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_RalvaVioGuideActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_ear_adaptation_guide);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
