/*
 * One adapter class that plays one of many callback or holder roles per instance. Each constructor
 * sets kind and target, and each method casts target to the type its role needs. The methods
 * shared by several roles (the menu callbacks, the loader-factory build, getByte and size2) switch
 * on kind to pick the cast. Most other methods cast target without checking, so calling them on a
 * wrapper built for another role throws ClassCastException. The tracker role keeps a Tracker in
 * target, reaches it through the static instance from getInstance, and queues sendLog and
 * registerSettingPref work on a shared executor. The earbuds-setting role gets its target replaced
 * by setOnUIUpdate, and doAction refreshes that target.
 */
package app.tracker;

import a6.l_2;

import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p_2;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.multiprocess.RemoteListenableWorker;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import app.receiver.g0_2;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.galteto.message.SingleValueMsg;

import app.support.SupportUtils;

import kotlinx.coroutines.c0_2;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.core.TypedHolder;
import app.core.MultiTypeHolder;

import app.control.Controller;

import app.calibration.CalibratorListener;

import app.elsanor.PianoHelper;

import app.util2.AppUtils;

import app.resources2.StringIds;

import app.selloff.DeviceUtils;

import refresh.ItemRefreshTask;

import api.RuntimeInfo;

import earbud.info.EarBudsBatteryInfo;

import app.analytics.Tracker;

import debug.DebugLog;

import logging.AppLog;

import app.work.ipc.h_2;

