package worker;

/**
 * A background thread for one job of the posture tracking; kind 0 is the psi search of a
 * calibration, which names the thread for the logs.
 */
public final class WorkerThread extends Thread {
    public final int kind;

    public WorkerThread(Runnable job, int kind) {
        super(job, kind == 0 ? "hpt:FindPsiThread" : "hpt:WorkerThread");
        this.kind = kind;
    }
}
