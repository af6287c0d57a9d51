package accessory.core;

import android.bluetooth.BluetoothSocket;

import logging.AppLog;
import kotlin.jvm.internal.Intrinsics;
import app.widget.OrdinalFormatter;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class SocketConnector {
    public static final int DEFAULT_ID = 0;

    static {
        new OrdinalFormatter(19, 0);
    }

    public final BluetoothSocket socket;

    public SocketConnector(BluetoothSocket bluetoothSocket) {
        Intrinsics.checkNotNullParameter(bluetoothSocket, "mBluetoothSocket");
        this.socket = bluetoothSocket;
    }

    /**
     * Connects the socket, trying up to three times; each attempt is guarded by a timeout thread.
     */
    public final void connect() throws IOException {
        boolean z = false;
        int i = 0;
        do {
            i++;
            AppLog.log("Piano_BluetoothSocketConnector", "connect() : " + OrdinalFormatter.toOrdinal(i) + " attempt");
            if (i != 1) {
                try {
                    // An interrupt during the pause keeps the flag set and ends the attempts.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    InterruptedIOException interrupted = new InterruptedIOException("connect() interrupted");
                    interrupted.initCause(e);
                    throw interrupted;
                }
            }
            // Each attempt gets a fresh watchdog. It runs SocketCloser (closing the socket) if connect()
            // blocks for 7 s.
            final TimeoutThread timeoutThread = new TimeoutThread(new SocketCloser(this));
            try {
                AppLog.log("Piano_BluetoothSocketConnector", "connect() : " + OrdinalFormatter.toOrdinal(i) + " connect()");
                timeoutThread.start();
                this.socket.connect();
                z = true;
            } catch (IOException e2) {
                // The third failure propagates to the caller. Earlier ones are printed and
                // retried.
                if (i == 3) {
                    throw e2;
                }
                e2.printStackTrace();
            } finally {
                // Runs on success and failure. It cancels and then interrupts, so a sleeping
                // watchdog wakes and exits without firing.
                synchronized (timeoutThread) {
                    timeoutThread.cancelled = true;
                }
                timeoutThread.interrupt();
            }
        } while (!z && i < 3);
        AppLog.log("Piano_BluetoothSocketConnector", "connect()_end");
    }
}
