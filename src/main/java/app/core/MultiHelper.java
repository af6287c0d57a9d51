/*
 * Acts as one of many small adapters, chosen by the int tag that each constructor stores, with
 * primary and secondary holding whatever objects that role needs. The roles include a bitmap pool
 * keyed by size and config, a binder messenger wrapper, a name=value string builder,
 * underlined-span text, a cross-process file lock, a window-insets listener and a
 * transport-backend lookup. Methods cast primary and secondary to the types their role expects
 * without checking tag, so callers must only invoke methods that match the constructor they used,
 * or a ClassCastException follows. Only toString branches on tag itself. Some roles keep state
 * across calls, such as the cached backend map, the weakly held presenter and the lock that
 * releaseLock frees.
 */
package app.core;

import common.LogUtil;

import android.text.Spanned;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.google.android.material.internal.ViewUtils;

import api.Job;

import app.bluetooth.ServiceEventReceiver;
import app.oobe.ClickableLinkSpan;
import app.piano.dispatch.NotificationUtil;
import app.receiver.BottomSheetHolder;
import app.ui3.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

import callbacks.EventSink;

import collection.NodeSet;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.accessory.obsato.core.notification.NotificationListener;
import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import common.CommonUtil;

import config.ConfigOptions;

import androidx.room.RoomDatabase;

import device.FotaDeviceState;

import com.bumptech.glide.load.engine.Resource;
import engine.ListenerRegistry;

import events.Event;
import events.EventRunnable;

import android.util.Size;

import androidx.core.graphics.Insets;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import load.BitmapPool;
import com.bumptech.glide.load.Options;
import load.ImageEncoder;
import com.bumptech.glide.load.ImageHeaderParser;

import logging.AppLog;

import messaging.MessengerCompat;

import androidx.core.util.Pools;

import recycle.BitmapPoolStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import recycle.Key;
import recycle.KeyPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import searchui.SearchResultPresenter;
import searchui.SearchResultView;

import services.ServiceHolder;

