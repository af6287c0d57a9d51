package app.work;

import androidx.work.Logger;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;
import java.util.List;

/**
 * Base for work operations. Kind 0 runs execute and marks the OperationImpl with success or the
 * thrown error. Other kinds hand fetchResults output to the other worker object.
 */
public abstract class WorkRunnable implements Runnable {
    public final int kind;
    public final Object worker;

    public WorkRunnable(int i) {
        this.kind = i;
        // kind 1 completes a result future, every other kind reports an operation state
        if (i != 1) {
            this.worker = new OperationImpl();
            return;
        }
        this.worker = new m6.j_2();
    }

    /**
     * Marks the work and all its transitive dependents CANCELLED, leaving SUCCEEDED and FAILED
     * ones as they are. It then detaches any processor entry and tells every scheduler. The state
     * changes join the caller's open transaction.
     */
    public static void cancelWorkById(WorkManagerImpl workManager, String str) {
        WorkDatabase workDatabase = workManager.c;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList<>();
        linkedList.add(str);
        // cancel the work and, transitively, everything depending on it
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            b6.b0_2 state = workSpecDao.getState(str2);
            if (state != b6.b0_2.SUCCEEDED && state != b6.b0_2.FAILED) {
                workSpecDao.setState(b6.b0_2.CANCELLED, str2);
            }
            linkedList.addAll(dependencyDao.l(str2));
        }
        Processor processor = workManager.f;
        WorkerWrapper workerWrapper;
        boolean removedFirst;
        // All processor bookkeeping for this id changes under one lock, so other threads never see
        // it half removed.
        synchronized (processor.M) {
            Logger.get().a(Processor.N, "Processor cancelling " + str);
            processor.K.add(str);
            workerWrapper = (WorkerWrapper) processor.G.remove(str);
            // True only when the wrapper came from the first map checked. Only then does the extra
            // call after the lock run.
            removedFirst = workerWrapper != null;
            if (workerWrapper == null) {
                workerWrapper = (WorkerWrapper) processor.H.remove(str);
            }
            if (workerWrapper != null) {
                processor.I.remove(str);
            }
        }
        // This runs after the lock is released, so it does not hold the processor lock.
        Processor.b(str, workerWrapper);
        if (removedFirst) {
            processor.g();
        }
        // Every scheduler is told, even when no wrapper was found.
        for (Scheduler scheduler : (List<Scheduler>) workManager.e) {
            scheduler.cancel(str);
        }
    }

    public List fetchResults() {
        throw new UnsupportedOperationException();
    }

    public abstract void execute();

    @Override
    public final void run() {
        int kind = this.kind;
        Object worker = this.worker;
        switch (kind) {
            case 0:
                try {
                    // Any Throwable, Errors included, becomes a failed state instead of escaping
                    // to the executor thread.
                    execute();
                    ((OperationImpl) worker).markState(b6.z_2.a);
                } catch (Throwable th) {
                    ((OperationImpl) worker).markState(new b6.w_2(th));
                }
                return;
            default:
                try {
                    // Unless overridden, this throws UnsupportedOperationException, and that
                    // exception is delivered as the failure.
                    List results = fetchResults();
                    ((m6.j_2) worker).i(results);
                } catch (Throwable th) {
                    ((m6.j_2) worker).j(th);
                }
                return;
        }
    }
}
