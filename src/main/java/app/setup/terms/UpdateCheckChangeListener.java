/*
 * Handles state changes on the auto-update checkboxes. Each change queues a consent event to send
 * later and then recomputes the agree-all checkbox.
 */
package app.setup.terms;

import android.widget.CompoundButton;

import app.selloff.DeviceUtils;

public final class UpdateCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final TermsAndConditionsImplAbstract owner;

    public UpdateCheckChangeListener(TermsAndConditionsImplAbstract termsAndConditionsImplAbstract, int n) {
        this.index = n;
        this.owner = termsAndConditionsImplAbstract;
    }

    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        int n = this.index;
        TermsAndConditionsImplAbstract termsAndConditionsImplAbstract = this.owner;
        switch (n) {
            default: {
                termsAndConditionsImplAbstract.getClass();
                DeviceUtils.isAppNameUsed();
                // The event is queued, not sent. It goes out only when continueToNextStep2 drains
                // the queue, and it is dropped if a new screen instance clears the queue first.
                TermsAndConditionsImplAbstract.pendingActions.add(new ConsentLogRunnable(1, isChecked));
                termsAndConditionsImplAbstract.updateAgreeAllState();
                break;
            }
            case 0: {
                termsAndConditionsImplAbstract.getClass();
                DeviceUtils.isAppNameUsed();
                // Index 0 belongs to the GW item, and its ConsentLogRunnable index 0 selects event
                // 5312. The other item's index 1 selects 5311.
                TermsAndConditionsImplAbstract.pendingActions.add(new ConsentLogRunnable(0, isChecked));
                termsAndConditionsImplAbstract.updateAgreeAllState();
            }
        }
    }
}
