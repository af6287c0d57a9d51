package refresh;

import android.view.View;
import android.widget.Checkable;
import androidx.recyclerview.widget.RecyclerView;
import app.control.Controller;
import app.resources2.ViewIds;
import settings.item.SettingsItem;
import ui.MainThread;

/**
 * The UI update a setting's Controller runs after doAction (setOnUIUpdate): it shows the stored
 * state again on the main thread. Kind 5 is a search result row with an inline switch (holder,
 * item, helper): the row's switch takes the value of the item's action.
 */
public final class ItemRefreshTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ItemRefreshTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Posts the update to the main thread; the controllers call it from any thread. */
    public final void refresh() {
        MainThread.handler.post(this);
    }

    public final void execute() {
        refresh();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) first;
                Controller action = ((SettingsItem) second).action;
                View switchView = holder.itemView.findViewById(ViewIds.switch_btn);
                // A row without an action keeps its checked state, as bind leaves it.
                if (action != null && switchView instanceof Checkable) {
                    ((Checkable) switchView).setChecked(Boolean.TRUE.equals(action.getData()));
                }
                return;
            default:
                throw new IllegalStateException("ItemRefreshTask kind " + kind + " has no update");
        }
    }
}
