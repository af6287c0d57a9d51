package com.samsung.accessory.obsato.module.mainmenu;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o3_2;
import androidx.core.content.ContextCompat;

import com.samsung.accessory.obsato.Application;

import app.findmy.FindMyEarbuds;
import app.receiver.ActionReceiver;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.setup.base.ConnectionActivity;
import earbud.info.EarBudsBatteryInfo;

/**
 * Find my earbuds: one button starts and stops the ring (o3_2 kind 14 handles its click), the
 * text says whether they are ready or ringing, and each earbud shows whether it is muted. The
 * core service's connection, mute and find-my broadcasts reach it through ActionReceiver kind
 * 26.
 */
public class FindMyEarbudsActivity extends ConnectionActivity {
    /** The state the screen opens in: ready to ring. */
    public static final int DEFAULT_STATE = 0;

    private static final String PREFIX = "com.samsung.accessory.obsato.core.service.CoreService.";

    public final ActionReceiver receiver = new ActionReceiver(26, this);
    public Button startButton;
    public TextView descriptionView;
    public ImageView muteLeftImage;
    public ImageView muteRightImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Piano_FindMyEarbudsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_find_my_earbud);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        startButton = findViewById(ViewIds.button_start);
        descriptionView = findViewById(ViewIds.text_description);
        muteLeftImage = findViewById(ViewIds.image_mute_left);
        muteRightImage = findViewById(ViewIds.image_mute_right);
        if (startButton != null) {
            startButton.setOnClickListener(new o3_2(14, this));
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(PREFIX + "ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction(PREFIX + "ACTION_MUTE_EARBUD_STATUS_UPDATED");
        filter.addAction(PREFIX + "ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED");
        filter.addAction(PREFIX + "ACTION_DEVICE_DISCONNECTED");
        filter.addAction(PREFIX + "ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        updateConnectionState();
        updateMuteState();
        updateFindingState();
    }

    @Override
    public void onResume() {
        super.onResume();
        FindMyEarbuds.activityVisible = true;
    }

    @Override
    public void onPause() {
        FindMyEarbuds.activityVisible = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        // Leaving the screen stops a ring it started.
        FindMyEarbuds.stop(null);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /** The button works only while the earbuds are connected. */
    public final void updateConnectionState() {
        boolean connected = Application.coreService != null && Application.coreService.isConnected();
        if (startButton != null) {
            startButton.setEnabled(connected);
        }
    }

    /** Each earbud's muted state, from the core service. */
    public final void updateMuteState() {
        if (Application.coreService == null) {
            return;
        }
        EarBudsBatteryInfo state = Application.coreService.earbudsState;
        if (muteLeftImage != null) {
            muteLeftImage.setAlpha(state.leftMute ? 0.4f : 1.0f);
        }
        if (muteRightImage != null) {
            muteRightImage.setAlpha(state.rightMute ? 0.4f : 1.0f);
        }
    }

    /** Ready or ringing: the button's text and the description follow the ring state. */
    public final void updateFindingState() {
        boolean ringing = FindMyEarbuds.ready;
        if (startButton != null) {
            startButton.setText(ringing ? StringIds.settings_find_my_gear_btn_stop : StringIds.settings_find_my_gear_btn_start);
        }
        if (descriptionView != null) {
            descriptionView.setText(ringing ? StringIds.settings_find_my_gear_finding_desc : StringIds.settings_find_my_gear_ready_desc);
        }
    }
}
