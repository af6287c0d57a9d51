package provider;

/**
 * Turns what it holds into the data model a view shows.
 */
public interface SourceProvider {
    Object toDataModel();
}
