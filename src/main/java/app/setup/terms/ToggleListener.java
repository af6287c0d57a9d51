/*
 * Reacts to ChinaTermsImpl checkbox changes. It recomputes the agree-all checkbox first and then
 * the agree button's state. Both index branches do the same work.
 */
package app.setup.terms;

import android.widget.CompoundButton;

import app.selloff.DeviceUtils;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final ChinaTermsImpl owner;

    public ToggleListener(ChinaTermsImpl chinaTermsImpl, int n) {
        this.index = n;
        this.owner = chinaTermsImpl;
    }

    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        int n = this.index;
        ChinaTermsImpl chinaTermsImpl = this.owner;
        switch (n) {
            default: {
                chinaTermsImpl.getClass();
                DeviceUtils.isAppNameUsed();
                // Agree-all is updated before the agree button, so the button's refresh sees the
                // updated checkbox states.
                chinaTermsImpl.updateAgreeAllState();
                chinaTermsImpl.updateAgreeButton();
                break;
            }
            case 0: {
                chinaTermsImpl.getClass();
                DeviceUtils.isAppNameUsed();
                chinaTermsImpl.updateAgreeAllState();
                chinaTermsImpl.updateAgreeButton();
            }
        }
    }
}
