/*
 * Answers search requests for the Samsung search framework through SamsungSearchProvider.
 * getSearchResult follows the same flow as QuickSearchProvider.query: it joins the query parts,
 * chooses a candidate for queries longer than two characters and searches categories 0, 1 and 2,
 * but it returns a typed result list instead of a cursor. Each hit becomes a ResultItem holding an
 * icon URI, its title, a category label and a wrapped VIEW intent to SearchResultActivity that
 * carries the item's JSON extras. The remaining overrides supply the intents for opening in-app
 * search and for launching the app.
 */
package com.samsung.accessory.obsato.core.searchable.quicksearch;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;
import com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider;

import app.util2.AppUtils;
import app.util.typedlist.BasicTypedList;
import app.util.typedlist.TypedItemList;
import item.ResultItem;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import intents.IntentFilterUtil;
import search.SearchProviderHelper;
import settings.item.SettingsItem;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SFinderSearchContentProvider extends SamsungSearchProvider {

    /**
     * Same lookup as QuickSearchProvider.GetImageURI, but the package name comes from this
     * provider's context; an empty name yields null.
     */
    public final Uri GetImageURI(String drawable_id) {
        AppUtils.logDebug("SFinderSearchContentProvider", "getImageURI : " + drawable_id);
        Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/" + drawable_id);
        if(drawable_id.equals(""))
            return null;
        else
            return uri;
    }

    /**
     * Explicit VIEW intent to SearchResultActivity whose intent_extra_data_key extra holds the
     * item's fields as JSON; a failed put is printed, and the partial JSON is still attached.
     */
    public final Intent makeResultIntent(SettingsItem item) {
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.setAction("android.intent.action.VIEW");
        final JSONObject extraJson = new JSONObject();
        try {
            extraJson.put("fragment", item.summaryDescription);
            extraJson.put("depth",    item.summary);
            extraJson.put("menutype", item.itemType);
            extraJson.put("menuid",   item.itemOrder);
            extraJson.put("state",    item.itemState);
            extraJson.put("clickid",  item.dummyKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("intent_extra_data_key", extraJson.toString());
        return intent;
    }

    @Override
    public final String getModuleKey() {
        return super.getModuleKey();
    }

    @Override
    public final TypedItemList getSearchResult(String query, int lang, CancellationSignal cancellationSignal) {
        AppUtils.logDebug("SFinderSearchContentProvider", "getSearchResult");

        // Cancellation is checked only here, before any work, so a cancel that arrives during the
        // searches does not stop them.
        if (cancellationSignal.isCanceled()) {
            return null;
        }

        // Returns null rather than an empty list when the core service is disconnected.
        if (!Application.coreService.isConnected()) {
            AppUtils.logDebug("SFinderSearchContentProvider", "deviceId not Connected");
            return null;
        }
        DeviceUtils.getDeviceAddress();
        // Parts separated by newline-ampersand-newline become space-separated, e.g.
        // "tips\n&\nmode" becomes "tips mode".
        query = TextUtils.join(" ", query.split("\n&\n"));
        query = query.trim();
        AppUtils.logDebug("SFinderSearchContentProvider", "query: " + query);

        // Default candidate from the trimmed query with its case kept; queries longer than two
        // characters replace it with findCandidate's result below.
        com.bumptech.glide.manager.a_2 candidate = new com.bumptech.glide.manager.a_2(query, false, false);

        String normalizedQuery = query.toLowerCase();
        if (normalizedQuery.length() > 2) {
            HashSet<String> uniqueWordList = new HashSet<>();
            uniqueWordList.addAll(SearchProviderHelper.getInstance().getUniqueWords());
            AppUtils.logDebug("SFinderSearchContentProvider", "uniqueWordList = " + uniqueWordList.size());
            candidate = SearchProviderHelper.findCandidate(normalizedQuery, uniqueWordList);
        }

        AppUtils.logDebug("SFinderSearchContentProvider", String.format("Candidate word detected. Candidate word %s when query %s", candidate.toString(), normalizedQuery));

        // The result list is created with the joined, trimmed query.
        BasicTypedList list = new BasicTypedList(query);

        // Category results are added in the order 0, 1, 2, and each category gets its own string
        // resource as its label.
        final List<SettingsItem> homeList = SearchProviderHelper.getInstance().search(candidate, 0);

        AppUtils.logDebug("SFinderSearchContentProvider", "homeList Size = " + homeList.size());
        if (!homeList.isEmpty()) {
            // The id counter restarts at 1 in each category, so the first item of every category
            // gets an id built from 1.
            int index = 0;
            for (SettingsItem item : homeList) {
                int i = index + 1;
                // Here the second text is the category label and the item's subtitle is not used,
                // unlike the cursor rows in QuickSearchProvider.
                list.add(new ResultItem(IntentFilterUtil.concat("", i), GetImageURI(item.extraData), item.title, Application.instance.getString(StringIds.galaxy_wearable), new u_2(makeResultIntent(item))));
                index = i;
            }
        }

        final List<SettingsItem> settingsList = SearchProviderHelper.getInstance().search(candidate, 1);

        AppUtils.logDebug("SFinderSearchContentProvider", "settingsList Size = " + settingsList.size());
        if (!settingsList.isEmpty()) {
            int index = 0;
            for (SettingsItem item : settingsList) {
                int i = index + 1;
                list.add(new ResultItem(IntentFilterUtil.concat("", i), GetImageURI(item.extraData), item.title, Application.instance.getString(StringIds.earbuds_settings), new u_2(makeResultIntent(item))));
                index = i;
            }
        }

        final List<SettingsItem> tipsList = SearchProviderHelper.getInstance().search(candidate, 2);

        AppUtils.logDebug("SFinderSearchContentProvider", "tipsList Size = " + tipsList.size());
        if (!tipsList.isEmpty()) {
            int index = 0;
            for (SettingsItem item : tipsList) {
                int i = index + 1;
                list.add(new ResultItem(IntentFilterUtil.concat("", i), GetImageURI(item.extraData), item.title, Application.instance.getString(StringIds.tips_title), new u_2(makeResultIntent(item))));
                index = i;
            }
        }

        list.index = 10;
        return list;
    }

    @Override
    public final boolean onCreate() {
        AppUtils.logDebug("SFinderSearchContentProvider", "onCreate");
        return true;
    }

    @Override
    public final Intent makeInAppSearchIntent() {
        AppUtils.logDebug("SFinderSearchContentProvider", "makeInAppSearchIntent");
        // Explicit search-action intent to SearchResultActivity, built from the application
        // instance, with a fixed set of launch flags added.
        Intent intent = new Intent("com.samsung.android.intent.action.SEARCH");
        intent.setComponent(new ComponentName(Application.instance, SearchResultActivity.class));
        intent.addFlags(872415232);
        return intent;
    }

    @Override
    public final Intent makeAppLaunchIntent() {
        AppUtils.logDebug("SFinderSearchContentProvider", "makeAppLaunchIntent");
        // The launch intent uses the QUICKSEARCH action against SearchResultActivity.
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.setAction("com.samsung.android.intent.action.QUICKSEARCH");
        return intent;
    }
}
