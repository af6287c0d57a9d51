package androidx.picker.widget;

/**
 * Delayed task of the time picker. Kind 6 ends the AM/PM flip that the hour picker started when it
 * crossed noon: the flip flag is cleared and the AM/PM picker enabled again.
 */
public final class m0_2 implements Runnable {
    public final int a;
    public final Object b;

    public m0_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        if (a == 6) {
            a1_2 controller = ((x0_2) b).b;
            controller.A = false;
            controller.l.setEnabled(true);
        }
    }
}
