/*
 * Opens a navigator info screen for one of the auto-update items. Index 0 is used for the GW item
 * and index 1 for the device auto-update item.
 */
package app.setup.terms;

import android.view.View;

import app.ui3.DebouncedClickListener;

public final class TermsClickListener extends DebouncedClickListener {
    public final int index;
    public final TermsAndConditionsImplAbstract owner;

    public TermsClickListener(TermsAndConditionsImplAbstract termsAndConditionsImplAbstract, int n) {
        super();
        this.index = n;
        this.owner = termsAndConditionsImplAbstract;
    }

    public final void onSingleClick(View view) {
        switch (this.index) {
            // Any index other than 0 goes to this info handler. In this code that means the device
            // auto-update item, which is built with index 1.
            default: {
                TermsAndConditionsImplAbstract termsAndConditionsImplAbstract = this.owner;
                termsAndConditionsImplAbstract.navigator.onClickAufGalaxyBudsInfo();
                break;
            }
            case 0: {
                TermsAndConditionsImplAbstract termsAndConditionsImplAbstract = this.owner;
                termsAndConditionsImplAbstract.navigator.onClickAufGalaxyWearableInfo();
            }
        }
    }
}
