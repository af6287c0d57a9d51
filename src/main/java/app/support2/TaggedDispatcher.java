/*
 * Gathers many unrelated callbacks into one class: each constructor fixes an integer kind and puts
 * the object that callback works on into target. onApplyWindowInsets and toString branch on kind,
 * while most other methods simply cast target to the type they need, so an instance must only be
 * used through the interface matching how it was built, or the cast throws ClassCastException.
 * Static helpers build cache file names, save a device record and read three stored calibration
 * values. target is the only shared state; setOnUIUpdate replaces it, so it has to run before
 * doAction, which calls refresh on it.
 */
package app.support2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.airbnb.lottie.network.FileExtension;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SeslImmersiveScrollBehavior;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.card.CardNoiseControls;

import app.widget.AudioCalibrator;
import app.galteto.message.SamsungPayBridge;
import app.callback.RangeListener;
import androidx.appcompat.R;
import app.selloff.DeviceUtils;
import app.control.Controller;
import debug.DebugLog;
import androidx.appcompat.app.AppCompatDelegateImpl;
import device.DeviceRecord;
import device.FotaException;
import app.piano.dispatch.IntCallback;
import notification.NotificationCoreService;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;
import errorlog.ErrorLogSettings;
import androidx.core.content.ContextCompat;
import fota.FotaCallback;
import log.FotaLog;
import androidx.core.graphics.Insets;
import dm.support.AccessoryFotaHelper;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import logging.AppLog;
import network.CacheProvider;
import com.google.android.material.navigation.NavigationView;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import compat.PreviewFlags;
import refresh.ItemRefreshTask;
import fota.registration.TriggerSource;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.Style;
import state.FotaDeviceState;
import intents.IntentFilterUtil;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import app.util2.AppUtils;
import widgets.CardNewViewHolder;
import widgets.WidgetShape;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared callback holder: {@code kind} selects the behaviour and {@code target}
 * holds the object that behaviour works on.
 */
public class TaggedDispatcher implements OnApplyWindowInsetsListener, ByteArrayLoader.Converter, ModelLoaderFactory, Encoder, DataRewinder, RequestManagerTreeNode, IntCallback, Controller, RangeListener, FotaCallback {
    /**
     * Chosen once by the constructor; onApplyWindowInsets and toString branch on it.
     */
    public final int kind;
    /**
     * Not final, because setOnUIUpdate swaps in a refresh task after construction; the
     * SwipeDismissBehavior constructor leaves it null.
     */
    public Object target;

    /**
     * Stores the given kind and target as they are, for callbacks whose target is built by the
     * caller.
     */
    public TaggedDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds a default target for the given kind; any kind not listed below gets an empty
     * ArrayDeque.
     */
    public TaggedDispatcher(int i) {
        this.kind = i;

        switch (i) {
            case 11:
                // An asynchronous handler on the main looper, so its messages are not held back by
                // synchronization barriers.
                this.target = Handler.createAsync(Looper.getMainLooper());
                return;
            case 12:
                try {
                    // The loaded record is kept as target; if load throws, target stays at its
                    // default of null.
                    this.target = (DeviceRecord) FotaDeviceState.load();
                } catch (FotaException e) {
                    e.printStackTrace();
                }

                // Covers both a failed load and a load that returns null, so kind 12 always ends
                // up with a usable record.
                if ((DeviceRecord) this.target == null) {
                    this.target = new DeviceRecord();
                }

                return;
            case 13:
                this.target = new ArrayDeque<>();
                return;
            case 25:
                this.target = null;
                return;
            case 3:
                // Two drawable resource ids, the check-box animation first and the radio-button
                // animation second.
                this.target = new int[]{R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
            case 5:
                this.target = new ConcurrentHashMap<>();
                return;
            default:
                this.target = new ArrayDeque<>();
        }
    }

    /**
     * Kind 6 from a WindowInsetsController; the View constructor below gives the same kind with a
     * helper built from a view.
     */
    public TaggedDispatcher(WindowInsetsController windowInsetsController) {
        this.kind = 6;
        this.target = new SoftwareKeyboardControllerCompat(windowInsetsController);
    }

    public TaggedDispatcher(ViewGroup viewGroup) {
        this.kind = 10;
        // Keeps the group's overlay rather than the group itself.
        this.target = viewGroup.getOverlay();
    }

    public TaggedDispatcher(View view) {
        this.kind = 6;
        this.target = new SoftwareKeyboardControllerCompat(view);
    }

    public TaggedDispatcher(TextView textView) {
        this.kind = 9;
        // Fails early with a clear message instead of passing null to the helper.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new EmojiTextViewHelper(textView);
    }

    public TaggedDispatcher() {
        this.kind = 8;
        this.target = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28();
    }

    public TaggedDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 22;

        swipeDismissBehavior.getClass();
        // Each value is clamped to the range 0 to 1 before it is set, so the calls receive 0.1 and
        // 0.6 unchanged.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    public TaggedDispatcher(Context context) {
        this.kind = 23;
        // Mode 0 is Context.MODE_PRIVATE; these preferences become target and are cleared below
        // when they look restored from a backup.
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);

