package com.samsung.accessory.obsato.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import accessory.core.CoreServiceJobsTest;

import app.piano.dispatch.FotaHelper;
import app.resources2.ViewIds;
import app.util2.AppUtils;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The notifications screen waits for the phone's apps to be read, then lists them and names them
 * in the phone's language (its handler, androidx.picker.widget.d_2 kind 5).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAppsTest {
    @Test
    public void theAppsAreListedOnceReadAndNamedInThePhonesLanguage() throws Exception {
        // The screen's settings are kept per earbuds.
        CoreServiceJobsTest.connect(new ByteArrayOutputStream());
        NewNotificationActivity activity = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
        for (int i = 0; i < 100 && !FotaHelper.getInstance(activity).retrieveComplete; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(FotaHelper.getInstance(activity).retrieveComplete);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.recently_recent_layout).getVisibility());
        assertEquals(activity.getResources().getConfiguration().locale.toString(), AppUtils.getString("preference_notification.locale", null));
    }
}
