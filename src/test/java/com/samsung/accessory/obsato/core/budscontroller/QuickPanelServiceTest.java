package com.samsung.accessory.obsato.core.budscontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.obsato.Application;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The quick panel binds the buds controller service: it asks for the earbuds' state and gets it
 * back as JSON, and a switch turned there (voice boost) or a noise control mode picked from the
 * list it got (Off) goes to the earbuds.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPanelServiceTest {
    @Test
    public void quickPanelGetsTheStateAndSendsVoiceBoost() throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        Application.coreService.sppConnectionManager.outputStream = sent;
        Application.coreService.sppConnectionManager.state = 2;
        BudsControllerQuickPanelService service = Robolectric.buildService(BudsControllerQuickPanelService.class).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent()));
        List<Message> replies = new ArrayList<>();
        Messenger panel = new Messenger(new Handler(Looper.getMainLooper(), m -> replies.add(Message.obtain(m))));

        messenger.send(Message.obtain(null, 1001, panel));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1002, replies.get(0).what);
        assertTrue(replies.get(0).getData().getString("result").startsWith("{"));

        Message change = Message.obtain(null, 1003);
        Bundle data = new Bundle();
        data.putString("result", "{\"voiceBoost\":true}");
        change.setData(data);
        messenger.send(change);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Application.coreService.earBudsInfo.voiceBoost);
        // The voice boost and volume normalization message (106): boost on.
        assertEquals(106, sent.toByteArray()[3]);
        assertEquals(1, sent.toByteArray()[4]);
        assertTrue(shadowOf(Application.instance).getBroadcastIntents().stream().anyMatch(i ->
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE".equals(i.getAction())));

        // The list is noise reduction, off, ambient sound: the panel picks Off.
        JSONArray modes = new JSONObject(replies.get(0).getData().getString("result")).getJSONArray("noiseControlsList");
        for (int i = 0; i < modes.length(); i++) {
            modes.getJSONObject(i).put("state", i == 1);
        }
        sent.reset();
        Message off = Message.obtain(null, 1003);
        off.getData().putString("result", new JSONObject().put("noiseControlsList", modes).toString());
        messenger.send(off);
        shadowOf(Looper.getMainLooper()).idle();

        // The noise control message (120): mode off.
        assertEquals(120, sent.toByteArray()[3]);
        assertEquals(0, sent.toByteArray()[4]);
    }
}
