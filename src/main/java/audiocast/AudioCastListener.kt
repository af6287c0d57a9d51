package audiocast

import com.samsung.android.bluetooth.SemBluetoothAudioCast
import widget2.WidgetUtil

/**
 * Keeps WidgetUtil's audio-cast proxy in step with the profile connection: set when the proxy is
 * bound, cleared when it goes away.
 */
class AudioCastListener : SemBluetoothAudioCast.ServiceListener {
    override fun onServiceConnected(proxy: SemBluetoothAudioCast) {
        WidgetUtil.setAudioCastProxy(proxy)
    }

    override fun onServiceDisconnected() {
        WidgetUtil.setAudioCastProxy(null)
    }
}
