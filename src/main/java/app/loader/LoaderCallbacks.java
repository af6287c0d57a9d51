package app.loader;

import app.task.Loader;

/**
 * The owner of a loader started through LoaderManagerImpl.createLoader (the saved-query menu
 * listener). The loader manager asks it for the context its loaders use; each loaded value is
 * handed to onLoadFinished.
 */
public interface LoaderCallbacks {
    void onLoadFinished(Loader loader, Object data);
}
