package layout;

import android.view.ViewTreeObserver;

import com.samsung.accessory.obsato.common.ui.FocusBlockLayout;

/**
 * One-shot global-layout listener. Kind 6: once the FocusBlockLayout (target) has been laid out
 * after becoming visible, the listener removes itself and the layout applies the recorded child
 * visibilities and height without animation (initView).
 */
public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        FocusBlockLayout layout = (FocusBlockLayout) target;
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        layout.initView();
    }
}
