/*
 * Serves settings search suggestions through the ContentProvider query interface. query joins the
 * search text, picks a candidate from the helper's unique word list when the text is longer than
 * two characters, runs three category searches and lays each hit out as one suggestion row. call
 * hands back an in-app search intent. insert, delete and update change nothing, so the provider is
 * read-only. The device address is read on each connected query into a public field before any row
 * is built.
 */
package com.samsung.accessory.obsato.core.searchable.quicksearch;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import app.util2.AppUtils;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import search.SearchProviderHelper;
import settings.item.SettingsItem;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSearchProvider extends ContentProvider {
    /**
     * Set by each connected query to the current device address and copied into every row's intent
     * data column; it stays null until the first connected query and is shared by all queries on
     * this instance.
     */
    public String intentData = null;

    public static Uri GetImageURI(String drawable_id) {
        AppUtils.logDebug("Piano_QuickSearchProvider", "getImageURI : " + drawable_id);
        Uri uri = Uri.parse("android.resource://" + Application.instance.getPackageName() + "/drawable/" + drawable_id);
        if(drawable_id.equals(""))
            return null;
        else
            return uri;
    }

    /**
     * Packs the item fields under the keys fragment, depth, menutype, menuid, state and clickid,
     * the same keys makeResultIntent uses in SFinderSearchContentProvider; if a put fails the
     * exception is printed and the fields added so far are still returned.
     */
    public static String toExtrasJson(SettingsItem item) {
        JSONObject json = new JSONObject();
        try {
            json.put("fragment", item.summaryDescription);
            json.put("depth", item.summary);
            json.put("menutype", item.itemType);
            json.put("menuid", item.itemOrder);
            json.put("state", item.itemState);
            json.put("clickid", item.dummyKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public final Cursor query(Uri uri, String[] projection,
                        String selection, String[] pieces, String sortOrder) {
        // A disconnected core service yields a null cursor rather than an empty one.
        if (!Application.coreService.isConnected()) {
            AppUtils.logDebug("Piano_QuickSearchProvider", "deviceId not Connected");
            return null;
        }
        intentData = DeviceUtils.getDeviceAddress();

        // Only the first selection argument is read; its parts are split on
        // newline-ampersand-newline and rejoined with spaces, so "noise\n&\ncontrol" becomes
        // "noise control". An argument of exactly "\n&\n" splits to an empty array because
        // trailing empty strings are dropped, and the check below turns that into an empty query.
        String[] selectionArgs = pieces[0].split("\n&\n");
        String query = selectionArgs.length == 0 ? "" : Stream.of(selectionArgs).collect(Collectors.joining(" "));
        query = query.trim();

        // The limit parameter is only logged; it does not cap the number of rows.
        String parameter = uri.getQueryParameter("limit");
        AppUtils.logDebug("Piano_QuickSearchProvider", "query: " + query);
        AppUtils.logDebug("Piano_QuickSearchProvider", "limit: " + parameter);

        // Default candidate built from the trimmed query with its case kept; it is used as is for
        // queries of two characters or fewer.
        com.bumptech.glide.manager.a_2 candidate = new com.bumptech.glide.manager.a_2(query, false, false);

        String normalizedQuery = query.toLowerCase();
        // Only queries longer than two characters are matched against the helper's unique words,
        // so "ab" keeps the default candidate while "anc" gets one from findCandidate.
        if (normalizedQuery.length() > 2) {
            HashSet<String> uniqueWordList = new HashSet<>();
            uniqueWordList.addAll(SearchProviderHelper.getInstance().getUniqueWords());
            AppUtils.logDebug("Piano_QuickSearchProvider", "uniqueWordList = " + uniqueWordList.size());
            candidate = SearchProviderHelper.findCandidate(normalizedQuery, uniqueWordList);
        }

        AppUtils.logDebug("Piano_QuickSearchProvider", String.format("Candidate word detected. Candidate word %s when query %s", candidate, normalizedQuery));

        // Standard suggestion columns plus suggest_group, which carries the category label; every
        // row fills all six in this order.
        String[] cursorColumns = {SearchManager.SUGGEST_COLUMN_ICON_1, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2, "suggest_group", SearchManager.SUGGEST_COLUMN_INTENT_DATA, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA};
        MatrixCursor matrixCursor = new MatrixCursor(cursorColumns);

        // Categories 0, 1 and 2 are searched in turn and appended in that order, each with its own
        // string resource as the group label, so category 0 rows always come first.
        final List<SettingsItem> homeMenuList = SearchProviderHelper.getInstance().search(candidate, 0);

        AppUtils.logDebug("Piano_QuickSearchProvider", "settingsList Size = " + homeMenuList.size());

        if (!homeMenuList.isEmpty()) {
            for (SettingsItem homeItem : homeMenuList) {
                // Row values in column order: icon URI, title, subtitle, group label, device
                // address and JSON extras.
                matrixCursor.addRow(new Object[]{GetImageURI(homeItem.extraData), homeItem.title, homeItem.subtitle, Application.instance.getString(StringIds.galaxy_wearable), intentData, toExtrasJson(homeItem)});
            }
        }

        final List<SettingsItem> settingsList = SearchProviderHelper.getInstance().search(candidate, 1);

        AppUtils.logDebug("Piano_QuickSearchProvider", "settingsList Size = " + settingsList.size());

        if (!settingsList.isEmpty()) {
            for (SettingsItem settingItem : settingsList) {
                matrixCursor.addRow(new Object[]{GetImageURI(settingItem.extraData), settingItem.title, settingItem.subtitle, Application.instance.getString(StringIds.earbuds_settings), intentData, toExtrasJson(settingItem)});
            }
        }

        final List<SettingsItem> tipsList = SearchProviderHelper.getInstance().search(candidate, 2);

        AppUtils.logDebug("Piano_QuickSearchProvider", "tipsList Size = " + tipsList.size());
        if (!tipsList.isEmpty()) {
            for (SettingsItem tipsItem : tipsList) {
                matrixCursor.addRow(new Object[]{GetImageURI(tipsItem.extraData), tipsItem.title, tipsItem.subtitle, Application.instance.getString(StringIds.tips_title), intentData, toExtrasJson(tipsItem)});
            }
        }

        return matrixCursor;
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        AppUtils.logDebug("Piano_QuickSearchProvider", "method : " + method);
        AppUtils.logDebug("Piano_QuickSearchProvider", "arg : " + arg);
        AppUtils.logDebug("Piano_QuickSearchProvider", "extras : " + extras);

        // Only getInAppSearchIntent is answered here; any other method name falls through to the
        // base ContentProvider.
        if (!method.equals("getInAppSearchIntent")) {
            return super.call(method, arg, extras);
        }

        // The returned intent targets SearchResultActivity with the search action and is placed
        // under the inAppSearchIntent key.
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.setAction("com.samsung.android.intent.action.SEARCH");
        Bundle bundle = new Bundle();
        bundle.putParcelable("inAppSearchIntent", intent);
        AppUtils.logDebug("Piano_QuickSearchProvider", "CALL_METHID_IN_APP_SEARCH_INTENT : " + bundle);
        return bundle;
    }

    @Override
    public final boolean onCreate() {
        // Nothing is loaded at creation; all work happens per query.
        return true;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: insert returns null, delete and update report zero rows, and
        // getType gives no MIME type.
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }
}
