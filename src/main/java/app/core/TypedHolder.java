/*
 * Bundles many unrelated roles into one class: each constructor stores a type code and fills first
 * and second, and most methods cast those two fields to what their role needs, so a method works
 * only on an instance built by the matching constructor. The roles cover forwarding Glide fetch
 * results to a SourceLoader, Room and SQLite access for preferences and a logs_v2 table, a
 * WorkManager token map guarded by locking on first, a keyed lock pool, an ordered resource
 * registry, a pointer hit tree, EditText emoji support, JSON name encoding, Gson response
 * conversion and account token callbacks. State lives only in type, first and second; there are no
 * static fields.
 */
package app.core;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.lifecycle.z_2;
import androidx.work.impl.WorkDatabase;

import api.Job;

import app.analytics.StatusLogger;
import app.cache.LockEntry;
import app.collection.CollectionSizes;
import app.collection.CollectionsExt;
import app.compat.ReceiverCompat;
import app.convert.ValueConverter;
import common.LogUtil;
import app.descriptor.FieldInfo;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import com.google.firebase.encoders.proto.Protobuf;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.engine.FetcherCallback;
import com.bumptech.glide.load.Key;
import app.engine.SourceLoader;
import kotlin.jvm.functions.Function1;
import androidx.core.graphics.Insets;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import okio.Buffer;
import okio.ByteString;
import app.json.JsonEscapes;
import com.bumptech.glide.load.Options;
import app.layout.LayoutPosition;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import app.logdb.LogDbHelper;
import logging.AppLog;
import logging.LogEvent;
import app.logtype.LogTypes;
import app.modifier.InputNode;
import okhttp3.ResponseBody;
import app.node.NodeCoordinator;
import app.node.NodeList;
import app.pointer.HitNode;
import app.pointer.HitNodeParent;
import app.pointer.PointerKey;
import app.receiver.ActionReceiver;
import app.registry.ResourceEntry;
import app.resource.DrawableResource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.elsanor.AccountLog;
import app.elsanor.PianoHelper;
import app.elsanor.AuthInfoHelper;
import account.token.SaTokenRequester;
import app.elsanor.UserInfoListener;
import app.elsanor.request.UserInfoRequest;
import app.elsanor.token.TokenCallback;
import app.elsanor.token.UserInfoTask;
import app.signature.FunctionBuilder;
import app.signature.FunctionInfo;
import app.signature.TypeInfo;
import app.signature.format.DescriptorFormatter;
import app.signature.table.SignatureTable;
import app.storage.StorageUtils;
import app.cache.LockPool;
import app.text.TextUtil;
import app.tracker.Marker;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.vector.ObjectVector;
import app.version.VersionUtil;
import app.widget.PopupController;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bixbyroutine.RoutineActionProvider;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.obsato.module.elsanor.view.webview.SaWebViewRelayActivity;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public final class TypedHolder implements com.bumptech.glide.load.data.DataFetcher.DataCallback, com.google.gson.internal.ObjectConstructor, TokenCallback, Job, ValueConverter {

    /* Selects the role this instance plays; first and second hold the role's state. */
    public int type;

    public Object first;

    public Object second;

    /**
     * Picks default contents by kind: 6 gives a plain lock object and an insertion-ordered map,
     * the layout that contains, removeWork, drainByWorkSpecId and getOrCreateWork expect; 10 gives
     * the lock-entry map and pool that unlock uses; 13 gives the ordered name list and
     * name-to-list map of the registry methods; 14 leaves both fields null, 15 sets only second,
     * and 18 makes two empty Rects.
     */
    public TypedHolder(int kind) {
        this.type = kind;
        if (kind == 6) {
            this.first = new Object();
            this.second = new LinkedHashMap();
            return;
        }
        if (kind == 10) {
            this.first = new HashMap();
            this.second = new LockPool();
            return;
        }
        if (kind != 18) {
            switch (kind) {
                case 13:
                    this.first = new ArrayList();
                    this.second = new HashMap();
                    break;
                case 14:
                    break;
                case 15:
                    this.second = new HashMap();
                    break;
                // Every kind not listed above ends here with an ObjectVector over a 16-slot
                // Reference array and an empty ReferenceQueue.
                default:
                    this.first = new ObjectVector(new Reference[16]);
                    this.second = new ReferenceQueue();
                    break;
            }
            return;
        }
        this.first = new Rect();
        this.second = new Rect();
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        SourceLoader sourceLoader = (SourceLoader) this.second;
        ModelLoader.LoadData loadEntry = (ModelLoader.LoadData) this.first;
        ModelLoader.LoadData activeEntry = sourceLoader.activeEntry;
        // The failure is reported only while the loader's active entry is this very LoadData,
        // compared by identity and not equals; a callback from a load that has since been replaced
        // or cleared is dropped silently.
        boolean isActive = activeEntry != null && activeEntry == loadEntry;
        if (isActive) {
            SourceLoader currentLoader = (SourceLoader) this.second;
            ModelLoader.LoadData currentEntry = (ModelLoader.LoadData) this.first;
            FetcherCallback callback = currentLoader.callback;
            Key originalKey = currentLoader.originalKey;
            com.bumptech.glide.load.data.DataFetcher fetcher = currentEntry.fetcher;
            callback.onFetchFailed(originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public final void onDataReady(Object data) {
        SourceLoader sourceLoader = (SourceLoader) this.second;
        ModelLoader.LoadData loadEntry = (ModelLoader.LoadData) this.first;
        ModelLoader.LoadData activeEntry = sourceLoader.activeEntry;
        // Same identity guard as onLoadFailed: data from a superseded load is ignored.
        boolean isActive = activeEntry != null && activeEntry == loadEntry;
        if (isActive) {
            SourceLoader currentLoader = (SourceLoader) this.second;
            ModelLoader.LoadData currentEntry = (ModelLoader.LoadData) this.first;
            DiskCacheStrategy cacheStrategy = currentLoader.helper.cacheStrategy;
            // Null data, or data whose source the disk cache strategy won't cache, goes straight
            // to onFetchReady keyed by the entry's source key; cacheable data is parked in
            // pendingData and reschedule is called, leaving the loader to take it up afterwards
            // instead of on this callback.
            if (data == null || !cacheStrategy.isDataCacheable(currentEntry.fetcher.getDataSource())) {
                com.bumptech.glide.load.data.DataFetcher fetcher = currentEntry.fetcher;
                currentLoader.callback.onFetchReady(currentEntry.sourceKey, data, fetcher, fetcher.getDataSource(), currentLoader.originalKey);
            } else {
                currentLoader.pendingData = data;
                currentLoader.callback.reschedule();
            }
        }
    }

    /**
     * Pairs the name in first with a copy of the adapter map wrapped unmodifiable, or an empty map
     * while putAdapter has never run; later putAdapter calls don't reach a snapshot already built.
     */
    public final FieldInfo buildSnapshot() {
        return new FieldInfo((String) this.first, (Map) this.second == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) this.second)));
    }

    /**
     * Like removeWork, drainByWorkSpecId and getOrCreateWork, reads the map in second only while
     * holding the monitor of first, so a check never sees a half-finished update.
     */
    public final boolean contains(WorkGenerationalId workId) {
        boolean containsKey;
        synchronized (this.first) {
            containsKey = ((Map) this.second).containsKey(workId);
        }
        return containsKey;
    }

    /**
     * Removes every logs_v2 row whose timestamp is at or below the limit, so the bound is
     * inclusive; the where clause is built by TextUtil.append from the "timestamp <= " prefix and
     * the number, with no selection arguments.
     */
    public final void deleteLogsBefore(long timestamp) {
        ((LogDbHelper) (Marker) this.first).getWritableDatabase().delete("logs_v2", TextUtil.append("timestamp <= ", timestamp), null);
    }

    @Override
    public final void onError(SaJsonErrorResponse errorResponse) {
        AccountLog.logError("SaWebViewRelayActivity", "requestAccessToken error : " + errorResponse.errorDescription + " " + errorResponse.errorCode);
        // Only the AUT_1803 code wipes both stores of the activity's account data; every error,
        // that one included, then ends the activity with result code 0.
        if (errorResponse.errorCode.equals("AUT_1803")) {
            AuthInfoHelper dataHelper = ((SaWebViewRelayActivity) this.second).accountData;
            AccountLog.logInfo("SaDataHelper", "resetData()");
            dataHelper.primaryStore.clear();
            dataHelper.secondaryStore.clear();
        }
        SaWebViewRelayActivity activity = (SaWebViewRelayActivity) this.second;
        int noRequest = SaWebViewRelayActivity.NO_REQUEST;
        activity.finishWithResult(0);
    }

    public final void throwUnsupported() {
        ((PopupController) ((androidx.appcompat.widget.k_2) this.second).D).getClass();
        throw null;
    }

    /**
     * Lets the caller's lambda fill a FunctionBuilder, then files its types in the table under a
     * key made of the class internal name, a dot and a JVM method descriptor; a second call
     * producing the same key replaces the earlier entry.
     */
    public final void putMethodSignature(String name, Function1 builderAction) {
        Map signatures = ((SignatureTable) this.second).signatures;
        FunctionBuilder functionBuilder = new FunctionBuilder(this, name);
        builderAction.invoke(functionBuilder);
        String internalName = (String) this.first;
        ArrayList parameters = functionBuilder.parameters;
        ArrayList parameterNames = new ArrayList(CollectionSizes.sizeOrDefault(parameters));
        Iterator it = parameters.iterator();
        while (it.hasNext()) {
            parameterNames.add((String) ((Pair) it.next()).getFirst());
        }
        String returnType = (String) functionBuilder.returnType.getFirst();
        String functionName = functionBuilder.name;
        Intrinsics.checkNotNullParameter(functionName, "name");
        Intrinsics.checkNotNullParameter(returnType, "ret");
        StringBuilder descriptorBuilder = new StringBuilder();
        descriptorBuilder.append(functionName);
        descriptorBuilder.append('(');
        // Parameter descriptors are passed through DescriptorFormatter and concatenated with no
        // separator between them.
        descriptorBuilder.append(CollectionsExt.joinToString(parameterNames, "", null, null, DescriptorFormatter.INSTANCE, 30));
        descriptorBuilder.append(')');
        descriptorBuilder.append(returnType.length() > 1 ? "L" + returnType + ';' : returnType);
        String descriptor = descriptorBuilder.toString();
        Intrinsics.checkNotNullParameter(internalName, "internalName");
        Intrinsics.checkNotNullParameter(descriptor, "jvmDescriptor");
        String signature = internalName + '.' + descriptor;
        TypeInfo returnInfo = (TypeInfo) functionBuilder.returnType.getSecond();
        // Parameter TypeInfos are kept in declaration order, the same order their descriptors
        // appear in the key.
        ArrayList parameterInfos = new ArrayList(CollectionSizes.sizeOrDefault(parameters));
        Iterator it2 = parameters.iterator();
        while (it2.hasNext()) {
            parameterInfos.add((TypeInfo) ((Pair) it2.next()).getSecond());
        }
        signatures.put(signature, new FunctionInfo(returnInfo, parameterInfos));
    }

    /**
     * A NumberKeyListener is returned as given; any other listener, null included, goes to the
     * emoji helper, whose result is returned instead.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            return ((EmojiEditTextHelper) this.second).getKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * Returns null both when no row has the key and when the stored long_value is NULL; the key is
     * bound as argument 1, not spliced into the SQL.
     */
    public final Long getLongPreference(String key) {
        Long value;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        ((RoomDatabase) this.first).assertNotMainThread();
        Cursor cursor = StorageUtils.query((RoomDatabase) this.first, query, false);
        try {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                value = null;
            } else {
                value = Long.valueOf(cursor.getLong(0));
            }
            return value;
        } finally {
            // Cursor and query are released in finally, so they are freed even when reading the
            // row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Registers a bucket name once, in first-use order, and returns its mutable entry list,
     * creating an empty one the first time; the order of names in first is the order
     * findRegisteredTypes searches. Synchronized on this, as findRegisteredTypes is, so the list
     * and map change together.
     */
    public final synchronized List getOrCreateList(String name) {
        List entries;
        if (!((List) this.first).contains(name)) {
            ((List) this.first).add(name);
        }
        entries = (List) ((Map) this.second).get(name);
        if (entries == null) {
            entries = new ArrayList();
            ((Map) this.second).put(name, entries);
        }
        return entries;
    }

    public final synchronized ArrayList findRegisteredTypes(Class dataClass, Class resourceClass) {
        ArrayList result;
        result = new ArrayList();
        Iterator it = ((List) this.first).iterator();
        while (it.hasNext()) {
            List entries = (List) ((Map) this.second).get((String) it.next());
            if (entries != null) {
                Iterator it2 = entries.iterator();
                while (it2.hasNext()) {
                    ResourceEntry entry = (ResourceEntry) it2.next();
                    boolean matches = false;
                    // An entry matches when its data class is the queried data class or a
                    // supertype of it, and its resource class is the requested resource class or a
                    // subtype: entry (Object, String) queried with (Integer, CharSequence) matches
                    // and adds String.
                    if (entry.dataClass.isAssignableFrom(dataClass)) {
                        if (resourceClass.isAssignableFrom(entry.resourceClass)) {
                            matches = true;
                        }
                    }
                    // Each resource class is added once, at its first match, so the result keeps
                    // bucket order without repeats.
                    if (matches && !result.contains(entry.resourceClass)) {
                        result.add(entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    public final void insertLog(LogEvent logEvent) {
        SQLiteDatabase writableDatabase = ((LogDbHelper) (Marker) this.first).getWritableDatabase();
        // Stores the event's timestamp, data and the name LogTypes gives its type; _id is left for
        // SQLite's autoincrement to assign.
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(logEvent.timestamp));
        contentValues.put("data", logEvent.data);
        contentValues.put("logtype", LogTypes.nameOf(logEvent.type));
        writableDatabase.insert("logs_v2", null, contentValues);
    }

    /**
     * Inserts through the adapter inside a transaction: setTransactionSuccessful is reached only
     * if insert returns normally, so endTransaction in finally commits on success and rolls back
     * when insert throws.
     */
    public final void insertPreference(Preference preference) {
        ((RoomDatabase) this.first).assertNotMainThread();
        ((RoomDatabase) this.first).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.second).insert(preference);
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
        }
    }

    @Override
    public final void run() {
        Context context = ((StatusLogger) this.second).context;
        Map map = (Map) this.first;
        kotlinx.coroutines.c0_2.i("register setting status");
        SharedPreferences preferences = StorageUtils.getPreferences(context);
        Set<String> stringSet = preferences.getStringSet("AppPrefs", new HashSet<>());
        HashSet<String> names = new HashSet<>();
        // After a version change, every name listed in AppPrefs and AppPrefs itself are removed,
        // so values from before the change are dropped; otherwise the old names are carried over.
        if (PianoHelper.hasVersionChanged(context, "appVersionForSetting")) {
            Iterator<String> it = stringSet.iterator();
            while (it.hasNext()) {
                preferences.edit().remove(it.next()).apply();
            }
            preferences.edit().remove("AppPrefs").apply();
        } else {
            names.addAll(stringSet);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String name = (String) entry.getKey();
            names.add(name);
            // Values are unioned into a new set rather than into the one getStringSet returns,
            // which SharedPreferences callers must not modify: stored theme={dark} plus new
            // [large] gives {dark, large}, or just {large} when the version changed.
            Set<String> values = new HashSet<>();
            Set<String> storedValues = preferences.getStringSet(name, new HashSet<>());
            values.addAll(storedValues);
            values.addAll((Collection) entry.getValue());
            preferences.edit().putStringSet(name, values).apply();
        }
        // The AppPrefs set is written last, holding the carried-over names plus every name in this
        // map, so the next version change can find them all.
        preferences.edit().putStringSet("AppPrefs", names).apply();
        if (StatusLogger.isEnabled((StatusLogger) this.second)) {
            Object logger = this.second;
            app.analytics.TrackerSync.sendSettingLog(((StatusLogger) logger).context, ((StatusLogger) logger).statusData);
        }
    }

    public final void applyEmojiSetting(AttributeSet attrs, int defStyleAttr) {
        boolean enabled;
        // Emoji support is on unless the style explicitly sets emojiCompatEnabled to false; the
        // TypedArray is recycled in finally before the flag reaches the helper.
        TypedArray attributes = ((EditText) this.first).getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (attributes.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = attributes.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                enabled = true;
            }
        } finally {
            attributes.recycle();
        }
        ((EmojiEditTextHelper) this.second).setEnabled(enabled);
    }

    public final boolean refreshRequest(com.bumptech.glide.manager.p_2 event, boolean inBounds) {
        // When buildCache returns false, neither dispatch pass runs and the result is false.
        if (!((HitNodeParent) this.second).buildCache((Map) event.c, (LayoutPosition) this.first, event, inBounds)) {
            return false;
        }
        boolean dispatched = ((HitNodeParent) this.second).dispatchMainPass((Map) event.c, (LayoutPosition) this.first, event, inBounds);
        // dispatchFinalPass is written first in the or, so it runs even when the main pass
        // dispatched; the result is true if either pass did.
        return ((HitNodeParent) this.second).dispatchFinalPass(event) || dispatched;
    }

    public final void unlock(String safeKey) {
        LockEntry lockEntry;
        synchronized (this) {
            Object found = ((Map) this.first).get(safeKey);
            AppUtils.requireNotNull(found);
            lockEntry = (LockEntry) found;
            int holders = lockEntry.interestedThreads;
            // Releasing a key whose count is already 0 throws instead of driving interestedThreads
            // negative.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lockEntry.interestedThreads);
            }
            int remaining = holders - 1;
            lockEntry.interestedThreads = remaining;
            // The last holder removes the entry from the map and checks that the removed entry is
            // this one: a count of 2 drops to 1 and the entry stays, a count of 1 drops to 0 and
            // the entry leaves the map.
            if (remaining == 0) {
                LockEntry removed = (LockEntry) ((Map) this.first).remove(safeKey);
                if (!removed.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                LockPool taggedDispatcher = (LockPool) this.second;
                synchronized (((Queue) taggedDispatcher.target)) {
                    // Freed entries are offered back to the pool only while it holds fewer than
                    // 10, capping how many are kept for reuse.
                    if (((Queue) taggedDispatcher.target).size() < 10) {
                        ((Queue) taggedDispatcher.target).offer(removed);
                    }
                }
            }
        }
        // The entry's own lock is released after leaving the synchronized block, with the
        // bookkeeping already done.
        lockEntry.lock.unlock();
    }

    /**
     * Returns the token stored for the id, or null when none was.
     */
    public final StartStopToken removeWork(WorkGenerationalId id) {
        StartStopToken token;
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.first) {
            token = (StartStopToken) ((Map) this.second).remove(id);
        }
        return token;
    }

    public final List drainByWorkSpecId(String workSpecId) {
        List tokens;
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        synchronized (this.first) {
            Map map = (Map) this.second;
            // Matches on workSpecId alone, so tokens for every generation of that work are taken;
            // matches are gathered into a separate map and removed afterwards, since removing
            // while iterating the entry set would throw ConcurrentModificationException.
            LinkedHashMap matching = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (Intrinsics.areEqual(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationalId workId : (Set<WorkGenerationalId>) matching.keySet()) {
                ((Map) this.second).remove(workId);
            }
            tokens = CollectionsExt.toList((Iterable) matching.values());
        }
        return tokens;
    }

    /**
     * Runs the SQL text as given and refills the queue held in second, returning that same queue,
     * so each call empties the result a previous caller received.
     */
    public final Queue queryLogs(String query) {
        ((Queue) this.second).clear();
        Cursor cursor = ((LogDbHelper) (Marker) this.first).getReadableDatabase().rawQuery(query, null);
        while (cursor.moveToNext()) {
            LogEvent logEvent = new LogEvent();
            logEvent.id = cursor.getString(cursor.getColumnIndex("_id"));
            logEvent.data = cursor.getString(cursor.getColumnIndex("data"));
            logEvent.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            // A logtype of dvc maps to type 1 and every other value to 2.
            logEvent.type = cursor.getString(cursor.getColumnIndex("logtype")).equals("dvc") ? 1 : 2;
            ((Queue) this.second).add(logEvent);
        }
        cursor.close();
        return (Queue) this.second;
    }

    /**
     * Returns the stored token for the id, creating and storing one the first time, so calls for
     * the same id share one token until removeWork or drainByWorkSpecId takes it out.
     */
    public final StartStopToken getOrCreateWork(WorkGenerationalId workId) {
        StartStopToken token;
        synchronized (this.first) {
            Map map = (Map) this.second;
            Object existing = map.get(workId);
            if (existing == null) {
                existing = new StartStopToken(workId);
                map.put(workId, existing);
            }
            token = (StartStopToken) existing;
        }
        return token;
    }

    /**
     * Adds one pointer's hit path, root to leaf, to the tree under second: matching nodes gain the
     * pointer id and are marked hit, unmatched ones are created. With root, A, B already linked
     * and path [A, C, D] for pointer 7, A is reused and gets 7, C is not a child of A so C and D
     * are created below A, each holding 7.
     */
    public final void updatePointers(long pointerId, NodeList pointerInputNodes) {
        Intrinsics.checkNotNullParameter(pointerInputNodes, "pointerInputNodes");
        HitNodeParent parent = (HitNodeParent) this.second;
        int nodeCount = pointerInputNodes.size;
        // While matching, existing child nodes are reused; after the first miss new nodes are appended.
        boolean merging = true;
        for (int index = 0; index < nodeCount; index++) {
            InputNode inputNode = (InputNode) pointerInputNodes.get(index);
            if (merging) {
                ObjectVector children = parent.children;
                int childCount = children.size;
                HitNode match = null;
                if (childCount > 0) {
                    Object[] content = children.content;
                    int position = 0;
                    // Only the current node's children are searched, by node equality, and the
                    // first match wins.
                    do {
                        Object candidate = content[position];
                        if (Intrinsics.areEqual(((HitNode) candidate).node, inputNode)) {
                            match = (HitNode) candidate;
                            break;
                        }
                    } while (++position < childCount);
                }
                if (match != null) {
                    match.hit = true;
                    PointerKey key = new PointerKey(pointerId);
                    ObjectVector pointerIds = match.pointerIds;
                    // A pointer id is recorded once per node, even when the same path is added
                    // again.
                    if (!pointerIds.contains(key)) {
                        pointerIds.add(new PointerKey(pointerId));
                    }
                    parent = match;
                    continue;
                }
                merging = false;
            }
            // A new node gets only this pointer id and becomes the parent of the next one in the
            // path.
            HitNode node = new HitNode(inputNode);
            PointerKey newKey = new PointerKey(pointerId);
            node.pointerIds.add(newKey);
            parent.children.add(node);
            parent = node;
        }
    }

    /**
     * A null connection stays null; any other is passed with the editor info to the emoji helper,
     * whose result is returned.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper helper = (EmojiEditTextHelper) this.second;
        InputConnection wrapped;
        if (inputConnection == null) {
            wrapped = null;
        } else {
            wrapped = helper.onCreateInputConnection(inputConnection, editorInfo);
        }
        return wrapped;
    }

    /**
     * Role 17 keeps the widget in second and the dialog in first.
     */
    public TypedHolder(androidx.appcompat.widget.k_2 widget, AlertDialog alertDialog) {
        this.type = 17;
        this.second = widget;
        this.first = alertDialog;
    }

    /**
     * Generic form: stores the type code and both fields as given, first before second.
     */
    public TypedHolder(Object firstValue, int kind, Object secondValue) {
        this.type = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Role 28: putMethodSignature files signatures into this table, prefixing each with this class
     * name.
     */
    public TypedHolder(SignatureTable signatureTable, String className) {
        this.type = 28;
        Intrinsics.checkNotNullParameter(className, "className");
        this.second = signatureTable;
        this.first = className;
    }

    /**
     * For every kind but 26, registers an ActionReceiver for the device-connected action and sets
     * the RoutineActionProvider component's state; kind 26 instead opens the log database as the
     * LogDbHelper constructor does.
     */
    public TypedHolder(Context context, int kind) {
        this.type = kind;
        if (kind != 26) {
            this.second = new ActionReceiver(8, this);
            this.first = context;
            AppLog.info("Piano_RoutineReceiverManager", "onCreate()");
            Context receiverContext = (Context) this.first;
            Intrinsics.checkNotNullParameter(receiverContext, "context");
            AppLog.info("Piano_RoutineUtils", "initialize()");
            ComponentName componentName = new ComponentName(receiverContext, RoutineActionProvider.class);
            boolean supported = VersionUtil.isSupported(receiverContext, 110100);
            LogUtil.logValue("changeComponentEnableState :: ", supported, "Piano_RoutineUtils");
            // 1 and 2 are PackageManager's enabled and disabled component states; the provider is
            // enabled only when VersionUtil.isSupported accepts the context, and the trailing 1 is
            // DONT_KILL_APP.
            int enabledState = supported ? 1 : 2;
            Application.instance.getPackageManager().setComponentEnabledSetting(componentName, enabledState, 1);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED");
            ReceiverCompat.register((Context) this.first, (BroadcastReceiver) this.second, intentFilter, null, 4);
            return;
        }
        this.second = new LinkedBlockingQueue();
        this.first = new LogDbHelper(context, 1);
        ((LogDbHelper) this.first).getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS logs_v2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, logtype TEXT, data TEXT)");
        deleteLogsBefore(5L);
    }

    /**
     * Role 0: the WorkDatabase in first serves getLongPreference and insertPreference, and the
     * adapter in second is what insertPreference inserts through.
     */
    public TypedHolder(WorkDatabase workDatabase) {
        this.type = 0;
        this.first = workDatabase;
        this.second = new PreferenceAdapter(this, workDatabase, 1);
    }

    /**
     * Passes the holder to a MultiModelLoaderFactory as its pool, then becomes a kind 11 holder
     * around that factory.
     */
    public TypedHolder(DispatchHolder dispatchHolder) {
        this(new MultiModelLoaderFactory((androidx.core.util.Pools.Pool) dispatchHolder));
    }

    public TypedHolder(LogDbHelper logDbHelper) {
        this.type = 26;
        this.second = new LinkedBlockingQueue();
        this.first = logDbHelper;
        // The table is created if missing before the first trim, so insertLog, queryLogs and
        // deleteLogsBefore find it; second is the queue queryLogs reuses.
        logDbHelper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS logs_v2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, logtype TEXT, data TEXT)");
        deleteLogsBefore(5L);
    }

    public TypedHolder(MultiModelLoaderFactory holderSource) {
        this.type = 11;
        this.second = new z_2(3);
        this.first = holderSource;
    }

    /**
     * Role 1: filterKeyListener, applyEmojiSetting and wrapInputConnection all go through the
     * emoji helper built here around the same EditText.
     */
    public TypedHolder(EditText editText) {
        this.type = 1;
        this.first = editText;
        this.second = new EmojiEditTextHelper(editText);
    }

    /**
     * Role 20: second stays null until putAdapter creates the map, and buildSnapshot treats null
     * as no adapters.
     */
    public TypedHolder(String name) {
        this.type = 20;
        this.first = name;
        this.second = null;
    }

    public TypedHolder(SearchResultActivity searchResultActivity) {
        this.type = 23;
        // A weak reference, so this holder alone does not keep the activity from being garbage
        // collected.
        this.first = new WeakReference(searchResultActivity);
    }

    public TypedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.type = 5;
        // Converts both platform insets to the compat Insets that toString prints for kind 5.
        this.first = Insets.toCompatInsets(bounds.getLowerBound());
        this.second = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Decodes through a header listener given the requested size and options.
     */
    public static DrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        // Only an AnimatedImageDrawable is accepted; a still image or any other drawable fails
        // with IOException rather than being returned.
        if (drawable instanceof AnimatedImageDrawable) {
            return new DrawableResource(2, (AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    /**
     * Encodes each name as JSON string bytes for an okio Options table and returns a kind 8 holder
     * of a copy of the names plus that table, so index i in the Options matches names[i].
     */
    public static TypedHolder toJsonStrings(String... values) {
        try {
            // Keeps the IOException handler below valid.
            if (false) {
                throw (IOException) null;
            }
            ByteString[] encoded = new ByteString[values.length];
            Buffer buffer = new Buffer();
            for (int index = 0; index < values.length; index++) {
                String value = values[index];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                // Byte 34 is the double quote; text is copied in runs between characters that need
                // escaping, with last marking where the uncopied run starts.
                buffer.writeByte(34);
                int length = value.length();
                int last = 0;
                for (int position = 0; position < length; position++) {
                    char ch = value.charAt(position);
                    String replacement;
                    // ASCII characters are escaped only where the replacement table has an entry;
                    // U+2028 and U+2029 are always escaped, and other characters from 128 up are
                    // copied as is.
                    if (ch < 128) {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == 8232) {
                        replacement = "\\u2028";
                    } else {
                        if (ch != 8233) {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < position) {
                        buffer.writeUtf8(value, last, position);
                    }
                    buffer.writeUtf8(replacement);
                    last = position + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(value, last, length);
                }
                buffer.writeByte(34);
                // The opening quote is read off before taking the bytes, so each entry is the
                // escaped text plus a closing quote, id becoming id"; readByteString empties the
                // buffer for the next name.
                buffer.readByte();
                encoded[index] = buffer.readByteString();
            }
            return new TypedHolder((String[]) values.clone(), 8, okio.Options.of(encoded));
        } catch (IOException exception) {
            throw new AssertionError(exception);
        }
    }

    /**
     * Creates the map on first use and keys the value by Protobuf.class, so a later call replaces
     * the earlier one.
     */
    public final void putAdapter(Protobuf fieldNumber) {
        if (((Map) this.second) == null) {
            this.second = new HashMap();
        }
        ((Map) this.second).put(Protobuf.class, fieldNumber);
    }

    public final int c() {
        return 0;
    }

    // As a job it runs at normal priority, like MultiHelper's.
    @Override
    public final int getPriority() {
        return 0;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        throw new com.google.gson.JsonIOException((String) this.first);
    }

    @Override
    public final Object convert(Object value) {
        ResponseBody content = (ResponseBody) value;
        try {
            return ((com.google.gson.Gson) this.first).fromJson(content.charStream(), (Class) this.second);
        } finally {
            content.close();
        }
    }

    @Override
    public final void onTokenInfoUpdated(SaAuthInfoResponse authInfoResponse) {
        AccountLog.logInfo("SaWebViewRelayActivity", "GetAccessTokenRequest: onTokenInfoUpdated");
        ((SaWebViewRelayActivity) this.second).accountData.saveAuthInfo(authInfoResponse, true);
        SaWebViewRelayActivity activity = (SaWebViewRelayActivity) this.second;
        Context context = (Context) this.first;
        AccountLog.logInfo("SaWebViewRelayActivity", "requestUserProfileInfo");
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(context.getSharedPreferences("samsung_account_prefs", 0).getString("auth_server_url", "")).appendPath("v2").appendPath("profile").appendPath("user").appendPath("userinfo");
        context.getSharedPreferences("samsung_account_prefs", 0);
        AccountLog.logDebug("SaUrlManager", "getUrlForUserInfo " + builder.build().toString());
        String url = builder.build().toString();
        UserInfoListener userInfoListener = new UserInfoListener(activity);
        AccountLog.logInfo("SaGetUserInfoRequest", "requestUserInfo");
        SaTokenRequester.requestSaToken2(context, new UserInfoTask(userInfoRequest, context, url, userInfoListener));
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 5:
                return "Bounds{lower=" + (Insets) this.first + " upper=" + (Insets) this.second + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Role 3: second is the root HitNodeParent that updatePointers grows and refreshRequest
     * dispatches through.
     */
    public TypedHolder(NodeCoordinator rootCoordinates) {
        this.type = 3;
        Intrinsics.checkNotNullParameter(rootCoordinates, "rootCoordinates");
        this.first = rootCoordinates;
        this.second = new HitNodeParent();
    }

    /**
     * Only the type code is kept; first and second stay null.
     */
    public TypedHolder(int kind, int extra) {
        this.type = kind;
    }

    /**
     * Argument order puts second before first, unlike the (first, kind, second) constructor.
     */
    public TypedHolder(Object secondValue, Object firstValue, int kind) {
        this.type = kind;
        this.second = secondValue;
        this.first = firstValue;
    }
}
