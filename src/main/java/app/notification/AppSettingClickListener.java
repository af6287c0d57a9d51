/*
 * Opens the per-app notification detail screen when the settings control of an app row is tapped,
 * once DebouncedClickListener has passed the click through. The row's position picks a CallInfo
 * from the adapter's items, and that item's number field is sent to NotificationDetailActivity as
 * the "appPackageName" extra.
 */
package app.notification;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.piano.dispatch.CallInfo;
import logging.AppLog;
import app.ui3.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.module.notification.NotificationDetailActivity;

import java.util.ArrayList;

public final class AppSettingClickListener extends DebouncedClickListener {
    public final NotificationAppAdapter adapter;
    public final NotificationAppViewHolder holder;

    public AppSettingClickListener(NotificationAppViewHolder holder, NotificationAppAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onSingleClick(View view) {
        NotificationAppAdapter adapter = this.adapter;
        NotificationTitleHelper notificationTitleHelper = adapter.titleHelper;
        Intrinsics.checkNotNull(notificationTitleHelper);
        ArrayList arrayList = adapter.items;
        Intrinsics.checkNotNull(arrayList);
        // The holder position is read at click time, not captured when the row was bound, so a
        // recycled holder maps to the item it shows now.
        CallInfo callInfo = (CallInfo) arrayList.get(this.holder.getPosition());
        AppLog.info("Piano_NotificationActivity", "onClickAppSettingDetail()");
        ComponentActivity componentActivity = notificationTitleHelper.activity;
        Intent intent = new Intent(componentActivity, NotificationDetailActivity.class);
        Intrinsics.checkNotNull(callInfo);
        intent.putExtra("appPackageName", callInfo.number);
        // The screen is started for a result with request code 123, so its outcome returns to the
        // title helper's activity through onActivityResult.
        componentActivity.startActivityForResult(intent, 123);
    }
}
