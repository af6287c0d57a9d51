package widget2

import android.media.AudioPlaybackConfiguration
import android.os.PowerManager

/*
 * Stand-ins for the maker's framework extensions that WidgetUtil calls on platform classes
 * (PowerManager.semWakeUp, AudioPlaybackConfiguration.semGetPlayerState and semGetClientUid),
 * written on the public API.
 */

/** Turns the screen on for a second, as a wake-up does: a short wake lock that causes wake-up. */
@Suppress("DEPRECATION")
fun PowerManager.semWakeUp(time: Long, reason: Int, details: String) {
    newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "widget:$details").acquire(1000L)
}

/**
 * The player state, 2 (started), for the playback configurations the audio manager lists as
 * active; the public API gives no finer state.
 */
fun AudioPlaybackConfiguration.semGetPlayerState(): Int = 2

/** The playing app's uid is not public: -1, for which no package is found. */
fun AudioPlaybackConfiguration.semGetClientUid(): Int = -1
