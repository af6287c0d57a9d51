/*
 * Holds one saved suggestion string with a time stamp that is always empty. toString prints both
 * fields and a fixed view type of 1001.
 */
package suggestion.cache;

public final class SavedSuggestionItem {
    public String suggestionString;
    public String timeStamp;

    public SavedSuggestionItem(String suggestion) {
        suggestionString = "";
        timeStamp = "";
        // The argument is stored as given, including null.
        suggestionString = suggestion;
        timeStamp = "";
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SavedSuggestionItem{suggestionString='");
        sb.append(suggestionString);
        sb.append("', timeStamp='");
        sb.append(timeStamp);
        sb.append("', viewType=");
        sb.append(1001);   // viewType
        sb.append("}");
        return sb.toString();
    }
}
