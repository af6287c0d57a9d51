package com.samsung.accessory.obsato.module.home.activity;

import static accessory.core.CoreServiceJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import accessory.core.CoreServiceJobsTest;

import com.samsung.accessory.obsato.AppStartTest;
import com.samsung.accessory.obsato.module.LaunchActivity;
import com.samsung.accessory.obsato.module.mainmenu.AmbientDuringCallsActivity;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util2.AppUtils;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After a call in which the earbuds' ambient sound was used, the home screen shows the ambient
 * sound during calls tip: Try it opens that setting, Not now takes the tip away for good.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAmbientCallTipTest {
    @Test
    public void afterACallWithAmbientSoundTheHomeShowsTheTipUntilNotNow() throws Exception {
        AppStartTest.registerEarbuds("00:11:22:33:44:55");
        AppUtils.putBoolean("preference_setup_wizard.done", true);
        OutputStream earbuds = CoreServiceJobsTest.connectAtTheLink().getInputStreamFeeder();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        CoreServiceJobsTest.idle();
        assertNull(tip(home));

        // The call ends (message 109): the tip shows; Try it opens ambient sound during calls.
        earbuds.write(CoreServiceJobsTest.frame(109));
        earbuds.flush();
        await(() -> tip(home) != null);
        tip(home).findViewById(ViewIds.text_action).performClick();
        assertEquals(AmbientDuringCallsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        CoreServiceJobsTest.idle();
        assertNull(tip(home));

        // After the next such call it shows again, until Not now: later calls bring it back no more.
        earbuds.write(CoreServiceJobsTest.frame(109));
        earbuds.flush();
        await(() -> tip(home) != null);
        tip(home).findViewById(ViewIds.text_cancel).performClick();
        CoreServiceJobsTest.idle();
        assertNull(tip(home));
        earbuds.write(CoreServiceJobsTest.frame(109));
        earbuds.flush();
        await(() -> AppUtils.getBoolean("preference_tipcards.ambient_sound_during_call_show_again", false));
        assertNull(tip(home));
    }

    /** The shown card whose text is the ambient sound during calls tip, or null. */
    private static View tip(HomeActivity home) {
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 1080, 5000);
        String text = home.getString(StringIds.card_ambient_sound_during_call_desc);
        for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
            TextView description = home.recyclerView.getChildAt(i).findViewById(ViewIds.text_description);
            if (description != null && text.contentEquals(description.getText())) {
                return home.recyclerView.getChildAt(i);
            }
        }
        return null;
    }
}
