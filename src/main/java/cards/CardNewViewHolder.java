package cards;

import java.text.Collator;
import java.util.Comparator;

import suggestion.cache.SavedSuggestionItem;

/**
 * Orders suggestion tags (kind 4, the search screen's "all suggestions" list) by their text as
 * the user's language sorts it.
 */
public final class CardNewViewHolder implements Comparator<SavedSuggestionItem> {
    public final int kind;
    private final Collator collator = Collator.getInstance();

    public CardNewViewHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SavedSuggestionItem first, SavedSuggestionItem second) {
        return collator.compare(String.valueOf(first.suggestionString), String.valueOf(second.suggestionString));
    }
}
