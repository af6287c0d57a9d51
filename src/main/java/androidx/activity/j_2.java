package androidx.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.accessory.obsato.module.LaunchActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;

import app.selloff.DeviceUtils;

/**
 * Runnable whose work is picked by a. 29 is LaunchActivity's step after its splash: it opens
 * home as onCreate's direct path does and closes the splash with its transition. The no-argument
 * form is the search highlight's release: it lifts the press that was put on C.
 */
public final class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public View C;

    public j_2() {
        this(-1, null);
    }

    public j_2(int type, Object target) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 29: {
                LaunchActivity activity = (LaunchActivity) this.b;
                Log.i("Piano_LaunchActivity", "startHomeActivity() after splash");
                Intent intent;
                if (DeviceUtils.isOneUI8x()) {
                    intent = new Intent(activity, HomeOneUI8xActivity.class);
                } else {
                    intent = new Intent(activity, HomeActivity.class);
                    // As on onCreate's HomeActivity path.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                int mode = LaunchActivity.launchMode;
                if (mode == 1002 || mode == 1003 || mode == 1006 || mode == 1009) {
                    intent.putExtra("HomeActivity.extra.AUTO_CONNECT", true);
                }
                LaunchActivity.launchMode = -1;
                activity.startActivity(intent);
                LaunchActivity.applyTransitionAnimation(activity);
                activity.finish();
                return;
            }
            default: {
                View view = this.C;
                if (view != null) {
                    // ACTION_UP at the centre, matching the ACTION_DOWN that was sent before.
                    long now = SystemClock.uptimeMillis();
                    MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2.0f, view.getHeight() / 2.0f, 0);
                    view.dispatchTouchEvent(up);
                    up.recycle();
                    this.C = null;
                }
            }
        }
    }
}
