/*
 * Opens a named asset file and reports results to a LoaderCallback through a supplied executor.
 * The constructor picks a byte key by Android SDK level. openStream turns a failed open into a
 * null stream. postCallback queues a kind 0 ConnectionStateTask, which calls callback.onResult
 * when the executor runs it.
 */
package app.device;

import android.content.res.AssetManager;
import android.os.Build;

import executor.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final LoaderCallback callback;
    public final String fileName;
    public final File file;
    public final byte[] key;
    public final Executor executor;
    public boolean loaded = false;
    public ReceiverCallback[] listeners;
    public byte[] hashBytes;

    /**
     * Delivery is asynchronous: the callback runs whenever the executor reaches the task, which
     * may be after this returns.
     */
    public final void postCallback(int code, Serializable data) {
        this.executor.execute(new ConnectionStateTask(this, code, data, 0));
    }

    public AssetFileLoader(AssetManager manager, TaskExecutor executor, LoaderCallback callback, String fileName, File file) {
        this.executor = executor;
        this.callback = callback;
        this.fileName = fileName;
        this.file = file;
        byte[] selectedKey;
        // Only SDK 30 to 33 get a key: 30 uses d_2.b, 31 to 33 share d_2.a, and every other level
        // leaves key null.
        if (Build.VERSION.SDK_INT <= 33)
            switch(Build.VERSION.SDK_INT) {
                case 30:
                    selectedKey = com.bumptech.glide.d_2.b;
                    break;
                case 31:
                case 32:
                case 33:
                    selectedKey = com.bumptech.glide.d_2.a;
                    break;
                default:
                    selectedKey = null;
            }
        else
            selectedKey = null;

        this.key = selectedKey;
    }

    public final FileInputStream openStream(AssetManager manager, String path) throws IOException {
        FileInputStream stream;
        try {
            stream = manager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // AssetManager.openFd cannot open assets stored compressed in the package, so that
            // case goes to onFailed. Any FileNotFoundException still yields null, while other
            // IOExceptions propagate to the caller.
            if (message != null && message.contains("compressed")) {
                this.callback.onFailed();
            }
            stream = null;
        }
        return stream;
    }
}
