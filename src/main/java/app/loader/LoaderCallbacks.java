package app.loader;

/**
 * The owner of a loader started through LoaderManagerImpl.createLoader (the saved-query menu
 * listener). The loader manager asks it for the context its loaders use; the loaded data reach
 * the screen through the owner's own fields.
 */
public interface LoaderCallbacks {
}
