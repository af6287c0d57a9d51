/*
 * Holds many small callbacks in one class, each method switching on kind to pick its branch.
 * transfer gives two mirrored piecewise curves, and apply maps WorkInfo data or reads SQLite
 * cursors. runAction drives update screens and events, onApplyWindowInsets pads views, and extract
 * reads the target SDK version. Kind 19 creates a kind 23 task to parse the rows of its own query.
 */
package colorspace;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import app.util2.UpdateAgentUtils;

import com.welveza.ui.checkingforupdate.XUICheckingForUpdateActivity;

import common.CommonUtil;

import app.config.PluginConfigHolder;

import app.errors.ErrorWrapper;

import dblog.DatabaseLog;

import xui.XuiEventSender;

import log.FotaLog;

import function.ValueFunction;

import app.notify.IconSpecs;

import androidx.core.graphics.Insets;

import launcher.ActivityLauncher;

import job.priority.PriorityMapping;

import schedule.ScheduleType;

import scheduler.UpdateScheduler;

import sqlite.SqliteHelper;

import app.support.SupportUtils;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import uiconst.UiConstants;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import events.XuiEventType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

// One class for several small implementations; the kind picks which one runs.
public final class SwitchTask implements TransferFunction, OnApplyWindowInsetsListener, IconSpecs, ValueFunction, LibraryVersionComponent.VersionExtractor<Context> {
    /**
     * Set once in the constructor and never changed. A task built for one method falls into
     * another method's default branch if that other method is called.
     */
    public final int kind;

    public SwitchTask(int i) {
        this.kind = i;
    }

