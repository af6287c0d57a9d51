/*
 * Keeps one loader slot per id as lifecycle-aware live data, linking an ObservableValue loader to
 * the observer that receives its results. LoaderManagerImpl builds each instance and stores it by
 * id in LoaderViewModel. Observation then starts and stops the loader through onActive and
 * onInactive. The loader reports back through the listener slot that the constructor claims. When
 * an id is restarted, retireLoader decides which old loader to keep as pendingLoader so that old
 * data stays in place until the new loader's first setValue destroys it.
 */
package app.loader;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import qi.EventRecorder;
import app.task.Loader;
import task.ReceiverCallback;
import app.task.TaskRunner;
import app.search4.ObservableValue;

/**
 * The loader field holds the ObservableValue passed in, so the casts in onActive and onInactive
 * assume that type.
 */
public final class LoaderInfo extends MutableLiveData implements ReceiverCallback {
    public final Bundle args;
    public final int id;
    public final Loader loader;
    public LifecycleOwner lifecycleOwner;
    public EventRecorder observer;
    /**
     * Loader from an earlier LoaderInfo with the same id, kept alive until this instance delivers
     * its first value; null once destroyed or when there was none.
     */
    public Loader pendingLoader;

    public LoaderInfo(int i, Bundle bundle, ObservableValue observableValue, Loader loader) {
        this.id = i;
        this.args = bundle;
        this.loader = observableValue;
        this.pendingLoader = loader;
        // A loader can serve only one LoaderInfo, so a second registration fails here before the
        // listener slot and id are overwritten.
        if (observableValue.listener != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        observableValue.listener = this;
        observableValue.id = i;
    }

    @Override // androidx.lifecycle.LiveData
    public final void onActive() {
        Loader loader = this.loader;
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        // Redelivers the cached result at once, so an observer that becomes active again sees data
        // without waiting for a reload.
        if (((ObservableValue) loader).value != null) {
            ((ObservableValue) loader).deliverResult(((ObservableValue) loader).value);
        }
        boolean z = ((ObservableValue) loader).contentChanged;
        ((ObservableValue) loader).contentChanged = false;
        loader.processingChange |= z;
        // Starts a new task only when content changed while inactive or nothing was ever loaded.
        // For example, with a cached value and contentChanged false, onActive only redelivers.
        if (z || ((ObservableValue) loader).value == null) {
            ((ObservableValue) loader).cancelLoad();
            ((ObservableValue) loader).task = new TaskRunner((ObservableValue) loader);
            ((ObservableValue) loader).executePendingTask();
        }
    }

    @Override // androidx.lifecycle.LiveData
    public final void onInactive() {
        Loader loader = this.loader;
        // Clearing started before cancelling marks the loader as stopped while it has no active
        // observer.
        loader.started = false;
        ((ObservableValue) loader).cancelLoad();
    }

    @Override // androidx.lifecycle.LiveData
    public final void removeObserver(Observer observer) {
        super.removeObserver(observer);
        // Dropping both references makes a later reattachListener return early, because it needs
        // both the owner and the observer.
        this.lifecycleOwner = null;
        this.observer = null;
    }

    @Override // androidx.lifecycle.LiveData
    public final void setValue(Object obj) {
        super.setValue(obj);
        // The first value from the new loader replaces the old data on screen, so the loader kept
        // from the previous instance is no longer needed and is destroyed once.
        Loader loader = this.pendingLoader;
        if (loader != null) {
            loader.destroy();
            this.pendingLoader = null;
        }
    }

    /**
     * Detaches the loader from this slot. With z true it fully discards the loader. With z false
     * it returns the loader the next LoaderInfo for this id should keep as its pendingLoader.
     */
    public final Loader retireLoader(boolean z) {
        Loader loader = this.loader;
        loader.cancelLoad();
        loader.abandoned = true;
        EventRecorder eventRecorder = this.observer;
        if (eventRecorder != null) {
            removeObserver(eventRecorder);
            if (z && eventRecorder.hasDelivered) {
                ((LoaderCallbacks) eventRecorder.callbacks).getClass();
            }
        }
        ReceiverCallback receiverCallback = loader.listener;
        if (receiverCallback == null) {
            throw new IllegalStateException("No listener register");
        }
        if (receiverCallback != this) {
            throw new IllegalArgumentException("Attempting to unregister the wrong listener");
        }
        loader.listener = null;
        // If the observer never got data, the current loader is worthless: it is destroyed and the
        // older pendingLoader is passed on instead. For example, on restart (z false) after a
        // delivery, the current loader itself is returned, so its data stays until the replacement
        // delivers.
        if ((eventRecorder != null && !eventRecorder.hasDelivered) || z) {
            loader.destroy();
            return this.pendingLoader;
        }
        return loader;
    }

    public final void reattachListener() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        EventRecorder eventRecorder = this.observer;
        if (lifecycleOwner == null || eventRecorder == null) {
            return;
        }
        // Uses super.removeObserver because this class's override would null lifecycleOwner and
        // observer, which are needed for the observe call that follows.
        super.removeObserver(eventRecorder);
        observe(lifecycleOwner, eventRecorder);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(this.id);
        sb.append(" : ");
        com.bumptech.glide.c_2.l(this.loader, sb);
        sb.append("}}");
        return sb.toString();
    }
}
