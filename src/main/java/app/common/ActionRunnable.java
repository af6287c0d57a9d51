package app.common;

/**
 * A piece of work handed to a posted task together with its data: the task reads what it works
 * on from payload (the head-tracking yaw search reads its YawFinder).
 */
public final class ActionRunnable {
    public final Object payload;

    public ActionRunnable(Object payload) {
        this.payload = payload;
    }
}
