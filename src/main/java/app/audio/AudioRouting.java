/*
 * Static holders for audio state: an AudioManager field left null here, a map created empty at
 * class load, and an event receiver.
 */
package app.audio;

import android.media.AudioManager;

import app.bluetooth2.AppEventReceiver;

import java.util.HashMap;

public abstract class AudioRouting {

    public static AudioManager audioManager;
    public static final AppEventReceiver stateHolder;

    public static final HashMap cache;

    static {
        cache = new HashMap();
        stateHolder = new AppEventReceiver(7);
    }
}
