/*
 * Every path ends in setGameInFront: connection broadcasts start or stop the repeating observer,
 * package changes run one check, screen off pauses polling and forces the state to false, and
 * screen on resumes polling. ModeObserver's own flags, registered and paused, decide whether a run
 * is queued on the main looper. The manager's lock guards gameInFront and the listener set, and
 * listeners are called after that lock is released, only when the value really changes.
 */
package gamemode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.core.DispatchHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Follows whether a game is in front, as the platform game manager (looked up by reflection)
 * reports it, and tells the registered listeners when that changes. The check runs every few
 * seconds while the screen is on (modeObserver) and again after a package or screen change.
 * receiverHolder keeps the context (first), the listeners (second) and the connection receiver
 * (third) that starts the check when the earbuds connect.
 */
public final class GameModeManager {
    private static final String TAG = "Piano_GameModeManager";
    private static final long CHECK_INTERVAL_MS = 5000;

    /** Told when the foreground game state changes. */
    public interface Listener {
        void onGameModeChanged(boolean gameInFront);
    }

    public final Context context;
    public final ModeObserver modeObserver;
    public final DispatchHolder receiverHolder;
    public final BroadcastReceiver packageReceiver;
    public final BroadcastReceiver screenReceiver;
    public boolean gameInFront;

    public GameModeManager(Context context) {
        this.context = context;
        this.modeObserver = new ModeObserver(this);
        BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Any other action this receiver gets, which by its filter is the disconnect
                // action, stops the periodic check.
                if ("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED".equals(intent.getAction())) {
                    modeObserver.register();
                } else {
                    modeObserver.unregister();
                }
            }
        };
        // The listener set is created here in the holder's second slot, which addListener and
        // setGameInFront cast back to Set<Listener>.
        this.receiverHolder = new DispatchHolder(connectionReceiver, context, new HashSet<Listener>(), 0);
        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        connectionFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        // Not exported, so other apps cannot deliver these connection actions to this receiver.
        ContextCompat.registerReceiver(context, connectionReceiver, connectionFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        this.packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Any add, remove or replace of a package may change what is in front, so the
                // platform is asked again at once.
                check();
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addDataScheme("package");
        ContextCompat.registerReceiver(context, packageReceiver, packageFilter, ContextCompat.RECEIVER_EXPORTED);
        this.screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    modeObserver.pause();
                    // With the screen off, no game is reported without asking the platform;
                    // listeners hear false once if a game was in front.
                    setGameInFront(false);
                } else {
                    // Resuming posts an immediate run, but only if the connection receiver has
                    // registered the observer.
                    modeObserver.resume();
                }
            }
        };
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        ContextCompat.registerReceiver(context, screenReceiver, screenFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    @SuppressWarnings("unchecked")
    public final synchronized void addListener(Listener listener) {
        ((Set<Listener>) receiverHolder.second).add(listener);
    }

    /** Asks the platform game manager; false where it does not exist. */
    public static boolean isForegroundGame() {
        // A fresh platform manager is built on each call.
        try {
            Class<?> managerClass = Class.forName("com.samsung.android.game.SemGameManager");
            Object manager = managerClass.getConstructor().newInstance();
            // A null or non-Boolean result counts as false, and any Throwable (missing class,
            // constructor or method) also gives false.
            return Boolean.TRUE.equals(managerClass.getMethod("isForegroundGame").invoke(manager));
        } catch (Throwable e) {
            return false;
        }
    }

    public final void check() {
        setGameInFront(isForegroundGame());
    }

    @SuppressWarnings("unchecked")
    private void setGameInFront(boolean inFront) {
        Listener[] toTell;
        synchronized (this) {
            // Repeated equal results are dropped: two checks that both find a game tell listeners
            // once.
            if (gameInFront == inFront) {
                return;
            }
            gameInFront = inFront;
            Object listeners = receiverHolder.second;
            // A copy of the set is taken so listeners run outside the lock, and adding a listener
            // during a callback cannot disturb the loop; a null slot gives an empty array.
            toTell = listeners == null ? new Listener[0] : ((Set<Listener>) listeners).toArray(new Listener[0]);
        }
        Log.i(TAG, "isForegroundGame() : " + inFront);
        for (Listener listener : toTell) {
            listener.onGameModeChanged(inFront);
        }
    }

    /** Stops the checks and forgets the state. */
    public final synchronized void release() {
        // gameInFront is cleared without telling listeners, so the next check that finds a game
        // reports true again.
        modeObserver.unregister();
        gameInFront = false;
    }

    /** Repeats the check while registered and not paused. */
    public static final class ModeObserver implements Runnable {
        private final GameModeManager manager;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean registered;
        private boolean paused;

        ModeObserver(GameModeManager manager) {
            this.manager = manager;
        }

        public synchronized void register() {
            registered = true;
            schedule();
        }

        public synchronized void unregister() {
            registered = false;
            handler.removeCallbacks(this);
        }

        synchronized void pause() {
            paused = true;
            handler.removeCallbacks(this);
        }

        synchronized void resume() {
            paused = false;
            schedule();
        }

        private void schedule() {
            // Removing first keeps at most one queued run, so repeated register or resume calls
            // never stack the loop.
            handler.removeCallbacks(this);
            if (registered && !paused) {
                handler.post(this);
            }
        }

        @Override
        public void run() {
            // The check runs outside the observer's lock, and the flags are read again afterwards,
            // so an unregister or pause during the check ends the loop; otherwise the next run
            // comes 5000 ms later.
            manager.check();
            synchronized (this) {
                if (registered && !paused) {
                    handler.postDelayed(this, CHECK_INTERVAL_MS);
                }
            }
        }
    }
}
