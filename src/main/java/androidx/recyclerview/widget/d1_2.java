package androidx.recyclerview.widget;

import android.view.View;

import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

/**
 * Watches the notification screen's app list (kind 2): whenever the shown rows change, for a new
 * list or a search filter's result, the "no applications" text shows exactly while no row is left.
 */
public final class d1_2 extends RecyclerView.AdapterDataObserver {
    public final NewNotificationActivity a;
    public final int b;

    public d1_2(NewNotificationActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onChanged() {
        if (a.adapter == null || a.noApplicationText == null) {
            return;
        }
        a.noApplicationText.setVisibility(a.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
