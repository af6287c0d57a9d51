/*
 * Works through the objects that Application keeps. The connection receiver is called directly
 * with device-connected intents, and the recommendation broadcasts Robolectric recorded are
 * counted. The action provider's enabled state is read from the package manager. Each config
 * screen has a choice clicked and OK pressed, and the value it returns through its result intent
 * is checked.
 */
package routine;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bixbyroutine.RoutineActionProvider;
import com.samsung.accessory.obsato.core.bixbyroutine.RoutineEqualizerConfigActivity;
import com.samsung.accessory.obsato.core.bixbyroutine.RoutineNoiseControlConfigActivity;
import com.samsung.accessory.obsato.core.bixbyroutine.RoutineTouchControlsConfigActivity;

import app.resources2.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The app's link to the routines app, set up by Application.onCreate: the routine action
 * provider's state and the routine recommendation after the earbuds' third connection; and the
 * config screens it opens to pick an action's value.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutineConnectionTest {
    /**
     * Only broadcasts with this action are counted as recommendation requests.
     */
    private static final String RECOMMEND = "com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION";

    /**
     * The recorded list holds every broadcast sent so far, so the count is cumulative. Each
     * matching intent must also target the routines package and carry both recommendation tags,
     * joined by a semicolon.
     */
    private static int recommendations() {
        int count = 0;
        for (Intent intent : Shadows.shadowOf(Application.instance).getBroadcastIntents()) {
            if (RECOMMEND.equals(intent.getAction())) {
                assertEquals("com.samsung.android.app.routines", intent.getPackage());
                assertEquals("recommend_move;recommend_buds2_pro_commute", intent.getStringExtra("recommend_tag"));
                count++;
            }
        }
        return count;
    }

    @Test
    public void thirdConnectionAsksTheRoutinesAppOnceForItsRecommendations() {
        // The receiver is the second value of the pair the application keeps; it is cast because
        // that field's type is wider.
        BroadcastReceiver receiver = (BroadcastReceiver) Application.instance.routineReceiverManager.second;
        Intent connected = new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED");

        receiver.onReceive(Application.instance, connected);
        receiver.onReceive(Application.instance, connected);
        // Two connections are not enough to ask for recommendations.
        assertEquals(0, recommendations());

        receiver.onReceive(Application.instance, connected);
        receiver.onReceive(Application.instance, connected);
        // The third connection sends the request, and the fourth adds none, so the total stays at
        // 1.
        assertEquals(1, recommendations());
    }

    @Test
    public void actionProviderIsOffWithoutARoutinesAppThatSupportsIt() {
        PackageManager packageManager = Application.instance.getPackageManager();

        // No routines app is installed under Robolectric, so the provider is expected to be left
        // disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager.getComponentEnabledSetting(
                new ComponentName(Application.instance, RoutineActionProvider.class)));
    }

    @Test
    public void eachConfigScreenReturnsTheValuePicked() {
        RoutineNoiseControlConfigActivity noise = Robolectric.buildActivity(RoutineNoiseControlConfigActivity.class).setup().get();
        // The result is the clicked button's index as text: child 2 gives "2", and child 5 on the
        // equalizer gives "5".
        noise.radioGroup.getChildAt(2).performClick();
        noise.findViewById(ViewIds.btn_ok).performClick();
        assertEquals("2", Shadows.shadowOf(noise).getResultIntent().getStringExtra("intent_params"));

        RoutineEqualizerConfigActivity equalizer = Robolectric.buildActivity(RoutineEqualizerConfigActivity.class).setup().get();
        equalizer.radioGroup.getChildAt(5).performClick();
        equalizer.findViewById(ViewIds.btn_ok).performClick();
        assertEquals("5", Shadows.shadowOf(equalizer).getResultIntent().getStringExtra("intent_params"));

        // On, then Off: Off unpicks On.
        RoutineTouchControlsConfigActivity onOff = Robolectric.buildActivity(RoutineTouchControlsConfigActivity.class).setup().get();
        onOff.findViewById(ViewIds.btn_on).performClick();
        onOff.findViewById(ViewIds.btn_off).performClick();
        onOff.findViewById(ViewIds.btn_ok).performClick();
        // The result is the on/off state as the text "true" or "false".
        assertEquals("false", Shadows.shadowOf(onOff).getResultIntent().getStringExtra("intent_params"));
    }
}
