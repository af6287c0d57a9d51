/*
 * Presents the account sign-in step of the setup flow with sign-in and skip buttons, adapting its
 * text and visible rows to the device. The constructor registers an activity-result launcher whose
 * outcome goes to SignInResultCallback. onCreate then inflates the layout and wires both buttons
 * to ElsaNorClickListener. It chooses among three arrangements: Samsung devices in the China
 * region or with a China model, other Samsung devices, and non-Samsung devices.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import app.elsanor.AccountLog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.setup.base.OrientationActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;


import app.selloff.DeviceUtils;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.setup.ElsaNorClickListener;

public class ElsaNorActivity extends OrientationActivity {

    public static final int signInRequestCode = 0;

    public final ActivityResultLauncher signInLauncher;

    /**
     * Registration happens during construction because the Activity Result API only accepts
     * registrations before the activity reaches the STARTED state.
     */
    public ElsaNorActivity() {
        StartActivityForResult contract = new StartActivityForResult();
        signInLauncher = registerForActivityResult(contract, new SignInResultCallback(this));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountLog.logInfo("ElsaNorActivity", "onCreate()");
        setContentView(Layout2.activity_samsung_account_sign_in_suw);

        Button skipButton = (Button) findViewById(ViewIds.sa_suw_skip_button);
        if (DeviceUtils.isAppNameUsed()) {
            skipButton.setText(StringIds.cancel);
        } else {
            skipButton.setText(StringIds.sa_account_oobe_skip);
        }
        // Both buttons share one listener class; the second argument, 1 for skip and 0 for
        // sign-in, tells the listener which button it serves.
        skipButton.setOnClickListener(new ElsaNorClickListener(this,1));
        findViewById(ViewIds.sa_suw_sign_in_button).setOnClickListener(new ElsaNorClickListener(this,0));

        if (DeviceUtils.isSamsungDevice()) {
            // Either the region check or the model check is enough to hide the find icon and its
            // description.
            if (DeviceUtils.isChinaRegion() || DeviceUtils.isChinaModel()) {
                AccountLog.logInfo("ElsaNorActivity", "Setting view for China region/model.");
                ((ImageView) findViewById(ViewIds.sa_suw_find_icon)).setVisibility(View.GONE);
                ((TextView) findViewById(ViewIds.sa_suw_find_description)).setVisibility(View.GONE);
            } else {
                AccountLog.logInfo("ElsaNorActivity", "Setting view for Tablet");
                // The log line runs for every non-China Samsung device, but only tablets get the
                // tablet-specific find text; other devices keep the text set in the layout.
                if (DeviceUtils.isTablet()) {
                    ((TextView) findViewById(ViewIds.sa_suw_find_description)).setText(StringIds.sa_find_your_lost_earbuds_even_when_theyre_not_connected_to_your_tablet);
                }
            }
        } else {
            AccountLog.logInfo("ElsaNorActivity", "Setting view for non-Samsung device.");
            // Non-Samsung devices get a centred general account description and lose both the
            // switching row and the find row.
            TextView saSuwDescription = (TextView) findViewById(ViewIds.sa_suw_description);
            saSuwDescription.setText(StringIds.sa_one_account_any_device_just_for_you);
            saSuwDescription.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ((ImageView) findViewById(ViewIds.sa_suw_switching_icon)).setVisibility(View.GONE);
            ((TextView) findViewById(ViewIds.sa_suw_switching_description)).setVisibility(View.GONE);
            ((ImageView) findViewById(ViewIds.sa_suw_find_icon)).setVisibility(View.GONE);
            ((TextView) findViewById(ViewIds.sa_suw_find_description)).setVisibility(View.GONE);
        }
    }

}
