package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the date picker dialog of the Material library under the name its merged click
 * listener uses (the library's own class keeps these members private): g0() gives the dialog's
 * date selector, which the header toggle reads before switching input modes.
 */
public class m_2 extends DialogFragment {
    public DateSelector<?> selector;

    public DateSelector<?> g0() {
        return selector;
    }
}
