/*
 * Base runnable for work-manager tasks whose outcome goes into the worker field. Kind 0 runs
 * execute and reports SUCCESS, or a FAILURE holding the thrown error, through an OperationImpl.
 * Kind 1 runs fetchResults and completes a SettableFuture with its list or its error. Subclasses
 * also share cancelWorkById, which walks the dependency graph in the database and then stops the
 * root id in the processor and schedulers.
 */
package app.work;

import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.LinkedList;
import java.util.List;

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
        this.worker = SettableFuture.create();
    }

    /**
     * No transaction is opened here, and every caller shown wraps this call in one. For a chain A,
     * B, C, the queue yields A, then B, then C, each set to CANCELLED unless it already SUCCEEDED
     * or FAILED. Dependents of a finished item are still walked, and a dependent reachable through
     * two paths is visited once per path.
     */
    public static void cancelWorkById(WorkManagerImpl workManager, String str) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList<>();
        linkedList.add(str);
        // cancel the work and, transitively, everything depending on it
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            WorkInfo.State state = workSpecDao.getState(str2);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, str2);
            }
            linkedList.addAll(dependencyDao.getDependentWorkIds(str2));
        }
        // The processor marks the id cancelled, drops its running or enqueued wrapper, interrupts
        // it and stops the foreground service when nothing runs in the foreground any more.
        workManager.getProcessor().stopAndCancelWork(str, WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        // The processor and schedulers receive only the root id; dependents are cancelled only
        // through their stored state.
        for (Scheduler scheduler : (List<Scheduler>) workManager.getSchedulers()) {
            scheduler.cancel(str);
        }
    }

    /**
     * Kind 1 subclasses must override this, since the default throws and run turns that into an
     * exceptional future.
     */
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
                    // Any Throwable, including an Error, is caught, so an exception from execute
                    // never leaves run.
                    execute();
                    ((OperationImpl) worker).markState(Operation.SUCCESS);
                } catch (Throwable th) {
                    ((OperationImpl) worker).markState(new Operation.State.FAILURE(th));
                }
                return;
            default:
                try {
                    List results = fetchResults();
                    ((SettableFuture) worker).set(results);
                } catch (Throwable th) {
                    ((SettableFuture) worker).setException(th);
                }
                return;
        }
    }
}
