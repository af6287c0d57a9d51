package loader;

/**
 * Makes the data fetcher for a model.
 */
public interface DataFetcherFactory {
    DataFetcher createDataFetcher(FetchParams fetchParams);
}
