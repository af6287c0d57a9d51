/*
 * Defines the lifecycle and continue hooks that a terms screen calls on its presenter
 * implementation.
 */
package app.setup.terms;

import android.os.Bundle;

public interface TermsAndConditionsPresenter {
    void onCreate2(Bundle bundle);

    int getLayoutResId();

    void onResume();

    void onClickContinue2();
}
