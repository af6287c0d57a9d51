package qi;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.loader.LoaderCallbacks;
import app.task.Loader;

/**
 * Watches one loader's data (its LoaderInfo) for the owner that started it, hands each value to
 * the owner's onLoadFinished, and notes once the loader has delivered; LoaderInfo.retireLoader
 * reads that to decide whether the loader is kept.
 */
public final class EventRecorder implements Observer {
    public final Loader loader;
    public final LoaderCallbacks callbacks;
    public boolean hasDelivered;

    public EventRecorder(Loader loader, LoaderCallbacks callbacks) {
        this.loader = loader;
        this.callbacks = callbacks;
    }

    @Override
    public final void onChanged(Object data) {
        Log.d("Piano_LoaderManager", "onLoadFinished in " + this.loader + ": " + data);
        this.callbacks.onLoadFinished(this.loader, data);
        this.hasDelivered = true;
    }

    @Override
    public final String toString() {
        return this.callbacks.toString();
    }
}
