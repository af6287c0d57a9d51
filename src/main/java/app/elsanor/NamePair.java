/*
 * Immutable holder for two strings, stored exactly as given, nulls included.
 */
package app.elsanor;

public final class NamePair {
    public final String first;
    public final String second;

    public NamePair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
