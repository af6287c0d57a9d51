/*
 * Shows the press highlight of a picker's upper or lower band by setting a flag on the picker's
 * holder and invalidating that band so it is redrawn. a(area) lights the band after the tap
 * timeout and keeps it lit until c(). b(area) flashes the band for the pressed-state duration.
 * Both first call c(), so at most one run is pending and one band is lit at a time. The date
 * spinner branch uses the holder's R and S flags with edges O and N; the number picker branch uses
 * a0 and b0 with edges Y and X.
 */
package androidx.picker.widget;

import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Shows the pressed highlight of the upper or lower area of a picker.
 */
public final class s0_2 implements Runnable {

    /** 0 when idle, 1 for a highlight shown after the tap timeout, 2 for a short flash. */
    public int D;
    /** Area to highlight: 1 for the lower area, 2 for the upper area. */
    public int C;
    /** Which picker is drawn: 0 for the date spinner, otherwise the number picker. */
    public final int B;
    public final Object E;

    /**
     * kind selects the branch in every method. target must then be a t0_2 (kind 0) or an f0_2,
     * whose field b is the view that posts and redraws.
     */
    public s0_2(final int kind, final Object target) {
        this.B = kind;
        this.E = target;
    }

    /**
     * Starts a delayed highlight. After the tap timeout, run finds state 1 and lights the band; if
     * c() is called first, the pending run is removed and nothing is drawn.
     */
    public final void a(final int area) {
        switch (this.B) {
            case 0: {
                this.c();
                this.D = 1;
                this.C = area;
                ((SeslSpinningDatePickerSpinner)((t0_2)this.E).b).postDelayed((Runnable)this, (long)ViewConfiguration.getTapTimeout());
                break;
            }
            default: {
                this.c();
                this.D = 1;
                this.C = area;
                ((SeslNumberPicker)((f0_2)this.E).b).postDelayed((Runnable)this, (long)ViewConfiguration.getTapTimeout());
                break;
            }
        }
    }

    /**
     * Starts a flash. run is posted at once, lights the band, reposts itself for the pressed-state
     * duration, and turns the band off on its second pass.
     */
    public final void b(final int area) {
        switch (this.B) {
            case 0: {
                this.c();
                this.D = 2;
                this.C = area;
                ((SeslSpinningDatePickerSpinner)((t0_2)this.E).b).post((Runnable)this);
                break;
            }
            default: {
                this.c();
                this.D = 2;
                this.C = area;
                ((SeslNumberPicker)((f0_2)this.E).b).post((Runnable)this);
                break;
            }
        }
    }

