package equalizer;

import com.samsung.accessory.obsato.Application;

import app.galteto.message.EqualizerTypeCommand;

/**
 * Sends an equalizer preset (0 to 5, in the order of the equalizer screen's preset names) to the
 * earbuds; the command also stores it as the current type.
 */
public final class EqualizerSender {
    private EqualizerSender() {
    }

    public static void sendType(int preset) {
        Application.coreService.sendMessage(new EqualizerTypeCommand((byte) preset));
    }
}