        Object lock = PreviewFlags.lock;
        // The no-backup directory is never restored from a backup, so a missing marker file here
        // next to non-empty preferences means the preferences came from a restore.
        File backupDir = ContextCompat.getNoBackupFilesDir(context);
        File fileCreate = new File(backupDir, "com.google.android.gms.appid-no-backup");
        if (!fileCreate.exists()) {
            try {
                // Only the call that actually creates the marker checks and clears, so the
                // clearing happens at most once per install.
                if (fileCreate.createNewFile()) {
                    boolean shouldClear;
                    synchronized (this) {
                        // getAll and the clear below each run inside a lock on this object.
                        shouldClear = !((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (shouldClear) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            ((SharedPreferences) this.target).edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; a failure to create the marker is only logged, and the
                // preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Saves the record; a FotaException is logged and also reported, while any other exception is
     * only logged, so no error reaches the caller.
     */
    public static void dispatch(DeviceRecord record) {
        try {
            FotaDeviceState.save(record);
        } catch (FotaException e) {
            FotaLog.error(e.toString());
            e.report();
        } catch (Exception e) {
            FotaLog.error(e.toString());
        }
    }

    /**
     * Builds a cache file name from a key: non-word characters are stripped, and a name longer
     * than 242 minus the extension length is replaced by its MD5 hex digest. When temporary is
     * set, ".temp" is combined with the extension through IntentFilterUtil.concat.
     */
    public static String buildCacheKey(String str, FileExtension aomBroadcastReceiver, boolean temporary) {
        String extension = aomBroadcastReceiver.extension;
        if (temporary) {
            extension = IntentFilterUtil.concat(".temp", extension);
        }
        String sanitized = str.replaceAll("\\W+", "");
        // With a 5-character extension the limit is 237; a 300-character name then becomes the
        // 32-character hex of its 16-byte digest.
        int length = 242 - extension.length();
        if (sanitized.length() > length) {
            int index = 0;
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(sanitized.getBytes());
                StringBuilder builder = new StringBuilder();
                while (index < digest.length) {
                    // Two lowercase hex digits per byte, keeping leading zeros.
                    builder.append(String.format("%02x", Byte.valueOf(digest[index])));
                    index++;
                }
                sanitized = builder.toString();
            } catch (NoSuchAlgorithmException unused) {
                // Without MD5 the name is cut to the limit instead, so it still fits.
                sanitized = sanitized.substring(0, length);
                return DebugLog.join("lottie_cache_", sanitized, extension);
            }
        }
        return DebugLog.join("lottie_cache_", sanitized, extension);
    }

    /**
     * Reads three stored floats, one per key suffix 0 to 2, each falling back to
     * DeviceUtils.defaultStretchValue when unset.
     */
    public static Float[] getPreferenceCalibration() {
        AppLog.info("Piano_NeckManagerImpl", "getPreferenceCalibration()");

        return new Float[]{AppUtils.getFloat("preference_neck_stretch_value0", DeviceUtils.defaultStretchValue()), AppUtils.getFloat("preference_neck_stretch_value1", DeviceUtils.defaultStretchValue()), AppUtils.getFloat("preference_neck_stretch_value2", DeviceUtils.defaultStretchValue())};
    }

    /**
     * Returns the network cache directory under the app cache dir of the CacheProvider in target,
     * creating it when needed.
     */
    public final File getNetworkCacheDir() {
        CacheProvider provider = (CacheProvider) target;
        provider.getClass();
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        // A plain file at this path would stop mkdirs from creating the directory, so it is
        // removed first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Copies the stream into a file in the network cache directory named with the temporary
     * suffix; read or write errors propagate as IOException.
     */
    public final File saveToCache(String str, InputStream inputStream, FileExtension aomBroadcastReceiver) throws IOException {
        File file = new File(getNetworkCacheDir(), buildCacheKey(str, aomBroadcastReceiver, true));
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1 KiB chunks until read reports end of stream with -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                // Both streams are closed even when copying fails, the output first and then the
                // input.
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public final void onFirmwareCheck() {
        FotaLog.debug("Device is not registered, so register first");
        AccessoryFotaHelper.registerFota(TriggerSource.BACKGROUND);
        AccessoryFotaHelper.resumeDownloadIfNeeded();
    }

    @Override
    public final void onFirmwareReady() {
        FotaLog.warn("Device is not ready yet");
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 1:
                int top = insets.getSystemWindowInsetTop();
                // The delegate returns the top inset it wants children to see; for example a top
                // of 60 answered with 0 rebuilds the insets with a top of 0 and the other three
                // sides unchanged.
                int guardedTop = ((AppCompatDelegateImpl) this.target).updateStatusGuard(insets, null);
                if (top != guardedTop) {
                    WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
                    builder.setSystemWindowInsets(Insets.of(insets.getSystemWindowInsetLeft(), guardedTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
                    insets = builder.build();
                }
                // Hands the possibly rebuilt insets to the view's default inset handling.
                return ViewCompat.onApplyWindowInsets(view, insets);
            // Reached for every kind other than 1, 4 and 19, even though this label comes before
            // those cases.
            default:
                CardNewViewHolder carNewView = (CardNewViewHolder) this.target;
                if (carNewView.insets == null) {
                    carNewView.insets = new Rect();
                }
                ((CardNewViewHolder) this.target).insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                WidgetShape cardWidgetShape = ((NavigationView) this.target).presenter;
                cardWidgetShape.getClass();
                int newTop = insets.getSystemWindowInsetTop();
                // Padding is only recomputed when the top inset actually changed.
                if (cardWidgetShape.topPadding != newTop) {
                    cardWidgetShape.topPadding = newTop;
                    cardWidgetShape.updateTopPadding();
                }
                View contentView = cardWidgetShape.contentView;
                // Left and right padding are cleared, the current top is kept and the bottom
                // follows the bottom inset.
                contentView.setPadding(0, contentView.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
                ViewCompat.dispatchApplyWindowInsets(cardWidgetShape.headerView, insets);
                ((CardNewViewHolder) this.target).setWillNotDraw(insets.getSystemWindowInsets().equals(Insets.NONE) || ((CardNewViewHolder) this.target).foreground == null);
                ((CardNewViewHolder) this.target).postInvalidateOnAnimation();
                // The system window insets are consumed here, so they are not passed on further.
                return insets.consumeSystemWindowInsets();
            case 4:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Equal insets skip all work, which avoids repeated layout passes for the same
                // values.
                if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
                    coordinatorLayout.mLastInsets = insets;
                    // The status bar background is drawn only when there is a top inset; with
                    // neither that nor a background, drawing is turned off.
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    if (!insets.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                            // Only children that fit system windows and have a behavior get the
                            // insets, in child order, and the loop stops as soon as one of them
                            // consumes them.
                            if (childAt.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null) {
                                insets = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior().onApplyWindowInsets(coordinatorLayout, childAt, insets);
                                if (insets.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // Layout is requested only when the insets changed.
                    coordinatorLayout.requestLayout();
                }
                return insets;
            case 19:
                int appBarFlag = AppBarLayout.y0;
                // Reads two inset sets with type masks 7 and 64 and compares them with the values
                // the layout stored last time.
                Insets systemInsets = insets.getInsets(7);
                Insets tappableInsets = insets.getInsets(64);
                if (!tappableInsets.equals(((AppBarLayout) this.target).w0) || !systemInsets.equals(((AppBarLayout) this.target).x0)) {
                    Log.d("AppBarLayout", "[onApplyWindowInsets] sysInsets : " + systemInsets + ", tappableInsets : " + tappableInsets);
                    // When either set changed and the layout has an immersive scroll behavior
                    // whose e0 is set, that behavior is updated before the new insets are stored.
                    if (AppBarLayout.a((AppBarLayout) this.target) != null) {
                        SeslImmersiveScrollBehavior immersiveBehavior = AppBarLayout.a((AppBarLayout) this.target);
                        if (immersiveBehavior.e0 != null) {
                            immersiveBehavior.O();
                            immersiveBehavior.a0();
                            immersiveBehavior.e0.f(immersiveBehavior.u());
                        }
                    }
                    ((AppBarLayout) this.target).x0 = systemInsets;
                    ((AppBarLayout) this.target).w0 = tappableInsets;
                }
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                appBarLayout.getClass();
                WeakHashMap weakHashMap2 = ViewCompat.sViewPropertyAnimatorMap;
                WindowInsetsCompat lastInsets = null;
                // Insets are remembered only when the layout fits system windows; otherwise null
                // is stored, so a change in that setting also counts as a change.
                if (appBarLayout.getFitsSystemWindows()) {
                    lastInsets = insets;
                }
                if (!Objects.equals(appBarLayout.lastInsets, lastInsets)) {
                    appBarLayout.lastInsets = lastInsets;
                    // Drawing is kept on only when there is a status bar foreground and a positive
                    // top inset.
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
        }
    }

    @Override
    public final Boolean getData() {
        // Reads the spatial audio flag straight from the core service's device status; nothing is
        // cached here.
        AppUtils.logDebug("Piano_SpatialAudioController", "getData() : " + Application.coreService.deviceStatus.spatialAudioEnabled);
        return Application.coreService.deviceStatus.spatialAudioEnabled;
    }

    public final String getName() {
        // The name, path, url and label getters read fields of the DeviceRecord in target, such as
        // the one the kind-12 constructor loads.
        return ((DeviceRecord) this.target).name;
    }

    public final String getPath() {
        return ((DeviceRecord) target).path;
    }

    /** Kind 18: the request managers below the fragment, as the fragment's own tree node gives them. */
    @Override
    public final java.util.Set<RequestManager> getDescendants() {
        return ((com.bumptech.glide.manager.SupportRequestManagerFragment) this.target).getRequestManagerTreeNode().getDescendants();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 18:
                // Kind 18 adds the fragment to the default text; every other kind uses the default
                // alone.
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // Wraps the Resources in target with the registry's loader from Uri to
        // AssetFileDescriptor, so resource ids are loaded through that loader.
        return new ResourceLoader((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
    }

    /** The loader factory holds nothing of its own to release, as Glide's resource loader factories. */
    @Override
    public final void teardown() {
    }

    public final boolean isErrorLogAgreed() {
        // True only when the system setting is exactly 1; a missing setting reads as 0 and so
        // counts as not agreed.
        return Settings.System.getInt(((ErrorLogSettings) this.target).context.getContentResolver(), "samsung_errorlog_agree", 0) == 1;
    }

    public final String getUrl() {
        return ((DeviceRecord) this.target).url;
    }

    @Override
    public final Object convert(byte[] bytes) {
        // Wraps the array without copying, so later changes to the bytes show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Returns the label field of the record in target.
     */
    public final String getLabel() {
        return ((DeviceRecord) this.target).label;
    }

    @Override
    public final void setOnUIUpdate(ItemRefreshTask itemRefreshTask) {
        AppUtils.logDebug("Piano_SpatialAudioController", "setOnUIUpdate()");
        this.target = itemRefreshTask;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void doAction(int index, Boolean bool) {
        AppUtils.logDebug("Piano_SpatialAudioController", "doAction() value : " + bool + ", index : " + index);
        try {
            // Unboxing the Boolean here throws for null, and that is caught below like any other
            // failure.
            boolean enabled = bool;
            Application.coreService.deviceStatus.spatialAudioEnabled = enabled;
            // The new state is stored first, then sent, then applied to the audio settings, all
            // inside one try.
            SamsungPayBridge.sendStatus(Application.coreService.deviceStatus);
            AudioCalibrator.setSpatialAudio(enabled);
        } catch (Throwable t) {
            // Whatever fails is only logged, and the refresh below still runs.
            DebugLog.logError("doAction() : Exception : ", t, "Piano_SpatialAudioController");
        }
        ((ItemRefreshTask) this.target).refresh();
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * Resets the position to 0 so the same buffer can be read again from its start, and returns
     * that buffer.
     */
    @Override
    public final Object rewindAndGet() {
        ((ByteBuffer) this.target).position(0);
        return (ByteBuffer) this.target;
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool byteArrayPool = (ArrayPool) this.target;
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        OutputStream fileOutputStream = null;
        boolean encoded = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            // True is returned only after the whole copy and the close succeed; any IOException
            // leaves the result false.
            encoded = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG; failures are logged only when that level is enabled.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            // The borrowed array goes back to the pool whether or not the copy worked.
            byteArrayPool.put(buffer);
        }
        return encoded;
    }

    @Override
    public final void moveBuffer(int previous, int pointerIndex) {
        int startIndex = CardNoiseControls.stateAt((CardNoiseControls) this.target, previous);
        int endIndex = CardNoiseControls.stateAt((CardNoiseControls) this.target, pointerIndex);
        CardNoiseControls cardNoiseControls = (CardNoiseControls) this.target;
        cardNoiseControls.getClass();
        AppLog.info("Piano_CardNoiseControls", "playActivateAnimation() startIndex : " + startIndex + ", endIndex : " + endIndex);

        // State 0 hides the first inactive view, shows and animates the active one, and gives its
        // label the primary color, semi-bold text and the selected tick background; states 1 and 2
        // do the same for the second and third controls, and any other state changes nothing.
        if (endIndex == 0) {
            cardNoiseControls.binding.inactiveFirst.setVisibility(4);
            cardNoiseControls.binding.activeFirst.setVisibility(0);
            cardNoiseControls.binding.activeFirst.playAnimation();
            cardNoiseControls.binding.labelFirst.setTextColor(PreviewFlags.getColor(Application.instance, ColorIds.selector_primary_color));
            cardNoiseControls.binding.labelFirst.setTextAppearance(Style.FontSemiBold);
            cardNoiseControls.binding.activeFirst.setBackground(Application.instance.getDrawable(DrawableIds.noise_controls_tick_mark_selected));
        } else if (endIndex == 1) {
            cardNoiseControls.binding.inactiveSecond.setVisibility(4);
            cardNoiseControls.binding.activeSecond.setVisibility(0);
            cardNoiseControls.binding.activeSecond.playAnimation();
            cardNoiseControls.binding.labelSecond.setTextColor(PreviewFlags.getColor(Application.instance, ColorIds.selector_primary_color));
            cardNoiseControls.binding.labelSecond.setTextAppearance(Style.FontSemiBold);
            cardNoiseControls.binding.activeSecond.setBackground(Application.instance.getDrawable(DrawableIds.noise_controls_tick_mark_selected));
        } else if (endIndex == 2) {
            cardNoiseControls.binding.inactiveThird.setVisibility(4);
            cardNoiseControls.binding.activeThird.setVisibility(0);
            cardNoiseControls.binding.activeThird.playAnimation();
            cardNoiseControls.binding.labelThird.setTextColor(PreviewFlags.getColor(Application.instance, ColorIds.selector_primary_color));
            cardNoiseControls.binding.labelThird.setTextAppearance(Style.FontSemiBold);
            cardNoiseControls.binding.activeThird.setBackground(Application.instance.getDrawable(DrawableIds.noise_controls_tick_mark_selected));
        }
    }

    @Override
    public final void resizeBuffer(int from, int to) {
        if (DeviceUtils.isReversedLayout()) {
            if (CardNoiseControls.stateAt((CardNoiseControls) this.target, from) != 2 && CardNoiseControls.stateAt((CardNoiseControls) this.target, to) != 2) {
                ((CardNoiseControls) this.target).animateSeekBar(1.0f, 0.5f, 1.0f, 0.9f, 100);
            }
        } else if (CardNoiseControls.stateAt((CardNoiseControls) this.target, from) != 0 && CardNoiseControls.stateAt((CardNoiseControls) this.target, to) != 0) {
            ((CardNoiseControls) this.target).animateSeekBar(1.0f, 0.5f, 1.0f, 0.9f, 100);
        }
    }

    /**
     * Builds a font request for the provider's authority and package, using the emoji font query
     * and the package's signing certificates.
     */
    public final androidx.core.provider.FontRequest createFontRequest(ProviderInfo providerInfo, PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatures = ((DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper) this.target).getSigningSignatures(packageManager, packageName);
        ArrayList list = new ArrayList();
        // The bytes of every signature go into one list, which is then wrapped as the single
        // certificate set of the request.
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        return new androidx.core.provider.FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(list));
    }

    @Override
    public final void updateSize(int from, int to) {
        int prevState = CardNoiseControls.stateAt((CardNoiseControls) this.target, from);
        int nextState = CardNoiseControls.stateAt((CardNoiseControls) this.target, to);
        AppLog.info("Piano_CardNoiseControls", "onMoveStart() prevState : " + prevState + ", nextState : " + nextState);
        ((CardNoiseControls) this.target).stopAnimations();
        ((CardNoiseControls) this.target).binding.activeFirst.setVisibility(4);
        ((CardNoiseControls) this.target).binding.activeSecond.setVisibility(4);
        ((CardNoiseControls) this.target).binding.activeThird.setVisibility(4);
        ((CardNoiseControls) this.target).resetIndicators();
        CardNoiseControls cardNoiseControls = (CardNoiseControls) this.target;
        cardNoiseControls.getClass();
        AppLog.info("Piano_CardNoiseControls", "playDeactivateAnimation() startIndex : " + prevState + ", endIndex : " + nextState);
        // Only the previous state chooses which inactive view is shown and animated again; a state
        // outside 0 to 2 shows none.
        if (prevState == 0) {
            cardNoiseControls.binding.inactiveFirst.setVisibility(0);
            cardNoiseControls.binding.inactiveFirst.playAnimation();
        } else if (prevState == 1) {
            cardNoiseControls.binding.inactiveSecond.setVisibility(0);
            cardNoiseControls.binding.inactiveSecond.playAnimation();
        } else if (prevState == 2) {
            cardNoiseControls.binding.inactiveThird.setVisibility(0);
            cardNoiseControls.binding.inactiveThird.playAnimation();
        }
        ((CardNoiseControls) this.target).binding.seekBar.setEnabledSeekBar(false);
    }

    @Override
    public final void onEvent(int state) {
        // A result other than 0, the granted value, returns without reading the phone number or
        // passing on the state.
        if (PreviewFlags.checkPermission(((NotificationCoreService) this.target).context, "android.permission.READ_PHONE_STATE") != 0) {
            return;
        }

        String lineNumber;
        try {
            // Reading the number can throw, for example a SecurityException; the state is then
            // forwarded with an empty number.
            lineNumber = ((NotificationCoreService) this.target).telephonyManager.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
            lineNumber = "";
        }
        NotificationCoreService.onCallState((NotificationCoreService) this.target, state, lineNumber);
    }

    @Override
    public final void updatePosition(int from, int to) {
        if (DeviceUtils.isReversedLayout()) {
            if (CardNoiseControls.stateAt((CardNoiseControls) this.target, from) != 2 && CardNoiseControls.stateAt((CardNoiseControls) this.target, to) != 2) {
                ((CardNoiseControls) this.target).animateSeekBar(0.5f, 1.0f, 0.9f, 1.0f, 100);
            }
        } else if (CardNoiseControls.stateAt((CardNoiseControls) this.target, from) != 0 && CardNoiseControls.stateAt((CardNoiseControls) this.target, to) != 0) {
            ((CardNoiseControls) this.target).animateSeekBar(0.5f, 1.0f, 0.9f, 1.0f, 100);
        }
    }
}
