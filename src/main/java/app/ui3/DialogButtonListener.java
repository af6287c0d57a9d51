/*
 * Handles a dialog button press by choosing one fixed behaviour from the action code given at
 * construction, so one listener class can serve many dialogs. Most codes only close the dialog,
 * some through dismiss and some through cancel. Code 5 also calls FindMyEarbuds.start and sends an
 * event through CommonUtil.sendEvent2. The class keeps no other state, so one instance can be
 * attached to several buttons that need the same behaviour.
 */
package app.ui3;

import android.content.DialogInterface;

import common.CommonUtil;
import app.findmy.FindMyEarbuds;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.elsanor.NameFormatUtil;
import app.setup.AskParentFragment;
import kotlin.jvm.internal.Intrinsics;
import ae.WidgetSettingBaseActivity;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;
import com.samsung.accessory.obsato.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.obsato.module.setupwizard.AskParentActivity;
import com.samsung.accessory.obsato.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsListActivity;

import java.util.ArrayList;

public final class DialogButtonListener implements DialogInterface.OnClickListener {


    public DialogButtonListener(int action) {
        this.action = action;
    }

    /**
     * Selects the branch in onClick. It is fixed for the listener's lifetime, so a dialog that
     * needs different behaviour needs its own instance.
     */
    public final int action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so each branch acts the same whichever button was
        // pressed.
        switch (this.action) {
            case 0: {
                // Only codes 0, 2 and 6 check the dialog argument first and throw on null; the
                // other branches dereference it directly, so a null dialog fails there with a
                // plain NullPointerException.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                RoundedCornerShape cornerRadii = WidgetSettingBaseActivity.previewCornerRadii;
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.dismiss();
                return;
            }
            case 3: {
                int defaultIndex = DallaLinActivity.DEFAULT_INDEX;
                // Unlike dismiss, cancel also fires the dialog's OnCancelListener before closing
                // it, so codes that use cancel run any cancel handling the dialog has set.
                dialog.cancel();
                return;
            }
            case 4: {
                int defaultState = FindMyEarbudsActivity.DEFAULT_STATE;
                dialog.cancel();
                return;
            }
            case 5: {
                int defaultState = FindMyEarbudsActivity.DEFAULT_STATE;
                dialog.cancel();
                // The dialog is cancelled first, so it is already closing when FindMyEarbuds.start
                // runs, here with a null argument.
                FindMyEarbuds.start(null);
                // The event is sent after the start call, so if that call throws, no event is
                // sent.
                CommonUtil.sendEvent2(SA.Event.FIND_MY_EARBUDS_PLAY_SOUND, "310", null, null);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                return;
            }
            case 7: {
                int requestCode = GyroCalibrationActivity.requestCode;
                dialog.cancel();
                return;
            }
            case 8: {
                int requestCode = GyroCalibrationActivity.requestCode;
                dialog.dismiss();
                return;
            }
            case 9: {
                ArrayList hangulBlocks = NameFormatUtil.HANGUL_BLOCKS;
                dialog.dismiss();
                return;
            }
            case 10: {
                String[] userInfoKeys = AskParentActivity.userInfoKeys;
                dialog.dismiss();
                return;
            }
            case 11: {
                String[] userInfoKeys = AskParentActivity.userInfoKeys;
                dialog.dismiss();
                return;
            }
            case 12: {
                String[] profileKeys = AskParentFragment.PROFILE_KEYS;
                dialog.dismiss();
                return;
            }
            case 13: {
                String[] profileKeys = AskParentFragment.PROFILE_KEYS;
                dialog.dismiss();
                return;
            }
            case 14: {
                int signInRequestCode = ElsaNorActivity.signInRequestCode;
                dialog.dismiss();
                return;
            }
            case 15: {
                int initialState = TermsAndConditionsActivity.INITIAL_STATE;
                dialog.cancel();
                return;
            }
            case 16: {
                int initialState = TermsAndConditionsActivity.INITIAL_STATE;
                dialog.cancel();
                return;
            }
            case 17: {
                dialog.dismiss();
                return;
            }
            case 18: {
                dialog.dismiss();
                return;
            }
            case 19: {
                int defaultValue = BrimeRenDetailActivity.DEFAULT_VALUE;
                dialog.cancel();
                return;
            }
            case 20: {
                int defaultPage = TipsAndUserManualActivity.DEFAULT_PAGE;
                dialog.cancel();
                return;
            }
            // Catches code 21 and any other value outside 0 to 20, including negative values, and
            // cancels the dialog.
            default: {
                int defaultFlag = TipsListActivity.DEFAULT_FLAG;
                dialog.cancel();
                return;
            }
        }
    }
}
