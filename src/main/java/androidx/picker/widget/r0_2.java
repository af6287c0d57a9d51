/*
 * Runs one repeating step on one of two widgets, in the direction held in C. Each run posts itself
 * again on the same view, so once posted it repeats until the callback is removed from that view's
 * queue.
 */
package androidx.picker.widget;

public final class r0_2 implements Runnable {

    /** Which owner this task drives: 0 for the date spinner, otherwise the date picker. */
    public int B;
    public final Object D;

    /** Whether the date picker moves forward instead of back. */
    public boolean C;

    /**
     * kind picks the branch in run, and target must match it: a t0_2 for 0, a SeslDatePicker for
     * anything else, or the cast in run fails.
     */
    public r0_2(final int kind, final Object target) {
        this.B = kind;
        this.D = target;
    }

    public r0_2(final SeslDatePicker picker) {
        this(1, picker);
    }

    @Override
    public final void run() {
        switch (this.B) {
            case 0: {
                final t0_2 spinnerHolder = (t0_2)this.D;
                spinnerHolder.a(this.C);
                ((SeslSpinningDatePickerSpinner)spinnerHolder.b).postDelayed((Runnable)this, (long)spinnerHolder.o);
                break;
            }
            default: {
                final SeslDatePicker picker = (SeslDatePicker)this.D;
                if (this.C) {
                    // With C true the item rises by one from m0; for example, m0 = 5 sets item 6,
                    // and otherwise item 4.
                    picker.s0.setCurrentItem(picker.m0 + 1);
                }
                else {
                    picker.s0.setCurrentItem(picker.m0 - 1);
                }
                picker.postDelayed((Runnable)this, 300L);
                break;
            }
        }
    }
}
