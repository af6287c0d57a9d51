package accessory.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.receiver.ActionReceiver;
import piano.BackgroundHandler;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps a small text log of the earbuds' Bluetooth events (headset, A2DP and bond state changes,
 * ActionReceiver kind 14) in the app's files directory. Lines are appended on a background
 * thread; the file is cut back to its newer half when it grows past MAX_SIZE.
 */
public final class BudsLogManager {
    public static final String logFileName = "buds_log.txt";
    private static final long MAX_SIZE = 512 * 1024;

    public final Context context;
    public final BackgroundHandler backgroundHandler;
    public final ActionReceiver receiver;
    public String lastAddress;

    public BudsLogManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("Piano_BudsLogManager");
        thread.start();
        this.backgroundHandler = new BackgroundHandler(thread);
        this.receiver = new ActionReceiver(14, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /** "address : previous -> current", the address being the last one a broadcast carried. */
    public static String buildStateLog(BudsLogManager manager, int preState, int state) {
        return manager.lastAddress + " : " + preState + " -> " + state;
    }

    /** Appends one line, tagged with the time and the log type, on the background thread. */
    public final void write(int type, String text) {
        String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " [" + type + "] " + text + "\n";
        backgroundHandler.post(() -> append(line));
    }

    private void append(String line) {
        File file = new File(context.getFilesDir(), logFileName);
        try {
            if (file.length() > MAX_SIZE) {
                byte[] all = java.nio.file.Files.readAllBytes(file.toPath());
                java.nio.file.Files.write(file.toPath(), java.util.Arrays.copyOfRange(all, all.length / 2, all.length));
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(line);
            }
        } catch (Throwable e) {
            Log.e("Piano_BudsLogManager", "write() : Exception : " + e);
        }
    }
}
