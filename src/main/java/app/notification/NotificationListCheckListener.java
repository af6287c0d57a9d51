/*
 * Reacts to the per-app switch in a notification list row. It looks up the row's CallInfo by the
 * holder's current position and stores the new checked state in its ringing field. It then lets
 * the title helper sync the all switch and save the state, and updates the row through the
 * adapter. For apps that NotificationUtil reports as enabled, it also records a status string.
 */
package app.notification;

import android.widget.CompoundButton;

import java.util.ArrayList;

import common.CommonUtil;
import debug.DebugLog;
import app.piano.dispatch.CallInfo;
import app.piano.dispatch.NotificationUtil;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationAppViewHolder holder;
    public final NotificationAppAdapter adapter;

    public NotificationListCheckListener(NotificationAppViewHolder holder, NotificationAppAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NotificationAppViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        NotificationAppAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        int position = holder.getPosition();
        DebugLog.logValue("list clicked.", position, "Piano_NotificationListAdapter");
        CallInfo callInfo;
        try {
            ArrayList arrayList = adapter.items;
            Intrinsics.checkNotNull(arrayList);
            callInfo = (CallInfo) arrayList.get(position);
            Intrinsics.checkNotNull(callInfo);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            // A position outside items is logged, and the change is ignored without touching any
            // state.
            return;
        }
        String str = callInfo.number;
        try {
            callInfo.ringing = z;
            NotificationTitleHelper titleHelper = adapter.titleHelper;
            if (titleHelper != null) {
                // The same position is then used as an index into the activity's appList inside
                // refreshTitleCount.
                titleHelper.refreshTitleCount(position);
            }
            adapter.updateItem(position, holder.getSelf());
            if (NotificationUtil.isAppEnabled(str)) {
                String flag = z ? "1" : "0";
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(flag);
                stringBuilder2.append(" ");
                stringBuilder2.append(str);
                // The status value is the flag, a space and the number; checking an app whose
                // number is "pkg" gives "1 pkg".
                CommonUtil.setStatusString2("6672", stringBuilder2.toString());
            }
        } catch (IndexOutOfBoundsException e2) {
            e2.printStackTrace();
        }
    }
}
