package searchdb;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import piano.FilterReceiver;

import search.SearchProviderHelper;

/**
 * Rebuilds the settings search index when the system language changes, so the indexed titles are
 * in the new language.
 */
public final class SearchDbReceiver extends FilterReceiver {
    public final int kind;

    public SearchDbReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void addActions(IntentFilter filter) {
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            SearchProviderHelper.getInstance().rebuild();
        }
    }
}
