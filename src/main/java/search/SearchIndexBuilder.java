/*
 * Rebuilds the settings search index in two stages within one run. First each item element of the
 * bundled XML becomes an entry, with its visible texts resolved from string resource names in the
 * current language. Each entry is kept in a list and filed under each of its tags in a map. Then
 * the provider's four tables are emptied and refilled with the entries, the tag rows, the distinct
 * lowercase words of all titles and subtitles, and five fixed tag names. The helper supplies the
 * context, the delete and insert calls and the content resolver, and its single-thread executor
 * runs this task.
 */
package search;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.accessory.obsato.Application;

import app.resources2.StringIds;
import app.search4.SearchUtil;
import app.util2.AppUtils;
import suggestion.cache.DeviceSearchEntry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rebuilds the settings search index from the app's search_db.xml asset, off the main thread: the
 * entries, their tags and their words replace the four tables' contents
 * (app.push.DispatchRunnable's kind 5).
 *
 * <p>Each item goes into a {@link DeviceSearchEntry}, whose field names do not say what they hold:
 * title = title, subtitle = subtitle, summary = path, description = clickid, index = menutype,
 * count = menuid, connected = valid, name = depth, address = fragment, extra = iconpath,
 * level = state, type = controlstate, label = the controlstate's ctrl value. The four fields the
 * entry starts as "" are the four an item may leave unset but that are read as text (title and
 * subtitle for the words, path, clickid for the result's click key); the rest follow in the
 * entry's order of declaration.
 */
public final class SearchIndexBuilder implements Runnable {
    /**
     * Gives the context for assets and strings, and the delete, insert and resolver calls the
     * rebuild uses.
     */
    public final SearchProviderHelper helper;

    public SearchIndexBuilder(SearchProviderHelper helper) {
        this.helper = helper;
    }

    /**
     * Errors are handled at two levels: a failing item is dropped on its own, while a failure of
     * the whole parse is only logged, and the tables are then rebuilt from whatever was collected
     * up to that point.
     */
    @Override
    public final void run() {
        Context context = (Context) this.helper.context;
        Handler handler = SearchUtil.handler;
        HashMap tagMap = new HashMap();
        ArrayList entries = new ArrayList();
        // Both collections are read back through this pair after the parse, so items gathered
        // before an outer failure are still written.
        Pair xmlData = new Pair(tagMap, entries);
        try {
            Document document;
            // The stream closes right after parsing; from here on the document is held in memory.
            try (InputStream stream = context.getAssets().open("search_db.xml")) {
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
            }
            // Merges adjacent text nodes so that each element's text is read as one string.
            document.getDocumentElement().normalize();
            NodeList items = document.getElementsByTagName("item");
            for (int index = 0; index < items.getLength(); index++) {
                Node node = items.item(index);
                if (node.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                // a broken item is skipped, the rest of the list is still read
                try {
                    // Each item gets a fresh entry, so a skipped item leaves nothing behind in the
                    // shared collections.
                    DeviceSearchEntry entry = new DeviceSearchEntry();
                    Element element = (Element) node;
                    String target = SearchUtil.getElementText("target", element);
                    AppUtils.logDebug("SearchUtil", "getXMLData target : " + target);
                    // An item with no target is kept, and one with a target is kept only when the
                    // target contains piano; for example, target "buds" is skipped.
                    if (!TextUtils.isEmpty(target) && !target.contains("piano")) {
                        AppUtils.logDebug("SearchUtil", "It's not target : piano");
                        continue;
                    }
                    String title = SearchUtil.getElementText("title", element);
                    AppUtils.logDebug("SearchUtil", "getXMLData title: " + title);
                    if (!TextUtils.isEmpty(title)) {
                        // The XML holds resource names rather than text; each is looked up and
                        // read in the current language, so the stored text follows the language in
                        // use at rebuild time.
                        entry.title = context.getString(SearchUtil.getStringResourceId(context, title));
                    }
                    AppUtils.logDebug("SearchUtil", "getXMLData subTitle start");
                    String subTitle = SearchUtil.getElementText("subtitle", element);
                    AppUtils.logDebug("SearchUtil", "getXMLData subTitle:" + subTitle);
                    if (!TextUtils.isEmpty(subTitle)) {
                        entry.subtitle = context.getString(SearchUtil.getStringResourceId(context, subTitle));
                    }
                    String path = SearchUtil.getElementText("path", element);
                    AppUtils.logDebug("SearchUtil", "getXMLData path : " + path);
                    if (!TextUtils.isEmpty(path)) {
                        // A path like a#b#c becomes "A > B > C", with each part resolved as its
                        // own resource name.
                        if (path.contains("#")) {
                            String[] parts = path.split("#");
                            StringBuilder pathBuilder = new StringBuilder();
                            boolean first = true;
                            for (String part : parts) {
                                AppUtils.logDebug("SearchUtil", "getXMLData: path: " + part);
                                if (!first) {
                                    pathBuilder.append(" > ");
                                }
                                pathBuilder.append(context.getString(SearchUtil.getStringResourceId(context, part)));
                                first = false;
                            }
                            entry.summary = pathBuilder.toString();
                        } else {
                            entry.summary = context.getString(SearchUtil.getStringResourceId(context, path));
                        }
                    }
                    // These three values are stored as raw text, without a resource lookup.
                    entry.name = SearchUtil.getElementText("depth", element);
                    entry.address = SearchUtil.getElementText("fragment", element);
                    entry.extra = SearchUtil.getElementText("iconpath", element);
                    // parseInt throws on an empty, absent or non-numeric value, which skips the
                    // item at the inner catch; because all parsing comes before the tag filing
                    // below, such an item reaches neither the map nor the list.
                    entry.connected = Integer.parseInt(SearchUtil.getElementText("valid", element)) == 1;
                    entry.index = Integer.parseInt(SearchUtil.getElementText("menutype", element));
                    entry.count = Integer.parseInt(SearchUtil.getElementText("menuid", element));
                    entry.level = Integer.parseInt(SearchUtil.getElementText("state", element));
                    String clickId = SearchUtil.getElementText("clickid", element);
                    if (!TextUtils.isEmpty(clickId)) {
                        entry.description = clickId;
                    }
                    int controlState = Integer.parseInt(SearchUtil.getElementText("controlstate", element));
                    AppUtils.logDebug("SearchUtil", "controlState : " + controlState);
                    entry.type = controlState;
                    // Only control state 2 carries a value to read; other states leave the label
                    // as the entry was built.
                    if (controlState == 2) {
                        entry.label = SearchUtil.getControlStateValue(element);
                    }
                    String tagValue = SearchUtil.getElementText("tagvalue", element);
                    if (!TextUtils.isEmpty(tagValue)) {
                        // Each tag name is resolved, then the entry is appended to that name's
                        // list. One entry can sit under several tags, one tag gathers entries from
                        // many items, and "x#x" files the same entry twice under x.
                        if (tagValue.contains("#")) {
                            String[] tags = tagValue.split("#");
                            for (String tag : tags) {
                                String tagName = context.getString(SearchUtil.getStringResourceId(context, tag));
                                List tagEntries = new ArrayList();
                                if (tagMap.containsKey(tagName)) {
                                    tagEntries = (List) tagMap.get(tagName);
                                }
                                tagEntries.add(entry);
                                tagMap.put(tagName, tagEntries);
                            }
                        } else {
                            String tagName = context.getString(SearchUtil.getStringResourceId(context, tagValue));
                            List tagEntries = new ArrayList();
                            if (tagMap.containsKey(tagName)) {
                                tagEntries = (List) tagMap.get(tagName);
                            }
                            tagEntries.add(entry);
                            tagMap.put(tagName, tagEntries);
                        }
                    }
                    AppUtils.logDebug("SearchUtil", entry.toString());
                    // The entry joins the list only after all of its fields and tags have been
                    // read.
                    entries.add(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppUtils.logInfo("SearchUtil", "getXMLData xmlData: " + xmlData);
        } catch (Exception e) {
            AppUtils.logError("SearchUtil", "getXMLData Exception " + e.getMessage());
        }
        // If the asset could not be read or parsed at all, both collections are empty here, and
        // the steps below still clear the tables.
        HashMap hashMap = (HashMap) xmlData.first;
        List list = (List) xmlData.second;
        Context appContext = Application.instance;
        // Five fixed tag names, in the application context's language, go to the tag-entry table
        // whatever the XML holds.
        List asList = Arrays.asList(new String[]{appContext.getString(StringIds.search_tag_sound), appContext.getString(StringIds.search_tag_call), appContext.getString(StringIds.search_tag_earbudstouch), appContext.getString(StringIds.search_tag_connectivity), appContext.getString(StringIds.search_tag_wearingcomfort)});
        SearchProviderHelper helper = SearchProviderHelper.getInstance();
        HashSet hashSet = new HashSet();
        Iterator entryIterator = list.iterator();
        while (entryIterator.hasNext()) {
            DeviceSearchEntry deviceSearchEntry = (DeviceSearchEntry) entryIterator.next();
            // Strips punctuation except hyphens, lowercases, and splits on spaces, so
            // "Noise-canceling, Ambient" gives noise-canceling and ambient. The set keeps each
            // word only once across all entries.
            hashSet.addAll(Arrays.asList(deviceSearchEntry.title.replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
            hashSet.addAll(Arrays.asList(deviceSearchEntry.subtitle.replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
        }
        try {
            // keeps the RemoteException handler below legal for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            helper.getClass();
            // All four tables are emptied before any insert, so a rebuild replaces the index
            // instead of adding to it.
            helper.delete(PrefsIndexContract.contentUri, (String) null, (String[]) null);
            helper.delete(WordContract.contentUri, (String) null, (String[]) null);
            helper.delete(TagContract.contentUri, (String) null, (String[]) null);
            helper.delete(TagEntryContract.contentUri, (String) null, (String[]) null);
            // The returned counts are used only in the log line below.
            int entryResult = helper.insertEntries(list);
            int tagResult = helper.insertTags(hashMap);
            ContentValues[] wordValues = new ContentValues[hashSet.size()];
            Iterator wordIterator = hashSet.iterator();
            int wordIndex = 0;
            while (wordIterator.hasNext()) {
                String word = (String) wordIterator.next();
                ContentValues contentValues = new ContentValues();
                contentValues.put("wordvalue", word);
                wordValues[wordIndex] = contentValues;
                wordIndex++;
            }
            // Word rows go in the set's iteration order, which carries no meaning.
            int bulkInsert = ((ContentResolver) helper.contentResolver).bulkInsert(WordContract.contentUri, wordValues);
            ContentValues[] tagValues = new ContentValues[asList.size()];
            Iterator tagIterator = asList.iterator();
            int tagIndex = 0;
            while (tagIterator.hasNext()) {
                String tagName = (String) tagIterator.next();
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("tagname", tagName);
                tagValues[tagIndex] = contentValues2;
                tagIndex++;
            }
            // The tag-entry bulk insert runs inside this log message's argument, so removing or
            // guarding the log call would also drop that insert.
            AppUtils.logDebug("Piano_SearchProviderOperationHelper", "DB Result = id : " + entryResult + " tagId : " + tagResult + " wordId : " + bulkInsert + " entryTagId : " + ((ContentResolver) helper.contentResolver).bulkInsert(TagEntryContract.contentUri, tagValues));
            return;
        } catch (RemoteException e) {
            e.printStackTrace();
            AppUtils.logError("Piano_SearchProviderOperationHelper", "problem in inserting in db");
            return;
        }
    }
}