import tasks.Listener;
import tasks.TaskListener;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MultiHelper implements BitmapPool, BitmapPoolStrategy, ImageEncoder, TaskListener, OnApplyWindowInsetsListener, com.google.gson.internal.ObjectConstructor, Job {
    /**
     * Selects the role. Only toString reads it, and it only distinguishes 13 and 21; every other
     * method trusts the fields to match.
     */
    public int tag;
    /**
     * Its type depends on the constructor, for example a KeyPool, a Messenger, a List of entries,
     * a SpannableString, a FileChannel or a Context.
     */
    public Object primary;
    public Object secondary;

    /**
     * Only tag 13 fills the fields, with a Key pool and a MultiTypeHolder that createBitmap,
     * putBitmap, removeLastBitmap and toString rely on; any other tag leaves both null.
     */
    public MultiHelper(int i, Object obj) {
        this.tag = i;
        if (i != 13) {
            return;
        }
        this.primary = new KeyPool(0);
        this.secondary = new MultiTypeHolder(13, 0);
    }

    /**
     * After success exactly one field is non-null: primary for a platform Messenger, or secondary
     * for a MessengerCompat. An unknown descriptor logs a warning and throws, so no half-built
     * instance is returned.
     */
    public MultiHelper(IBinder iBinder) throws RemoteException {
        this.tag = 19;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            // String.valueOf turns a null descriptor into "null", so the concat below never
            // receives null.
            String descriptorText = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", descriptorText.length() != 0 ? "Invalid interface descriptor: ".concat(descriptorText) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    /**
     * Stores the first argument in primary and the second in secondary; acquireProcessLock relies
     * on this order to put the channel first.
     */
    public MultiHelper(Object first, int i, Object second) {
        this.tag = i;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * The reverse of the constructor above: the first argument goes to secondary and the second to
     * primary.
     */
    public MultiHelper(Object first, Object second, int i) {
        this.tag = i;
        this.secondary = first;
        this.primary = second;
    }

    /**
     * secondary is the described object, and only its simple class name is used later; primary
     * collects the "name=value" strings that addPair appends. A null obj is rejected here rather
     * than in toString.
     */
    public MultiHelper(Object obj) {
        this.tag = 21;
        CommonUtil.checkNotNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * str must hold 2*i format placeholders. They are filled alternately with "<u>" and "</u>", so
     * fromHtml underlines each enclosed stretch. For example, "Tap %sHere%s" with i = 1 becomes
     * "Tap <u>Here</u>", which yields one span over "Here". If str has more placeholders than 2*i,
     * String.format throws.
     */
    public MultiHelper(String str, int i) {
        this.tag = 28;
        int placeholderCount = i * 2;
        Object[] placeholders = new Object[placeholderCount];
        for (int index = 0; index < placeholderCount; index++) {
            placeholders[index] = index % 2 == 0 ? "<u>" : "</u>";
        }
        SpannableString spannableString = new SpannableString(Html.fromHtml(String.format(str, placeholders)));
        this.primary = spannableString;
        // Object.class collects spans of every type, so any other markup in str also produces
        // entries and shifts the indices that applySpan uses.
        Object[] spans = spannableString.getSpans(0, spannableString.length(), Object.class);
        String[] spanTexts;
        if (spans != null) {
            spanTexts = new String[spans.length];
            for (int index = 0; index < spans.length; index++) {
                SpannableString current = (SpannableString) this.primary;
                // secondary ends up holding the text under each span, in the same order that
                // applySpan indexes.
                spanTexts[index] = current.subSequence(current.getSpanStart(spans[index]), ((SpannableString) this.primary).getSpanEnd(spans[index])).toString();
            }
        } else {
            spanTexts = new String[0];
        }
        this.secondary = spanTexts;
    }

    /**
     * Tag 7 keeps the database with a set that compares entries by identity (==) rather than
     * equals; any other tag pairs the database with a receiver built around this instance.
     */
    public MultiHelper(RoomDatabase database, int i) {
        this.tag = i;
        if (i != 7) {
            this.primary = database;
            this.secondary = new AomBroadcastReceiver(this, database, 3);
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        this.primary = database;
        Set set = Collections.newSetFromMap(new IdentityHashMap());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");
        this.secondary = set;
    }

    public MultiHelper(TextView textView) {
        this.tag = 1;
        // getClass() is only there to throw a NullPointerException early on a null view; the same
        // idiom appears below.
        textView.getClass();
        this.primary = textView;
    }

    /**
     * Only tag 26 creates and registers a receiver at construction, using the given context. Other
     * tags just keep the context for activateService2 or newBackendFactory.
     */
    public MultiHelper(Context context, int i) {
        this.tag = i;
        if (i != 26) {
            this.secondary = null;
            this.primary = context;
            return;
        }
        ServiceEventReceiver serviceEventReceiver = new ServiceEventReceiver(2, this);
        this.secondary = serviceEventReceiver;
        this.primary = context;
        CommonUtil.registerReceiverSafely(context, serviceEventReceiver, 4);
    }

    public MultiHelper() {
        this.tag = 3;
        // Two separate node sets that insertNode fills.
        this.primary = new NodeSet(0);
        this.secondary = new NodeSet(0);
    }

    public MultiHelper(String str, ConfigOptions configOptions) {
        // Builds a tag 10 instance with the string in primary, which construct later uses as its
        // exception message.
        this(str, 10, configOptions);
    }

    public MultiHelper(SearchResultPresenter searchPresenter) {
        this.tag = 27;
        // Holds the presenter weakly so this helper does not keep it reachable; each search method
        // resolves it again on every call.
        this.primary = new WeakReference(searchPresenter);
    }

    public MultiHelper(CardView cardView) {
        this.tag = 2;
        // Only secondary is set; the card methods read nothing else.
        this.secondary = cardView;
    }

    public MultiHelper(Size first, Size second) {
        this.tag = 22;
        // Both sizes must be non-null, which is enforced through the getClass() dereference.
        first.getClass();
        second.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Takes an exclusive lock on a file in the app's files directory; channel.lock() blocks until
     * any other process holding it lets go. On any failure it logs, frees what it opened and
     * returns null, so callers must check for null. A non-null result must later be freed with
     * releaseLock.
     */
    public static MultiHelper acquireProcessLock(Context context) {
        FileLock fileLock = null;
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = channel.lock();
            // The channel goes to primary and the lock to secondary, matching the casts in
            // releaseLock.
            return new MultiHelper(channel, 24, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before the channel is closed, and cleanup errors are ignored so
            // that the logged error stays the original one.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Only asks for an unbind when the listener reports itself connected. The shared instance is
     * read under the class monitor, and a null instance or a failing request is caught and only
     * logged.
     */
    public static void deactivateService2() {
        AppLog.info("Piano_NotificationListenerBindManagerV2", "deactivateService()");
        if (!NotificationListener.isConnected()) {
            Log.e("Piano_NotificationListener", "tryToRequestUnbind() : isConnected() == false");
            return;
        }
        AppLog.info("Piano_NotificationListener", "tryToRequestUnbind()");
        try {
            NotificationListenerService service;
            synchronized (NotificationListener.class) {
                service = NotificationListener.instance;
            }
            service.requestUnbind();
        } catch (Throwable e) {
            Log.e("Piano_NotificationListener", "tryToRequestUnbind() : Exception : " + e.getMessage());
        }
    }

    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        // The arguments give the bracketed width-by-height prefix, and the config is appended
        // after it.
        StringBuilder start = LogUtil.startBuilder("[", width, "x", height, "], ");
        start.append(config);
        return start.toString();
    }

    @Override
    public final Object construct() {
        // Never returns. primary must be a String, as the (String, ConfigOptions) constructor
        // stores it.
        throw new com.google.gson.JsonIOException((String) this.primary);
    }

    public final void saveSearchQuery(String str) {
        AppUtils.logInfo("Piano_SearchResultPresenter", "saveSearchQuery: query: " + str);
        // The presenter is looked up again on each call; once it has been collected, secondary
        // becomes null and nothing is saved.
        Reference reference = (WeakReference) this.primary;
        if (reference != null) {
            this.secondary = (SearchResultPresenter) reference.get();
        }
        SearchResultPresenter searchPresenter = (SearchResultPresenter) this.secondary;
        if (searchPresenter != null) {
            searchPresenter.getClass();
            AppUtils.logInfo("Piano_SearchResultPresenter", "saveSearchQuery: SAVE HISTORY QUERY: " + str);
            SearchResultView searchView = searchPresenter.view;
            // Skips saving when no view is attached. The cast assumes the view is the search
            // result activity.
            if (searchView != null) {
                ((SearchResultActivity) searchView).saveSearchQuery(str);
            }
        }
    }

    public final void setContentPadding(int left, int top, int right, int bottom) {
        ((CardView) this.secondary).E.set(left, top, right, bottom);
        CardView cardView = (CardView) this.secondary;
        // The requested padding is kept in E, and each side passed on is the matching D side plus
        // the request; for example, D.left 4 and left 10 give 14.
        CardView.a(cardView, cardView.D.left + left, cardView.D.top + top, cardView.D.right + right, bottom + cardView.D.bottom);
    }

    @Override
    public final Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // The key is borrowed from the pool and refilled, so no new Key is allocated per lookup.
        Key key = (Key) ((KeyPool) this.primary).acquire();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((MultiTypeHolder) this.secondary).get(key);
    }

    @Override
    public final void putBitmap(Bitmap bitmap) {
        // The key is built from the bitmap's own size and config, so a later createBitmap with the
        // same three values can find it.
        Pools.Pool keyPool = (KeyPool) this.primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        Key key = (Key) keyPool.acquire();
        key.width = width;
        key.height = height;
        key.config = config;
        ((MultiTypeHolder) this.secondary).put(key, bitmap);
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void removeListener(com.google.android.gms.tasks.Task task) {
        ((ListenerRegistry) this.secondary).listeners.remove((Listener) this.primary);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat transitionSet) {
        // secondary holds the view's relative padding captured earlier; each side below is
        // computed from it rather than from the current padding, so repeated inset passes do not
        // accumulate.
        BottomSheetHolder bottomSheetHolder = (BottomSheetHolder) this.primary;
        ViewUtils.RelativePadding relativePadding = (ViewUtils.RelativePadding) this.secondary;
        int paddingStart = relativePadding.start;
        int paddingEnd = relativePadding.end;
        int initialPaddingBottom = relativePadding.bottom;
        bottomSheetHolder.getClass();
        Insets insets = transitionSet.getInsets(7);
        Insets insets2 = transitionSet.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetHolder.bottomSheetBehavior;
        // X always takes the top inset, whatever the flags below say.
        bottomSheetBehavior.X = insets.top;
        boolean isRtl = FotaDeviceState.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomWithInsets = bottomSheetBehavior.P;
        int insetLeft = insets.left;
        int layoutChanged = 1;
        // With P set, W takes the system-window bottom inset and the bottom padding becomes the
        // initial bottom plus W, for example 16 + 48 = 64.
        if (paddingBottomWithInsets) {
            bottomSheetBehavior.W = transitionSet.getSystemWindowInsetBottom();
            paddingBottom = initialPaddingBottom + bottomSheetBehavior.W;
        }
        if (bottomSheetBehavior.Q) {
            // In right-to-left layout the visual left side uses the end padding; for example, RTL
            // with start 16, end 8 and a left inset of 24 gives 8 + 24 = 32.
            paddingLeft = (isRtl ? paddingEnd : paddingStart) + insetLeft;
        }
        int insetRight = insets.right;
        if (bottomSheetBehavior.R) {
            paddingRight = (isRtl ? paddingStart : paddingEnd) + insetRight;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginChanged;
        // Margins are only written when their flag is set and the value actually differs, so
        // marginChanged records whether any margin moved.
        if (!bottomSheetBehavior.T || marginLayoutParams.leftMargin == insetLeft) {
            marginChanged = false;
        } else {
            marginLayoutParams.leftMargin = insetLeft;
            marginChanged = true;
        }
        if (bottomSheetBehavior.U && marginLayoutParams.rightMargin != insetRight) {
            marginLayoutParams.rightMargin = insetRight;
            marginChanged = true;
        }
        // layoutChanged stays 1 only when V is set and the top margin had to change; otherwise it
        // falls back to marginChanged.
        if (bottomSheetBehavior.V) {
            int topMargin = marginLayoutParams.topMargin;
            int insetTop = insets.top;
            if (topMargin != insetTop) {
                marginLayoutParams.topMargin = insetTop;
            } else {
                layoutChanged = marginChanged ? 1 : 0;
            }
        } else {
            layoutChanged = marginChanged ? 1 : 0;
        }
        // Layout params are only reassigned after a real change, which avoids an extra layout
        // request.
        if (layoutChanged != 0) {
            view.setLayoutParams(marginLayoutParams);
        }
        // The current top padding is kept, since only left, right and bottom come from insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (bottomSheetHolder.shouldApplyPadding) {
            bottomSheetBehavior.N = insets2.bottom;
        }
        // N() runs when either bottom-related path may have changed values.
        if (paddingBottomWithInsets || bottomSheetHolder.shouldApplyPadding) {
            bottomSheetBehavior.N();
        }
        // The insets are returned unconsumed, so child views still receive them.
        return transitionSet;
    }

    @Override
    public final String buildKey(int width, int height, Bitmap.Config config) {
        // Produces the same text as keyFor, so strings from the two methods match for the same
        // bitmap shape.
        return describeBitmap(width, height, config);
    }

    @Override
    public final int getSizeOf(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public final Bitmap removeLastBitmap() {
        // Returns whatever the holder's removeOldest gives back.
        return (Bitmap) ((MultiTypeHolder) this.secondary).removeOldest();
    }

    @Override
    public final String keyFor(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final int decode(ImageHeaderParser imageReader) throws IOException {
        try {
            // Reads the orientation from the buffer in primary, using the array pool in secondary.
            return imageReader.getOrientation((ByteBuffer) this.primary, (ArrayPool) this.secondary);
        } finally {
            // The buffer is rewound even when the parser throws, so the next reader starts at
            // position 0.
            ByteBufferUtil.rewind((ByteBuffer) this.primary);
        }
    }

    /**
     * Only asks for a rebind when the listener is not connected, using the context in primary to
     * name the component; any failure is logged, not thrown.
     */
    public final void activateService2() {
        AppLog.info("Piano_NotificationListenerBindManagerV2", "activateService()");
        Context context = (Context) this.primary;
        if (NotificationListener.isConnected()) {
            Log.e("Piano_NotificationListener", "tryToRequestRebind() : isConnected() == true");
            return;
        }
        AppLog.info("Piano_NotificationListener", "tryToRequestRebind()");
        try {
            NotificationListenerService.requestRebind(new ComponentName(context, NotificationUtil.getNotificationListenerName()));
        } catch (Throwable e) {
            Log.e("Piano_NotificationListener", "tryToRequestRebind() : Exception : " + e.getMessage());
        }
    }

    /**
     * A removal whose node is still in primary cancels the earlier addition and records nothing.
     * For example, inserting n with true and then with false leaves n in neither set, while
     * inserting with false first puts n in secondary.
     */
    public final void insertNode(androidx.compose.ui.node.a_2 node, boolean addToPrimary) {
        Intrinsics.checkNotNullParameter(node, "node");
        if (addToPrimary) {
            ((NodeSet) this.primary).add(node);
        } else if (!((NodeSet) this.primary).remove(node)) {
            ((NodeSet) this.secondary).add(node);
        }
    }

    /**
     * The builder capacity is sized exactly for name, '=' and value. For example, addPair(3,
     * "count") adds "count=3", and a null value becomes "null".
     */
    public final void addPair(Object value, String name) {
        List list = (List) this.primary;
        String valueText = String.valueOf(value);
        int length = valueText.length();
        StringBuilder sb = new StringBuilder(length + 1 + name.length());
        sb.append(name);
        sb.append("=");
        sb.append(valueText);
        list.add(sb.toString());
    }

    /**
     * i indexes the same span order that the constructor used; an index out of range is silently
     * ignored. The new style covers exactly the existing span's range.
     */
    public final void applySpan(int i, CharacterStyle characterStyle) {
        Object[] spans = ((SpannableString) this.primary).getSpans(0, ((SpannableString) this.primary).length(), Object.class);
        if (spans == null || i >= spans.length) {
            return;
        }
        Object span = spans[i];
        SpannableString spannableString = (SpannableString) this.primary;
        // Text inserted at either edge does not take the
        // style.
        spannableString.setSpan(characterStyle, spannableString.getSpanStart(span), ((SpannableString) this.primary).getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public final boolean encode(Object obj, File file, Options encodeOptions) {
        // Unwraps the drawable's bitmap and wraps it as a BitmapResource backed by the pool in
        // primary, then hands it to the encoder in secondary.
        Resource drawableRef = (Resource) obj;
        return ((ImageEncoder) this.secondary).encode(new BitmapResource(((BitmapDrawable) drawableRef.get()).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.primary), file, encodeOptions);
    }

    public final void applyStyles(int i, DebouncedClickListener debouncedClickListener) {
        // Both spans land on the i-th span range; if i is out of range, neither is added.
        applySpan(i, new StyleSpan(1));
        applySpan(i, new ClickableLinkSpan(debouncedClickListener));
    }

    @Override
    public final void run() {
        ((ServiceHolder) this.secondary).service.getClass();
    }

    public final CctBackendFactory newBackendFactory(String backendName) {
        // The backend map is built once from service metadata and cached in secondary. Later calls
        // reuse it, even an empty map that was cached after a failed lookup.
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only String values under keys starting with "backend:" count. substring(8)
                    // removes that 8-character prefix to leave the class name; for example,
                    // "backend:pkg.Cls" with value "a, b" maps both "a" and "b" to "pkg.Cls".
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // A limit of -1 keeps empty pieces, which the trim check below then skips;
                        // a repeated name keeps whichever key is iterated last.
                        for (String part : ((String) value).split(",", -1)) {
                            if (!part.trim().isEmpty()) {
                                hashMap.put(part.trim(), key.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(backendName);
        if (className == null) {
            return null;
        }
        try {
            // The class must have a no-argument constructor. Each reflective failure listed below
            // is logged, and null is returned.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        }
        return null;
    }

    @Override
    public final int getImageFormat(Options encodeOptions) {
        // Delegates entirely to the encoder in secondary.
        return ((ImageEncoder) this.secondary).getImageFormat(encodeOptions);
    }

    @Override
    public final String toString() {
        // Tag 21 prints the described object's simple class name with its entries, for example
        // "Foo{x=1, y=2}", with ", " only between entries. Tag 13 prints the holder, and every
        // other tag uses Object's default.
        int i = this.tag;
        if (i != 13) {
            if (i != 21) {
                return super.toString();
            }
            StringBuilder sb = new StringBuilder(100);
            Class<?> valueClass = this.secondary.getClass();
            sb.append(valueClass.getSimpleName());
            sb.append('{');
            int size = ((List) this.primary).size();
            for (int index = 0; index < size; index++) {
                sb.append((String) ((List) this.primary).get(index));
                if (index < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
        return "AttributeStrategy:\n  " + ((MultiTypeHolder) this.secondary);
    }

    public final boolean isCornerOverlapPrevented() {
        // Reads the flag from the card view held in secondary.
        return ((CardView) this.secondary).getPreventCornerOverlap();
    }

    public final byte[] allocateBytes(int size) {
        ArrayPool byteArrayPool = (ArrayPool) this.secondary;
        // Without a pool each call allocates a fresh array; with one, the array comes from the
        // pool for the requested size.
        return byteArrayPool == null ? new byte[size] : (byte[]) byteArrayPool.get(size, byte[].class);
    }

    public final void onSearchTouch() {
        AppUtils.logInfo("Piano_SearchResultPresenter", "onTouchListener: ");
        // The presenter is resolved again as in saveSearchQuery; when it is gone, the keyboard is
        // left as it is.
        Reference reference = (WeakReference) this.primary;
        if (reference != null) {
            this.secondary = (SearchResultPresenter) reference.get();
        }
        SearchResultPresenter searchPresenter = (SearchResultPresenter) this.secondary;
        if (searchPresenter != null) {
            SearchResultActivity searchResultActivity = (SearchResultActivity) searchPresenter.view;
            searchResultActivity.getClass();
            AppUtils.logVerbose("SearchResultActivity", "onTouchListenerFromPresenter hide keyboard");
            searchResultActivity.hideKeyboard();
        }
    }

    public final void postCallback(Event event) {
        // Code 0 passes the event's value to the sink, while any other code passes the code
        // itself. Either way the work runs later on the handler's thread, not inline.
        if (event.code == 0) {
            ((Handler) this.secondary).post(new EventRunnable(this, (EventSink) this.primary, event.value, 0));
            return;
        }
        Handler handler = (Handler) this.secondary;
        EventSink eventSink = (EventSink) this.primary;
        int code = event.code;
        handler.post(new androidx.activity.h_2(this, eventSink, code, 4));
    }

    /**
     * Only valid for instances returned by acquireProcessLock. The lock is released before its
     * channel is closed, and an IOException is logged rather than thrown.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
