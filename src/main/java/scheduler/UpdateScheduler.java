package scheduler;

import android.app.job.JobScheduler;
import android.content.Context;

import common.AppContext;
import jobs.JobConfig;
import log.FotaLog;

/**
 * The update agent's scheduled work: its service job, which the update check schedules while
 * the earbuds are registered. cancel drops a pending one when the update is closed.
 */
public final class UpdateScheduler {
    public static final UpdateScheduler DEFAULT = new UpdateScheduler();

    private UpdateScheduler() {
    }

    public void cancel() {
        JobScheduler scheduler = (JobScheduler) AppContext.get().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            FotaLog.debug("cancel job " + JobConfig.INSTANCE.jobId);
            scheduler.cancel(JobConfig.INSTANCE.jobId);
        }
    }
}
