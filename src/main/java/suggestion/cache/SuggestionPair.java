/*
 * Holds two strings, empty by default. toString joins them with one space, for example "a b".
 */
package suggestion.cache;

public final class SuggestionPair {
    public String first;
    public String second;

    public SuggestionPair() {
        first = "";
        second = "";
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(" ");
        sb.append(second);
        return sb.toString();
    }
}
