package androidx.fragment.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.calibration.NeckPostureTracker;
import app.legal.ClickDispatcher;
import app.menu.ItemBinder;
import app.resources2.ViewIds;

/**
 * Holds one object in B for the code that made it: the main menu's fragment, for which it binds
 * the notifications row; a notification screen's click listener, for its repeat popup; a posture
 * tracker, whose events it takes on the main thread; or, built from a title and a message, the
 * information dialog it shows (B is then that dialog).
 */
public final class p_2 extends Handler implements ItemBinder {
    public final Object B;

    public p_2(Object target) {
        super(Looper.getMainLooper());
        this.B = target;
    }

    /** An information dialog with the title, the message and an OK button that closes it. */
    public p_2(Context context, String title, String message) {
        super(Looper.getMainLooper());
        this.B = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** The notifications row of the main menu opens the notification settings (ClickDispatcher 13). */
    @Override
    public final void bind(View itemView) {
        itemView.findViewById(ViewIds.layout_item_notification).setOnClickListener(new ClickDispatcher(13, this));
    }

    /** The row keeps no state of its own: its listener goes with the view. */
    @Override
    public final void clear() {
        Log.d("Piano_MainMenu", "clear() : notifications row");
    }

    /** For a tracker, message 16 tells it is being torn down: it is marked released. */
    @Override
    public final void handleMessage(Message msg) {
        if (this.B instanceof NeckPostureTracker && msg.what == 16) {
            ((NeckPostureTracker) this.B).released = true;
            Log.i("NeckPostureTrackingImpl", "released");
            return;
        }
        Log.e("NeckPostureTrackingImpl", "Handler : wrong msg " + msg.what);
    }
}
