package searchui;

/**
 * The screen a search presenter shows its results on (the search result activity); the presenter
 * and its message handler reach the screen through this view.
 */
public interface SearchResultView {
}
