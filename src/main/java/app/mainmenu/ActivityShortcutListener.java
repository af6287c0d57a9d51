/*
 * Routes a click to one of three actions chosen by $r8$classId, with target as the object acted on
 * and value as the argument. Id 0 treats target as a VoiceDetectActivity and value as a
 * voice-detect mode. Id 1 treats target as an AutoUpdateBudsUniteActivity and value as an
 * auto-update option. Any other id treats target as a BrimeRenAppListAdapter and value as an index
 * into its appList. The constructor takes value first and the id second. An id paired with the
 * wrong target type fails with ClassCastException at click time.
 */
package app.mainmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.obsato.module.softwareupdate.AutoUpdateBudsUniteActivity;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenDetailActivity;

import common.CommonUtil;
import app.brimeren.BrimeRenAppInfo;
import app.brimeren.BrimeRenAppListAdapter;
import kotlin.jvm.internal.Intrinsics;
import debug.DebugLog;

public final class ActivityShortcutListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int value;

    public ActivityShortcutListener(int i, int i2, Object obj) {
        this.$r8$classId = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                VoiceDetectActivity voiceDetectActivity = (VoiceDetectActivity) obj;
                int[] modeIds = VoiceDetectActivity.modeIds;
                voiceDetectActivity.getClass();
                // When the requested mode already equals the duration held in the shared core
                // service's earbud info, the tap only logs and nothing is applied or saved.
                if (i2 == Application.coreService.earBudsInfo.voiceDetectDuration) {
                    DebugLog.logValue("Already set to voice detect : ", i2, "Piano_VoiceDetectActivity");
                } else {
                    voiceDetectActivity.applyMode(i2);
                    VoiceDetectActivity.saveMode(i2);
                }
                // The event is sent whether or not the mode changed. Mode 0 maps to A, 1 to B and
                // 2 to C, and any other value sends the literal string null; for example value 1
                // sends B.
                CommonUtil.sendEvent2("2383", "267", null, i2 != 0 ? i2 != 1 ? i2 != 2 ? "null" : "C" : "B" : "A");
                return;
            case 1:
                AutoUpdateBudsUniteActivity autoUpdateBudsUniteActivity = (AutoUpdateBudsUniteActivity) obj;
                int i3 = AutoUpdateBudsUniteActivity.$r8$clinit;
                autoUpdateBudsUniteActivity.setAutoUpdateOption(i2);
                return;
            default:
                BrimeRenAppListAdapter brimeRenAppListAdapter = (BrimeRenAppListAdapter) obj;
                Intrinsics.checkNotNullParameter(brimeRenAppListAdapter, "this$0");
                // value must be a valid appList index, or get throws; the selected row's name goes
                // to the detail screen as its routine_id extra.
                String str = ((BrimeRenAppInfo) brimeRenAppListAdapter.appList.get(i2)).name;
                Context context = brimeRenAppListAdapter.context;
                Intent intent = new Intent(context, BrimeRenDetailActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context, and the adapter's context is not known to be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("routine_id", str);
                context.startActivity(intent);
                return;
        }
    }
}
