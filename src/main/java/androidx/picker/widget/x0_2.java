/*
 * Forwards callbacks from number pickers and a boolean toggle to an a1_2 controller; the kind
 * given at construction selects the behavior. Kind 0 reacts to its picker stepping between 11 and
 * 12, kind 1 only refreshes, and any other kind handles changes of controller.l. Kind 0 and the
 * default case share controller.A: kind 0 sets it, and the next change seen by the default case
 * only clears it.
 */
package androidx.picker.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

public final class x0_2 implements w_2, u_2 {

    public final int a;
    public final a1_2 b;

    public x0_2(final a1_2 owner, final int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void a(final boolean enabled) {
        final a1_2 controller = this.b;
        controller.n(enabled);
        // Only when z differs from enabled and enabled is false do pickers j and k leave edit-text
        // mode, each only if its B.h0 is set.
        if (controller.z != enabled && !enabled) {
            if (controller.j.B.h0) {
                controller.j.setEditTextMode(false);
            }
            if (controller.k.B.h0) {
                controller.k.setEditTextMode(false);
            }
        }
    }

    @Override
    public final void b(final SeslNumberPicker picker, final int oldValue, final int newValue) {
        final a1_2 controller = this.b;
        switch (this.a) {
            case 0: {
                if (!controller.f && !controller.z) {
                    int noon = 12;
                    if (controller.y == 'K') {
                        noon = 0;
                    }
                    // With f and z false, a step from 11 to 12 or back disables l, calls l.B.L(),
                    // sets A and posts m0_2 after 500 ms. When y is 'K' the crossing is between 11
                    // and 0.
                    if ((oldValue == 11 && newValue == noon) || (oldValue == noon && newValue == 11)) {
                        final SeslNumberPicker amPmPicker = controller.l;
                        controller.g = (amPmPicker.getValue() != 0);
                        amPmPicker.setEnabled(false);
                        amPmPicker.B.L();
                        controller.A = true;
                        new Handler().postDelayed(new m0_2(6, this), 500L);
                    }
                }
                controller.l();
                break;
            }
            case 1: {
                controller.l();
                break;
            }
            default: {
                if (!controller.l.isEnabled()) {
                    controller.l.setEnabled(true);
                }
                // The first change seen here after kind 0 set A only clears A and changes nothing
                // else.
                if (controller.A) {
                    controller.A = false;
                    return;
                }
                // A value that already agrees with g (0 with g true, 1 with g false) is ignored.
                if ((controller.g && newValue == 0) || (!controller.g && newValue == 1)) {
                    return;
                }
                controller.g = (newValue == 0);
                controller.q();
                controller.l();
                if (controller.z) {
                    final EditText hourText = controller.m;
                    if (hourText != null && hourText.hasFocus()) {
                        if (TextUtils.isEmpty(hourText.getText())) {
                            break;
                        }
                        final int parsed = Integer.parseInt(String.valueOf(hourText.getText()));
                        int hour = parsed;
                        // Unless f is set, the typed hour is converted to the 0 to 23 range. With
                        // g false, "3" becomes 15 and "12" stays 12; with g true, "12" becomes 0.
                        if (!controller.f) {
                            if (!controller.g && parsed != 12) {
                                hour = parsed + 12;
                            }
                            else if (controller.g && parsed == 12) {
                                hour = 0;
                            }
                        }
                        controller.m(hour, true);
                        hourText.selectAll();
                    }
                    final EditText minuteText = controller.n;
                    if (minuteText != null && minuteText.hasFocus() && !TextUtils.isEmpty(minuteText.getText())) {
                        controller.o(Integer.parseInt(String.valueOf(minuteText.getText())));
                        minuteText.selectAll();
                    }
                }
                break;
            }
        }
    }
}
