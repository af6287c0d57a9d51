/*
 * Turns each BrimeRenAppInfo in appList into a row inflated from item_app_sound_settings_list.
 * onCreateViewHolder builds the row holder and onBindViewHolder fills it. The name comes from
 * WidgetUtil.getAppName and the icon from FotaHelper.getAppIcon, both looked up by package name,
 * so the stored name field is not what is shown. Only the last row hides its divider, and each
 * row's container gets an ActivityShortcutListener carrying the position, type 2 and this adapter.
 */
package app.brimeren;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.obsato.Application;

import app.audio.AudioRouting;
import app.mainmenu.ActivityShortcutListener;
import app.piano.dispatch.Constants;
import app.piano.dispatch.FotaHelper;
import app.resources2.Layout2;
import kotlin.jvm.internal.Intrinsics;
import debug.DebugLog;
import kotlin.NotImplementedError;
import widget2.WidgetUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RecyclerView adapter over a list of BrimeRenAppInfo entries. The list starts empty.
 */
public final class BrimeRenAppListAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    public final String tag;
    /**
     * Raw list whose elements onBindViewHolder casts to BrimeRenAppInfo, so any other element type
     * fails there with a ClassCastException.
     */
    public final ArrayList appList;

    public BrimeRenAppListAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        Activity activity = (Activity) context;
        this.tag = "Piano_BrimeRenAppListAdapter";
        this.appList = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.appList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds only for holders made by onCreateViewHolder below.
        AppSoundSettingsViewHolder appSoundSettingsViewHolder = (AppSoundSettingsViewHolder) holder;
        ArrayList arrayList = this.appList;
        int count = 0;
        String tag = this.tag;
        if (arrayList.isEmpty()) {
            Log.i(tag, "onBindViewHolder() : app name array is empty");
            return;
        }
        // Negative or too-large positions skip binding and are logged at the end instead.
        if (!(i < 0) && i < arrayList.size()) {
            String packageName = ((BrimeRenAppInfo) arrayList.get(i)).packageName;
            HashMap hashMap = AudioRouting.cache;
            String appName = WidgetUtil.getAppName(packageName);
            appSoundSettingsViewHolder.nameView.setText(appName);
            Application application = Application.instance;
            // Icons use the first entry of Constants.iconSizes; the Kotlin check throws if that
            // entry is null.
            Number number = Constants.iconSizes[0];
            Intrinsics.checkNotNullExpressionValue(number, "get(...)");
            Drawable drawable = FotaHelper.getAppIcon(application, packageName, false, number.intValue());
            appSoundSettingsViewHolder.icon.setImageDrawable(drawable);
            if (!arrayList.isEmpty()) {
                count = arrayList.size();
            }
            // The list is non-empty here, so with 3 apps count is 3 and lastIndex is 2.
            int lastIndex = count - 1;
            // The last item shows no divider
            View view = appSoundSettingsViewHolder.divider;
            // Rows are recycled, so both branches are needed: 8 (View.GONE) hides the divider
            // without keeping its space, and 0 (View.VISIBLE) restores it on a reused row that
            // last held the final item.
            if (i == lastIndex) {
                view.setVisibility(8);
            } else {
                view.setVisibility(0);
            }
            Log.i(tag, "setItemClickListener");
            // The listener keeps the position from this bind; each bind sets a new one, replacing
            // the previous listener.
            appSoundSettingsViewHolder.container.setOnClickListener(new ActivityShortcutListener(i, 2, this));
            return;
        }
        DebugLog.logValue("onBindViewHolder() : invalid position index, ", i, tag);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(Layout2.item_app_sound_settings_list, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new AppSoundSettingsViewHolder(view);
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
