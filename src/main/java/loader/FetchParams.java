package loader;

/**
 * What a data fetcher is made for.
 */
public final class FetchParams {
    public final Object model;

    public FetchParams(Object model) {
        this.model = model;
    }
}