public final class MultiWrapper implements MenuPresenter.Callback, MenuBuilder.Callback, AccessibilityViewCommand, androidx.arch.core.util.Function, r9.a_2, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory, ib.a_2, vb.a_2, OnApplyWindowInsetsListener,
        Controller, CalibratorListener {

    /**
     * Assigned only in getInstance, and there only on builds whose type is user.
     */
    public static MultiWrapper instance;
    /**
     * Role tag. getByte and size2 read 9 as the datastore ByteString and anything else as the
     * glance one; build picks loaders for 16 and 17; the menu callbacks single out 1.
     */
    public int kind;
    /**
     * Role object whose type must match kind. It is null for kind 26 and for a tracker whose
     * config failed validation.
     */
    public Object target;

    public MultiWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiWrapper(){
        // Chains to a SparseArray with room for 10 entries, tagged kind 5.
        this(10);
    }

    public MultiWrapper(int size) {
        this(5, new SparseArray(size));
    }

    public MultiWrapper(final gc.a_2 draw) {
        kind = 18;
        target = new b9.e_2(this);
    }


    public MultiWrapper(bf.c_2 _viewHolder) {
        kind = 27;
        // Held weakly so this wrapper does not keep the view holder alive; get() on the reference
        // may return null later.
        target = new WeakReference<>(_viewHolder);
    }


    public MultiWrapper(Locale locale, CharSequence charsequence) {
        // Kind 6 wraps the whole text with its locale; a null charsequence throws on length().
        kind = 6;
        target = new yb.e_2(charsequence, charsequence.length(), locale);
    }



    /**
     * Initializing Tracker
     */
    public MultiWrapper(Application application, TrackerConfig config) {
        // The checks run in order and stop at the first failure. target stays null unless every
        // check passes, and then sendLog and registerSettingPref drop their work.
        kind = 0;
        boolean valid = false;
        target = null;
        if (application == null) {
            PianoHelper.requireUserBuild("context cannot be null");
        } else if (config == null) {
            PianoHelper.requireUserBuild("Configuration cannot be null");
        } else if (TextUtils.isEmpty(config.trackingId)) {
            PianoHelper.requireUserBuild("TrackingId is empty, set TrackingId");
        } else if (TextUtils.isEmpty(null) && !config.autoDeviceId) {
            // no device id is ever given here
            PianoHelper.requireUserBuild("Device Id is empty, set Device Id or enable auto device id");
        } else if (!TextUtils.isEmpty(null)) {
            PianoHelper.requireUserBuild("This mode is not allowed to set device Id");
        } else if (TextUtils.isEmpty(config.uiVersion)) {
            PianoHelper.requireUserBuild("you should set the UI version");
        } else {
            valid = true;
        }
        if (valid) {
            // Reached only when the tracking id and UI version are non-empty and autoDeviceId is
            // true.
            target = new Tracker(application, config);
        }
    }

    public MultiWrapper(int page_track, byte[] bytes){
        kind = 20;
        // The limit caps reads at page_track bytes, and Buffer.limit throws
        // IllegalArgumentException when page_track is negative or larger than bytes.length. Reads
        // are big-endian: bytes 0x01 0x02 at index 0 read as 258.
        target = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).limit(page_track);

    }

    public MultiWrapper(final ClipData data, final int flags) {
        kind = 8;
        // API 31 and above and older releases both go through ContentInfoCompat.Builder, which
        // picks its own implementation.
        if (Build.VERSION.SDK_INT >= 31) {
            target = new ContentInfoCompat.Builder(data, flags);
        }
        else {
            target = new ContentInfoCompat.Builder(data, flags);
        }
    }

    public MultiWrapper(MaterialButtonToggleGroup materialbuttontogglegroup) {
        // Kind 21 keeps the toggle group itself as target.
        this(21, materialbuttontogglegroup);

    }

    public  MultiWrapper(int page_track, int i) {
        kind = page_track;
        // Kind 17 gets a holder linked back to this wrapper, which build uses. Kind 26 keeps no
        // target. Any other value gets an insertion-ordered map, the shape addMigrations expects.
        switch (page_track) {
            case 17:
                target = new cd.c_2(18, this);
                break;
            case 26:
                target = null;
                break;
            default:
                target = new LinkedHashMap();
        }
    }



    public static MultiWrapper getInstance() {
        if (null == instance) {
            PianoHelper.requireUserBuild("call after setConfiguration() method");

            // On any other build type no instance is created here, so the returned value may still
            // be null.
            if (true == Build.TYPE.equals("user")) {
                synchronized (MultiWrapper.class) {
                    // The second null check under the class lock stops two racing callers from
                    // each creating an instance.
                    if (null == instance) {
                        // Both arguments are null, so validation fails and this instance holds no
                        // Tracker. Later sendLog and registerSettingPref calls on it are dropped.
                        instance = new MultiWrapper((Application) null, (TrackerConfig) null);
                    }
                }
            }
        }

        return instance;
    }



    @Override
    public void C(Typeface tf) {
        if (((rb.c_2)target).m(tf)) {
            ((rb.c_2)target).i(false);
        }
    }

    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        final l_2 this_ = (l_2) target;
        final ViewPager2 viewPager = (ViewPager2) v;

        // The page comes from v but is applied to the pager in target's G: with v on page 3, G
        // moves to page 2 with smooth scrolling.
        final int position = viewPager.getCurrentItem() - 1;

        final ViewPager2 viewPager2 = this_.G;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(position, true);
        }

        // Reports the action as handled even when user input is disabled and nothing moved.
        return true;
    }


    @Override
    public Object apply(Object bytes) {
        final q6.e_2 deserializeResponse = (q6.e_2) SupportUtils.unmarshall((byte[]) bytes, q6.e_2.CREATOR);

        b6.s_2.d().a(RemoteListenableWorker.I, "Cleaning up");
        final p6.i_2 ipcManager = ((RemoteListenableWorker)target).G;
        // Unbinding and clearing d under the lock of c means a second cleanup finds null and does
        // not unbind twice.
        synchronized(ipcManager.c) {
            final h_2 ipcConnection = ipcManager.d;
            if (ipcConnection != null) {
                ipcManager.a.unbindService(ipcConnection);
                ipcManager.d = null;
            }
        }
        return deserializeResponse.B;
    }


    /**
     * onStepChanged, onFinished and onErrorCode only log their value and keep no state.
     */
    @Override
    public void onStepChanged(int i) {
        DebugLog.logValue("onNeckMotionModeEvent : ", i, "Piano_NeckStretchReminderActivity");
    }

    @Override
    public final DataFetcher build(Uri uri) {
        // Glide's UriLoader calls this through the LocalUriFetcherFactory role, so target must be
        // a ContentResolver on that path.
        return new StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Kind 1 hands the close to its g0_2 target; every other kind casts target to p_2.
        switch (kind) {
            case 1: {
                g0_2 this_ = (g0_2) target;
                this_.s(menu);
                break;
            }

            default:
                // Closing a submenu first closes its root menu, passing false, and then forwards
                // the close to the callback.
                if (menu instanceof SubMenuBuilder) {
                    menu.getRootMenu().close(false);
                }
                final MenuPresenter.Callback callback = ((p_2) target).getCallback();
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing);
                }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        final ac.m_2 this_ = (ac.m_2) target;
        // Only the bottom, left and right insets are stored, and f runs after all three are set.
        this_.m = windowInsets.getSystemWindowInsetBottom();
        this_.n = windowInsets.getSystemWindowInsetLeft();
        this_.o = windowInsets.getSystemWindowInsetRight();
        this_.f();

        // Returns the same insets object without consuming any of them.
        return windowInsets;
    }


    @Override
    public Boolean getData(){
        AppUtils.logDebug("Piano_ExtraClearCallSoundController","getData()");
        // Reads the flag straight from the shared earbuds info, so it shows whatever value was
        // last stored there, for example by doAction.
        return com.samsung.accessory.obsato.Application.coreService.earBudsInfo.extraClearCallSound;
    }


    @Override
    public void onFinished() {
        AppLog.info("Piano_NeckStretchReminderActivity", "onCalibrationStartGuide");
    }


    @Override
    public void onErrorCode(int i) {
        DebugLog.logValue("onFrontCalibrationEvent : ", i, "Piano_NeckStretchReminderActivity");
    }


    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // True only when target's s0 listener exists and handles the item.
        if (((Toolbar) target).s0 != null && ((Toolbar) target).s0.onMenuItemSelected(menu, item)) {
            return true;
        }
        return false;
    }

    /**
     * Groups migrations by start version, then by end version: 1→2, 1→3 and 2→3 give {1: {2, 3},
     * 2: {3}}. A later migration with the same start and end replaces the earlier one after the
     * warning. target must be a Map, such as the one from the two-int constructor. Empty input
     * changes nothing.
     */
    public void addMigrations(androidx.room.migration.Migration ... migrations){
        for (androidx.room.migration.Migration migration: migrations) {

            int i = migration.startVersion;
            Map map = (Map) target;
            Object object = map.get(i);
            if(object==null){
                object = new TreeMap();
                map.put(i,object);
            }
            // The inner TreeMap keeps end versions in ascending order.
            TreeMap treeMap = (TreeMap) object;
            int i2 = migration.endVersion;
            if (treeMap.containsKey(i2)) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(i2) + " with " + migration);
            }
            treeMap.put(i2,migration);
        }
    }

    public byte getByte(final int index) {
        // A target that is neither ByteString type throws ClassCastException.
        switch (kind) {
            case 9:
                return ((ByteString) target).byteAt(index);
            default:
                return ((androidx.glance.appwidget.protobuf.ByteString) target).byteAt(index);
        }

    }

    @Override
    public final Object m() {
        // Builds a new object from target's c and d fields on every call; nothing is cached.
        final d0.b_2 other = (d0.b_2) target;
        return new z8.m_2((b.a_2) other.c, (u2.d_2) other.d);
    }


    public short getShort2(int index) {

        // Reads two big-endian bytes at an absolute index without moving the position. With limit
        // 6 and position 0, index 4 leaves 2 remaining and reads bytes 4 and 5. Index 5 leaves 1
        // and returns -1 instead of throwing. A negative index passes the check and getShort
        // throws IndexOutOfBoundsException.
        return ((((ByteBuffer)target).remaining() - (index)) >= 2) ? ((ByteBuffer)target).getShort(index) : -1;
    }


    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        // Ignores target, so any instance can serve as the asset fetcher factory that build passes
        // to AssetUriLoader.
        return new StreamAssetPathFetcher(assetManager, str);
    }

    public void registerSettingPref(HashMap data) {
        try {
            final Tracker tracker = (Tracker) target;
            tracker.getClass(); // fails when no tracker was created

            // The trace section wraps only the execute call.
            Trace.beginAsyncSection("Tracker registerSettingPref SingleThreadExecutor", 499562429);
            RuntimeInfo.getInstance().execute(new TypedHolder(tracker, data, 25));
            Trace.endAsyncSection("Tracker registerSettingPref SingleThreadExecutor", 499562429);
        } catch (NullPointerException e) {
            // The NullPointerException from a missing tracker is passed to c0_2.j here, whereas
            // sendLog drops it without a trace.
            c0_2.j(MultiWrapper.class, e);
        }
    }

    public void sendLog(HashMap data) {
        c0_2.f("sendLog");
        try {
            final Tracker tracker = (Tracker) target;
            tracker.getClass(); // fails when no tracker was created

            Trace.beginAsyncSection("Tracker SendLog SingleThreadExecutor", 1468411569);
            RuntimeInfo.getInstance().execute(new MultiTypeHolder(tracker, data, 27));
            Trace.endAsyncSection("Tracker SendLog SingleThreadExecutor", 1468411569);
        } catch (NullPointerException e) {
            // Do nothing
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        switch (kind) {
            // Kind 1 returns true whether or not a window callback exists to be told the menu
            // opened.
            case 1: {
                final Window.Callback c = ((g0_2) target).C();
                if (c != null) {
                    c.onMenuOpened(108, menu);
                    return true;
                }
                return true;
            }

            default:
                // Opening target's own D menu returns false before anything is recorded.
                if (menu == ((p_2) target).D) {
                    return false;
                }
                p_2 this_ = (p_2) target;
                // Any other menu is cast to SubMenuBuilder, so a plain MenuBuilder throws
                // ClassCastException here. The submenu item's id is stored in Z before the
                // callback sees the menu.
                this_.Z = ((SubMenuBuilder) menu).getItem().getItemId();
                MenuPresenter.Callback callback = this_.getCallback();
                // False when no callback is set.
                return callback != null && callback.onOpenSubMenu(menu);
        }
    }

    public int size2(){
        switch (kind) {
            case 9:
                return ((ByteString) target).size();
            default:
                return ((androidx.glance.appwidget.protobuf.ByteString) target).size();
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // k0.x() runs when B.U is null or its l() returns false; the listener is told of the mode
        // change in both cases.
        final p_2 toolbar = ((Toolbar)target).B.U;
        if (!(toolbar != null && toolbar.l())) {
            ((Toolbar)target).k0.x();
        }

        // s0 is cast to MenuBuilder.Callback, so a listener of another type throws
        // ClassCastException here.
        final MenuBuilder.Callback onMenuItemClickListener = (MenuBuilder.Callback)(((Toolbar)this.target).s0);
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuModeChange(menu);
        }
    }

    @Override
    public void doAction(final int index, final Boolean enabled) {
        AppUtils.logDebug("Piano_ExtraClearCallSoundController","doAction() value : "+enabled+", index : "+index);
        try {
            // A null enabled throws while unboxing; the catch below logs it and the refresh after
            // it still runs.
            final int flag = enabled ? 1 : 0;
            final EarBudsBatteryInfo info = com.samsung.accessory.obsato.Application.coreService.earBudsInfo;

            // During a call a toast is shown and the method returns from inside the try, so no
            // message is sent and the refresh is skipped.
            if (DeviceUtils.isInCall()) { // Toast
                final Context context = com.samsung.accessory.obsato.Application.instance;
                c0_2.Z0(0, context, context.getString(StringIds.labs_toast_cant_change_during_calll));
                return;
            }
            // The local flag is set before the message is sent, so a throwing send leaves the flag
            // changed. The error is still logged, and the refresh still runs.
            info.extraClearCallSound = flag != 0;
            com.samsung.accessory.obsato.Application.coreService.sendSppMessage(new SingleValueMsg((byte) 72, (byte) flag));
        } catch (Throwable th) {
            DebugLog.logError("doAction() : Exception : ", th, "Piano_ExtraClearCallSoundController");
        }
        ((ItemRefreshTask) target).refresh();
    }

    /** The loaders hold no resources of their own, as with Glide's own factories. */
    @Override
    public void teardown() {
        AppUtils.logVerbose("MultiWrapper", "teardown " + kind);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 16 needs an AssetManager target, and kind 17 needs the holder from the two-int
        // constructor. Every other kind returns a UriLoader that builds fetchers through
        // build(Uri), which needs a ContentResolver target.
        switch (kind) {
            case 16:
                return new AssetUriLoader((AssetManager) target, this);
            case 17:
                return new d9.e_2(1, (cd.c_2) target);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void setOnUIUpdate(ItemRefreshTask task) {
        AppUtils.logDebug("Piano_ExtraClearCallSoundController","setOnUIUpdate()");
        // Overwrites target on every call, so doAction refreshes whichever task was set last.
        target = task;
    }
}