    @Override
    public final double transfer(double d) {
        // Kinds 0 and 1 are inverses. Both work on the magnitude and restore the sign with
        // copySign, so each curve is odd-symmetric; any other kind returns d unchanged.
        switch (this.kind) {
            case 0: {
                double magnitude;
                if (d < 0.0d) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // Above the threshold, the power 1/2.4 is applied and kind 1's offset and scale
                // are undone; below it, the value is divided by the factor kind 1 multiplies by.
                // The thresholds line up, since 0.04045 times 0.0773994 is about 0.0031308.
                return Math.copySign(magnitude >= 0.0031308049535603718d ? (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : magnitude / 0.07739938080495357d, d);
            }
            case 1: {
                double magnitude;
                if (d < 0.0d) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // For example, d = -0.5 has magnitude 0.5, above 0.04045, so pow(0.47393 +
                // 0.05213, 2.4) is about 0.214 and the result is -0.214.
                return Math.copySign(magnitude >= 0.04045d ? Math.pow(0.9478672985781991d * magnitude + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * magnitude, d);
            }
            default:
                return d;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 6: {
                List<WorkSpec.WorkInfoPojo> list = (List) obj;
                androidx.arch.core.util.Function mapper = WorkSpec.WORK_INFO_MAPPER;
                // A null list maps to null, not to an empty list.
                if (list == null) {
                    return null;
                }
                ArrayList arrayList = new ArrayList(list.size());
                for (WorkSpec.WorkInfoPojo transportEntry : list) {
                    List priorities = transportEntry.getProgress();
                    // An entry with no progress gets Data.EMPTY; otherwise only the first
                    // one is kept.
                    Data priority = !priorities.isEmpty() ? (Data) priorities.get(0) : Data.EMPTY;
                    // UUID.fromString throws IllegalArgumentException for an id that is not a
                    // UUID, and the tags are copied into a new HashSet.
                    arrayList.add(new WorkInfo(UUID.fromString(transportEntry.getId()), transportEntry.getState(), new HashSet<>(transportEntry.getTags()), transportEntry.getOutput(), priority, transportEntry.getRunAttemptCount(), transportEntry.getGeneration()));
                }
                return arrayList;
            }
            case 19: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                DatabaseLog log = SqliteHelper.LOG;
                // Selects each transport context that has at least one row in events, with
                // DISTINCT dropping repeats. The kind 23 reader passed with it expects exactly
                // this column order.
                return (List) SqliteHelper.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new SwitchTask(23));
            }
            case 20: {
                Throwable error = (Throwable) obj;
                DatabaseLog log = SqliteHelper.LOG;
                // Kinds 20 and 22 never return: they wrap the given throwable in ErrorWrapper with
                // a fixed message and throw it.
                throw new ErrorWrapper("Timed out while trying to open db.", error);
            }
            case 21: {
                Cursor cursor = (Cursor) obj;
                DatabaseLog log = SqliteHelper.LOG;
                // Reads column 0 of the first row as a long and gives 0 when there are no rows;
                // the default branch does the same but gives null.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return Long.valueOf(0L);
            }
            case 22: {
                Throwable error = (Throwable) obj;
                DatabaseLog log = SqliteHelper.LOG;
                throw new ErrorWrapper("Timed out while trying to acquire the lock.", error);
            }
            case 23: {
                Cursor cursor = (Cursor) obj;
                DatabaseLog log = SqliteHelper.LOG;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContext.Builder searchProviderHelper = TransportContext.builder();
                    // Columns are read by position: 1 is the backend name, 2 the priority value
                    // mapped by PriorityMapping, and 3 the Base64 extras decoded with flags 0. A
                    // null extras column stays null.
                    searchProviderHelper.setBackendName(cursor.getString(1));
                    searchProviderHelper.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    searchProviderHelper.setExtras(string == null ? null : Base64.decode(string, 0));
                    arrayList.add(searchProviderHelper.build());
                }
                return arrayList;
            }
            case 24: {
                Cursor cursor = (Cursor) obj;
                DatabaseLog log = SqliteHelper.LOG;
                // Uses the row count, so the cursor position does not move; kind 25 instead
                // advances it and reports whether a row was there.
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            case 25:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 26: {
                Cursor cursor = (Cursor) obj;
                DatabaseLog log = SqliteHelper.LOG;
                ArrayList arrayList = new ArrayList();
                int totalLength = 0;
                // Works in two passes: first it collects every column 0 blob and sums the lengths,
                // then it fills one array of that total in order. For example, blobs of 3 and 5
                // bytes give 8 bytes, with the second starting at offset 3, and no rows give an
                // empty array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
            // Every kind not listed above lands here and casts obj to Cursor.
            default: {
                Cursor cursor = (Cursor) obj;
                DatabaseLog log = SqliteHelper.LOG;
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            }
        }
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Does not depend on kind; a null ApplicationInfo yields an empty string instead of a
        // version number.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    public final void runAction() {
        switch (this.kind) {
            case 8:
                // Sets the UI mode to 0 before sending the cancel event, and sets the fumo status
                // to 0 after it.
                FotaLog.debug("");
                SupportUtils.setUiMode(0);
                XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_USER_CANCEL_DOWNLOAD, null);
                SupportUtils.setFumoStatus(0);
                return;
            case 9:
                FotaLog.debug("");
                // Only a fumo status of 200 goes straight to the storage check and download; any
                // other value sends a connect event instead.
                if (SupportUtils.getFumoStatus() == 200) {
                    UpdateAgentUtils.checkStorageAndDownload();
                } else {
                    XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_CONNECT, null);
                }
                return;
            default:
                FotaLog.debug("");
                // Cancels UpdateScheduler.DEFAULT and resets ScheduleType before closing UI.
                // Config variant 2 closes all screens, and any other variant closes one.
                UpdateScheduler.DEFAULT.cancel();
                ScheduleType.reset();
                switch (PluginConfigHolder.config.variant) {
                    case 2:
                        CommonUtil.closeAllScreens();
                        break;
                    default:
                        CommonUtil.closeScreen();
                        break;
                }
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat transitionSet) {
        switch (this.kind) {
            case 7: {
                int state = XUICheckingForUpdateActivity.DEFAULT_STATE;
                // Both branches pad the view with the insets for type mask 143 and return
                // CONSUMED, so the insets are not passed on to children.
                Insets insets = transitionSet.getInsets(143);
                int left = insets.left;
                int bottom = insets.bottom;
                view.setPadding(left, insets.top, insets.right, bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                int state = UiConstants.initState;
                Insets insets = transitionSet.getInsets(143);
                int left = insets.left;
                int bottom = insets.bottom;
                view.setPadding(left, insets.top, insets.right, bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }
}
