/*
 * Robolectric tests that build list screens, lay out a list, read one row and tap it, then check
 * what follows: a finished activity with a result, a started page with its id, a stored option
 * with the bytes written to a captured link, or a bottom sheet's state and rows. Each test sets
 * the static app state it needs (saved address, core service fields, registered earbuds) before
 * building its activity, since the screens read it while they are created. The row helper has to
 * run before any row is looked up.
 */
package com.samsung.accessory.obsato.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchAllSuggestionActivity;
import com.samsung.accessory.obsato.AppStartTest;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.dashboard.DeviceDashboardBottomSheetActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsListActivity;
import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Screens that list rows through their adapters and act on the row the user taps. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Measuring with zero specs and laying out at 1080 by 4000 pixels makes the RecyclerView bind
     * view holders for the positions that fit. findViewHolderForAdapterPosition returns null for a
     * position that was not laid out, so asking for a row below that height throws a
     * NullPointerException here.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchSuggestionsAreListedAndTheTappedOneGoesBackAsTheQuery() {
        SearchAllSuggestionActivity activity = Robolectric.buildActivity(SearchAllSuggestionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.suggestionRecyclerView);
        // The screen is expected to list exactly five suggestions.
        assertEquals(5, list.getAdapter().getItemCount());

        View first = row(list, 0);
        String tag = ((TextView) first.findViewById(ViewIds.suggestion_name)).getText().toString();
        // The shown tag carries a leading "#", which the result drops: a row reading "#fit" must
        // come back as the query "fit".
        assertTrue(tag.startsWith("#"));
        first.findViewById(ViewIds.suggestion_item_layout).performClick();
        // Running the main looper's queue lets any work the click posted finish before the
        // finishing state and the result are read.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // The result code is asserted as the literal 102 that the screen sets for a chosen
        // suggestion.
        assertEquals(102, shadowOf(activity).getResultCode());
        assertEquals(tag.substring(1), shadowOf(activity).getResultIntent().getStringExtra("query"));
    }

    @Test
    public void tipsAreListedAndATapOpensThatTipsPage() {
        TipsListActivity activity = Robolectric.buildActivity(TipsListActivity.class).setup().get();
        View first = row(activity.menuList, 0);
        assertEquals(activity.getString(StringIds.tips_check_your_earbud_fit), ((TextView) first.findViewById(ViewIds.tips_title)).getText().toString());

        // The tap goes to the row's item_list view, which holds the click listener, and not to the
        // row's root view.
        first.findViewById(ViewIds.item_list).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipsAndUserManualActivity.class.getName(), opened.getComponent().getClassName());
        // Default 0 means a missing "idpage" extra fails the check instead of passing by chance.
        assertEquals(1, opened.getIntExtra("idpage", 0));
    }

    @Test
    public void touchAndHoldOptionsAreListedAndTheChosenOneGoesToTheEarbuds() {
        // The buffer replaces the link's output and the state is set to 2 before the activity is
        // built, so the tap's write ends up in the buffer where the frame can be inspected.
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        Application.coreService.sppConnectionManager.outputStream = sent;
        Application.coreService.sppConnectionManager.state = 2;
        RenbeLioActivity activity = Robolectric.buildActivity(RenbeLioActivity.class).setup().get();
        RecyclerView left = activity.findViewById(ViewIds.left_menu_list);
        // Voice commands, noise controls (stored by default) and volume; mindfulness needs the health app.
        assertEquals(3, left.getAdapter().getItemCount());
        View voice = row(left, 0);
        assertEquals(activity.getString(StringIds.voice_commands_title), ((TextView) voice.findViewById(ViewIds.option_textview)).getText().toString());

        voice.findViewById(ViewIds.item_list).performClick();

        // Tapping row 0, the voice commands option, stores 1 as the left touchpad option.
        assertEquals(1, activity.earBudsInfo.touchpadOptionLeft);
        byte[] frame = sent.toByteArray();
        // Only bytes 3 and 4 of the written frame are checked; byte 4 equals the stored option
        // value 1.
        assertEquals((byte) -110, frame[3]);
        assertEquals(1, frame[4]);
    }

    @Test
    public void theDashboardSheetOpensHalfWayWithTheseEarbudsListed() {
        // The registration is stored through two queues: the main looper, and the settings
        // manager's handler, which runs on its own looper that idleMainLooper does not drain. Both
        // must run before the dashboard is built, or its adapters start empty.
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
        AppStartTest.registerEarbuds("00:11:22:33:44:55");
        ShadowLooper.idleMainLooper();
        shadowOf(Application.settingsManager.handler.getLooper()).idle();
        DeviceDashboardBottomSheetActivity activity = Robolectric.buildActivity(DeviceDashboardBottomSheetActivity.class).setup().get();

        // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED.
        assertEquals(6, activity.bottomSheetBehavior.getState());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.bottom_sheet_handler).getVisibility());
        // The sum over both adapters shows that the earbuds are listed exactly once, whichever
        // list holds them.
        assertEquals(1, activity.connectedAdapter.getItemCount() + activity.disconnectedAdapter.getItemCount());
        // Named as the wearable manager registered them.
        assertEquals("My Earbuds", ((TextView) row(activity.disconnectedRecyclerView, 0).findViewById(ViewIds.item_device_desc)).getText().toString());
    }

    @Test
    public void theDashboardSheetOffersTheLinkButtonOfDisconnectedEarbuds() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
        AppStartTest.registerEarbuds("00:11:22:33:44:55");
        ShadowLooper.idleMainLooper();
        shadowOf(Application.settingsManager.handler.getLooper()).idle();
        DeviceDashboardBottomSheetActivity activity = Robolectric.buildActivity(DeviceDashboardBottomSheetActivity.class).setup().get();

        // No link is connected in this test, so the earbuds are at row 0 of the disconnected list.
        View earbuds = row(activity.disconnectedRecyclerView, 0);
        assertEquals(View.VISIBLE, earbuds.findViewById(ViewIds.connection_button_layout).getVisibility());
        assertEquals(View.VISIBLE, earbuds.findViewById(ViewIds.connection_btn).getVisibility());
    }
}
