package app.midetix;

import app.ui3.DebouncedClickListener;
import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.obsato.core.appwidget.facewidget.FaceWidgetProvider;

/**
 * Re-enables input after a tap: each kind clears one blocking flag, posted some time after the
 * tap that set it. Kind 2 is the debounced views' flag, 3 the buds controller widget's, 4 the cover
 * widgets' noise-control flag and 5 the face widget's quick control. DeferredAction's kinds 2 to 5,
 * which their callers build here since that merged class's other kinds don't compile.
 */
public final class ClickUnblocker implements Runnable {
    public final int kind;

    public ClickUnblocker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                DebouncedClickListener.clickBlocked = false;
                return;
            case 3:
                WidgetBudsControllerProvider.clickBlocked = false;
                return;
            case 4:
                CoverWidgetMasterProvider.isBlocking = false;
                return;
            default:
                FaceWidgetProvider.quickControlBlocked = false;
                return;
        }
    }
}
