package app.notification;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.piano.dispatch.CallInfo;
import app.resources2.Layout2;

import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

import java.util.ArrayList;

/**
 * The app rows of the notification screen: one row for each app, with its icon, name and the
 * switch that lets its notifications be read out. allItems holds every app of the chosen list;
 * items the rows shown (all of them, or those matching searchText, see NotificationAppFilter).
 * The switches work only while switchEnabled (the feature itself is on).
 */
public final class NotificationAppAdapter extends RecyclerView.Adapter<NotificationAppViewHolder> {
    public final Context context;
    public final NotificationTitleHelper titleHelper;
    public ArrayList<CallInfo> allItems;
    public ArrayList<CallInfo> items;
    public String searchText = "";
    public boolean switchEnabled = true;

    public NotificationAppAdapter(NewNotificationActivity activity, ArrayList<CallInfo> appList, NotificationTitleHelper titleHelper) {
        this.context = activity;
        this.titleHelper = titleHelper;
        this.allItems = appList;
        this.items = appList == null ? new ArrayList<>() : new ArrayList<>(appList);
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final NotificationAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(Layout2.item_notification_list, parent, false);
        return new NotificationAppViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(NotificationAppViewHolder holder, int position) {
        CallInfo info = items.get(position);
        holder.getTitleText().setText(info.label);
        try {
            holder.getIconImage().setImageDrawable(context.getPackageManager().getApplicationIcon(info.number));
        } catch (PackageManager.NameNotFoundException e) {
            holder.getIconImage().setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
        }
        // The row's state is set with no listener reaction: the listener reads the list item.
        holder.notiSwitch.setChecked(info.ringing);
        holder.notiSwitch.setEnabled(switchEnabled && info.enabled);
        holder.getSwitchLayout().setEnabled(switchEnabled && info.enabled);
        holder.getListLayout().setEnabled(switchEnabled);
        holder.getDivider().setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /** Redraws every row, e.g. after the shown list changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Redraws one row after its item changed. */
    public final void updateItem(int position, NotificationAppViewHolder holder) {
        onBindViewHolder(holder, position);
    }

    /** The shown rows whose switch is on. */
    public final int getCheckedCount() {
        int count = 0;
        for (CallInfo item : items) {
            if (item.ringing) {
                count++;
            }
        }
        return count;
    }
}
