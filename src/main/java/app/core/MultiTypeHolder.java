package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.z_2;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;

import accessory.core.CoreService2;
import anim.AnimationStarter;
import anim.PressScaleHelper;
import com.google.android.gms.common.api.Api;
import app.control.Controller;
import app.galteto.message.SettingsMessage;
import app.galteto.message.SingleValueMsg;
import app.legal.ClickDispatcher;
import app.mainmenu.ActionReceiver;
import app.menu.ItemBinder;
import app.resources2.ViewIds;
import app.analytics.TrackerSync;
import app.elsanor.PianoHelper;
import app.tracker.TrackerConfig;
import app.ui.internal.SparseLongMap;
import app.ui.internal.SparseMaps;
import app.util.CommonUtils;
import app.util2.AppUtils;
import logging.AppLog;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import images.BitmapStore;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import bitmappool.LinkedEntry;
import bitmappool.Poolable;
import callback.TaggedCallback;
import androidx.collection.ArraySet;
import common.CommonUtil;
import noisecontrol.ComposeUtils;
import androidx.core.util.Pools;
import debug.DebugLog;
import dm.support.AccessoryFotaHelper;
import earbud.info.EarBudsBatteryInfo;
import entrybuilder.EntryBuilder;
import holder.StateHolder;
import imagedecode.DecodeCallbacks;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ImageHeaderParser;
import imageheader.OrientationReader;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import imageutil.HexChars;
import com.bumptech.glide.util.LruCache;
import index.EntryIndex;
import installation.PersistedInstallationEntry;
import installation.RegistrationStatus;
import keygen.DigestHolder;
import messaging.MessengerRpc;
import observer.StateObserver;
import androidx.room.util.DBUtil;
import platform.FirebaseAppInfo;
import priority.PriorityProvider;
import executor.QueuedTask;
import refresh.ItemRefreshTask;
import rpcresult.RpcContinuations;
import setup.TagMarker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import store.EntryStore;
import com.google.android.gms.tasks.Continuation;
import tracker.LogRequest;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlinx.coroutines.c0_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTypeHolder implements OnApplyWindowInsetsListener, OrientationReader, DecodeCallbacks, Continuation,
        QueuedTask, ObjectConstructor, Controller, ItemBinder, PriorityProvider {
    public final int $tag;
    public Object first;
    public Object second;

    public MultiTypeHolder(int tag, TagMarker marker) {
        this.$tag = tag;
    }

    public MultiTypeHolder(int tag, Object value) {
        this.$tag = tag;
        this.second = value;
        this.first = null;
    }

    public MultiTypeHolder(Object unused) {
        GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.getInstance();
        this.$tag = 20;
        this.first = new SparseIntArray();
        this.second = checker;
    }

    public MultiTypeHolder(Object firstValue, int tag, Object secondValue) {
        this.$tag = tag;
        this.first = firstValue;
        this.second = secondValue;
    }

    public MultiTypeHolder(Object secondValue, Object firstValue, int tag) {
        this.$tag = tag;
        this.second = secondValue;
        this.first = firstValue;
    }

    public MultiTypeHolder(z_2 fragmentValue) {
        this.$tag = 26;
        this.first = fragmentValue;
    }

    public MultiTypeHolder(RoomDatabase database) {
        this.$tag = 0;
        this.first = database;
        this.second = new AomBroadcastReceiver(this, database, 0);
    }

    public MultiTypeHolder(StateHolder holder, StateObserver observer) {
        this.$tag = 4;
        this.first = holder;
        this.second = observer;
    }

    public MultiTypeHolder(int tag, int unused) {
        this.$tag = tag;
        if (tag != 5) {
            if (tag != 25) {
                if (tag != 13) {
                    if (tag != 14) {
                        switch (tag) {
                            case 16:
                                this.first = new AtomicReference<>();
                                this.second = new ArraySet();
                                return;
                            case 17:
                                return;
                            case 18:
                                this.first = "";
                                this.second = new ArrayList<>();
                                return;
                            default:
                                this.first = new AtomicReference<>(SparseMaps.EMPTY);
                                this.second = new Object();
                                return;
                        }
                    }
                    this.first = new LruCache(1000L);
                    this.second = CommonUtils.createSensorController(10, new TaggedCallback(17, this));
                    return;
                }
                this.first = new LinkedEntry(null);
                this.second = new HashMap<>();
                return;
            }
            this.first = null;
            return;
        }
        this.first = new EntryStore();
        this.second = new EntryIndex();
    }

    public MultiTypeHolder(FirebaseAppInfo app) {
        this.$tag = 23;
        this.second = app;
    }

    public MultiTypeHolder(Context context) {
        this.$tag = 1;
        this.first = new ArrayList<>();
        this.second = context;
    }

    public MultiTypeHolder(LinearLayout container) {
        this.$tag = 6;
        this.second = new LinkedList<>();
        this.first = container;
    }

    public MultiTypeHolder(ViewPager viewPager) {
        this.$tag = 8;
        this.second = viewPager;
        this.first = new Rect();
    }

    public static int typeOf(String str) {
        if ("b64".compareTo(str) == 0) {
            return 1;
        }
        if ("bin".compareTo(str) == 0) {
            return 2;
        }
        if ("bool".compareTo(str) == 0) {
            return 3;
        }
        if ("chr".compareTo(str) == 0) {
            return 4;
        }
        if ("int".compareTo(str) == 0) {
            return 5;
        }
        if ("node".compareTo(str) == 0) {
            return 6;
        }
        if ("null".compareTo(str) == 0) {
            return 7;
        }
        if ("xml".compareTo(str) == 0) {
            return 8;
        }
        if ("float".compareTo(str) == 0) {
            return 9;
        }
        if ("time".compareTo(str) == 0) {
            return 11;
        }
        return "date".compareTo(str) == 0 ? 10 : 12;
    }

    public static String nameOf(int type) {
        switch (type) {
            case 1:
                return "b64";
            case 2:
                return "bin";
            case 3:
                return "bool";
            case 4:
                return "chr";
            case 5:
                return "int";
            case 6:
                return "node";
            case 7:
                return "null";
            case 8:
                return "xml";
            case 9:
                return "float";
            case 10:
                return "date";
            case 11:
                return "time";
            default:
                return null;
        }
    }

    @Override
    public final Object construct() {
        throw new JsonIOException((String) this.first);
    }

    public final int getClientAvailability(Context context, Api.Client client) {
        CommonUtil.checkNotNull(context);
        CommonUtil.checkNotNull(client);
        int minApkVersion = client.getMinApkVersion();
        int availability = ((SparseIntArray) this.first).get(minApkVersion, -1);
        if (availability != -1) {
            return availability;
        }
        int index = 0;
        int foundKey = -1;
        while (true) {
            if (index >= ((SparseIntArray) this.first).size()) {
                break;
            }
            int keyAt = ((SparseIntArray) this.first).keyAt(index);
            if (keyAt > minApkVersion && ((SparseIntArray) this.first).get(keyAt) == 0) {
                foundKey = keyAt;
                break;
            }
            index++;
        }
        if (foundKey != -1) {
            availability = ((SparseIntArray) this.first).get(foundKey);
        } else {
            availability = ((GoogleApiAvailabilityLight) this.second).isGooglePlayServicesAvailable(context, minApkVersion);
        }
        ((SparseIntArray) this.first).put(minApkVersion, availability);
        return availability;
    }

    @Override
    public final void clear() {
        int equalizerType = AppUtils.getInt(0, "preference_equalizer.equalizer_type");
        int[] presetNameIds = EqualizerActivity.presetNameIds;
        String equalizerName = AccessoryFotaHelper.getEqualizerName(equalizerType);
        ((TextView) this.second).setText(equalizerName);
    }

    public final Object currentValue() {
        SparseLongMap sparseLongMap = (SparseLongMap) ((AtomicReference) this.first).get();
        int indexOfKey = sparseLongMap.indexOfKey(Thread.currentThread().getId());
        if (indexOfKey >= 0) {
            return sparseLongMap.values[indexOfKey];
        }
        return null;
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        MessengerRpc rpc = (MessengerRpc) this.first;
        Bundle request = (Bundle) this.second;
        if (task.isSuccessful()) {
            BaseBundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                task = rpc.sendRequest(request).onSuccessTask(Runnable::run, RpcContinuations.EXTRACT_RESULT);
            }
        }
        return task;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapStore bitmapStore) throws IOException {
        IOException exception = ((ExceptionPassthroughInputStream) this.second).getException();
        if (exception != null) {
            if (bitmap != null) {
                bitmapStore.put(bitmap);
            }
            throw exception;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.first;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = ((ViewPager) this.second).getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) this.second).getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(applied);
        androidx.core.graphics.Insets values = androidx.core.graphics.Insets.of(rect.left, rect.top, rect.right, rect.bottom);
        builder.setSystemWindowInsets(values);
        return builder.build();
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.$tag) {
            case 10:
                {
                    boolean result = false;
                    if (obj instanceof MultiTypeHolder && ((MultiTypeHolder) obj).$tag == 10) {
                        MultiTypeHolder pair = (MultiTypeHolder) obj;
                        if (Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second)) {
                            result = true;
                        }
                    }
                    return result;
                }
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final Boolean getData() {
        AppUtils.logDebug("Piano_ExtraHighAmbientVolumeController", "getData()");
        return Application.coreService.earBudsInfo.extraHighAmbient;
    }

    public final Object get(Poolable key) {
        LinkedEntry entry = (LinkedEntry) ((Map) this.second).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) this.second).put(key, entry);
        } else {
            key.offer();
        }
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        // Move the entry right after the head.
        LinkedEntry head = (LinkedEntry) this.first;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object result;
        if (size > 0) {
            ArrayList entryValues = entry.values;
            size--;
            result = entryValues.remove(size);
        } else {
            result = null;
        }
        return result;
    }

    public final File getRootDirectory() {
        if ((File) this.first == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    @Override
    public final int hashCode() {
        switch (this.$tag) {
            case 10:
                {
                    Object firstValue = this.first;
                    int hash = firstValue == null ? 0 : firstValue.hashCode();
                    Object secondValue = this.second;
                    return hash ^ (secondValue != null ? secondValue.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    public final File getInstallationFile() {
        if (((File) this.first) == null) {
            synchronized (this) {
                if (((File) this.first) == null) {
                    FirebaseAppInfo app = (FirebaseAppInfo) this.second;
                    app.checkNotDeleted();
                    File filesDir = app.applicationContext.getFilesDir();
                    StringBuilder sb2 = new StringBuilder("PersistedInstallation.");
                    sb2.append(((FirebaseAppInfo) this.second).getPersistenceKey());
                    sb2.append(".json");
                    this.first = new File(filesDir, sb2.toString());
                }
            }
        }
        return (File) this.first;
    }

    @Override
    public final void bind(View view) {
        this.second = (TextView) view.findViewById(ViewIds.text_description_equalizer);
        view.findViewById(ViewIds.layout_item_equalizer).setOnClickListener(new ClickDispatcher(10, this));
    }

    @Override
    public final int read(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation((InputStream) this.first, (ArrayPool) this.second);
        } finally {
            ((InputStream) this.first).reset();
        }
    }

    public final ArrayList getDependentWorkIds(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.first, query, false);
        try {
            ArrayList arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final String computeHash(Key key) {
        String hash;
        synchronized ((LruCache) this.first) {
            hash = (String) ((LruCache) this.first).get(key);
        }
        if (hash == null) {
            Object acquired = ((Pools.Pool) this.second).acquire();
            AppUtils.checkNotNull(acquired);
            DigestHolder holder = (DigestHolder) acquired;
            try {
                key.updateDiskCacheKey(holder.messageDigest);
                byte[] digest = holder.messageDigest.digest();
                char[] chars = HexChars.DIGEST_CHARS;
                synchronized (chars) {
                    for (int i = 0; i < digest.length; i++) {
                        int value = digest[i] & 255;
                        int index = i * 2;
                        char[] hexDigits = HexChars.HEX_DIGITS;
                        chars[index] = hexDigits[value >>> 4];
                        chars[index + 1] = hexDigits[value & 15];
                    }
                    hash = new String(chars);
                }
            } finally {
                ((Pools.Pool) this.second).release(holder);
            }
        }
        synchronized ((LruCache) this.first) {
            ((LruCache) this.first).put(key, hash);
        }
        return hash;
    }

    public final boolean hasCompletedAllPrerequisites(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        RoomDatabase database = (RoomDatabase) this.first;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void writeInstallation(PersistedInstallationEntry entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            jSONObject.put("Status", entry.registrationStatus.ordinal());
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            FirebaseAppInfo app = (FirebaseAppInfo) this.second;
            app.checkNotDeleted();
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    public final void put(Poolable key, Object value) {
        LinkedEntry entry = (LinkedEntry) ((Map) this.second).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            LinkedEntry prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            // Insert the entry right before the head.
            LinkedEntry head = (LinkedEntry) this.first;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) this.second).put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    public final PersistedInstallationEntry readInstallation() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject jSONObject;
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        jSONObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException ignored) {
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int status = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        int revision = PersistedInstallationEntry.REVISION;
        EntryBuilder builder = new EntryBuilder();
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        builder.setRegistrationStatus(RegistrationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    public final Object removeOldest() {
        LinkedEntry entry = ((LinkedEntry) this.first).prev;
        while (true) {
            boolean equals = entry.equals((LinkedEntry) this.first);
            Object result = null;
            if (equals) {
                return null;
            }
            ArrayList values = entry.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                ArrayList entryValues = entry.values;
                size--;
                result = entryValues.remove(size);
            }
            if (result != null) {
                return result;
            }
            LinkedEntry prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            Map map = (Map) this.second;
            Object key = entry.key;
            map.remove(key);
            ((Poolable) key).offer();
            entry = entry.prev;
        }
    }

    @Override
    public final void run() {
        switch (this.$tag) {
            case 27:
                if (LogRequest.isReady((LogRequest) this.second)) {
                    if (!TrackerSync.isConsentExempt(((LogRequest) this.second).context)) {
                        if (!((LogRequest) this.second).config.userAgreement.isAgreed()) {
                            c0_2.f("user do not agree");
                            return;
                        }
                        ((Map) this.first).remove("pd");
                        ((Map) this.first).remove("ps");
                    }
                    Map map = (Map) this.first;
                    if (map != null && !map.isEmpty()) {
                        boolean canSend;
                        if (TrackerSync.sdkMode >= 2) {
                            canSend = true;
                        } else if (TextUtils.isEmpty(null)) {
                            c0_2.f("did is empty");
                            canSend = false;
                        } else {
                            canSend = true;
                        }
                        if (canSend) {
                            if ("pp".equals(((Map) this.first).get("t"))) {
                                Context context = ((LogRequest) this.second).context;
                                Map properties = (Map) this.first;
                                properties.remove("t");
                                SharedPreferences sharedPreferences = context.getSharedPreferences("SAProperties", 0);
                                for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                                    if (TextUtils.isEmpty((CharSequence) entry.getValue())) {
                                        sharedPreferences.edit().remove((String) entry.getKey()).apply();
                                    } else {
                                        sharedPreferences.edit().putString((String) entry.getKey(), (String) entry.getValue()).apply();
                                    }
                                }
                                LogRequest request = (LogRequest) this.second;
                                TrackerSync.updateProperties(request.context, request.config);
                            } else {
                                if ("ev".equals(((Map) this.first).get("t"))) {
                                    String eventType = (String) ((Map) this.first).get("et");
                                    if (eventType != null && (eventType.equals(String.valueOf(10)) || eventType.equals(String.valueOf(11)))) {
                                        String guid = ((LogRequest) this.second).context.getSharedPreferences("SAProperties", 0).getString("guid", "");
                                        if (!TextUtils.isEmpty(guid)) {
                                            String customDimensions = (String) ((Map) this.first).get("cd");
                                            Map dimensions;
                                            if (TextUtils.isEmpty(customDimensions)) {
                                                dimensions = new HashMap<>();
                                            } else {
                                                HashMap parsed = new HashMap<>();
                                                for (String pair : customDimensions.split("\u0004")) {
                                                    String[] split = pair.split("\u0005");
                                                    if (split.length > 1) {
                                                        parsed.put(split[0], split[1]);
                                                    }
                                                }
                                                dimensions = parsed;
                                            }
                                            dimensions.put("guid", guid);
                                            ((Map) this.first).put("cd", PianoHelper.encode(CommonUtil.mapToString(dimensions), 2));
                                        }
                                    }
                                }
                                LogRequest request = (LogRequest) this.second;
                                applog.AppLog.obtain(request.application, TrackerSync.sdkMode, request.config).send((Map) this.first);
                            }
                        }
                    } else {
                        c0_2.f("Failure to send Logs : No data");
                    }
                }
                return;
            default:
                TrackerSync.updateSettings((Context) this.first, (TrackerConfig) ((ActionReceiver) this.second).owner);
                TrackerSync.updateProperties((Context) this.first, (TrackerConfig) ((ActionReceiver) this.second).owner);
                return;
        }
    }

    public final void setValue(Object value) {
        long threadId = Thread.currentThread().getId();
        synchronized (this.second) {
            SparseLongMap sparseLongMap = (SparseLongMap) ((AtomicReference) this.first).get();
            int indexOfKey = sparseLongMap.indexOfKey(threadId);
            boolean updated;
            if (indexOfKey < 0) {
                updated = false;
            } else {
                sparseLongMap.values[indexOfKey] = value;
                updated = true;
            }
            if (!updated) {
                ((AtomicReference) this.first).set(sparseLongMap.put(threadId, value));
            }
        }
    }

    public final void setHover(View view) {
        switch (this.$tag) {
            case 1:
                if (view.isClickable()) {
                    Iterator iterator = ((ArrayList) this.first).iterator();
                    PressScaleHelper helper;
                    // Use the helper bound to this view, else a free one, else a new one.
                    search:
                    do {
                        if (!iterator.hasNext()) {
                            Iterator freeIterator = ((ArrayList) this.first).iterator();
                            do {
                                if (!freeIterator.hasNext()) {
                                    helper = new PressScaleHelper((Context) this.second, view);
                                    ((ArrayList) this.first).add(helper);
                                    break search;
                                }
                                helper = (PressScaleHelper) freeIterator.next();
                            } while (helper.isAnimating());
                            helper.view = view;
                            break;
                        }
                        helper = (PressScaleHelper) iterator.next();
                    } while (helper.view != view);
                    View target = helper.view;
                    if (target instanceof ViewGroup) {
                        helper.isViewGroup = true;
                    } else {
                        helper.isViewGroup = false;
                    }
                    float width = target.getWidth();
                    helper.scale = (width - (helper.context.getResources().getDisplayMetrics().density * 3.0f)) / width;
                    if (helper.pendingEnd) {
                        return;
                    }
                    helper.pendingEnd = true;
                    ValueAnimator valueAnimator = helper.animator;
                    if (valueAnimator.isRunning()) {
                        valueAnimator.cancel();
                    }
                    float floatValue = (Float) valueAnimator.getAnimatedValue();
                    valueAnimator.setFloatValues(floatValue == 0.0f ? 1.0f : floatValue, helper.scale);
                    valueAnimator.setDuration(100L);
                    valueAnimator.setInterpolator(PressScaleHelper.pressedInterpolator);
                    valueAnimator.start();
                    return;
                }
                return;
            default:
                clearBackground();
                Drawable background = view.getBackground();
                this.first = background;
                if (background != null) {
                    background.setState(new int[]{android.R.attr.state_hovered});
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.$tag) {
            case 10:
                return "Pair{" + this.first + " " + this.second + "}";
            case 13:
                StringBuilder sb2 = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry entry = ((LinkedEntry) this.first).next;
                boolean hasEntries = false;
                while (!entry.equals((LinkedEntry) this.first)) {
                    sb2.append('{');
                    sb2.append(entry.key);
                    sb2.append(':');
                    ArrayList values = entry.values;
                    sb2.append(values != null ? values.size() : 0);
                    sb2.append("}, ");
                    entry = entry.next;
                    hasEntries = true;
                }
                if (hasEntries) {
                    sb2.delete(sb2.length() - 2, sb2.length());
                }
                sb2.append(" )");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    public final void clearBackground() {
        switch (this.$tag) {
            case 1:
                ((ArrayList) this.first).forEach(new AnimationStarter());
                return;
            default:
                Drawable drawable = (Drawable) this.first;
                if (drawable != null) {
                    drawable.setState(new int[0]);
                    this.first = null;
                }
                return;
        }
    }

    @Override
    public final void onObtainBounds() {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.first;
        synchronized (stream) {
            stream.fixMarkLimit();
        }
    }

    @Override
    public final void doAction(int index, Boolean value) {
        AppUtils.logDebug("Piano_ExtraHighAmbientVolumeController", "doAction() value : " + value + ", index : " + index);
        try {
            boolean enabled = value;
            EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
            this.second = info;
            if (enabled) {
                if (ComposeUtils.isSupported(Application.instance)) {
                    AppUtils.putInt("preference_ambient_sound.ambient_volume_left_level", ((EarBudsBatteryInfo) this.second).ambientLeftLevel);
                    AppUtils.putInt("preference_ambient_sound.ambient_volume_right_level", ((EarBudsBatteryInfo) this.second).ambientRightLevel);
                    EarBudsBatteryInfo current = (EarBudsBatteryInfo) this.second;
                    current.ambientRightLevel = 4;
                    current.ambientLeftLevel = 4;
                    current.ambientAmplifyEnabled = true;
                    current.extraHighAmbient = true;
                    ComposeUtils.setNoiseControlMode(2);
                }
            } else {
                info.extraHighAmbient = false;
                info.ambientLeftLevel = AppUtils.getInt(1, "preference_ambient_sound.ambient_volume_left_level");
                ((EarBudsBatteryInfo) this.second).ambientRightLevel = AppUtils.getInt(1, "preference_ambient_sound.ambient_volume_right_level");
            }
            CoreService2 coreService = Application.coreService;
            int extraHigh = ((EarBudsBatteryInfo) this.second).extraHighAmbient ? 1 : 0;
            coreService.sendMessage(new SingleValueMsg((byte) -106, (byte) extraHigh));
            CoreService2 settingsService = Application.coreService;
            EarBudsBatteryInfo state = (EarBudsBatteryInfo) this.second;
            settingsService.sendMessage(new SettingsMessage(state.ambientAmplifyEnabled, state.ambientLeftLevel, state.ambientRightLevel, state.ambientSoundLevel, state.ambientToneLevel, state.ambientCustomize));
        } catch (Throwable th2) {
            DebugLog.logWarning("doAction() : Exception : ", th2, "Piano_ExtraHighAmbientVolumeController");
        }
        ((ItemRefreshTask) this.first).refresh();
    }

    @Override
    public final void setOnUIUpdate(ItemRefreshTask listener) {
        AppUtils.logDebug("Piano_ExtraHighAmbientVolumeController", "setOnUIUpdate()");
        this.first = listener;
    }
}
