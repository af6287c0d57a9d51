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
 */
public final class SearchIndexBuilder implements Runnable {
    public final SearchProviderHelper helper;

    public SearchIndexBuilder(SearchProviderHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        Context context = (Context) this.helper.context;
        Handler handler = SearchUtil.handler;
        HashMap tagMap = new HashMap();
        ArrayList entries = new ArrayList();
        // The maps filled by the parser below are read through this pair afterwards. If
        // the asset cannot be opened or parsed, they keep whatever was collected so far,
        // possibly nothing.
        Pair xmlData = new Pair(tagMap, entries);
        try {
            InputStream stream = context.getAssets().open("search_db.xml");
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
            document.getDocumentElement().normalize();
            NodeList items = document.getElementsByTagName("item");
            for (int index = 0; index < items.getLength(); index++) {
                Node node = items.item(index);
                if (node.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                // a broken item is skipped, the rest of the list is still read
                try {
                    DeviceSearchEntry entry = new DeviceSearchEntry();
                    Element element = (Element) node;
                    String target = SearchUtil.getTagValue("target", element);
                    AppUtils.logDebug("SearchUtil", "getXMLData target : " + target);
                    // An item with an empty target is kept. A non-empty target must
                    // contain "piano" or the item is dropped.
                    if (!TextUtils.isEmpty(target) && !target.contains("piano")) {
                        AppUtils.logDebug("SearchUtil", "It's not target : piano");
                        continue;
                    }
                    String title = SearchUtil.getTagValue("title", element);
                    AppUtils.logDebug("SearchUtil", "getXMLData title: " + title);
                    if (!TextUtils.isEmpty(title)) {
                        entry.title = context.getString(SearchUtil.getStringId(context, title));
                    }
                    AppUtils.logDebug("SearchUtil", "getXMLData subTitle start");
                    String subTitle = SearchUtil.getTagValue("subtitle", element);
                    AppUtils.logDebug("SearchUtil", "getXMLData subTitle:" + subTitle);
                    if (!TextUtils.isEmpty(subTitle)) {
                        entry.subTitle = context.getString(SearchUtil.getStringId(context, subTitle));
                    }
                    String path = SearchUtil.getTagValue("path", element);
                    AppUtils.logDebug("SearchUtil", "getXMLData path : " + path);
                    if (!TextUtils.isEmpty(path)) {
                        // A path is a list of string-resource names separated by "#". Each
                        // name is resolved and joined with " > ", so "a#b" becomes the
                        // text of a, then " > ", then the text of b.
                        if (path.contains("#")) {
                            String[] parts = path.split("#");
                            StringBuilder pathBuilder = new StringBuilder();
                            boolean first = true;
                            for (String part : parts) {
                                AppUtils.logDebug("SearchUtil", "getXMLData: path: " + part);
                                if (!first) {
                                    pathBuilder.append(" > ");
                                }
                                pathBuilder.append(context.getString(SearchUtil.getStringId(context, part)));
                                first = false;
                            }
                            entry.path = pathBuilder.toString();
                        } else {
                            entry.path = context.getString(SearchUtil.getStringId(context, path));
                        }
                    }
                    entry.depth = SearchUtil.getTagValue("depth", element);
                    entry.fragment = SearchUtil.getTagValue("fragment", element);
                    entry.iconPath = SearchUtil.getTagValue("iconpath", element);
                    // These fields go through Integer.parseInt, so a missing or
                    // non-numeric value throws and the per-item catch drops the whole
                    // item.
                    entry.valid = Integer.parseInt(SearchUtil.getTagValue("valid", element)) == 1;
                    entry.menuType = Integer.parseInt(SearchUtil.getTagValue("menutype", element));
                    entry.menuId = Integer.parseInt(SearchUtil.getTagValue("menuid", element));
                    entry.state = Integer.parseInt(SearchUtil.getTagValue("state", element));
                    String clickId = SearchUtil.getTagValue("clickid", element);
                    if (!TextUtils.isEmpty(clickId)) {
                        entry.clickId = clickId;
                    }
                    int controlState = Integer.parseInt(SearchUtil.getTagValue("controlstate", element));
                    AppUtils.logDebug("SearchUtil", "controlState : " + controlState);
                    entry.controlState = controlState;
                    // Control values are read only when controlState is 2.
                    if (controlState == 2) {
                        entry.controlValues = SearchUtil.getControlValues(element);
                    }
                    String tagValue = SearchUtil.getTagValue("tagvalue", element);
                    if (!TextUtils.isEmpty(tagValue)) {
                        // Entries whose tags resolve to the same text end up in one shared
                        // list under that tag.
                        if (tagValue.contains("#")) {
                            String[] tags = tagValue.split("#");
                            for (String tag : tags) {
                                String tagName = context.getString(SearchUtil.getStringId(context, tag));
                                List tagEntries = new ArrayList();
                                if (tagMap.containsKey(tagName)) {
                                    tagEntries = (List) tagMap.get(tagName);
                                }
                                tagEntries.add(entry);
                                tagMap.put(tagName, tagEntries);
                            }
                        } else {
                            String tagName = context.getString(SearchUtil.getStringId(context, tagValue));
                            List tagEntries = new ArrayList();
                            if (tagMap.containsKey(tagName)) {
                                tagEntries = (List) tagMap.get(tagName);
                            }
                            tagEntries.add(entry);
                            tagMap.put(tagName, tagEntries);
                        }
                    }
                    AppUtils.logDebug("SearchUtil", entry.toString());
                    entries.add(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppUtils.logInfo("SearchUtil", "getXMLData xmlData: " + xmlData);
        } catch (Exception e) {
            AppUtils.logError("SearchUtil", "getXMLData Exception " + e.getMessage());
        }
        // From here the index is rebuilt even when the XML read failed, so an empty or
        // partial parse still clears the tables below.
        HashMap hashMap = (HashMap) xmlData.first;
        List list = (List) xmlData.second;
        Context appContext = Application.instance;
        // A fixed set of five tag names is stored in addition to the per-entry tags.
        List asList = Arrays.asList(new String[]{appContext.getString(StringIds.search_tag_sound), appContext.getString(StringIds.search_tag_call), appContext.getString(StringIds.search_tag_earbudstouch), appContext.getString(StringIds.search_tag_connectivity), appContext.getString(StringIds.search_tag_wearingcomfort)});
        SearchProviderHelper helper = SearchProviderHelper.getInstance();
        HashSet hashSet = new HashSet();
        Iterator entryIterator = list.iterator();
        while (entryIterator.hasNext()) {
            DeviceSearchEntry deviceSearchEntry = (DeviceSearchEntry) entryIterator.next();
            // The regex removes every punctuation character except '-'. For example,
            // "Ear-tip fit, test!" becomes "ear-tip fit test", which adds the words
            // "ear-tip", "fit" and "test" to the word set.
            hashSet.addAll(Arrays.asList(deviceSearchEntry.title.replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
            hashSet.addAll(Arrays.asList(deviceSearchEntry.subTitle.replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
        }
        try {
            // keeps the RemoteException handler below legal for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            helper.getClass();
            // All four tables are emptied before inserting, so every run replaces the
            // index rather than adding to it.
            helper.delete(PrefsIndexContract.CONTENT_URI, (String) null, (String[]) null);
            helper.delete(WordContract.CONTENT_URI, (String) null, (String[]) null);
            helper.delete(TagContract.CONTENT_URI, (String) null, (String[]) null);
            helper.delete(TagEntryContract.CONTENT_URI, (String) null, (String[]) null);
            int entryResult = helper.insertEntries(list);
            int tagResult = helper.insertTags(hashMap);
            // The array is sized to the set, and the loop fills every slot in the set's
            // iteration order.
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
            int bulkInsert = ((ContentResolver) helper.contentResolver).bulkInsert(WordContract.CONTENT_URI, wordValues);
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
            // The tag-entry bulkInsert is called only while this log message is being
            // built. Removing or moving this line also drops that insert.
            AppUtils.logDebug("Piano_SearchProviderOperationHelper", "DB Result = id : " + entryResult + " tagId : " + tagResult + " wordId : " + bulkInsert + " entryTagId : " + ((ContentResolver) helper.contentResolver).bulkInsert(TagEntryContract.CONTENT_URI, tagValues));
            return;
        } catch (RemoteException e) {
            e.printStackTrace();
            AppUtils.logError("Piano_SearchProviderOperationHelper", "problem in inserting in db");
            return;
        }
    }
}
