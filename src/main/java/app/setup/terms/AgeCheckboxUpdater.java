package app.setup.terms;

import android.util.Log;

import java.util.Set;

import app.oobe.OobeItemHolder;
import app.push.CheckBoxAllLayout;

/**
 * Shows or hides the China terms screen's age checkbox after the age check, on the UI thread: it
 * is shown only in age-only mode, and outside it leaves the agree-all set; both agree states are
 * then recomputed (app.push.DispatchRunnable's kind 14).
 */
public final class AgeCheckboxUpdater implements Runnable {
    public final ChinaTermsImpl chinaTermsImpl;

    public AgeCheckboxUpdater(ChinaTermsImpl chinaTermsImpl) {
        this.chinaTermsImpl = chinaTermsImpl;
    }

    @Override
    public final void run() {
        int visibility = 0;
        ChinaTermsImpl chinaTermsImpl = this.chinaTermsImpl;
        OobeItemHolder oobeItemHolder = chinaTermsImpl.ageCheckbox;
        if (!chinaTermsImpl.ageOnlyMode) {
            // 0 is View.VISIBLE and 8 is View.GONE. The age checkbox is shown only in
            // ageOnlyMode.
            visibility = 8;
        }
        oobeItemHolder.itemView.setVisibility(visibility);
        CheckBoxAllLayout checkBoxSelection = chinaTermsImpl.agreeAllLayout;
        // Outside ageOnlyMode the hidden age checkbox is also removed from the agree-all
        // set, so agree-all is decided without it.
        if (checkBoxSelection != null && !chinaTermsImpl.ageOnlyMode) {
            OobeItemHolder oobeItemHolder2 = chinaTermsImpl.ageCheckbox;
            Log.i("Piano_CheckBoxAllLayout", "removeCheckBoxItem");
            ((Set) checkBoxSelection.items).remove(oobeItemHolder2);
            checkBoxSelection.updateCheckAllState();
        }
        // Both agree states are recomputed after the checkbox set may have changed.
        chinaTermsImpl.updateAgreeAllState();
        chinaTermsImpl.updateAgreeButton();
    }
}
