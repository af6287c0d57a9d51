/*
 * Wraps one untyped value together with an integer kind, and serves many unrelated callback and
 * accessor interfaces by casting that value to whatever type each method expects. Constructors set
 * the kind and, for several kinds, create the value themselves: a latch with count one, a zero
 * counter, a copied Bundle or a big-endian ByteBuffer. Callers must only call methods that match
 * what was stored, because a mismatched cast throws ClassCastException; among the methods, only
 * toString, getDescendants and createDataFetcher branch on kind. The groups are
 * notification-parameter lookups over a Bundle, unsigned reads over a ByteBuffer or InputStream,
 * batched Room lookups keyed by work spec id, menu and toolbar callbacks, and a noise-control
 * toggle whose value setOnUIUpdate replaces.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x4_2;
import androidx.work.multiprocess.RemoteListenableWorker;

import action.ActionListener;

import attribute.Attribute;

import collection.ArrayMap;
import androidx.collection.ArraySet;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.samsung.accessory.obsato.Application;

import delegates.ClipSource;

import app.control.Controller;

import data.DataConverter;
import common.LogUtil;

import androidx.room.util.DBUtil;

import debug.DebugLog;

import device.ConnectionStateStore;

import fetcher.ResourceDataFetcher;

import font.FontCallback;

import geometry.Bounds;

import hashing.HashUtils;

import holder.ToolbarHolder;

import inputmethod.InputContentSource;

import app.work.ipc.RemoteOperation;
import app.work.ipc.WorkCallbackStub;
import app.work.ipc.WorkRequest;
import ipc.WorkRequestProxy;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;


import listener.ConnectionCallback;
import listener.ConnectionListener;
import listener.ConnectionStateListener;

import loader.AssetDataFetcher;
import loader.AssetFetcherFactory;
import loader.DataFetcher;
import loader.DataFetcherFactory;
import loader.FetchParams;

import logging.AppLog;

import app.support.SupportUtils;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuPresenterCallback;

import app.galteto.message.SetBooleanCommand;

import model.CardNewViewHolder;
import model.DataModel;
import model.Metadata;
import model.SourceHolder;

import org.json.JSONArray;
import org.json.JSONException;

import panel.NumberPickerHolder;
import panel.PanelPresenter;
import panel.ToolbarActionBar;
import panel.ToolbarMenuListener;

import parcel.WorkerParametersParcel;

import app.selloff.DeviceUtils;

import provider.SourceProvider;

import reader.DataReader;
import reader.EndOfStreamException;

import refresh.ItemRefreshTask;

import engine.ListenerRegistry;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import accessory.core.CoreService2;

import snackbar.SnackbarCallback;


import textlayout.FontLoader;

import app.tracker.MultiWrapper;

public final class MultiTypeWrapper implements MenuPresenterCallback, MenuCallback, InputContentSource, ClipSource, RemoteOperation, SourceProvider, DataFetcherFactory, AssetFetcherFactory, DataReader, com.bumptech.glide.manager.RequestManagerTreeNode, ConnectionListener, ConnectionStateListener, ConnectionCallback, FontCallback, ObjectConstructor, Controller, ActionListener {

    /**
     * Set once by the constructor; among the methods, only toString, getDescendants and
     * createDataFetcher read it to pick behavior.
     */
    public final int kind;

    /**
     * Public and mutable. Each method casts it to its own expected type, so the stored object
     * decides which methods can be called without a ClassCastException.
     */
    public Object value;

    public MultiTypeWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The argument is ignored. The latch starts at one, so the first call to onComplete, onFailure
     * or onSuccess releases any thread waiting on it.
     */
    public MultiTypeWrapper(int unused) {
        kind = 20;
        value = new CountDownLatch(1);
    }

    public MultiTypeWrapper(Object content) {
        kind = 10;
        // The cast fails at construction if content is not an InputContentInfo, rather than at
        // first use.
        value = (InputContentInfo) content;
    }

    public MultiTypeWrapper(Bundle bundle) {
        kind = 24;
        // Copies the caller's bundle so that keys the caller adds or removes later do not change
        // lookups here; copyGoogleExtras also starts from this copy.
        value = new Bundle(bundle);
    }

    public MultiTypeWrapper() {
        kind = 5;
        value = new AtomicInteger(0);
    }

    public MultiTypeWrapper(ByteBuffer byteBuffer) {
        kind = 12;
        value = byteBuffer;
        // Sets the byte order on the caller's own buffer, which stays changed after this call;
        // readUnsignedInt then reads the most significant byte first, so bytes 00 00 01 02 give
        // 258.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiTypeWrapper(ContentInfo contentInfo) {
        kind = 9;
        // getClass() throws NullPointerException on a null argument, so a null ContentInfo is
        // rejected here.
        contentInfo.getClass();
        value = contentInfo;
    }

    public MultiTypeWrapper(int kind, int unused) {
        this.kind = kind;
        // The second argument is ignored. Kind 27 stores null, and any kind not listed falls
        // through to a new ListenerRegistry.
        switch (kind) {
            case 7:
                value = new ConnectionStateStore();
                return;
            case 17:
                value = new MultiWrapper((HashUtils) null);
                return;
            case 26:
                value = new String[]{"Normal", "BassBoost", "Soft", "Dynamic", "Clear", "TrebleBoost"};
                return;
            case 27:
                value = null;
                return;
            default:
                value = new ListenerRegistry();
                return;
        }
    }

    @Override
    public final Object construct() {
        // Value must be the Type of the map being built. For EnumMap<Color, String> the first type
        // argument is Color.class, and the result is an empty EnumMap keyed by it. A raw EnumMap,
        // or a key type that is not a plain Class, throws JsonIOException.
        Type type = (Type) value;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) value).toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) value).toString());
        }
        return new EnumMap((Class) elementType);
    }

    public final boolean getBoolean(String key) {
        String rawValue = getRawValue(key);
        // Treats "1" as true as well as "true" in any case; a missing key gives null, which
        // parseBoolean turns into false.
        return "1".equals(rawValue) || Boolean.parseBoolean(rawValue);
    }

    public final Integer getInteger(String key) {
        String rawValue = getRawValue(key);
        // A missing or empty value returns null. Text that does not parse is logged with the short
        // key and also returns null rather than throwing.
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return Integer.parseInt(rawValue);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + rawValue + ") into an int");
            }
        }
        return null;
    }

    public final JSONArray getJsonArray(String key) {
        String rawValue = getRawValue(key);
        // Malformed JSON is logged and returns null instead of throwing, so callers fall back to
        // their own default.
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return new JSONArray(rawValue);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + rawValue + ", falling back to default");
            }
        }
        return null;
    }

    public final String getLocalizedString(Resources resources, String packageName, String key) {
        // Resolution order: a literal value under key wins; otherwise key + "_loc_key" names a
        // string resource, formatted with key + "_loc_args". Example: no "gcm.n.title",
        // "gcm.n.title_loc_key" names a resource with one %s, and "_loc_args" is ["3"], giving
        // that string with 3 filled in.
        String rawValue = getRawValue(key);
        if (!TextUtils.isEmpty(rawValue)) {
            return rawValue;
        }
        String locKey = getRawValue(key.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource of that name exists in packageName.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        String[] args = null;
        if (jsonArray != null) {
            int length = jsonArray.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns non-string JSON elements into their text form, so numeric args
                // still fill %s placeholders.
                args[i] = jsonArray.optString(i);
            }
        }
        // Args stay null only when "_loc_args" is missing, empty or malformed; the resource is
        // then returned unformatted. An empty array "[]" still goes through formatting with no
        // args.
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    public final String getRawValue(String key) {
        Bundle bundle = (Bundle) value;
        // A missing "gcm.n." key is retried under the "gcm.notification." prefix, so "gcm.n.body"
        // falls back to "gcm.notification.body". When neither key exists the original key is used
        // and the result is null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String fallbackKey;
            if (!key.startsWith("gcm.n.")) {
                fallbackKey = key;
            } else {
                fallbackKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) value).containsKey(fallbackKey)) {
                key = fallbackKey;
            }
        }
        return bundle.getString(key);
    }

    public final void hideView(View view) {
        if (view.getParent() != null) {
            // 8 is View.GONE. The view is only hidden while it still has a parent, but the
            // dismissal callback below runs either way.
            view.setVisibility(8);
        }
        ((SnackbarCallback) value).onDismissed(0);
    }

    public final Bundle copyGoogleExtras() {
        // Keeps only "from" and keys starting with "google.c.a.". The loop walks the original
        // bundle's keys and removes from the copy, so the set being iterated is never modified.
        Bundle bundle = new Bundle((Bundle) value);
        for (String key : ((Bundle) value).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public final long readUnsignedInt() {
        // The mask keeps the 32 bits as an unsigned value. Bytes FF FF FF FF read as int -1 and
        // come out as 4294967295.
        return ((ByteBuffer) value).getInt() & 4294967295L;
    }

    public final void skipBytes(int count) {
        ((Buffer) value).position(((ByteBuffer) value).position() + count);
    }

    /**
     * All three outcome callbacks count down the same latch, so a waiter is released on success,
     * completion or failure alike.
     */
    @Override
    public final void onComplete() {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        FontLoader fontLoader = (FontLoader) value;
        // The loading flag is cleared only when updateTypeface reports that it took the new
        // typeface.
        if (fontLoader.updateTypeface(typeface)) {
            fontLoader.setLoading(false);
        }
    }

    public final void loadProgressByIds(ArrayMap map) {
        // The map goes from work spec id to a list that this method fills, one entry per progress
        // row. Example for batching: 2500 keys become calls with 999, 999 and 502 keys, and each
        // call runs the single-query path below.
        ArraySet keySet = (ArraySet) map.keySet();
        if (!keySet.isEmpty()) {
            // SQLite limits the number of bound arguments, so large maps are queried in batches
            if (map.size > 999) {
                ArrayMap arrayMap = new ArrayMap(999);
                int size = map.size;
                int index = 0;
                int batchCount = 0;
                while (index < size) {
                    arrayMap.put((String) map.keyAt(index), (ArrayList) map.valueAt(index));
                    index++;
                    batchCount++;
                    if (batchCount == 999) {
                        loadProgressByIds(arrayMap);
                        arrayMap = new ArrayMap(999);
                        batchCount = 0;
                    }
                }
                if (batchCount > 0) {
                    loadProgressByIds(arrayMap);
                    return;
                }
                return;
            }
            // Builds "IN (?,?,...)" with one placeholder per key. Keys are bound from index 1 in
            // key-set order, and null keys are bound as SQL NULL.
            StringBuilder builder = LogUtil.builderOf("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
            int keyCount = keySet.size();
            androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
            builder.append(")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
            int argIndex = 1;
            for (String str : (Iterable<String>) keySet) {
                if (str == null) {
                    acquire.bindNull(argIndex);
                } else {
                    acquire.bindString(argIndex, str);
                }
                argIndex++;
            }
            Cursor query = DBUtil.query((RoomDatabase) value, acquire, false);
            try {
                int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "work_spec_id");
                if (columnIndex != -1) {
                    while (query.moveToNext()) {
                        // Rows whose id is not a key in the map are skipped. Column 0 is the
                        // progress blob, and a NULL blob is passed to DataConverter.toData as
                        // null.
                        ArrayList arrayList = (ArrayList) map.getOrDefault(query.getString(columnIndex), null);
                        if (arrayList != null) {
                            arrayList.add(DataConverter.toData(query.isNull(0) ? null : query.getBlob(0)));
                        }
                    }
                }
            } finally {
                // The cursor is closed in finally even if conversion or adding to a list throws.
                query.close();
            }
        }
    }

    public final void loadTagsByIds(ArrayMap map) {
        // Same batching and binding as loadProgressByIds, but each list receives the tag strings
        // of its work spec, with NULL tags added as null.
        ArraySet keySet = (ArraySet) map.keySet();
        if (!keySet.isEmpty()) {
            // SQLite limits the number of bound arguments, so large maps are queried in batches
            if (map.size > 999) {
                ArrayMap arrayMap = new ArrayMap(999);
                int size = map.size;
                int index = 0;
                int batchCount = 0;
                while (index < size) {
                    arrayMap.put((String) map.keyAt(index), (ArrayList) map.valueAt(index));
                    index++;
                    batchCount++;
                    if (batchCount == 999) {
                        loadTagsByIds(arrayMap);
                        arrayMap = new ArrayMap(999);
                        batchCount = 0;
                    }
                }
                if (batchCount > 0) {
                    loadTagsByIds(arrayMap);
                    return;
                }
                return;
            }
            StringBuilder builder = LogUtil.builderOf("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
            int keyCount = keySet.size();
            androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
            builder.append(")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
            int argIndex = 1;
            for (String str : (Iterable<String>) keySet) {
                if (str == null) {
                    acquire.bindNull(argIndex);
                } else {
                    acquire.bindString(argIndex, str);
                }
                argIndex++;
            }
            Cursor query = DBUtil.query((RoomDatabase) value, acquire, false);
            try {
                int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "work_spec_id");
                if (columnIndex != -1) {
                    while (query.moveToNext()) {
                        ArrayList arrayList = (ArrayList) map.getOrDefault(query.getString(columnIndex), null);
                        if (arrayList != null) {
                            arrayList.add(query.isNull(0) ? null : query.getString(0));
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    public static boolean hasGcmNotificationFlag(Bundle bundle) {
        // True when "gcm.n.e", or its "gcm.notification.e" form, holds exactly "1"; any other text
        // or a missing key gives false.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripGcmPrefix(String key) {
        // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys are returned
        // unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public final String toString() {
        StringBuilder builder;
        // Kind 9 prints the wrapped ContentInfo inside "ContentInfoCompat{...}", and kind 19
        // appends the fragment; every other kind uses Object.toString.
        int currentKind = this.kind;
        if (currentKind != 9) {
            if (currentKind != 19) {
                return super.toString();
            }
            return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.RequestManagerFragment) value) + "}";
        }
        builder = new StringBuilder("ContentInfoCompat{");
        builder.append((ContentInfo) value);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Kind 19 is the request-manager tree node of a framework fragment: its descendants are those
     * the fragment's own node finds. Other kinds are no tree node and have none.
     */
    @Override
    public final java.util.Set<com.bumptech.glide.RequestManager> getDescendants() {
        if (this.kind == 19) {
            return ((com.bumptech.glide.manager.RequestManagerFragment) value).getRequestManagerTreeNode().getDescendants();
        }
        return java.util.Collections.emptySet();
    }

    @Override
    public final void dismissMenuPanel(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // For a submenu, the panel is looked up by its root menu. When found, the root menu is put
        // back into the panel and the panel is closed with true; for a root menu it is closed with
        // the caller's flag. A null panels array or no match does nothing.
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        boolean isSubMenu = rootMenu != menuBuilder;
        PanelPresenter panelPresenter = (PanelPresenter) value;
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        NumberPickerHolder[] panels = panelPresenter.panels;
        int length = panels != null ? panels.length : 0;
        int index = 0;
        NumberPickerHolder panel;
        while (true) {
            if (index >= length) {
                panel = null;
                break;
            }
            panel = panels[index];
            if (panel != null && panel.menu == menuBuilder) {
                break;
            }
            index++;
        }
        if (panel != null) {
            if (isSubMenu) {
                ((PanelPresenter) value).replacePanelMenu(panel.featureId, panel, rootMenu);
                ((PanelPresenter) value).closePanel(panel, true);
                return;
            }
            ((PanelPresenter) value).closePanel(panel, allMenusAreClosing);
        }
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public final Boolean getData() {
        // Reads the flag from the shared core service's earbud info, logs it and returns the
        // Boolean field unchanged, which may be null.
        AppLog.log("NoiseControlsWithOneEarbudController", "getData() : " + Application.coreService.earBudsInfo.noiseControlsWithOneEarbud);
        return Application.coreService.earBudsInfo.noiseControlsWithOneEarbud;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public final void perform(WorkRequest workRequest, WorkCallbackStub workCallbackStub) throws RemoteException {
        // Marshals the wrapped worker's parameters to bytes before the parcel is obtained, so a
        // marshalling failure leaves no parcel to recycle.
        byte[] marshallParcelable = SupportUtils.marshallParcelable(new WorkerParametersParcel(((RemoteListenableWorker) value).F));
        WorkRequestProxy workRequestProxy = (WorkRequestProxy) workRequest;
        workRequestProxy.getClass();
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.work.multiprocess.IListenableWorkerImpl");
            obtain.writeByteArray(marshallParcelable);
            obtain.writeStrongInterface(workCallbackStub);
            // Flag 1 is Binder's FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the remote side. The finally block recycles the parcel even if transact
            // throws.
            workRequestProxy.binder.transact(2, obtain, (Parcel) null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Returns true only when a listener is set and either toolbar.k0.w() is true or the menu
        // listener's window callback reports that it handled the item with feature id 0; otherwise
        // it returns false.
        androidx.appcompat.widget.s_2 listener = ((ActionMenuView) value).e0;
        boolean handled = false;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarHolder) listener).owner;
            boolean consumed;
            if (toolbar.k0.w()) {
                consumed = true;
            } else {
                x4_2 menuListener = toolbar.m0;
                consumed = menuListener != null ? ((ToolbarActionBar) ((ToolbarMenuListener) menuListener).actionBar).windowCallback.onMenuItemSelected(0, menuItem) : false;
            }
            if (consumed) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final short readUnsignedByte() throws IOException {
        // read() gives 0 to 255, or -1 at end of stream. The -1 is turned into
        // EndOfStreamException, so callers never receive a sentinel value.
        int read = ((InputStream) value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final Object getInputContentInfo() {
        return (InputContentInfo) value;
    }

    @Override
    public final Uri getUri() {
        return ((InputContentInfo) value).getContentUri();
    }

    @Override
    public final com.bumptech.glide.load.data.j_2 createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.j_2(assetManager, path, 1);
    }

    @Override
    public final void requestPermission() {
        ((InputContentInfo) value).requestPermission();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Big-endian: Java evaluates the left operand first, so the first byte read is the high
        // byte. Bytes 01 then 02 give 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder menuBuilder) {
        // Forwards only for the root menu, while menus are enabled and callbacks are not
        // suppressed; the method returns true in every case.
        if (menuBuilder == menuBuilder.getRootMenu() && ((PanelPresenter) value).menuEnabled) {
            Window.Callback windowCallback = ((PanelPresenter) value).getWindowCallback();
            if (!(windowCallback == null || ((PanelPresenter) value).suppressCallback)) {
                windowCallback.onMenuOpened(108, menuBuilder);
            }
        }
        return true;
    }

    @Override
    public final Uri getLinkUri() {
        return ((InputContentInfo) value).getLinkUri();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public final void notifyMenuChanged(MenuBuilder menuBuilder) {
        MenuCallback menuCallback = ((ActionMenuView) value).W;
        if (menuCallback != null) {
            menuCallback.notifyMenuChanged(menuBuilder);
        }
    }

    @Override
    public final int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int count = 0;
        while (true) {
            if (total >= length) {
                break;
            }
            count = ((InputStream) value).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        if (total != 0 || count != -1) {
            return total;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final void doAction(int index, Boolean enabled) {
        // The index is only logged. A null enabled fails when unboxed; that and any failure in
        // updating, sending or broadcasting is logged and swallowed, and the refresh below still
        // runs.
        AppLog.log("NoiseControlsWithOneEarbudController", "doAction() value : " + enabled + ", index : " + index);
        try {
            boolean booleanValue = enabled.booleanValue();
            CoreService2 coreManager = Application.coreService;
            coreManager.earBudsInfo.noiseControlsWithOneEarbud = booleanValue;
            coreManager.sendMessage(new SetBooleanCommand(booleanValue));
            DeviceUtils.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED"));
        } catch (Throwable e) {
            DebugLog.logWarning("doAction() : Exception : ", e, "NoiseControlsWithOneEarbudController");
        }
        ((ItemRefreshTask) value).refresh();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public final DataFetcher createDataFetcher(FetchParams fetchParams) {
        // fetchParams is not used. Kind 16 wraps the stored AssetManager and passes this object as
        // the fetcher's factory; every other kind expects a MultiWrapper in value.
        switch (this.kind) {
            case 16:
                return new AssetDataFetcher((AssetManager) value, this);
            default:
                return new ResourceDataFetcher((MultiWrapper) value);
        }
    }

    @Override
    public final ClipDescription getClipDescription() {
        return ((InputContentInfo) value).getDescription();
    }

    @Override
    public final void setOnUIUpdate(ItemRefreshTask itemRefreshTask) {
        AppLog.log("NoiseControlsWithOneEarbudController", "setOnUIUpdate()");
        // Replaces whatever value held before, and doAction depends on this having been called
        // first.
        value = itemRefreshTask;
    }

    @Override
    public final Object toDataModel() {
        // Copies the holder's seven fields, in this order, into a new DataModel.
        return new DataModel((Attribute) ((SourceHolder) value).attributeOne, (Attribute) ((SourceHolder) value).attributeTwo, (Attribute) ((SourceHolder) value).attributeThree, (Attribute) ((SourceHolder) value).attributeFour, (CardNewViewHolder) ((SourceHolder) value).cardHolder, (Metadata) ((SourceHolder) value).metadata, (Bounds) ((SourceHolder) value).bounds);
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0.
        if (byteCount < 0) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0) {
            long skip = ((InputStream) value).skip(remaining);
            // InputStream.skip may return 0 before the end, so one byte is read to tell a stall
            // from end of stream. The result is the number of bytes actually skipped; skipping 100
            // on a 30-byte stream returns 30.
            if (skip <= 0) {
                if (((InputStream) value).read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return byteCount - remaining;
    }
}
