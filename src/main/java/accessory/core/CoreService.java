package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.galteto.message.SppMessage;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The SPP link to the earbuds: one RFCOMM socket, its streams and the link state (0 disconnected,
 * 1 connecting, 2 connected). Connecting runs on the link's worker thread (FotaWorkerTask mode 1);
 * frames read by ReaderThread go to the callback on the main thread through MessageHandler, and
 * every state change is posted as a ConnectionStateTask, which hands it to the core service.
 */
public final class CoreService {
    private static final String TAG = "Piano_SppConnectionManager";
    /** The Serial Port Profile service class. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final SppConnectionManager callback;
    public final MessageHandler handler;
    public final Handler workerHandler;
    public volatile int state;
    public BluetoothDevice device;
    public String deviceAddress;
    public BluetoothSocket socket;
    public InputStream inputStream;
    public OutputStream outputStream;

    public CoreService(SppConnectionManager callback) {
        this.callback = callback;
        this.handler = new MessageHandler(this);
        HandlerThread thread = new HandlerThread("SppConnectionManager");
        thread.start();
        this.workerHandler = new Handler(thread.getLooper());
    }

    public final int getState() {
        return state;
    }

    public final int getConnectionState() {
        return state;
    }

    public final Handler getHandler() {
        return handler;
    }

    /**
     * Records the new state and, when it changed, hands it to the callback on the main thread.
     */
    public final void setState(int newState) {
        int old;
        synchronized (this) {
            old = this.state;
            this.state = newState;
        }
        Log.i(TAG, "setState() : " + old + " -> " + newState);
        BluetoothDevice current = this.device;
        if (old != newState && current != null) {
            handler.post(new ConnectionStateTask(callback, current, newState));
        }
    }

    /** Starts connecting on the worker thread; a device already being connected is left alone. */
    public final void connect(BluetoothDevice bluetoothDevice) {
        this.deviceAddress = bluetoothDevice.getAddress();
        workerHandler.post(new FotaWorkerTask(this, bluetoothDevice));
    }

    /**
     * Writes one encoded frame. Returns false when the link is not connected or the write fails;
     * a failed write drops the link.
     */
    public final boolean send(SppMessage message) {
        OutputStream out = this.outputStream;
        if (state != 2 || out == null) {
            Log.w(TAG, "send() : not connected");
            return false;
        }
        try {
            synchronized (out) {
                out.write(message.encode());
                out.flush();
            }
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "send() : Exception : " + e);
            disconnect(this);
            return false;
        }
    }

    /** Hands a frame read by ReaderThread to the main thread. */
    public final void onFrameReceived(byte[] frame) {
        handler.obtainMessage(0, SppMessageFactory.create(frame)).sendToTarget();
    }

    /**
     * Closes the streams and the socket, ignoring close failures, and reports state 0.
     */
    public static void disconnect(CoreService link) {
        Log.i(TAG, "disconnect()");
        closeQuietly(link.inputStream);
        closeQuietly(link.outputStream);
        closeQuietly(link.socket);
        link.inputStream = null;
        link.outputStream = null;
        link.socket = null;
        link.setState(0);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            Log.w(TAG, "close() : " + e);
        }
    }

    /** Drops the link and stops its worker thread and pending callbacks. */
    public final void destroy() {
        disconnect(this);
        handler.removeCallbacksAndMessages(null);
        workerHandler.getLooper().quitSafely();
    }
}
