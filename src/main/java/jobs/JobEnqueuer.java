package jobs;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import log.FotaLog;

/**
 * Hands work intents to a {@link JobIntentService}; one job id a service class.
 */
public final class JobEnqueuer {
    private JobEnqueuer() {
    }

    public static void enqueue(Context context, Class<?> cls, int jobId, Intent intent) {
        FotaLog.debug(cls.getSimpleName() + " jobId: " + jobId);
        JobIntentService.enqueueWork(context, cls, jobId, intent);
    }

}
