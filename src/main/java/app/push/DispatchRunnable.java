/*
 * Runs one of several unrelated small jobs, chosen by taskType, on whatever thread or handler
 * executes it. The constructor pairs an integer task code with a payload object, and run() casts
 * that payload to the type the selected case expects, so code and payload must be created
 * together: a mismatch throws ClassCastException when run. The jobs include saving a string queue
 * to shared preferences, timeouts and delayed callbacks for screens and buffers, rebuilding the
 * settings-search database from a bundled XML asset, and, for any other code, executing a
 * cloud-helper Request. Each case returns straight after its work, so no case falls through to the
 * next.
 */
package app.push;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;
import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.obsato.module.home.card.CardDisconnected;
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;
import com.samsung.accessory.obsato.module.touchcontrols.TouchControlsActivity;
import com.samsung.scsp.common.DeviceHealthCheckPushExecutorImpl;
import com.samsung.scsp.common.PushVo;
import com.samsung.wearable.cloudhelper.basic.Request;
import com.samsung.wearable.cloudhelper.basic.RequestManager;

import app.connect.StringQueueStore;
import app.oobe.OobeItemHolder;
import app.piano.dispatch.NotificationTtsCore;
import app.resources2.StringIds;
import search.PrefsIndexContract;
import search.SearchProviderHelper;
import search.TagContract;
import search.TagEntryContract;
import search.WordContract;
import app.search4.SearchUtil;
import app.selloff.DeviceUtils;
import app.setup.terms.ChinaTermsImpl;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.widget.AudioCalibrator;
import accessory.core.SocketConnector;
import card.holder.CardActionListener;
import piano.ActionBuffer;
import logging.AppLog;
import routine.RoutineQueue;
import suggestion.cache.DeviceSearchEntry;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); codes 0 to 17 have their own case, and every other value runs the
     * payload as a Request.
     */
    public final int taskType;
    /**
     * Object the chosen case works on; its runtime type must match the cast in that case, and the
     * cases that call checkNotNullParameter also require it to be non-null.
     */
    public final Object payload;

    public DispatchRunnable(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        // Used only by case 14, where 0 and 8 are the View.VISIBLE and View.GONE values passed to
        // setVisibility.
        int visibility = 0;
        switch (type) {
            // Writes the whole queue into one preference string under the store's key: each value
            // is followed by the separator, so a queue of "a" and "b" with separator "," is saved
            // as "a,b," and an empty queue as an empty string.
            case 0:
                StringQueueStore stringQueueStore = (StringQueueStore) this.payload;
                // Holding the queue's lock keeps other threads from changing it while it is
                // iterated and written; commit() writes synchronously, so the lock is held until
                // the write finishes.
                synchronized (((ArrayDeque) stringQueueStore.queue)) {
                    SharedPreferences.Editor edit = ((SharedPreferences) stringQueueStore.sharedPreferences).edit();
                    String key = (String) stringQueueStore.key;
                    StringBuilder builder = new StringBuilder();
                    for (String value : (ArrayDeque<String>) stringQueueStore.queue) {
                        builder.append(value);
                        builder.append((String) stringQueueStore.separator);
                    }
                    edit.putString(key, builder.toString()).commit();
                }
                return;
            // Timeout path for an intent being handled: logs a warning and completes the task's
            // completion source with null, so anything waiting on it is released instead of
            // waiting further.
            case 1:
                IntentTask intentTask = (IntentTask) this.payload;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " App may get closed.");
                intentTask.completionSource.setResult(null);
                return;
            // Stamps the uptime before running the buffered action, so the recorded time marks
            // when the action started; with no action set, only the time is updated.
            case 2:
                ActionBuffer actionBuffer = (ActionBuffer) this.payload;
                Intrinsics.checkNotNullParameter(actionBuffer, "this$0");
                long uptimeMillis = SystemClock.uptimeMillis();
                actionBuffer.lastActionTime = uptimeMillis;
                AppLog.log("Piano_ActionBuffer", "mActionRunnable.run() : " + uptimeMillis);
                Runnable runnable = actionBuffer.action;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Refreshes the notification text-to-speech state with the application context; a null
            // payload makes this case do nothing.
            case 3:
                NotificationTtsCore notificationTtsCore = (NotificationTtsCore) this.payload;
                if (notificationTtsCore != null) {
                    notificationTtsCore.refresh(Application.instance, false);
                    return;
                }
                return;
            // Delayed start of the routine queue.
            case 4:
                RoutineQueue routineQueue = (RoutineQueue) this.payload;
                AudioCalibrator audioCalibrator = RoutineQueue.calibrator;
                Intrinsics.checkNotNullParameter(routineQueue, "this$0");
                // Blocks the executing thread for three seconds before checking the queue; an
                // interrupt only prints its stack trace and the check still runs, so the thread
                // running this stays busy for that whole time.
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (RoutineQueue.pendingQueue != null) {
                    AppLog.log("Piano_RoutineQueue", "QUEUE_REMOVED_TIME");
                    AppLog.log("Piano_RoutineQueue", "startQueueAction()");
                    // The running flag is set before processQueue() so a second trigger arriving
                    // while the queue is being processed does not start it again; nothing happens
                    // when no queue is pending.
                    if (!routineQueue.running) {
                        routineQueue.running = true;
                        routineQueue.processQueue();
                        return;
                    }
                    return;
                }
                return;
            // Rebuilds the search index: parses search_db.xml from the app assets into a list of
            // entries and a tag-to-entries map, then clears the search tables and inserts the new
            // data.
            case 5:
                Context context = (Context) ((SearchProviderHelper) this.payload).context;
                Handler handler = SearchUtil.handler;
                HashMap tagMap = new HashMap();
                ArrayList entries = new ArrayList();
                // The pair holds the same map and list the parsing loop fills, so the code after
                // the try reads the parsed data through it.
                Pair xmlData = new Pair(tagMap, entries);
                // If the asset cannot be opened or parsed, the outer catch only logs, and the
                // tables below are still cleared and refilled with whatever was collected, which
                // may be nothing.
                try {
                    InputStream stream = context.getAssets().open("search_db.xml");
                    Document document;
                    try {
                        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
                    } finally {
                        // Closes the asset stream even when parsing throws.
                        stream.close();
                    }
                    // Merges adjacent text nodes so each tag's text can be read as one value.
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
                            // Items with no target are kept; an item with a target is kept only if
                            // that target contains "piano".
                            if (!TextUtils.isEmpty(target) && !target.contains("piano")) {
                                AppUtils.logDebug("SearchUtil", "It's not target : piano");
                                continue;
                            }
                            String title = SearchUtil.getTagValue("title", element);
                            AppUtils.logDebug("SearchUtil", "getXMLData title: " + title);
                            if (!TextUtils.isEmpty(title)) {
                                // Title, subtitle, path parts and tag names from the XML are
                                // passed through getStringId, whose result is given to getString
                                // as a resource id, so the entry stores localized text rather than
                                // the raw XML value.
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
                                // A path with "#" names several levels; each is resolved
                                // separately and joined with " > ", so "a#b#c" becomes the text
                                // for a, then " > ", the text for b, " > ", the text for c.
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
                            // valid, menutype, menuid, state and controlstate must be decimal
                            // integers; a value parseInt rejects throws, and the per-item catch
                            // drops the whole item.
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
                            // Control values are read from the element only when the control state
                            // is 2.
                            if (controlState == 2) {
                                entry.controlValues = SearchUtil.getControlValues(element);
                            }
                            String tagValue = SearchUtil.getTagValue("tagvalue", element);
                            if (!TextUtils.isEmpty(tagValue)) {
                                // Each tag name, resolved to text, maps to a list of entries,
                                // created the first time that name is seen; one entry can appear
                                // under several tags, and a tag repeated within the same item adds
                                // the entry twice.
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
                            // Entries are kept in the order their items appear in the XML.
                            entries.add(entry);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    AppUtils.logInfo("SearchUtil", "getXMLData xmlData: " + xmlData);
                } catch (Exception e) {
                    AppUtils.logError("SearchUtil", "getXMLData Exception " + e.getMessage());
                }
                HashMap hashMap = (HashMap) xmlData.first;
                List list = (List) xmlData.second;
                Context appContext = Application.instance;
                // Five fixed tag names, read from string resources, are written to the tag-entry
                // table further down.
                List asList = Arrays.asList(new String[]{appContext.getString(StringIds.search_tag_sound), appContext.getString(StringIds.search_tag_call), appContext.getString(StringIds.search_tag_earbudstouch), appContext.getString(StringIds.search_tag_connectivity), appContext.getString(StringIds.search_tag_wearingcomfort)});
                SearchProviderHelper helper = SearchProviderHelper.getInstance();
                HashSet hashSet = new HashSet();
                Iterator entryIterator = list.iterator();
                while (entryIterator.hasNext()) {
                    DeviceSearchEntry deviceSearchEntry = (DeviceSearchEntry) entryIterator.next();
                    // Builds the distinct search words: removes punctuation other than hyphens,
                    // lower-cases, and splits on single spaces, so "Noise-cancel, on!" gives
                    // "noise-cancel" and "on"; two spaces in a row add an empty word, and the set
                    // drops duplicates across all titles and subtitles.
                    hashSet.addAll(Arrays.asList(deviceSearchEntry.title.replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
                    hashSet.addAll(Arrays.asList(deviceSearchEntry.subTitle.replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
                }
                try {
                    // keeps the RemoteException handler below legal for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    helper.getClass();
                    // All four search tables are emptied before the inserts, so each run replaces
                    // the index instead of adding to it.
                    helper.delete(PrefsIndexContract.CONTENT_URI, (String) null, (String[]) null);
                    helper.delete(WordContract.CONTENT_URI, (String) null, (String[]) null);
                    helper.delete(TagContract.CONTENT_URI, (String) null, (String[]) null);
                    helper.delete(TagEntryContract.CONTENT_URI, (String) null, (String[]) null);
                    int entryResult = helper.insertEntries(list);
                    int tagResult = helper.insertTags(hashMap);
                    // One row per distinct word; the array is sized to the set, so every slot is
                    // filled.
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
                    // One row per fixed tag name, in the order given in asList.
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
                    // The tag-entry bulk insert runs inside this log message's argument, so
                    // removing or changing the log call also removes that insert.
                    AppUtils.logDebug("Piano_SearchProviderOperationHelper", "DB Result = id : " + entryResult + " tagId : " + tagResult + " wordId : " + bulkInsert + " entryTagId : " + ((ContentResolver) helper.contentResolver).bulkInsert(TagEntryContract.CONTENT_URI, tagValues));
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    AppUtils.logError("Piano_SearchProviderOperationHelper", "problem in inserting in db");
                    return;
                }
            case 6:
                // Closes the connector's socket through DeviceUtils.closeQuietly.
                SocketConnector socketConnector = (SocketConnector) this.payload;
                int defaultType = SocketConnector.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(socketConnector, "this$0");
                DeviceUtils.closeQuietly(socketConnector.socket);
                return;
            case 7:
                // Cases 7, 10, 13, 15 and 16 do the same thing for different screens: pass the
                // activity's own launch intent to SearchUtil.highlightFromIntent.
                LabsActivity labsActivity = (LabsActivity) this.payload;
                int labsInitialValue = LabsActivity.INITIAL_VALUE_DEFAULT;
                SearchUtil.highlightFromIntent(labsActivity, labsActivity.getIntent());
                return;
            case 8:
                RalvaVioActivity ralvaVioActivity = (RalvaVioActivity) this.payload;
                int initialState = RalvaVioActivity.INITIAL_STATE;
                ralvaVioActivity.getClass();
                // Fit-check timeout on this screen: reports the fit-test state as false.
                AppLog.log("Piano_RalvaVioActivity", "Time out!!! It doesn't receive result about check the fit. Go to ready page");
                ralvaVioActivity.sendFitTestState(false);
                return;
            case 9:
                CardDisconnected cardDisconnected = (CardDisconnected) this.payload;
                cardDisconnected.getClass();
                // The card is dismissed only when the core service reports connection state 2; in
                // any other state this case does nothing.
                if (Application.coreService.getConnectionState() == 2) {
                    ((CardActionListener) cardDisconnected.activity).onCardDismiss();
                    return;
                }
                return;
            case 10:
                EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity = (EarbudsSoftwareUpdateActivity) this.payload;
                int none = EarbudsSoftwareUpdateActivity.NONE;
                SearchUtil.highlightFromIntent(earbudsSoftwareUpdateActivity, earbudsSoftwareUpdateActivity.getIntent());
                return;
            case 11:
                FitTestActivity fitTestActivity = (FitTestActivity) this.payload;
                int widgetValue = androidx.appcompat.widget.e_2.c;
                Intrinsics.checkNotNullParameter(fitTestActivity, "this$0");
                // Fit-check timeout: clears the progress display first, then moves to the next
                // state.
                AppLog.log("Piano_FitTestActivity", "Time out!!! It doesn't receive result about check the fit. Go to ready page");
                int defaultState = FitTestActivity.defaultState;
                fitTestActivity.clearProgress2();
                fitTestActivity.showNextState();
                return;
            case 12:
                // Fills the app list on the notification screen.
                NewNotificationActivity newNotificationActivity = (NewNotificationActivity) this.payload;
                Intrinsics.checkNotNullParameter(newNotificationActivity, "this$0");
                int notificationDefaultState = NewNotificationActivity.DEFAULT_STATE;
                newNotificationActivity.initAppList2();
                return;
            case 13:
                SettingsActivity settingsActivity = (SettingsActivity) this.payload;
                int defaultFlags = SettingsActivity.DEFAULT_FLAGS;
                SearchUtil.highlightFromIntent(settingsActivity, settingsActivity.getIntent());
                return;
            case 14:
                ChinaTermsImpl chinaTermsImpl = (ChinaTermsImpl) this.payload;
                OobeItemHolder oobeItemHolder = chinaTermsImpl.ageCheckbox;
                // The age checkbox stays visible only in age-only mode; otherwise it is hidden.
                if (!chinaTermsImpl.ageOnlyMode) {
                    visibility = 8;
                }
                oobeItemHolder.itemView.setVisibility(visibility);
                CheckBoxAllLayout checkBoxSelection = chinaTermsImpl.agreeAllLayout;
                // When the checkbox is hidden and an agree-all group exists, it is also removed
                // from that group and the group's check-all state recomputed, so the hidden box no
                // longer counts toward it.
                if (checkBoxSelection != null && !chinaTermsImpl.ageOnlyMode) {
                    OobeItemHolder oobeItemHolder2 = chinaTermsImpl.ageCheckbox;
                    Log.i("Piano_CheckBoxAllLayout", "removeCheckBoxItem");
                    ((Set) checkBoxSelection.items).remove(oobeItemHolder2);
                    checkBoxSelection.updateCheckAllState();
                }
                // The terms' own agree-all state and agree button are refreshed after the group
                // changes, so both reflect the updated set.
                chinaTermsImpl.updateAgreeAllState();
                chinaTermsImpl.updateAgreeButton();
                return;
            case 15:
                SoundEffectActivity soundEffectActivity = (SoundEffectActivity) this.payload;
                int soundInitialValue = SoundEffectActivity.initialValue;
                Intrinsics.checkNotNullParameter(soundEffectActivity, "this$0");
                SearchUtil.highlightFromIntent(soundEffectActivity, soundEffectActivity.getIntent());
                return;
            case 16:
                TouchControlsActivity touchControlsActivity = (TouchControlsActivity) this.payload;
                int defaultFlag = TouchControlsActivity.DEFAULT_FLAG;
                SearchUtil.highlightFromIntent(touchControlsActivity, touchControlsActivity.getIntent());
                return;
            case 17:
                // Hands the push payload to the device health check executor.
                DeviceHealthCheckPushExecutorImpl.execute((PushVo) this.payload);
                return;
            // Any taskType other than 0 to 17 lands here, so the payload must then be a Request.
            default:
                // Runs the request here, on the thread RequestManager started for it; handing it
                // back to RequestManager.execute would only start another thread for it.
                ((Request) this.payload).execute();
                return;
        }
    }
}
