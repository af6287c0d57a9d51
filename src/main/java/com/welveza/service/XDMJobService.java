package com.welveza.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import log.FotaLog;

/**
 * The update agent's job: the scheduler starts it (at once) when the earbuds are registered
 * with the update server, so that the app's process, where the agent's session runs, is up.
 * The session itself is started by the update check; the job has nothing left to wait for.
 */
public final class XDMJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        FotaLog.debug("XDMJobService started, job " + params.getJobId());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        FotaLog.debug("XDMJobService stopped");
        return false;
    }
}
