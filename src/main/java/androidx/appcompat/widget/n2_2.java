package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;

/**
 * Watches the name field of an earbuds rename dialog (kind 2 on the about screen, 3 on the home
 * screen): a name counts only if something other than spaces is left, and the rename button is
 * enabled just then.
 */
public final class n2_2 implements TextWatcher {
    public final Object activity;
    public final int kind;

    public n2_2(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean valid = s.toString().replaceAll(" ", "").length() > 0;
        if (this.kind == 2) {
            AboutEarbudsActivity screen = (AboutEarbudsActivity) this.activity;
            screen.searchHandled = valid;
            if (screen.secondaryButton != null) {
                screen.secondaryButton.setEnabled(valid);
            }
        } else {
            HomeOneUI8xActivity screen = (HomeOneUI8xActivity) this.activity;
            screen.isNameValid = valid;
            if (screen.renameButton != null) {
                screen.renameButton.setEnabled(valid);
            }
        }
    }
}