    /**
     * Returns to idle, drops pending callbacks and clears any highlight.
     */
    public final void c() {
        switch (this.B) {
            case 0: {
                final t0_2 spinnerHolder = (t0_2)this.E;
                final int right = ((SeslSpinningDatePickerSpinner)spinnerHolder.b).getRight();
                final LinearLayout view = spinnerHolder.b;
                final int bottom = ((SeslSpinningDatePickerSpinner)view).getBottom();
                // Both flags are checked, not just the band in C, so a band lit by an earlier call
                // is turned off too.
                this.D = 0;
                this.C = 0;
                ((SeslSpinningDatePickerSpinner)view).removeCallbacks((Runnable)this);
                // The lower band spans from O to the bottom and the upper band from the top to N;
                // only a band that was lit is redrawn.
                if (spinnerHolder.R) {
                    spinnerHolder.R = false;
                    ((SeslSpinningDatePickerSpinner)view).invalidate(0, spinnerHolder.O, right, bottom);
                }
                if (spinnerHolder.S) {
                    spinnerHolder.S = false;
                    ((SeslSpinningDatePickerSpinner)view).invalidate(0, 0, right, spinnerHolder.N);
                }
                break;
            }
            default: {
                final f0_2 numberPickerHolder = (f0_2)this.E;
                final int right2 = ((SeslNumberPicker)numberPickerHolder.b).getRight();
                final LinearLayout view2 = numberPickerHolder.b;
                final int bottom2 = ((SeslNumberPicker)view2).getBottom();
                this.D = 0;
                this.C = 0;
                ((SeslNumberPicker)view2).removeCallbacks((Runnable)this);
                if (numberPickerHolder.a0) {
                    numberPickerHolder.a0 = false;
                    ((SeslNumberPicker)view2).invalidate(0, numberPickerHolder.Y, right2, bottom2);
                }
                if (numberPickerHolder.b0) {
                    numberPickerHolder.b0 = false;
                    ((SeslNumberPicker)view2).invalidate(0, 0, right2, numberPickerHolder.X);
                }
                break;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.B) {
            case 0: {
                final t0_2 spinnerHolder = (t0_2)this.E;
                final int right = ((SeslSpinningDatePickerSpinner)spinnerHolder.b).getRight();
                final LinearLayout view = spinnerHolder.b;
                final int bottom = ((SeslSpinningDatePickerSpinner)view).getBottom();
                final int state = this.D;
                // State 2 toggles the flag. The first run finds it off, reposts and lights the
                // band. The second run finds it on, does not repost and turns it off. State 0, set
                // by c(), makes a late run do nothing.
                if (state != 1) {
                    if (state == 2) {
                        final int area = this.C;
                        if (area != 1) {
                            if (area == 2) {
                                if (!spinnerHolder.S) {
                                    ((SeslSpinningDatePickerSpinner)view).postDelayed((Runnable)this, ViewConfiguration.getPressedStateDuration());
                                }
                                spinnerHolder.S ^= true;
                                ((SeslSpinningDatePickerSpinner)view).invalidate(0, 0, right, spinnerHolder.N);
                            }
                        } else {
                            if (!spinnerHolder.R) {
                                ((SeslSpinningDatePickerSpinner)view).postDelayed((Runnable)this, ViewConfiguration.getPressedStateDuration());
                            }
                            spinnerHolder.R ^= true;
                            ((SeslSpinningDatePickerSpinner)view).invalidate(0, spinnerHolder.O, right, bottom);
                        }
                    }
                } else {
                    // State 1 lights the band and leaves it lit until c() clears it.
                    final int area2 = this.C;
                    if (area2 != 1) {
                        if (area2 == 2) {
                            spinnerHolder.S = true;
                            ((SeslSpinningDatePickerSpinner)view).invalidate(0, 0, right, spinnerHolder.N);
                        }
                    } else {
                        spinnerHolder.R = true;
                        ((SeslSpinningDatePickerSpinner)view).invalidate(0, spinnerHolder.O, right, bottom);
                    }
                }
                break;
            }
            // Same logic for the number picker: a0 is the lower band from Y, and b0 is the upper
            // band ending at X.
            default: {
                final f0_2 numberPickerHolder = (f0_2)this.E;
                final int right2 = ((SeslNumberPicker)numberPickerHolder.b).getRight();
                final LinearLayout view2 = numberPickerHolder.b;
                final int bottom2 = ((SeslNumberPicker)view2).getBottom();
                final int state2 = this.D;
                if (state2 != 1) {
                    if (state2 == 2) {
                        final int area3 = this.C;
                        if (area3 != 1) {
                            if (area3 == 2) {
                                if (!numberPickerHolder.b0) {
                                    ((SeslNumberPicker)view2).postDelayed((Runnable)this, ViewConfiguration.getPressedStateDuration());
                                }
                                numberPickerHolder.b0 ^= true;
                                ((SeslNumberPicker)view2).invalidate(0, 0, right2, numberPickerHolder.X);
                            }
                        } else {
                            if (!numberPickerHolder.a0) {
                                ((SeslNumberPicker)view2).postDelayed((Runnable)this, ViewConfiguration.getPressedStateDuration());
                            }
                            numberPickerHolder.a0 ^= true;
                            ((SeslNumberPicker)view2).invalidate(0, numberPickerHolder.Y, right2, bottom2);
                        }
                    }
                } else {
                    final int area4 = this.C;
                    if (area4 != 1) {
                        if (area4 == 2) {
                            numberPickerHolder.b0 = true;
                            ((SeslNumberPicker)view2).invalidate(0, 0, right2, numberPickerHolder.X);
                        }
                    } else {
                        numberPickerHolder.a0 = true;
                        ((SeslNumberPicker)view2).invalidate(0, numberPickerHolder.Y, right2, bottom2);
                    }
                }
                break;
            }
        }
    }
}
