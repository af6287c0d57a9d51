/*
 * Handles a Boolean answer for two terms-and-conditions screens, as a Kotlin Function1. The type
 * given at construction chooses the screen: 0 treats the owner as the terms activity, and any
 * other value treats it as the terms fragment. A true answer moves on to the ask-parent step. A
 * false answer runs the decline or continue path only when the flag is set, and does nothing
 * otherwise. invoke only casts its argument and delegates to onResult, returning null.
 */
package app.setup;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.resources2.ViewIds;
import app.setup.base.AppContextHolder;
import piano.ClientIdProvider;

import com.samsung.accessory.obsato.module.setupwizard.AskParentActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

import kotlin.jvm.functions.Function1;

public final class BooleanResultCallback implements Function1 {
    /**
     * Chooses the onResult branch and the cast applied to owner; an owner of the wrong class fails
     * with ClassCastException.
     */
    public final int type;
    public final Object owner;
    /**
     * Read only when the answer is false, to decide whether that answer triggers the decline or
     * continue step.
     */
    public final boolean flag;

    public BooleanResultCallback(int i, Object obj, boolean z) {
        this.type = i;
        this.owner = obj;
        this.flag = z;
    }

    /**
     * The answer is unboxed, so a null Boolean throws NullPointerException.
     */
    public final void onResult(Boolean bool) {
        boolean booleanValue;
        switch (this.type) {
            case 0:
                booleanValue = bool.booleanValue();
                boolean z = this.flag;
                Object obj = this.owner;
                if (booleanValue) {
                    TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) obj;
                    // Uses the shared request code from ClientIdProvider, so the ask-parent result
                    // comes back to this activity's onActivityResult under that code.
                    termsAndConditionsActivity.startActivityForResult(new Intent(termsAndConditionsActivity.context, AskParentActivity.class), ClientIdProvider.requestCode);
                    return;
                } else if (z) {
                    TermsAndConditionsActivity termsAndConditionsActivity2 = (TermsAndConditionsActivity) obj;
                    int requestCode2 = TermsAndConditionsActivity.notificationRequestCode;
                    termsAndConditionsActivity2.onDecline();
                    return;
                } else {
                    return;
                }
            default:
                booleanValue = bool.booleanValue();
                boolean z2 = this.flag;
                Object obj2 = this.owner;
                if (booleanValue) {
                    TermsAndConditionsFragment termsAndConditionsFragment = (TermsAndConditionsFragment) obj2;
                    // The new ask-parent fragment is stored on the owner first, and the same
                    // instance is then handed to the transaction.
                    termsAndConditionsFragment.contentHolder = new AskParentFragment();
                    FragmentManager supportFragmentManager = termsAndConditionsFragment.requireActivity().getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    // Builds a_2 on the host activity's support fragment manager and gives it the
                    // terms-and-conditions container id and the stored fragment.
                    a_2 transaction = new a_2(supportFragmentManager);
                    transaction.h(ViewIds.fm_terms_and_conditions, termsAndConditionsFragment.contentHolder);
                    transaction.d(false);
                    return;
                } else if (z2) {
                    TermsAndConditionsFragment termsAndConditionsFragment2 = (TermsAndConditionsFragment) obj2;
                    AppContextHolder appContextHolder = TermsAndConditionsFragment.permissionHelper;
                    // A false answer with the flag set continues setup on the fragment instead of
                    // declining.
                    termsAndConditionsFragment2.onClickButtonContinueStart2();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases behave the same; an argument that is not a Boolean fails the cast.
        switch (this.type) {
            case 0:
                onResult((Boolean) obj);
                return null;
            default:
                onResult((Boolean) obj);
                return null;
        }
    }
}
