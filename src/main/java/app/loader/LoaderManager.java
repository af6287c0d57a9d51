package app.loader;

import android.os.Bundle;

import app.task.Loader;

/**
 * Manages the loaders of one owner (an activity's search history): starts a loader for an id and
 * drops the one held under an id.
 */
public abstract class LoaderManager {
    public abstract Loader createLoader(int id, Bundle args, LoaderCallbacks callback);

    public abstract void setStatusCode(int id);
}
