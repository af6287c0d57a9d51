/*
 * Operation that cancels every unfinished work item and then records the cancel time, both inside
 * one database transaction.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;

import java.util.ArrayList;

public final class CancelAllWorkRunnable extends WorkRunnable {
    public final WorkManagerImpl workManager;

    public CancelAllWorkRunnable(WorkManagerImpl workManagerImpl) {
        super(0);
        this.workManager = workManagerImpl;
    }

    @Override
    public final void execute() {
        WorkManagerImpl workManager = this.workManager;
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            // Each id goes through cancelWorkById, which also cancels its dependents. An empty
            // list cancels nothing but still writes the timestamp.
            for (String workId : (ArrayList<String>) workDatabase.workSpecDao().getAllUnfinishedWork()) {
                cancelWorkById(workManager, workId);
            }
            WorkDatabase preferenceDatabase = workManager.getWorkDatabase();
            long currentTimeMillis = System.currentTimeMillis();
            Preference preference = new Preference("last_cancel_all_time_ms", currentTimeMillis);
            preferenceDatabase.preferenceDao().insertPreference(preference);
            // The transaction is marked successful only after the timestamp write, so a failure in
            // any cancel or in the insert rolls back both. The error then reaches run and becomes
            // a FAILURE state.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
