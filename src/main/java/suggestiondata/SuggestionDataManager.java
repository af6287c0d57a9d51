package suggestiondata;

import android.content.Context;

import java.util.ArrayList;

import app.resources2.StringIds;
import suggestion.cache.SavedSuggestionItem;

/**
 * The tag suggestions the search screen offers before anything is typed: the six search tags.
 * The suggestion list shows five of them and turns the sixth row into "open all tags".
 */
public final class SuggestionDataManager {
    private static final SuggestionDataManager instance = new SuggestionDataManager();

    private static final int[] TAGS = {
            StringIds.search_tag_sound, StringIds.search_tag_call, StringIds.search_tag_earbudstouch,
            StringIds.search_tag_connectivity, StringIds.search_tag_wearingcomfort, StringIds.search_tag_controls
    };

    private SuggestionDataManager() {
    }

    public static SuggestionDataManager getInstance() {
        return instance;
    }

    public ArrayList<SavedSuggestionItem> getSuggestionData() {
        Context context = com.samsung.accessory.obsato.Application.instance;
        ArrayList<SavedSuggestionItem> items = new ArrayList<>();
        for (int tag : TAGS) {
            items.add(new SavedSuggestionItem(context.getString(tag)));
        }
        return items;
    }
}
