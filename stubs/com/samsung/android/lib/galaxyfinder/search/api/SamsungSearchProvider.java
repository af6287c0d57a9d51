package com.samsung.android.lib.galaxyfinder.search.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

/*
 * Stand-in for the maker's device-search library provider (the base of the app's search result
 * provider): the device's search app queries it for results and for the intents that open them.
 * That search app is not on this platform, so no query reaches a result list here; the members
 * the app overrides keep their meaning.
 */
public abstract class SamsungSearchProvider extends ContentProvider {

    /** The key the search app files this provider's results under: its authority's package. */
    public String getModuleKey() {
        return getContext() == null ? "" : getContext().getPackageName();
    }

    /** The results for query, or null when there are none to give. */
    public abstract Object getSearchResult(String query, int lang, CancellationSignal cancellationSignal);

    /** Opens the app's own search screen. */
    public abstract Intent makeInAppSearchIntent();

    /** Opens the app from a search result. */
    public abstract Intent makeAppLaunchIntent();

    /** The search app that reads results through this provider is absent: no rows. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only search provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only search provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only search provider");
    }
}
