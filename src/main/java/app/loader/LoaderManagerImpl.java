/*
 * Creates, tracks, dumps and removes loaders by integer id for one lifecycle owner. The loaders
 * themselves live in a LoaderViewModel taken from the given ViewModelStore. createLoader maps the
 * id to one of the saved-query loader classes, wraps it in a LoaderInfo and observes it with an
 * EventRecorder bound to the owner. setStatusCode retires the loader for an id and removes it from
 * the sparse array. Both entry points must run on the main thread and not while another loader is
 * being created.
 */
package app.loader;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;
import java.lang.reflect.Modifier;

import androidx.lifecycle.ViewModelProvider;
import qi.EventRecorder;
import t.SparseArrayCompat;
import app.task.Loader;
import app.search3.SavedQueryDeleter;
import app.search3.SavedQueryLoader;
import app.search3.SavedQueryMenuListener;
import app.search3.SavedQueryUpdater;
import app.search4.ObservableValue;

public final class LoaderManagerImpl extends LoaderManager {
    public final LoaderViewModel loaderViewModel;
    public final LifecycleOwner owner;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.owner = lifecycleOwner;
        // The factory always builds a LoaderViewModel, and the provider returns the same instance
        // for the same store, so the loaders map is shared across managers created on that store.
        this.loaderViewModel = new ViewModelProvider(viewModelStore, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    @Override // app.loader.LoaderManager
    public final Loader createLoader(int i, Bundle bundle, LoaderCallbacks loaderCallbacks) {
        LoaderViewModel loaderViewModel = this.loaderViewModel;
        // The flag is set only inside the creation block below, so this stops re-entrant calls
        // made while a loader is being built.
        if (loaderViewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("restartLoader must be called on the main thread");
        }
        SparseArrayCompat sparseArrayCompat = loaderViewModel.loaders;
        ObservableValue savedQueriesLoader = null;
        LoaderInfo loaderInfo = (LoaderInfo) sparseArrayCompat.get(i, null);
        // Any loader already under this id is retired without a full destroy. Whatever it returns
        // becomes the new LoaderInfo's pendingLoader, so old results can remain until new ones
        // arrive.
        Loader retireLoader = loaderInfo != null ? loaderInfo.retireLoader(false) : null;
        LoaderInfo loaderInfo2;
        try {
            // The finally block clears this flag even when creation throws, so a failed id does
            // not block later calls.
            loaderViewModel.creatingLoader = true;
            Context context = ((SavedQueryMenuListener) loaderCallbacks).context;
            // Ids pick the loader: 2 updater, 3 deleter of all, 4 loader, 5 deleter for one query. Any
            // other id leaves null and throws below. Ids 2 and 5 read remove_query, so their
            // bundle must be non-null.
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            savedQueriesLoader = new SavedQueryDeleter(context, bundle.getString("remove_query"));
                        }
                    } else {
                        savedQueriesLoader = new SavedQueryLoader(context);
                    }
                } else {
                    savedQueriesLoader = new SavedQueryDeleter(context);
                }
            } else {
                savedQueriesLoader = new SavedQueryUpdater(context, bundle.getString("remove_query"));
            }
            if (savedQueriesLoader == null) {
                throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
            }
            // A non-static member class holds a reference to its enclosing instance, and that
            // reference would be kept as long as the loader is stored in the view model.
            if (savedQueriesLoader.getClass().isMemberClass() && !Modifier.isStatic(savedQueriesLoader.getClass().getModifiers())) {
                throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: " + savedQueriesLoader);
            }
            // The constructor claims the loader's listener slot and throws if it is taken, so this
            // must run before the entry is stored.
            loaderInfo2 = new LoaderInfo(i, bundle, savedQueriesLoader, retireLoader);
            sparseArrayCompat.put(i, loaderInfo2);
        } finally {
            loaderViewModel.creatingLoader = false;
        }
        Loader loader;
        EventRecorder eventRecorder = new EventRecorder(loader = loaderInfo2.loader, loaderCallbacks);
        LifecycleOwner lifecycleOwner = this.owner;
        // Observing first and only then recording lifecycleOwner and observer means that
        // reattachListener and removeObserver see the new pair, and never a half-set state.
        loaderInfo2.observe(lifecycleOwner, eventRecorder);
        EventRecorder eventRecorder2 = loaderInfo2.observer;
        if (eventRecorder2 != null) {
            loaderInfo2.removeObserver(eventRecorder2);
        }
        // These two fields are what reattachListener uses to re-observe later. removeObserver
        // clears them.
        loaderInfo2.lifecycleOwner = lifecycleOwner;
        loaderInfo2.observer = eventRecorder;
        return loader;
    }

    public final void dump(String str, PrintWriter printWriter) {
        LoaderViewModel loaderViewModel = this.loaderViewModel;
        if (loaderViewModel.loaders.size() > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            String innerPrefix = str + "    ";
            for (int i = 0; i < loaderViewModel.loaders.size(); i++) {
                LoaderInfo loaderInfo = (LoaderInfo) loaderViewModel.loaders.valueAt(i);
                printWriter.print(str);
                printWriter.print("  #");
                SparseArrayCompat sparseArrayCompat = loaderViewModel.loaders;
                // Deleted slots stay in the arrays until gc compacts them, so compacting first
                // keeps keys[i] aligned with the entry that valueAt(i) returned.
                if (sparseArrayCompat.garbage) {
                    sparseArrayCompat.gc();
                }
                printWriter.print(sparseArrayCompat.keys[i]);
                printWriter.print(": ");
                printWriter.println(loaderInfo.toString());
                printWriter.print(innerPrefix);
                printWriter.print("mId=");
                printWriter.print(loaderInfo.id);
                printWriter.print(" mArgs=");
                printWriter.println(loaderInfo.args);
                printWriter.print(innerPrefix);
                printWriter.print("mLoader=");
                printWriter.println(loaderInfo.loader);
                Loader loader = loaderInfo.loader;
                String loaderPrefix = innerPrefix + "  ";
                loader.getClass();
                printWriter.print(loaderPrefix);
                printWriter.print("mId=");
                printWriter.print(loader.id);
                printWriter.print(" mListener=");
                printWriter.println(loader.listener);
                // State lines are printed only when a flag is set, so a fresh, idle loader dumps
                // just its id and listener.
                if (loader.started || loader.contentChanged || loader.processingChange) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mStarted=");
                    printWriter.print(loader.started);
                    printWriter.print(" mContentChanged=");
                    printWriter.print(loader.contentChanged);
                    printWriter.print(" mProcessingChange=");
                    printWriter.println(loader.processingChange);
                }
                if (loader.abandoned || loader.reset) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mAbandoned=");
                    printWriter.print(loader.abandoned);
                    printWriter.print(" mReset=");
                    printWriter.println(loader.reset);
                }
                if (loader.task != null) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mTask=");
                    printWriter.print(loader.task);
                    printWriter.print(" waiting=");
                    loader.task.getClass();
                    // The waiting column is printed as the constant false, whatever the task is
                    // doing.
                    printWriter.println(false);
                }
                if (loader.cancellingTask != null) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mCancellingTask=");
                    printWriter.print(loader.cancellingTask);
                    printWriter.print(" waiting=");
                    loader.cancellingTask.getClass();
                    printWriter.println(false);
                }
                if (loaderInfo.observer != null) {
                    printWriter.print(innerPrefix);
                    printWriter.print("mCallbacks=");
                    printWriter.println(loaderInfo.observer);
                    EventRecorder eventRecorder = loaderInfo.observer;
                    String callbackPrefix = innerPrefix + "  ";
                    eventRecorder.getClass();
                    printWriter.print(callbackPrefix);
                    printWriter.print("mDeliveredData=");
                    printWriter.println(eventRecorder.hasDelivered);
                }
                printWriter.print(innerPrefix);
                printWriter.print("mData=");
                Loader loader2 = loaderInfo.loader;
                // getValue gives null while LiveData holds its NOT_SET marker, so the marker
                // prints as null rather than as the marker object.
                Object obj = loaderInfo.getValue();
                loader2.getClass();
                StringBuilder sb = new StringBuilder(64);
                com.bumptech.glide.c_2.l(obj, sb);
                sb.append("}");
                printWriter.println(sb.toString());
                printWriter.print(innerPrefix);
                printWriter.print("mStarted=");
                // Reports mStarted from whether the live data has active observers, not from the
                // loader's own started flag.
                printWriter.println(loaderInfo.hasActiveObservers());
            }
        }
    }

    @Override // app.loader.LoaderManager
    public final void setStatusCode(int i) {
        LoaderViewModel loaderViewModel = this.loaderViewModel;
        if (loaderViewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        // Requires the main thread; from any other thread it falls through to the exception at the
        // end.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            SparseArrayCompat sparseArrayCompat = loaderViewModel.loaders;
            LoaderInfo loaderInfo = (LoaderInfo) sparseArrayCompat.get(i, null);
            if (loaderInfo != null) {
                // A full retire destroys the loader (z true) before its slot is removed from the
                // map.
                loaderInfo.retireLoader(true);
                int[] iArr = sparseArrayCompat.keys;
                int i2 = sparseArrayCompat.size;
                int binarySearch = SparseArrayCompat.binarySearch(i2, i, iArr);
                if (binarySearch >= 0) {
                    Object[] objArr = sparseArrayCompat.values;
                    // Removal only marks the slot DELETED and sets garbage, so that a later gc
                    // compacts the arrays. A slot that is already deleted, or an id that is
                    // missing, leaves the map unchanged.
                    if (objArr[binarySearch] != SparseArrayCompat.DELETED) {
                        objArr[binarySearch] = SparseArrayCompat.DELETED;
                        sparseArrayCompat.garbage = true;
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        throw new IllegalStateException("destroyLoader must be called on the main thread");
    }

    @Override
    public final String toString() {
        // The output has the form "LoaderManager{" followed by the identity hash in hex, " in ",
        // the owner text and a closing "}}".
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        com.bumptech.glide.c_2.l(this.owner, sb);
        sb.append("}}");
        return sb.toString();
    }
}
