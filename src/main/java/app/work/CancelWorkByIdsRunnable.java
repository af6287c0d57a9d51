/*
 * Operation that cancels work by id or by tag, chosen by mode, then asks the schedulers to
 * schedule again. Mode 0 expects id to be a UUID and cancels that one item. Any other mode expects
 * a tag String and cancels each unfinished item carrying that tag. Cancelling runs in a
 * transaction, and rescheduling happens only after it commits.
 */
package app.work;

import androidx.room.RoomDatabase;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.UUID;

public final class CancelWorkByIdsRunnable extends WorkRunnable {
    public final int mode;
    public final WorkManagerImpl workManager;
    public final Object id;

    /**
     * The kind passed up is always 0, so the outcome is reported as an operation state whatever
     * the mode.
     */
    public CancelWorkByIdsRunnable(WorkManagerImpl workManagerImpl, Object obj, int i) {
        super(0);
        this.mode = i;
        this.workManager = workManagerImpl;
        this.id = obj;
    }

    @Override
    public final void execute() {
        int mode = this.mode;
        Object id = this.id;
        WorkManagerImpl workManager = this.workManager;
        switch (mode) {
            case 0:
                {
                    RoomDatabase roomDatabase = workManager.getWorkDatabase();
                    roomDatabase.beginTransaction();
                    try {
                        // An id of the wrong type throws ClassCastException here. The transaction
                        // then ends without success, and run records the failure.
                        cancelWorkById(workManager, ((UUID) id).toString());
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    // Runs after endTransaction, so schedulers see the committed cancellations; a
                    // throwing cancel skips it.
                    Schedulers.schedule(workManager.getConfiguration(), workManager.getWorkDatabase(), workManager.getSchedulers());
                    return;
                }
            default:
                {
                    WorkDatabase workDatabase = workManager.getWorkDatabase();
                    workDatabase.beginTransaction();
                    try {
                        for (String workId : (ArrayList<String>) workDatabase.workSpecDao().getUnfinishedWorkWithTag((String) id)) {
                            cancelWorkById(workManager, workId);
                        }
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                    Schedulers.schedule(workManager.getConfiguration(), workManager.getWorkDatabase(), workManager.getSchedulers());
                    return;
                }
        }
    }
}
