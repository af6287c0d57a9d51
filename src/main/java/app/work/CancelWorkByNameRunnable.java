/*
 * Operation that cancels, in one transaction, every unfinished work item registered under a single
 * name. It then reschedules only when includeTracking is true.
 */
package app.work;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;

public final class CancelWorkByNameRunnable extends WorkRunnable {
    public final WorkManagerImpl workManager;
    public final String name;
    public final boolean includeTracking;

    public CancelWorkByNameRunnable(WorkManagerImpl workManagerImpl, String str, boolean z) {
        super(0);
        this.workManager = workManagerImpl;
        this.name = str;
        this.includeTracking = z;
    }

    @Override
    public final void execute() {
        WorkManagerImpl workManager = this.workManager;
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            // When no item matches, nothing is cancelled, yet the transaction still commits.
            for (String workId : (ArrayList<String>) workDatabase.workSpecDao().getUnfinishedWorkWithName(this.name)) {
                cancelWorkById(workManager, workId);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Rescheduling runs only after the commit and only when includeTracking is set. Otherwise
        // the schedulers get nothing beyond the per-id cancel calls made in cancelWorkById.
        if (this.includeTracking) {
            Schedulers.schedule(workManager.getConfiguration(), workManager.getWorkDatabase(), workManager.getSchedulers());
        }
    }
}
