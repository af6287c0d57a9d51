package com.samsung.accessory.obsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import accessory.core.CoreServiceJobsTest;

import com.samsung.accessory.obsato.module.LaunchActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity;

import app.bluetooth2.BluetoothHeadsetStatic;
import app.piano.dispatch.NotificationUtil;
import app.resources2.Raw;
import app.resources2.ViewIds;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The screens a user meets within three touches of the start, on a phone of 360 by 740 dp: the
 * set-up's account, terms and last steps, then the home screen and each screen its rows open. On
 * each, every control is larger than 0 px, lies on the screen (once its scroller brings it in),
 * shows a word or a picture, and a touch at its centre reaches it; the walk goes on by touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /** The earbuds set up (the address the link of CoreServiceJobsTest.connect has). */
    private static final String EARBUDS = "00:11:22:33:44:55";

    /** The home screen's rows, in their cards' order. */
    private static final int[] HOME_ROWS = {ViewIds.layout_item_sound_effect, ViewIds.layout_item_earbuds_control,
            ViewIds.layout_item_connections, ViewIds.layout_item_advanced_features, ViewIds.layout_item_find_my_earbuds,
            ViewIds.layout_accessibility, ViewIds.layout_item_software_update, ViewIds.layout_item_tips_and_manual,
            ViewIds.layout_item_about_earbuds};

    /** What the walk found wrong, one line a control. */
    private static final List<String> faults = new ArrayList<>();

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartIsUsable() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.POST_NOTIFICATIONS");
        AppStartTest.registerEarbuds(EARBUDS);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((CompanionDeviceManager) app.getSystemService(Context.COMPANION_DEVICE_SERVICE)).addAssociation(EARBUDS);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationUtil.LISTENER_SERVICE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        // The wearable manager has set up the earbuds and opens the plug-in with their address.
        Activity account = open(ElsaNorActivity.class, next(Robolectric.buildActivity(LaunchActivity.class,
                new Intent(launcher).putExtra("deviceid", EARBUDS)).setup().get()));
        // The account app, which the sign-in opens, answers signed in.
        touch(account, ViewIds.sa_suw_sign_in_button);
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        Activity terms = open(TermsAndConditionsActivity.class, next(account));
        touch(terms.findViewById(ViewIds.checkbox_item_eula), ViewIds.checkbox);
        touch(terms.findViewById(ViewIds.checkbox_item_privacy_notice), ViewIds.checkbox);
        touch(terms, ViewIds.button_continue);
        open(YouAreAllSetActivity.class, next(terms));

        CoreServiceJobsTest.connect(new ByteArrayOutputStream());
        Application.coreService.connectionState = 2;
        Application.coreService.extendedStatusReady = true;
        // The player has the balance sound of the accessibility row's screen.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + Raw.zenith_lr_balance),
                new ShadowMediaPlayer.MediaInfo());
        // The phone's Bluetooth hands the headset profile over to the listener the app asked with.
        BluetoothHeadsetStatic.serviceListener.onServiceConnected(BluetoothProfile.HEADSET, Shadow.newInstanceOf(BluetoothHeadset.class));
        try {
            for (int row : HOME_ROWS) {
                Activity home = open(HomeActivity.class, next(Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get()));
                touch(home, row);
                Intent opened = next(home);
                assertNotNull("a touch on " + name(home.findViewById(row)) + " opens its screen", opened);
                if (opened.getComponent() != null && opened.getComponent().getPackageName().equals(home.getPackageName())) {
                    open(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened);
                }
            }
        } finally {
            BluetoothHeadsetStatic.serviceListener.onServiceDisconnected(BluetoothProfile.HEADSET);
        }
        assertEquals("", String.join("\n", faults));
    }

    private static Intent next(Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen the intent names and checks each of its controls. */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " opens", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        check(screen.getSimpleName(), root, root);
        return activity;
    }

    private static void check(String screen, View root, View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    check(screen, root, child);
                }
            }
        }
        // A text clickable only for the links it may hold is not a control.
        if (!view.isClickable() || !view.isEnabled() || view instanceof TextView && !(view instanceof Button)
                && ((TextView) view).getText().length() == 0 && ((TextView) view).getMovementMethod() instanceof LinkMovementMethod) {
            return;
        }
        String name = screen + ": " + name(view);
        expect(name + " is larger than 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        expect(name + " shows a word or a picture", view.getBackground() != null
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0);
        int[] centre = bringIn(view);
        expect(name + " lies on the screen at " + centre[0] + "," + centre[1],
                centre[0] >= 0 && centre[1] >= 0 && centre[0] < root.getWidth() && centre[1] < root.getHeight());
        View hit = hit(root, centre[0], centre[1]);
        expect(name + " is reached by a touch, not " + (hit == null ? "nothing" : name(hit)), hit != null && within(hit, view));
    }

    private static void expect(String fault, boolean holds) {
        if (!holds) {
            faults.add(fault);
        }
    }

    /** Scrolls the view's scrollers to it and gives its centre in the window. */
    private static int[] bringIn(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return new int[] {place[0] + view.getWidth() / 2, place[1] + view.getHeight() / 2};
    }

    /** The view a touch at x, y goes to: the topmost clickable view there, as dispatch finds it. */
    private static View hit(View view, int x, int y) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        if (view.getVisibility() != View.VISIBLE || x < place[0] || y < place[1]
                || x >= place[0] + view.getWidth() || y >= place[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Touches the view at its centre, as a finger does, and lets the screen act on it. */
    private static void touch(Activity activity, int id) {
        touch(activity.getWindow().getDecorView(), id);
    }

    private static void touch(View parent, int id) {
        View view = parent.findViewById(id);
        assertNotNull(view);
        int[] centre = bringIn(view);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre[0], centre[1], 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
