/*
 * When run, shows a long toast with the stored text on the application context. UsageReportMessage
 * posts it to the main looper.
 */
package app.galteto.message;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.accessory.obsato.Application;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final String message;

    public ToastRunnable(String msg, int kind) {
        this.kind = kind;
        this.message = msg;
    }

    @Override
    public void run() {
        // Every kind takes the same path. A null message throws before the toast is made.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.message, "$msg");
                Toast.makeText(Application.instance, this.message, 1).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.message, "$msg");
                Toast.makeText(Application.instance, this.message, 1).show();
                return;
        }
    }
}
