package widget;

import android.widget.PopupWindow;

import app.notification.NotificationDetailClickListener;

/**
 * Dismiss listener of a popup. Kind 1: the repeat-option popup of the notification detail screen;
 * once it closes, the screen drops its reference to it (guidePopup).
 */
public final class CardNewViewHolder implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public CardNewViewHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        ((NotificationDetailClickListener) target).activity.guidePopup = null;
    }
}
